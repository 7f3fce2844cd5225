package unnamed;

import android.os.Looper;

import androidx.media3.common.util.ListenerSet;

/** An audio sink playing through an AudioTrack; its listeners hear the track's stream events. */
public final class AudioTrackSink {
    public final ListenerSet<AudioSinkListener> listeners = new ListenerSet<>(
            Looper.getMainLooper(), androidx.media3.common.util.Clock.DEFAULT, (listener, flags) -> {});
}
