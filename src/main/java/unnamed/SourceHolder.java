/*
 * Mutable holder for one Payload, null until a caller assigns it.
 */
package unnamed;

public final class SourceHolder {
    public Payload payload;

    public SourceHolder() {
    }
}
