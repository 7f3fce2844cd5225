package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** A picker: its column grids h and columns i; c shows a row selected or not. */
public abstract class o21 extends FrameLayout {
    public final ArrayList h = new ArrayList();
    public final ArrayList i = new ArrayList();

    public o21(Context context) {
        super(context);
    }

    public abstract void c(View view, boolean selected, int columnIndex, boolean animate);
}
