package unnamed;

/** Bytes a (read from b up to limit c) that a CSS parser scans. */
public final class c21 {
    public byte[] a = new byte[0];
    public int b;
    public int c;

    /** Bytes left. */
    public int a() {
        return c - b;
    }

    /** Skips n bytes. */
    public void N(int n) {
        b += n;
    }

    /** Reads one unsigned byte. */
    public int z() {
        return a[b++] & 0xFF;
    }
}
