package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Work posted to the main thread by several owners; kind selects the body. */
public final class ReportRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ReportRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 27: {
                // The renderer's new frame texture becomes the view's surface; the old one is released.
                PanoramaSurfaceView view = (PanoramaSurfaceView) first;
                if (view.surface != null) {
                    view.surface.release();
                }
                view.surface = new Surface((SurfaceTexture) second);
                break;
            }
            default:
                throw new IllegalStateException("No work of kind " + kind);
        }
    }
}
