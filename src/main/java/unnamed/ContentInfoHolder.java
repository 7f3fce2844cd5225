/*
 * Wraps the read side of a built payload, fixed at construction.
 */
package unnamed;

/** A built content payload. */
public final class ContentInfoHolder {
    public final ContentInfoSource source;

    public ContentInfoHolder(ContentInfoSource source) {
        this.source = source;
    }
}
