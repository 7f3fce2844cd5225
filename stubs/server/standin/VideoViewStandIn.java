// Stand-in for the platform media player behind a VideoView, which can't play here: a Robolectric shadow of
// VideoView (on Robolectric's own) that fetches the playlist of the URI it is given and then reports it
// prepared, or an error when the fetch fails, to the listeners the app set. No picture is drawn.
package standin;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.VideoView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVideoView;

@Implements(VideoView.class)
public class VideoViewStandIn extends ShadowVideoView {
    private volatile Object current;

    @Implementation
    @Override
    protected void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        Object token = new Object();
        current = token;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean prepared = VlcNative.isPlaylist(uri);
            main.post(() -> {
                if (current != token) return;
                if (prepared) getOnPreparedListener().onPrepared(null);
                else getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            });
        }, "videoview-standin").start();
    }

    @Implementation
    @Override
    protected void stopPlayback() {
        current = null;
        super.stopPlayback();
    }
}
