/*
 * Logs every native MediaPlayer info event, with its what and extra codes, under the NativePlayer
 * tag.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

/** Logs the native player's info events. */
public final class PlayerInfoListener implements MediaPlayer.OnInfoListener {
    public final NativePlayerFragment fragment;

    public PlayerInfoListener(NativePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        Log.d("NativePlayer", "native player info: " + what + ", " + extra);
        // Returning false reports the info as not handled; nothing but logging happens.
        return false;
    }
}
