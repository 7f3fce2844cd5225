/*
 * Merges several input buffers into one by appending their bytes. It keeps the first sample's time
 * and flag 1 and records the last sample's time, within a sample-count cap and a byte cap.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.nio.ByteBuffer;

public final class SampleBatch extends InputBuffer {
    public long lastTimestamp;
    public int maxSampleCount;
    public int sampleCount;

    @Override
    public final void reset() {
        super.reset();
        // Only the count is zeroed; lastTimestamp and maxSampleCount carry over.
        this.sampleCount = 0;
    }

    /**
     * Returns false without copying when the batch already holds a sample and adding this one
     * would reach past maxSampleCount or push the data past 3072000 bytes. The first sample is
     * always taken. Incoming buffers must not carry flags 1073741824, 268435456 or 4.
     */
    public final boolean appendSample(InputBuffer inputBuffer) {
        Preconditions.checkState(!inputBuffer.getFlag(1073741824));
        Preconditions.checkState(!inputBuffer.getFlag(268435456));
        Preconditions.checkState(!inputBuffer.getFlag(4));
        if (hasSamples()) {
            if (this.sampleCount >= this.maxSampleCount) {
                return false;
            }
            ByteBuffer incoming = inputBuffer.data;
            if (incoming != null && this.data != null && incoming.remaining() + this.data.position() > 3072000) {
                return false;
            }
        }
        int i = this.sampleCount;
        int i2 = i + 1;
        this.sampleCount = i2;
        if (i == 0) {
            this.timeUs = inputBuffer.timeUs;
            if (inputBuffer.getFlag(1)) {
                flags = 1;
            }
        }
        ByteBuffer byteBuffer = inputBuffer.data;
        if (byteBuffer != null) {
            ensureSpaceForWrite(byteBuffer.remaining());
            // ByteBuffer.put advances the incoming buffer's position, leaving it with no remaining
            // bytes.
            this.data.put(byteBuffer);
        }
        this.lastTimestamp = inputBuffer.timeUs;
        return true;
    }

    public final boolean hasSamples() {
        return this.sampleCount > 0;
    }

    public SampleBatch(int i) {
        super(i);
    }
}
