/*
 * Pulls new frames into a SurfaceTexture's texture on a handler's thread: each frame-available
 * callback posts this runnable, and run calls updateTexImage if a texture has been set.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class TextureFrameUpdater implements SurfaceTexture.OnFrameAvailableListener, Runnable {
  public static final int[] CONFIG_ATTRIBS = new int[]{12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12327, 12344, 12339, 4, 12344};
  public EGLDisplay display;
  public EGLContext context;
  public EGLSurface surface;
  public final Handler handler;
  public final int[] intHolder;
  public SurfaceTexture surfaceTexture;

  public TextureFrameUpdater(Handler handler2) {
    this.handler = handler2;
    intHolder = new int[1];
  }

  @Override
  public final void onFrameAvailable(SurfaceTexture surfaceTexture2) {
    // Posting moves the update onto the handler's thread, since updateTexImage must run on the
    // thread that owns the texture's GL context.
    handler.post(this);
  }

  @Override
  public final void run() {
    SurfaceTexture surfaceTexture2 = this.surfaceTexture;
    if (surfaceTexture2 != null) {
      try {
        // A RuntimeException from the update is swallowed, so a failed frame does not stop the
        // handler thread.
        surfaceTexture2.updateTexImage();
      } catch (RuntimeException e) {
      }
    }
  }
}
