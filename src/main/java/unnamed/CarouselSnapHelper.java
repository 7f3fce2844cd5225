package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSnapHelper extends BaseTask {
    public final int mode;
    public final CarouselLayoutManager layoutManager;

    public CarouselSnapHelper(final CarouselLayoutManager lm, int k) {
        // Only mode 1 passes 0 here, while the methods below single out mode 0. Modes 1 and 2
        // therefore share the default branches but differ in this argument.
        super((k == 1 ? 0 : 1), 1);
        this.mode = k;
        this.layoutManager = lm;
    }

    @Override
    public final int getTotalSpace() {
        // In mode 0 this returns o unchanged. Every other mode subtracts K().
        androidx.recyclerview.widget.a lm2;
        switch (this.mode) {
            case 0:
                return this.layoutManager.o;
            default:
                lm2 = this.layoutManager;
                return lm2.o - lm2.K();
        }
    }

    @Override
    public final int getStartPadding() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.L();
            default:
                return 0;
        }
    }

    @Override
    public final int getEndPadding() {
        androidx.recyclerview.widget.a lm2;
        switch (this.mode) {
            case 0:
                lm2 = this.layoutManager;
                return lm2.n - lm2.M();
            default:
                return this.layoutManager.n;
        }
    }

    @Override
    public final int getVisibleStart() {
        // Mode 0 always starts at 0. Other modes use n only when V0() holds and 0 otherwise.
        int visibleStart = 0;
        switch (this.mode) {
            case 0:
                break;
            default:
                final CarouselLayoutManager lm;
                if ((lm = this.layoutManager).V0()) {
                    visibleStart = lm.n;
                    break;
                }
                break;
        }
        return visibleStart;
    }

    @Override
    public final int getVisibleEnd() {
        // Mode 0 always ends at 0. Every other mode takes the value from N().
        int visibleEnd;
        switch (this.mode) {
            case 0:
                visibleEnd = 0;
                break;
            default:
                visibleEnd = this.layoutManager.N();
                break;
        }
        return visibleEnd;

    }

}
