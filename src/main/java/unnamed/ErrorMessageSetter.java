package unnamed;

import android.widget.TextView;

/**
 * Mode 0 sets the title view. Any other mode sets the message view.
 */
public final class ErrorMessageSetter implements ca0 {
    public final ErrorDialogFragment fragment;
    public final int mode;

    public ErrorMessageSetter(ErrorDialogFragment errorDialogFragment, int i) {
        this.mode = i;
        this.fragment = errorDialogFragment;
    }

    @Override
    public final Object a(Object obj) {
        int mode = this.mode;
        qu1 unit = qu1.a;
        ErrorDialogFragment errorDialogFragment = this.fragment;
        String str = (String) obj;
        switch (mode) {
            case 0:
                WebViewBinding binding = errorDialogFragment.binding;
                // A null binding reaches hj0.U and throw null, so this must only run while binding
                // is set.
                if (binding == null) {
                    hj0.U("binding");
                    throw null;
                }
                TextView textView = (TextView) binding.titleView;
                textView.setText(str);
                // 0 is View.VISIBLE. The view is shown even when the text is empty.
                textView.setVisibility(0);
                return unit;
            default:
                WebViewBinding binding2 = errorDialogFragment.binding;
                if (binding2 == null) {
                    hj0.U("binding");
                    throw null;
                }
                TextView textView2 = (TextView) binding2.messageView;
                textView2.setText(str);
                textView2.setVisibility(0);
                return unit;
        }
    }
}
