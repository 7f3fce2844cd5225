package unnamed;

/** A fixed sequence of chars. */
public final class CharSequenceSpec {
    public final String chars;

    public CharSequenceSpec(String chars) {
        this.chars = chars;
    }
}
