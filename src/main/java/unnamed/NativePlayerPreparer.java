package unnamed;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.VideoView;

/**
 * Starts playback once the VideoView reports it is prepared, then launches a coroutine and
 * refreshes the host's state.
 */
public final class NativePlayerPreparer implements MediaPlayer.OnPreparedListener {

  public final NativePlayerFragment host;

  public final VideoView videoView;

  public NativePlayerPreparer(NativePlayerFragment nativePlayerFragment2, VideoView videoView2) {
    this.host = nativePlayerFragment2;
    this.videoView = videoView2;
  }

  @Override
  public final void onPrepared(MediaPlayer mediaPlayer) {
    PlayingState state = host.getViewModel().playingState;
    // playingState may be null here, in which case the log shows null for the name.
    Log.d("NativePlayer", "native player is prepared for " + (state != null ? state.currentName() : null));
    videoView.start();
    WeakValueHolder.launch(CoroutineUtils.createScope(host), null, null, new PreparedCoroutine(host, null, 0), 3);
    host.updateState();
  }
}
