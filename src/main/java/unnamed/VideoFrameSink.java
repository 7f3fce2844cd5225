/*
 * Feeds frame timestamps into a FrameQueue and forwards playback controls to a VideoRenderer.
 * handleInputBuffer appends each frame's time to the queue's growable ring buffer and hands a task
 * to the current executor. registerFrame queues size changes and stream-offset changes keyed just
 * after the last input time, and renderFrames lets the queue render. stop marks the last input as
 * the end, isReady reports when output has reached that mark, and setTunneling clears the buffered
 * state. A time of Long.MIN_VALUE + 1 means unset throughout.
 */
package unnamed;

import android.view.Surface;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class VideoFrameSink implements VideoSink
{
    public final FrameQueue frameQueueHolder;
    public final VideoRenderer renderer;
    public final ArrayDeque pendingFrames;
    public final Clock clock;
    /**
     * The last format passed to registerFrame; it is compared there to detect size and pixel-ratio
     * changes and is attached to render errors.
     */
    public Metadata streamFormat;
    /**
     * The last positionUs seen by registerFrame, so that a repeated offset is not queued again.
     */
    public long lastStreamOffset;
    public VideoSinkListener listener;
    /**
     * Runs the task posted by handleInputBuffer. It is RunnableExecutor(0) until setVideoEffects
     * switches it to DirectExecutor.INSTANCE.
     */
    public Executor executor;
    public FrameRateHint frameRateHint;
    public Surface surface;

    public VideoFrameSink(VideoRenderer renderer, Clock clock, FrameListener frameListener) 
    {
        this.renderer = renderer;
        this.clock = clock;
        renderer.frameListener = frameListener;
        this.frameQueueHolder = new FrameQueue(new Owner(this), renderer, clock);
        this.pendingFrames = new ArrayDeque();
        MetadataBuilder metadataBuilder = new MetadataBuilder();
        this.streamFormat = new Metadata(metadataBuilder);
        this.lastStreamOffset = -9223372036854775807L;
        this.frameRateHint = FrameRateHint.DEFAULT;
        this.executor = new RunnableExecutor(0);
        this.listener = new NoOpVideoSinkListener();
    }

    @Override
    public final void release() 
    {
    }
    @Override
    public final boolean isReady() {
        FrameQueue frameQueue = this.frameQueueHolder;
        long pendingTimeUs = frameQueue.pendingOutputTime;
        // True only after stop has set an end time and lastOutputTime equals that time.
        return pendingTimeUs != -9223372036854775807L && frameQueue.lastOutputTime == pendingTimeUs;
    }

    @Override
    public final void flush() 
    {
        // After this, getSurface throws NullPointerException until setOutputSurface supplies a new
        // surface.
        this.surface = null;
        this.renderer.setSurface(null);
    }

    @Override
    public final Surface getSurface() {
        Surface surface2 = this.surface;
        Objects.requireNonNull(surface2);
        return surface2;
    }
    @Override
    public final void setOutputSurface(Surface surface2, OutputConfig config) {
 
        this.surface = surface2;
        this.renderer.setSurface(surface2);
    }
    @Override
    public final boolean handleInputBuffer(long presentationTime, IndexedEntry entry) 
    {
        ArrayDeque pendingFrames = this.pendingFrames;
        pendingFrames.add(entry);
        FrameQueue frameQueue = this.frameQueueHolder;
        FrameBuffer frameBuffer = frameQueue.frameBuffer;
        // if were holding the max number of values
        if (frameBuffer.size == ((long[]) frameBuffer.values).length) 
        { 
            // double the capacity
            int newCapacity = ((long[]) frameBuffer.values).length << 1;
            // Shifting a length of 2^30 left gives a negative int, so growth stops there and the
            // timestamp is not stored.
            if (newCapacity < 0) 
            {
               Errors.logOverflow();
               return false;
            }
            long[] newValues = new long[newCapacity];
            // Unrolls the ring into order. With length 4, head 2 and a full buffer, slots 2–3 move
            // to 0–1 and slots 0–1 move to 2–3; afterwards head is 0, tail is 3 and mask is 7.
            int capacityRemaining = ((long[]) frameBuffer.values).length - frameBuffer.head;
            System.arraycopy((long[]) frameBuffer.values, frameBuffer.head, newValues, 0, capacityRemaining);
            System.arraycopy((long[]) frameBuffer.values, 0, newValues, capacityRemaining, frameBuffer.head);
            frameBuffer.head = 0;
            frameBuffer.tail = frameBuffer.size - 1;
            frameBuffer.values = newValues;
            // Indices wrap by masking with capacity minus one, which works only while capacity is
            // a power of two; doubling keeps it one.
            frameBuffer.mask = newCapacity - 1;
        }
        int insertionIndex = frameBuffer.tail + 1 & frameBuffer.mask;
        frameBuffer.tail = insertionIndex;
        ((long[]) frameBuffer.values)[insertionIndex] = presentationTime;
        frameBuffer.size++;

        frameQueue.lastInputTime = presentationTime;
        // New input clears the end mark, so isReady stays false until stop is called again.
        frameQueue.pendingOutputTime = -9223372036854775807L;
        Executor executor2 = this.executor;
        executor2.execute(new VideoSinkTask(14, this));
        return true;
    }

    @Override
    public final boolean supportsFormat(Metadata format) 
    {
        return true;
    }

    @Override
    public final void setTunneling(boolean enabled) {
        if (enabled) {
            VideoRenderer videoRenderer = this.renderer;
            videoRenderer.scheduler.reset();
            videoRenderer.lastRenderTime = -9223372036854775807L;
            videoRenderer.lastFrameTime = -9223372036854775807L;
            // Caps state at 1: a state of 0 stays 0, and any higher state drops to 1.
            videoRenderer.state = Math.min(videoRenderer.state, 1);
            videoRenderer.lastSyncTime = -9223372036854775807L;
            videoRenderer.wasPlayedOut = false;
        }
        // Whatever the flag, the clock, the ring buffer and all three queue times are reset.
        this.clock.reset();
        FrameQueue frameQueue = this.frameQueueHolder;
        TimestampQueue streamChangeQueue = frameQueue.streamChangeQueue;
        FrameBuffer frameBuffer = frameQueue.frameBuffer;
        frameBuffer.size = 0;
        frameBuffer.head = 0;
        frameBuffer.tail = -1;

        frameQueue.lastInputTime = -9223372036854775807L;
        frameQueue.lastOutputTime = -9223372036854775807L;
        frameQueue.pendingOutputTime = -9223372036854775807L;
        TimestampQueue offsetQueue = frameQueue.offsetQueue;
        // Keeps only the newest queued offset and makes it the current streamOffset at once, since
        // no buffered frames remain to wait for it.
        if (offsetQueue.size() > 0) 
        {
                  // Only last element matters. Drop all others.
                  Preconditions.checkState(offsetQueue.size() > 0);
                  while (offsetQueue.size() > 1) {
                      offsetQueue.pop();
                  }
                  Object lastElement = offsetQueue.pop();
                  Objects.requireNonNull(lastElement);
                  frameQueue.streamOffset = ((Long) lastElement);
              }
      
        if (streamChangeQueue.size() > 0) 
        {
                  // Only last element matters. Drop all others.
                  Preconditions.checkState(streamChangeQueue.size() > 0);
                  while (streamChangeQueue.size() > 1) {
                    streamChangeQueue.pop();
                  }
                  Object lastElement = streamChangeQueue.pop();
                  Objects.requireNonNull(lastElement);
                  // The newest size change is pushed back keyed at time 0, so only one entry is
                  // left in the queue.
                  streamChangeQueue.push(((FrameSize) lastElement), 0 );
      
         }
        this.pendingFrames.clear();
    }

    @Override
    public final void setStreamChangeListeners(List list) 
    {
        throw new UnsupportedOperationException();
    }
 
    @Override
    public final void onStreamStarted() 
    {
        this.clock.reset();
        VideoRenderer decoderOutputBuffer = this.renderer;
        // Disables the renderer and its scheduler and clears the renderer's sync time. Only then
        // does the scheduler's display listener, if any, get onRegister, after which the scheduler
        // is released.
        decoderOutputBuffer.enabled = false;

        decoderOutputBuffer.lastSyncTime = -9223372036854775807L;
        FrameScheduler vsyncSampler = decoderOutputBuffer.scheduler;
        vsyncSampler.enabled = false;

        DisplayRefreshListener vsyncSamplerListener = vsyncSampler.displayListener;

        if (vsyncSamplerListener != null)
        { 
            vsyncSamplerListener.onRegister(); 
        }
        vsyncSampler.release();
    }

    @Override
    public final void renderFrames(long positionUs, long elapsedRealtimeUs) throws RendererException {
        try {
            this.frameQueueHolder.render(positionUs, elapsedRealtimeUs);
        } catch (PlaybackError videoFrameProcessingException) {
            // Wraps the frame queue's error together with the current streamFormat, so the
            // renderer error names the format in use.
            throw new RendererException(videoFrameProcessingException, this.streamFormat);
        }
    }
    @Override
    public final boolean hasPendingFrames() 
    {
        return true;
    }
    @Override
    public final void setPlayedOut(boolean playedOut) {
        this.renderer.setPlayedOut(playedOut);
    }
    @Override
    public final boolean processInput(boolean drop) {
        return this.renderer.processInput(drop);
    }
    @Override
    public final void reset() {
        this.clock.reset();
        this.renderer.reset();
    }

    @Override
    public final void setVideoEffects(FlowSource frameRateHint2) 
    {
        this.frameRateHint = frameRateHint2;
        // From here on, handleInputBuffer posts its task to DirectExecutor.INSTANCE instead of the
        // RunnableExecutor.
        this.executor = DirectExecutor.INSTANCE;
    }

    @Override
    public final void registerFrame(Metadata format, long positionUs, int tunnelingOwner, List list) {
        Preconditions.checkArgument(list.isEmpty());
        int formatWidth = format.width;
        int formatHeight = format.height;

        int lastWidth = this.streamFormat.width;
        FrameQueue frameQueueHolder2 = this.frameQueueHolder;
        if (formatWidth != lastWidth || format.height != this.streamFormat.height) {
            TimestampQueue decTimestampQueue = frameQueueHolder2.streamChangeQueue;
            // A size change is keyed one past the last input time, so a last input of 33000 gives
            // a key of 33001; with no input yet, the key is 0.
            long timeUs = frameQueueHolder2.lastInputTime == -9223372036854775807L ? 0L : frameQueueHolder2.lastInputTime + 1;
            FrameSize wrap = new FrameSize(formatWidth, formatHeight);
            decTimestampQueue.push(wrap, timeUs);
        }
        float pixelRatio = format.pixelRatio;
        if (pixelRatio != this.streamFormat.pixelRatio) 
        {
            this.renderer.onPlaybackRateChanged(pixelRatio);
        }
        this.streamFormat = format;
        if (positionUs != this.lastStreamOffset) {
            // With no buffered frames, the new offset takes effect immediately. Otherwise it is
            // queued one past the last input time, or at -4611686018427387904 when nothing has
            // arrived yet.
            if (frameQueueHolder2.frameBuffer.size == 0) 
            {
                VideoRenderer videoRenderer = frameQueueHolder2.renderer;
                videoRenderer.setStreamOffset(tunnelingOwner);
                frameQueueHolder2.streamOffset = positionUs;
            } 
            else 
            {
                TimestampQueue clockTimeUsQueue = frameQueueHolder2.offsetQueue;
                long queuedTimeUs = frameQueueHolder2.lastInputTime == -9223372036854775807L ? -4611686018427387904L : (frameQueueHolder2.lastInputTime + 1);
                clockTimeUsQueue.push(positionUs, queuedTimeUs);
            }
            this.lastStreamOffset = positionUs;
        }
    }
    @Override
    public final void setListener(VideoSinkListener listener2) {
      this.listener = listener2;
    }
    @Override
    public final void setStartPosition(long startPositionUs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void enableFrameDrop() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void stop() {
        FrameQueue frameQueue = this.frameQueueHolder;
        // With no input yet, both times are set to Long.MIN_VALUE, which makes pendingOutputTime
        // equal lastOutputTime, so isReady turns true at once.
        if (frameQueue.lastInputTime == -9223372036854775807L) {
            frameQueue.lastInputTime = Long.MIN_VALUE;
            frameQueue.lastOutputTime = Long.MIN_VALUE;
        }
        frameQueue.pendingOutputTime = frameQueue.lastInputTime;
    }

    @Override
    public final void clearPending() {
        VideoRenderer videoRenderer = this.renderer;
        // Moves the renderer from state 0 to 1; any other state is left alone.
        if (videoRenderer.state == 0) {
            videoRenderer.state = 1;
        }
    }

    @Override
    public final void setPlaybackSpeed(int playbackSpeed) {
        FrameScheduler scheduler = this.renderer.scheduler;
        if (scheduler.playbackSpeed != playbackSpeed) {
            scheduler.playbackSpeed = playbackSpeed;
            scheduler.setEnabled(true);
        }
    }
    @Override
    public final void setPlaybackRate(float f) 
    {
        this.renderer.setPlaybackRate(f);
    }
}
