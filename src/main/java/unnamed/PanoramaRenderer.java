/*
 * GL renderer for a panorama view. setRotation rebuilds the view and rotation matrices under the
 * object lock. Each frame combines those with the model and projection matrices into one MVP
 * matrix, which is handed to the FrameDrawer. onSurfaceChanged sets the viewport and a perspective
 * projection. onSurfaceCreated gets a SurfaceTexture from the drawer and posts it to the owner's
 * main-thread handler.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class PanoramaRenderer implements GLSurfaceView.Renderer, OrientationListener {
   public final PanoramaSurfaceView surfaceOwner;
   public float yawAngle;
   public float pitchAngle;
   public final float[] projectionMatrix;
   public final float[] mvpMatrix;
   public final float[] viewMatrix;
   public final float[] rotationMatrix;
   public final float[] modelMatrix;
   public final float[] vpMatrix;
   public final float[] tempMatrix;
   public final FrameDrawer frameListener;

   public PanoramaRenderer(PanoramaSurfaceView surfaceOwner, FrameDrawer frameListener) {
      this.surfaceOwner = surfaceOwner;
      this.projectionMatrix = new float[16];
      this.mvpMatrix = new float[16];
      this.viewMatrix = new float[16];
      this.rotationMatrix = new float[16];
      this.modelMatrix = new float[16];
      this.vpMatrix = new float[16];
      this.tempMatrix = new float[16];
      this.frameListener = frameListener;
      Matrix.setIdentityM(this.viewMatrix, 0);
      Matrix.setIdentityM(this.rotationMatrix, 0);
      Matrix.setIdentityM(this.modelMatrix, 0);
      this.pitchAngle = (float)Math.PI;
   }

   @Override
   public final synchronized void setRotation(float[] orientation, float roll) {
      System.arraycopy(orientation, 0, this.viewMatrix, 0, this.viewMatrix.length);
      this.pitchAngle = -roll;
      double yaw = (double)this.yawAngle;
      float cos = (float)Math.cos((double)this.pitchAngle);
      float sin = (float)Math.sin((double)this.pitchAngle);
      // Rotates by -yawAngle degrees about the axis (cos p, sin p, 0), where p is the negated roll
      // in radians; a roll of 0 gives the x axis.
      Matrix.setRotateM(this.rotationMatrix, 0, -((float)yaw), cos, sin, 0.0F);
   }

   @Override
   public final void onDrawFrame(GL10 gl) {
      // The lock keeps setRotation from replacing the view or rotation matrix mid-multiply. The
      // projection step stays outside it, since only onSurfaceChanged writes projectionMatrix.
      synchronized (this) {
         Matrix.multiplyMM(this.tempMatrix, 0, this.viewMatrix, 0, this.modelMatrix, 0);
         // The resulting order is rotation × view × model, and projection is applied on top below.
         Matrix.multiplyMM(this.vpMatrix, 0, this.rotationMatrix, 0, this.tempMatrix, 0);
      }

      Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.vpMatrix, 0);
      this.frameListener.draw(this.mvpMatrix);
   }

   @Override
   public final void onSurfaceChanged(GL10 gl, int width, int height) {
      GLES20.glViewport(0, 0, width, height);
      float aspect = (float)width / (float)height;
      float fieldOfView;
      // perspectiveM takes a vertical field of view, so on wide surfaces it is narrowed to keep
      // the horizontal view at 90 degrees. Aspect 16/9 gives 2·atan(9/16) ≈ 58.7 degrees; square
      // and portrait surfaces use 90.
      if (aspect > 1.0F) {
         fieldOfView = (float)(Math.toDegrees(Math.atan(Math.tan(Math.toRadians(45.0D)) / (double)aspect)) * 2.0D);
      } else {
         fieldOfView = 90.0F;
      }

      Matrix.perspectiveM(this.projectionMatrix, 0, fieldOfView, aspect, 0.1F, 100.0F);
   }

   @Override
   public final synchronized void onSurfaceCreated(GL10 gl, EGLConfig config) {
      PanoramaSurfaceView owner = this.surfaceOwner;
      SurfaceTexture texture = this.frameListener.createTexture();
      owner.mainHandler.post(new ReportRunnable(27, owner, texture));
   }
}
