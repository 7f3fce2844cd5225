/*
 * Computes a translation one view width past the view's current translationX, choosing the
 * direction from edge. Edges 0 and 1 are fixed; edge 2 and every other value depend on layout
 * direction.
 */
package unnamed;

import android.view.View;

public final class SlideTranslation extends EdgeTranslation {
    public final int edge;

    public SlideTranslation(int edge) {
        this.edge = edge;
    }

    @Override
    public final float getTranslation(View view) {
        switch (this.edge) {
            case 0:
                return view.getTranslationX() - view.getWidth();
            case 1:
                return view.getTranslationX() + view.getWidth();
            case 2:
                // Layout direction 1 is right-to-left; with width 300 and translationX 0, case 2
                // gives -300 left-to-right and 300 right-to-left, and the default branch gives the
                // mirror.
                return view.getLayoutDirection() == 1 ? view.getTranslationX() + view.getWidth()
                        : view.getTranslationX() - view.getWidth();
            default:
                return view.getLayoutDirection() == 1 ? view.getTranslationX() - view.getWidth()
                        : view.getTranslationX() + view.getWidth();
        }
    }

}
