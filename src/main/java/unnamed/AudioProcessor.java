package unnamed;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Processes audio: configured with an input format, it hands out its output buffer by buffer. */
public interface AudioProcessor {
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    AudioFormat configure(AudioFormat inputFormat) throws UnhandledFormatException;

    boolean isActive();

    long adjustDuration(long durationUs);

    void queueEndOfStream();

    ByteBuffer getOutput();

    boolean isEnded();

    void flush(StreamMetadata stream);

    void reset();
}
