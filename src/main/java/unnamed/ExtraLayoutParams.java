/*
 * Layout params with an extra position and flags. Only the width and height constructor sets
 * position to -1 and flags to 0; the others leave both at 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtraLayoutParams extends RecyclerLayoutParams {

  public int position;
  public int flags;

  public ExtraLayoutParams(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ExtraLayoutParams(int width, int height) {
    super(width, height);
    position = -1;
    flags = 0;
  }

  public ExtraLayoutParams(ViewGroup.LayoutParams source) {
    super(source);
  }

  public ExtraLayoutParams(ViewGroup.MarginLayoutParams source) {
    super(source);
  }

}
