/*
 * Adapts a ByteDecoder to a fixed pool of two input and two output buffers. decode passes each
 * input buffer's bytes to the ByteDecoder and fills the output buffer with the decoded bytes and
 * timing. It returns null on success and a DecoderFailure otherwise.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class AudioDecoderAdapter extends DecoderBase implements SimpleDecoder {
    public final ByteDecoder decoder;

    public AudioDecoderAdapter(ByteDecoder decoder) {
        super(new DecoderInputBuffer[2], new DecoderOutputBuffer[2]);
        int availableCount = this.availableInputBufferCount;
        InputBuffer[] decoderInputBufferArr = this.availableInputBuffers;
        // All input buffers must still be in the available pool before they are pre-sized; none
        // can have been handed out yet.
        Preconditions.checkState(availableCount == decoderInputBufferArr.length);
        for (InputBuffer inputBuffer : decoderInputBufferArr) {
            // Each input buffer gets room for 1024 bytes up front.
            inputBuffer.ensureSpaceForWrite(1024);
        }
        this.decoder = decoder;
    }

    @Override
    public final void setPosition(long timeUs) {
    }

    @Override
    public final InputBuffer createInputBuffer() {
        return new DecoderInputBuffer(1);
    }

    @Override
    public final TimedTask createOutputBuffer() {
        return new DecoderOutputBuffer(this);
    }

    @Override
    public final DecoderFailure createException(Throwable error) {
        return new DecoderException("Unexpected decode error", error);
    }

    @Override
    public final DecoderFailure decode(InputBuffer decoderInputBuffer, TimedTask decoderOutputBuffer, boolean reset) {
        DecoderInputBuffer input = (DecoderInputBuffer) decoderInputBuffer;
        DecoderOutputBuffer output = (DecoderOutputBuffer) decoderOutputBuffer;
        try {
            if (false) {
                throw (DecoderException) null;
            }
            ByteBuffer data = input.data;
            data.getClass();
            int limit = data.limit();
            // array() needs a heap-backed buffer, and bytes are read from index 0 up to the limit,
            // not from the buffer's position.
            byte[] array = data.array();
            ByteDecoder byteDecoder = this.decoder;
            // When reset is true, the decoder state is cleared before this buffer's bytes are
            // decoded.
            if (reset) {
                byteDecoder.reset();
            }
            DecodedBytes decodedBytes = byteDecoder.decode(array, 0, limit);
            long timeUs = input.timeUs;
            long endUs = input.clipEndUs;
            output.timeUs = timeUs;
            output.data = decodedBytes;
            // With no clip end (Long.MAX_VALUE), the presentation time falls back to the start,
            // e.g. timeUs 5000 gives presentationTimeUs 5000.
            if (endUs == Long.MAX_VALUE) {
                endUs = timeUs;
            }
            output.presentationTimeUs = endUs;
            output.decodeOnly = false;
            return null;
        } catch (DecoderException e) {
            return e;
        }
    }
}
