/*
 * Answers layout-edge queries for a CarouselLayoutManager, picking each result with an integer
 * mode fixed at construction. Each getter reads the current size, padding or layout direction of
 * the shared layout manager on every call, so results follow later layout changes. Mode 0 and
 * every other mode take separate branches in each method; values other than 0 all behave alike.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSnapHelper extends CarouselOrientation {
    public final int mode;
    public final CarouselLayoutManager layoutManager;

    public CarouselSnapHelper(final CarouselLayoutManager lm, int k) {
        // Passes 0 to the CarouselOrientation constructor when the mode is 1 and 1 otherwise, with
        // 1 as the second argument.
        super((k == 1 ? 0 : 1), 1);
        this.mode = k;
        this.layoutManager = lm;
    }

    @Override
    public final int getTotalSpace() {
        // In mode 0 this returns the height unchanged. Every other mode subtracts the bottom padding.
        CarouselLayoutManager lm2;
        switch (this.mode) {
            case 0:
                return this.layoutManager.getHeight();
            default:
                lm2 = this.layoutManager;
                return lm2.getHeight() - lm2.getPaddingBottom();
        }
    }

    @Override
    public final int getStartPadding() {
        // Mode 0 gives the left padding; every other mode gives 0.
        switch (this.mode) {
            case 0:
                return this.layoutManager.getPaddingLeft();
            default:
                return 0;
        }
    }

    @Override
    public final int getEndPadding() {
        CarouselLayoutManager lm2;
        // Mode 0 gives the width less the right padding, for example 1080 - 16 = 1064; every other
        // mode gives the full width.
        switch (this.mode) {
            case 0:
                lm2 = this.layoutManager;
                return lm2.getWidth() - lm2.getPaddingRight();
            default:
                return this.layoutManager.getWidth();
        }
    }

    @Override
    public final int getVisibleStart() {
        // Mode 0 always starts at 0. Other modes use the width only in right-to-left layout and 0 otherwise.
        int visibleStart = 0;
        switch (this.mode) {
            case 0:
                break;
            default:
                final CarouselLayoutManager lm;
                if ((lm = this.layoutManager).getLayoutDirection() == 1) {
                    visibleStart = lm.getWidth();
                    break;
                }
                break;
        }
        return visibleStart;
    }

    @Override
    public final int getVisibleEnd() {
        // Mode 0 always ends at 0. Every other mode takes the top padding.
        int visibleEnd;
        switch (this.mode) {
            case 0:
                visibleEnd = 0;
                break;
            default:
                visibleEnd = this.layoutManager.getPaddingTop();
                break;
        }
        return visibleEnd;

    }

}
