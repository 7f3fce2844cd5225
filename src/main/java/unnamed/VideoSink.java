/*
 * Declares the operations of a video output stage: setting up the surface, effects and listeners,
 * checking formats and registering frames, taking input buffer by buffer, and flushing, resetting,
 * stopping and releasing.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

public interface VideoSink {

    void clearPending();
    void enableFrameDrop();
    boolean processInput(boolean enabled);
    void flush();
    boolean isReady();
    /**
     * join is the only method that declares a checked exception, VideoSinkException, which callers
     * must handle or pass on.
     */
    void join(long position, long readahead) throws VideoSinkException;
    void onStreamStarted();
    void prepareList(boolean started);
    void seekTo(long start);
    void play(int mode);
    void setPlayedOut(boolean played);
    void setSurface(Surface surface, SurfaceSpec frameRate);

    void setVideoEffects(List list);

    void registerFrame(Metadata format, long startPositionUs, int inputType, List effects);

    void setListener(VideoSinkListener listener);

    void setFrameListener(FrameListener listener);



    void reset();
    void stop();
    void release();


    boolean handleInputBuffer(long presentationTimeUs, IndexedEntry entry);

    void take(float value);

    boolean supportsFormat(Metadata format);



    Surface getSurface();

    boolean hasPendingFrames();
}
