/*
 * Walks a table of sample offsets together with a table that maps samples to chunk entries, giving
 * one offset per advance call. The constructor skips a 12-byte header in each table and reads the
 * counts. advance must be called before offset or chunkIndex is read, because sampleIndex starts
 * at -1.
 */
package unnamed;

public final class SampleIterator {
    public final ByteBuffer2 chunkTable;
    public final ByteBuffer2 sampleTable;
    public final int sampleCount;
    public final boolean is64Bit;

    public int sampleIndex;
    public long offset;
    public int chunkIndex;

    public int entriesRemaining;
    public int nextChunkBoundary;

    public SampleIterator(ByteBuffer2 chunkTable, ByteBuffer2 sampleTable, boolean is64Bit) throws ParseException {
        this.chunkTable = chunkTable;
        this.sampleTable = sampleTable;
        this.is64Bit = is64Bit;

        sampleTable.skip(12);
        sampleCount = sampleTable.readInt();

        chunkTable.skip(12);
        entriesRemaining = chunkTable.readInt();
        // Consumes the first entry's first_chunk; the rest of that entry is read on the first
        // boundary. nextChunkBoundary starts at 0 to match sample 0.
        CoroutineUtils.require("first_chunk must be 1", chunkTable.readInt() == 1);
        sampleIndex = -1;
    }

    public final boolean advance() {
        sampleIndex++;
        // Returns false once all sampleCount samples have been read; a count of 0 gives false on
        // the very first call.
        if (sampleIndex == sampleCount) {
            return false;
        }
        // Entries are read as 64-bit longs when is64Bit is set, otherwise as unsigned 32-bit
        // values.
        offset = is64Bit ? sampleTable.readLong() : sampleTable.readUnsignedInt();
        // At a boundary, chunkIndex takes the entry's second int, the third int is skipped, and
        // the next entry's first value minus one becomes the next boundary. With first values 1
        // and 3, samples 0 and 1 use the first entry and sample 2 onward uses the second. After
        // the last entry the boundary is -1, which is never matched, so chunkIndex stays fixed.
        if (sampleIndex == nextChunkBoundary) {
            chunkIndex = chunkTable.readInt();
            chunkTable.skipBytes(4);
            nextChunkBoundary = --entriesRemaining > 0 ? (chunkTable.readInt() - 1) : -1;
        }
        return true;
    }
}
