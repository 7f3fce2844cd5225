/*
 * Puts a fragment's view into an operation's final state by detaching it, adding and showing it,
 * or hiding it as gone or invisible. Any other state leaves the view as it was.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Puts a fragment's view in an operation's final state: 1 removed, 2 visible, 3 gone, 4 invisible. */
public final class FragmentTransitionHelper {
    public static void applyState(int state, View view, ViewGroup container) {
        switch (state) {
            case 1: {
                // Removal goes through the view's actual parent, which need not be container; a
                // view with no parent is left alone.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                break;
            }
            case 2:
                // Only a view without a parent is added, since adding a view that already has a
                // parent throws IllegalStateException.
                if (view.getParent() == null) {
                    container.addView(view);
                }
                view.setVisibility(View.VISIBLE);
                break;
            case 3:
                view.setVisibility(View.GONE);
                break;
            case 4:
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
