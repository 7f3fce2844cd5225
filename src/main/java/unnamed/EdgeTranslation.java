package unnamed;

import android.view.View;

/** The translation that moves a view off over one edge. */
public abstract class EdgeTranslation {
    public abstract float getTranslation(View view);
}
