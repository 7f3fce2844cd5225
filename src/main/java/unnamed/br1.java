package unnamed;

import android.content.res.Resources;

/** Resources that tint the drawables they load; a context that has them is already wrapped. */
public abstract class br1 extends Resources {
    public br1(Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
    }
}
