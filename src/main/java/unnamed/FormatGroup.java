package unnamed;

/** A group of formats of the same content. */
public final class FormatGroup {
    public final int length;
    public final Metadata[] formats;

    public FormatGroup(Metadata... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
