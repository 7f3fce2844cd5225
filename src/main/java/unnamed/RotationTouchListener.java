package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

// RotationTouchListener is a custom touch listener that rotates the view based on user touch input
public final class RotationTouchListener extends GestureDetector.SimpleOnGestureListener // Extends SimpleOnGestureListener for handling gestures
        implements View.OnTouchListener, OrientationListener { // Implements OnTouchListener for handling touch events and YawListener for yaw updates

    public final PanoramaRenderer renderer; // Reference to the scene renderer
    public final GestureDetector gestureDetector; // Gesture detector to handle touch events
    public final PointF downPoint = new PointF(); // Stores the last touch position
    public final float sensitivity; // Sensitivity factor for touch movements
    public final PointF angles = new PointF(); // Stores the current x and y angles
    public volatile float yaw; // Stores the current yaw angle

    // Constructor initializes the listener with context, renderer, and sensitivity factor
    public RotationTouchListener(Context context, PanoramaRenderer renderer) {
        this.renderer = renderer; // Initialize renderer
        // 25 pixels of drag per degree of rotation, since setRotateM takes degrees: a 50-pixel
        // drag turns 2 degrees.
        sensitivity = 25.0f; // Set sensitivity factor
        gestureDetector = new GestureDetector(context, this); // Initialize gesture detector
        // Starts at pi until setYaw gives a real value.
        yaw = (float) Math.PI; // Initialize yaw angle
    }

    // Updates the yaw angle
    @Override
    public void setRotation(float[] rotation, float yawRadian) {
        yaw = -yawRadian; // Invert yaw angle
    }

    // Detects the initial touch (ACTION_DOWN)
    @Override
    public boolean onDown(MotionEvent e) {
        float x = e.getX(); // Get x-coordinate of the touch
        float y = e.getY(); // Get y-coordinate of the touch
        downPoint.set(x, y); // Store the initial touch position
        return true;
    }

    // Detects scrolling (dragging) and applies rotation
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Compute deltas between previous and current touch positions
        float dx = (e2.getX() - downPoint.x) / sensitivity;
        float dy = (e2.getY() - downPoint.y) / sensitivity;
        // Updating the anchor on every scroll makes each delta incremental, not measured from the
        // first touch.
        downPoint.set(e2.getX(), e2.getY()); // Update last touch position

        // Compute rotation components based on the yaw angle
        double yawValue = yaw;
        float cos = (float) Math.cos(yawValue);
        float sin = (float) Math.sin(yawValue);
        // Rotates the drag vector by the current yaw so the drag direction matches the view. At
        // yaw 0, dx moves only the x angle; at pi both components are inverted.
        float yawComponent = cos * dx - sin * dy;
        float rollCommponent = cos * dy + sin * dx;

        angles.x -= yawComponent; // Adjust x-angle
        // Keeps the y angle within -45 to 45 degrees so the view cannot tilt past that range.
        angles.y = Math.max(-45, Math.min(45, angles.y + rollCommponent)); // Adjust and clamp y-angle

        // yawAngle and both matrices are written under one lock, so a reader holding the same lock
        // sees them as one consistent set.
        synchronized (renderer) { // Synchronize to prevent race conditions during renderer updates
            renderer.yawAngle = angles.y; // Update renderer's yaw angle
            // Rotate the rotationMatrix by the y angle around the pitch-dependent axis
            Matrix.setRotateM(renderer.rotationMatrix, 0, -angles.y, (float) Math.cos(renderer.pitchAngle), (float) Math.sin(renderer.pitchAngle), 0f);
            // Rotate the modelMatrix around the y-axis based on the x angle
            Matrix.setRotateM(renderer.modelMatrix, 0, -angles.x, 0, 1.0f, 0);
        }
        return true; // Return true to indicate the event was handled
    }

    // Detects a single tap and performs a click action
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return renderer.surfaceOwner.performClick(); // Perform click on the surface owner
    }

    // Handles all touch events
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event); // Pass the event to the gesture detector
    }
}
