package unnamed;

import androidx.media3.common.util.ListenerSet;

/** An AudioTrackSink event; kind 7: the track wants data or tears down, 8: presentation ended. */
public final class SinkEvent implements ListenerSet.Event<AudioSinkListener> {
    public final int kind;

    public SinkEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(AudioSinkListener listener) {
        if (kind == 8) {
            listener.onPresentationEnded();
        } else {
            listener.onOffloadBufferEmptying();
        }
    }
}
