/*
 * Logs a native MediaPlayer error with its what and extra codes, then launches a
 * LifecycleDelayTask of kind 1 in the fragment's lifecycle scope, so the task is cancelled if that
 * lifecycle ends first.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

/** On a native player error, plays the default again after a short delay. */
public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final NativePlayerFragment fragment;

    public PlayerErrorListener(NativePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.e("NativePlayer", "native player error: " + what + ", " + extra);
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new LifecycleDelayTask(1, fragment), 3);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
