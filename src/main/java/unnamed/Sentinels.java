package unnamed;

/** A marker object. */
public final class Sentinels {
    public static final Object VALUE = new Object();
}
