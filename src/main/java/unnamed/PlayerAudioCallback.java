package unnamed;

import android.media.AudioTrack;

/**
 * Forwards AudioTrack stream events to the sink's listeners. Data requests and tear-down both send
 * SinkEvent(7); presentation end sends SinkEvent(8).
 */
public final class PlayerAudioCallback extends AudioTrack.StreamEventCallback {
    public final WebViewBinding playerHolder;

    public PlayerAudioCallback(final WebViewBinding playerHolder) {
        this.playerHolder = playerHolder;
    }

    public final void onDataRequest(final AudioTrack audioTrack, final int n) {
        ((AudioTrackSink)this.playerHolder.target).listeners.sendEvent(-1, new SinkEvent(7));
    }

    public final void onPresentationEnded(final AudioTrack audioTrack) {
        ((AudioTrackSink)this.playerHolder.target).listeners.sendEvent(-1, new SinkEvent(8));
    }

    public final void onTearDown(final AudioTrack audioTrack) {
        ((AudioTrackSink)this.playerHolder.target).listeners.sendEvent(-1, new SinkEvent(7));
    }
}
