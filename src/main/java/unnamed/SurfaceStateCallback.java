/*
 * Logs each life event of the VLC player's surface holder under the VLCPlayerFragment tag and
 * changes nothing else.
 */
package unnamed;

import android.util.Log;
import android.view.SurfaceHolder;

/** Logs the life of the VLC player's surface. */
public final class SurfaceStateCallback implements SurfaceHolder.Callback {
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d("VLCPlayerFragment", "surface created");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The size is logged as width x height, for example 1920x1080; the format is not logged.
        Log.d("VLCPlayerFragment", "surface changed: " + width + "x" + height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d("VLCPlayerFragment", "surface destroyed");
    }
}
