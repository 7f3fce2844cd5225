/*
 * Static pass-throughs to a ViewGroup's child drawing order lookup and its suppressLayout call.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupHelper {
  public static int getChildDrawingOrder(ViewGroup viewGroup, int i) {
    return viewGroup.getChildDrawingOrder(i);
  }

  public static void setLayoutSuppressed(ViewGroup viewGroup, boolean z) {
    viewGroup.suppressLayout(z);
  }
}
