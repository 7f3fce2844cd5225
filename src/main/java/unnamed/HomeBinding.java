package unnamed;

import android.view.View;

/** The views of the home screen that its jobs update: the loading indicator. */
public final class HomeBinding {
    public final View loading;

    public HomeBinding(View loading) {
        this.loading = loading;
    }
}
