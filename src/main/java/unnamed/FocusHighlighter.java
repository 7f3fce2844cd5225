package unnamed;

import android.view.View;

/** Marks an upgrade button selected while it has focus, so its selected drawable state shows. */
public final class FocusHighlighter implements View.OnFocusChangeListener {
    public final int kind;

    public FocusHighlighter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        view.setSelected(hasFocus);
    }
}
