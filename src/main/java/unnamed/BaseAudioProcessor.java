/*
 * Keeps the configured input and output formats, an end-of-input flag and a reusable output buffer
 * for audio processors, and leaves the format decision and the hooks to subclasses. configure
 * stores the input format and the output format that onConfigure chooses; the processor counts as
 * active once that output is not NOT_SET. Subclasses fill output through replaceOutputBuffer,
 * getOutput hands each filled buffer out once, and isEnded becomes true when end of stream was
 * queued and nothing is pending. flush clears pending output and the end flag but keeps the
 * formats, while reset returns every field to its starting value.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A base {@link AudioProcessor} implementation that keeps track of the
 * configured formats and of the output buffer.
 */
public abstract class BaseAudioProcessor implements AudioProcessor {

  public AudioFormat inputFormat;
  public AudioFormat outputFormat;
  public AudioFormat pendingInputFormat;
  public AudioFormat pendingOutputFormat;
  public ByteBuffer outputBuffer;
  public boolean inputEnded;

  public BaseAudioProcessor() {
    outputBufferRef = outputBuffer = AudioProcessor.EMPTY_BUFFER;
    inputFormat = outputFormat = pendingInputFormat = pendingOutputFormat = AudioFormat.NOT_SET;
  }

  @Override
  public final AudioFormat configure(AudioFormat inputFormat) throws UnhandledFormatException {
    this.inputFormat = inputFormat;
    this.outputFormat = onConfigure(inputFormat);
    return isActive() ? outputFormat : AudioFormat.NOT_SET;
  }

  /**
   * Called by {@link #configure}. Returns the output format for the given
   * input format.
   */
  public abstract AudioFormat onConfigure(AudioFormat format) throws UnhandledFormatException;

  @Override
  public boolean isActive() {
    return outputFormat != AudioFormat.NOT_SET;
  }

  /**
   * Called when the processor is flushed.
   */
  public void onFlush() {
  }

  /**
   * Called when the processor is reset.
   */
  public void onReset() {
  }


  /**
   * Holds the buffer waiting to be read by getOutput, and EMPTY_BUFFER means nothing is pending;
   * outputBuffer is the allocation kept for reuse.
   */
  public ByteBuffer outputBufferRef;

  @Override
  public long adjustDuration(long durationUs) {
    return durationUs;
  }

  @Override
  public boolean isEnded() {
    return inputEnded && outputBufferRef == AudioProcessor.EMPTY_BUFFER;
  }

  @Override
  public final void flush(StreamMetadata stream) {
    outputBufferRef = AudioProcessor.EMPTY_BUFFER;
    inputEnded = false;
    pendingInputFormat = inputFormat;
    pendingOutputFormat = outputFormat;
    onFlush();
  }

  @Override
  public final void reset() {
    outputBufferRef = AudioProcessor.EMPTY_BUFFER;
    inputEnded = false;
    outputBuffer = AudioProcessor.EMPTY_BUFFER;
    inputFormat = outputFormat = pendingInputFormat = pendingOutputFormat = AudioFormat.NOT_SET;
    onReset();
  }

  @Override
  public final void queueEndOfStream() {
    inputEnded = true;
    onQueueEndOfStream();
  }

  /**
   * Called when the end of stream is queued to the processor.
   */
  public void onQueueEndOfStream() {
  }

  @Override
  public ByteBuffer getOutput() {
    ByteBuffer buffer = outputBufferRef;
    outputBufferRef = AudioProcessor.EMPTY_BUFFER;
    return buffer;
  }

  public final ByteBuffer replaceOutputBuffer(int outputBufferSize) {
    // Example: with 4096 bytes of capacity, a request for 8192 allocates a new direct buffer in
    // native byte order, while a request for 2048 clears and reuses the 4096-byte one.
    if (outputBuffer.capacity() < outputBufferSize) {
      outputBuffer = ByteBuffer.allocateDirect(outputBufferSize)
          .order(ByteOrder.nativeOrder());
    } else {
      ((Buffer) outputBuffer).clear();
    }
    outputBufferRef = outputBuffer;
    return outputBuffer;
  }

}
