package unnamed;

import java.nio.ByteBuffer;

/**
 * A sample buffer fed to a decoder: the sample bytes, their time and flags. replacementMode says
 * how a too small data buffer is replaced: 1 heap, 2 direct, anything else not at all (throws).
 */
public class InputBuffer {
    private final int replacementMode;
    public ByteBuffer data;
    public ByteBuffer supplementalData;
    public long timeUs;
    public int flags;
    public final SampleEncryption cryptoInfo = new SampleEncryption();

    public InputBuffer(int replacementMode) {
        this.replacementMode = replacementMode;
    }

    public final boolean getFlag(int flag) {
        return (flags & flag) == flag;
    }

    /** Makes room for length more bytes after the current position, keeping what was written. */
    public final void ensureSpaceForWrite(int length) {
        ByteBuffer current = data;
        if (current == null) {
            data = allocate(length);
            return;
        }
        int position = current.position();
        int required = position + length;
        if (current.capacity() >= required) {
            return;
        }
        ByteBuffer replacement = allocate(required);
        replacement.order(current.order());
        if (position > 0) {
            current.flip();
            replacement.put(current);
        }
        data = replacement;
    }

    private ByteBuffer allocate(int capacity) {
        if (replacementMode == 1) {
            return ByteBuffer.allocate(capacity);
        }
        if (replacementMode == 2) {
            return ByteBuffer.allocateDirect(capacity);
        }
        int current = data == null ? 0 : data.capacity();
        throw new IllegalStateException("Buffer too small (" + current + " < " + capacity + ")");
    }

    public void reset() {
        flags = 0;
        if (data != null) {
            data.clear();
        }
        if (supplementalData != null) {
            supplementalData.clear();
        }
    }
}
