/*
 * Immutable holder that pairs a sample key and its value with an int index, all fixed at
 * construction.
 */
package unnamed;

public final class IndexedEntry {
    public final SampleKey key;
    public final SampleValue value;
    public final int index;

    public IndexedEntry(SampleKey sampleKey, SampleValue sampleValue, int n, long l) {
        this.key = sampleKey;
        this.value = sampleValue;
        this.index = n;
    }
}
