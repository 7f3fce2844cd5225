/*
 * Groups consecutive TrueHD samples into chunks of up to 16 and reports each chunk as one
 * sample-metadata call. parseSyncHeader must find a major sync frame before queueSample starts
 * collecting, and flushChunk reports any partial chunk that remains.
 */
package unnamed;

public final class TrueHdReader {
    /**
     * Ten bytes are enough to reach offset 9, the last header byte that is inspected.
     */
    public final byte[] headerBuffer;
    public boolean hasSyncFrame;
    public int chunkSampleCount;
    public long chunkTimeUs;
    public int chunkOffset;
    public int chunkSize;
    public int lastSampleSize;

    public TrueHdReader() {
        this.headerBuffer = new byte[10];
    }

    public final void flushChunk(SampleOutput sampleOutput, CryptoData cryptoData) {
        if (this.chunkSampleCount > 0) {
            sampleOutput.sampleMetadata(this.chunkTimeUs, this.chunkOffset, this.chunkSize, this.lastSampleSize, cryptoData);
            this.chunkSampleCount = 0;
        }
    }

    public final void queueSample(SampleOutput sampleOutput, long l, int n, int n2, int n3, CryptoData cryptoData) {
        // The new sample's last two int arguments must sum to at least the previous sample's third
        // argument, or checkArgument rejects the call.
        boolean bl = this.lastSampleSize <= n2 + n3;
        Preconditions.checkArgument("TrueHD chunk samples must be contiguous in the sample queue.", bl);
        if (this.hasSyncFrame) {
            int n4 = this.chunkSampleCount;
            this.chunkSampleCount = n4 + 1;
            // The first sample of a chunk fixes the chunk's timestamp and the value of its second
            // argument; later samples only grow the size and replace lastSampleSize.
            if (n4 == 0) {
                this.chunkTimeUs = l;
                this.chunkOffset = n;
                this.chunkSize = 0;
            }
            this.chunkSize += n2;
            this.lastSampleSize = n3;
            if (this.chunkSampleCount >= 16) {
                this.flushChunk(sampleOutput, cryptoData);
            }
        }
    }

    public final void parseSyncHeader(ExtractorInput extractorInput) {
        if (this.hasSyncFrame) {
            return;
        }
        byte[] object = this.headerBuffer;
        int n = 0;
        extractorInput.peekFully(object, 0, 10);
        // The header is peeked and the peek position is reset, so the input's read position is
        // unchanged for later reads.
        extractorInput.resetPeekPosition();
        // major sync word 0xF8726F followed by 0xBA or 0xBB
        if (object[4] == -8 && object[5] == 114 && object[6] == 111) {
            byte by = object[7];
            if ((by & 254) == 186) {
                if ((by & 255) == 187) {
                    n = 1;
                }
                // 40 shifted by three header bits is never zero, so any accepted sync word sets
                // hasSyncFrame.
                n = 40 << (object[n != 0 ? 9 : 8] >> 4 & 7);
            }
        }
        if (n != 0) {
            this.hasSyncFrame = true;
        }
    }
}
