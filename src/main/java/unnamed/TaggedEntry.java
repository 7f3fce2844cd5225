package unnamed;

/** An entry carrying an id, which its subclasses print first in toString. */
public abstract class TaggedEntry {
    public final String id;

    public TaggedEntry(String id) {
        this.id = id;
    }
}
