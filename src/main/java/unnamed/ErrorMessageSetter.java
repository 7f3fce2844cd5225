/*
 * Callback that writes a received string into the error dialog's title view when mode is 0, or
 * into its message view for any other mode, and makes that view visible.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;

public final class ErrorMessageSetter implements Delegate {
    public final ErrorDialogFragment fragment;
    /**
     * 0 selects the title view; every other value selects the message view.
     */
    public final int mode;

    public ErrorMessageSetter(ErrorDialogFragment errorDialogFragment, int i) {
        this.mode = i;
        this.fragment = errorDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ErrorDialogFragment errorDialogFragment = this.fragment;
        // The argument must be a String or the cast throws; a null still reaches setText.
        String str = (String) obj;
        switch (mode) {
            case 0:
                ErrorDialogBinding binding = errorDialogFragment.binding;
                // A null binding throws, so this must only run while binding
                // is set.
                if (binding == null) {
                    KotlinRuntime.throwUninitialized("binding");
                    throw null;
                }
                TextView textView = (TextView) binding.titleView;
                textView.setText(str);
                // The view is shown even when the text is empty.
                textView.setVisibility(View.VISIBLE);
                return unit;
            // Runs the same check as case 0, so a null binding throws before any view is touched.
            // Both branches return Unit.
            default:
                ErrorDialogBinding binding2 = errorDialogFragment.binding;
                if (binding2 == null) {
                    KotlinRuntime.throwUninitialized("binding");
                    throw null;
                }
                TextView textView2 = (TextView) binding2.messageView;
                textView2.setText(str);
                textView2.setVisibility(View.VISIBLE);
                return unit;
        }
    }
}
