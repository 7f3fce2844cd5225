package unnamed;

/**
 * Backing arrays of a map being built: keys in g, values in h (made on the first write), and the
 * modification count n.
 */
public final class bq0 {
    public Object[] g;
    public Object[] h;
    public int n;
    public boolean readOnly;

    /** Throws once the map has been made read-only. */
    public final void b() {
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
