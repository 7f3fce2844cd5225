/*
 * When the MediaPlayer behind the fragment's VideoView is prepared, it logs the current program
 * name and starts playback. It then launches a LifecycleDelayTask in the fragment's lifecycle
 * scope and has the fragment refresh its state.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.VideoView;

import androidx.lifecycle.LifecycleOwnerKt;

public final class NativePlayerPreparer implements MediaPlayer.OnPreparedListener {

  public final NativePlayerFragment host;

  public final VideoView videoView;

  public NativePlayerPreparer(NativePlayerFragment nativePlayerFragment2, VideoView videoView2) {
    this.host = nativePlayerFragment2;
    this.videoView = videoView2;
  }

  @Override
  public final void onPrepared(MediaPlayer mediaPlayer) {
    PlayingState state = host.getProgramViewModel().config;
    Log.d("NativePlayer", "native player is prepared for " + (state != null ? state.getCurrentName() : null));
    videoView.start();
    // Tied to the host's lifecycle scope, so the task is cancelled along with that scope.
    CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(host), null, null, new LifecycleDelayTask(0, host), 3);
    host.updateState();
  }
}
