package unnamed;

/** A named encoding alphabet; chars[i] encodes the value i. */
public final class Alphabet {
    public final String name;
    public final char[] chars;

    public Alphabet(String name, char[] chars) {
        this.name = name;
        this.chars = chars;
    }
}
