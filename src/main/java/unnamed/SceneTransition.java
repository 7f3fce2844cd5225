/*
 * Base for transitions on a ViewGroup. Subclasses must implement start and end, prepare and reset
 * do nothing unless overridden, and two public flags hold started and ended.
 */
package unnamed;

import android.view.ViewGroup;

abstract public class SceneTransition {
    public boolean ended;
    public boolean started;

    public void prepareTransition(TransitionEvent context, ViewGroup root) {
    }

    public abstract void startTransition(ViewGroup root);

    public abstract void endTransition(ViewGroup root);

    public void resetTransition(ViewGroup root) {
    }
}
