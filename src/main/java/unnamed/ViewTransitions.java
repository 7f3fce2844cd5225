package unnamed;

import android.view.View;

public abstract class ViewTransitions
{
    /**
     * Passes visibility straight through; expects View.VISIBLE, INVISIBLE or GONE.
     */
    public static void setTransitionVisibility (View view, int visibility)
    {
        view.setTransitionVisibility(visibility);
        return;
    }
}
