package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Hands the platform's insets for view to an InsetsApplier and returns what it leaves. */
public final class InsetsListenerAdapter implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsApplier applier;

    public InsetsListenerAdapter(View view, InsetsApplier applier) {
        this.view = view;
        this.applier = applier;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        return applier.onApplyWindowInsets(v, androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(insets, v)).toWindowInsets();
    }
}
