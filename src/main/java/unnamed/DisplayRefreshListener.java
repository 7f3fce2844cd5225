/*
 * Base for display listeners that carry a Choreographer and a DisplayManager. Added and removed
 * displays are ignored, which leaves onDisplayChanged, onRefresh and onRegister to subclasses.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class DisplayRefreshListener implements DisplayManager.DisplayListener 
{
    public final DisplayManager displayManager;
    public final Choreographer choreographer;
    /**
     * Volatile so that a write made on one thread is seen by reads on another. Both times start at
     * Long.MIN_VALUE + 1.
     */
    public volatile long lastDisplayTime;
    public volatile long lastVsyncTime;

    public DisplayRefreshListener(Choreographer choreographer2, DisplayManager displayManager2) 
    {
        this.choreographer = choreographer2;
        this.displayManager = displayManager2;
        this.lastVsyncTime = -9223372036854775807L;
        this.lastDisplayTime = -9223372036854775807L;
    }

    @Override
    public final void onDisplayAdded(int displayId) 
    {
    }
    @Override
    public final void onDisplayRemoved(int displayId) 
    {
    }

    public abstract void onRefresh();
    public abstract void onRegister();
}
