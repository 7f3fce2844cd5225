package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import android.opengl.GLSurfaceView;

/** The GL view a PanoramaRenderer draws into; the surface the video is decoded to is kept here. */
public class PanoramaSurfaceView extends GLSurfaceView {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Surface surface;

    public PanoramaSurfaceView(Context context) {
        super(context);
    }
}
