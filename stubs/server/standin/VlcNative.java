// Stand-in for LibVLC's native part, which can't run on this host: Robolectric shadows (registered in
// robolectric.properties) of the libvlc-all Java classes' native methods. A played media's playlist is
// fetched from its URI; the player then reports Opening and Playing, or EncounteredError when the
// fetch fails. No picture is drawn.
package standin;

import android.net.Uri;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.videolan.libvlc.AWindow;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

public final class VlcNative {
    private VlcNative() {}

    @Implements(LibVLC.class)
    public static class LibVlcShadow {
        @Implementation
        protected static void loadLibraries() {}
    }

    @Implements(className = "org.videolan.libvlc.VLCObject")
    public static class VlcObjectShadow {}

    /** No picture is drawn: the player never waits for a surface. */
    @Implements(AWindow.class)
    public static class AWindowShadow {
        @Implementation
        protected boolean areSurfacesWaiting() {
            return false;
        }
    }

    /** A host SurfaceView's holder has no Surface: none is set. */
    @Implements(className = "org.videolan.libvlc.AWindow$SurfaceHelper")
    public static class SurfaceHelperShadow {
        @Implementation
        protected void setSurface(android.view.Surface surface) {}
    }

    @Implements(Media.class)
    public static class MediaShadow {}

    @Implements(MediaPlayer.class)
    public static class MediaPlayerShadow {
        @RealObject MediaPlayer player;
        private volatile boolean playing;
        private volatile Thread fetch;

        @Implementation
        protected void nativePlay() {
            Uri uri = player.getMedia() == null ? null : player.getMedia().getUri();
            fetch = new Thread(() -> {
                event(MediaPlayer.Event.Opening);
                boolean ok = isPlaylist(uri);
                if (fetch != Thread.currentThread()) return;
                playing = ok;
                event(ok ? MediaPlayer.Event.Playing : MediaPlayer.Event.EncounteredError);
            }, "vlc-standin");
            fetch.start();
        }

        @Implementation
        protected void nativeStop() {
            fetch = null;
            if (playing) event(MediaPlayer.Event.Stopped);
            playing = false;
        }

        @Implementation
        protected boolean isPlaying() {
            return playing;
        }

        private void event(int type) {
            ReflectionHelpers.callInstanceMethod(MediaPlayer.class.getSuperclass(), player, "dispatchEventFromNative",
                    ClassParameter.from(int.class, type), ClassParameter.from(long.class, 0L),
                    ClassParameter.from(long.class, 0L), ClassParameter.from(float.class, 0f),
                    ClassParameter.from(String.class, null));
        }
    }

    /** Whether the URI's body, fetched now, is an HLS playlist (what the stand-in players play). */
    static boolean isPlaylist(Uri uri) {
        try (InputStream in = new URL(uri.toString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("#EXTM3U");
        } catch (Exception e) {
            return false;
        }
    }
}
