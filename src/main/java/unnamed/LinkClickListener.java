package unnamed;

import android.view.View;

/** Runs an exit screen entry's action when its button is clicked. */
public final class LinkClickListener implements View.OnClickListener {
    public final int kind;
    public final ExitMenuEntry entry;
    public final ExitFragment fragment;

    public LinkClickListener(int kind, ExitMenuEntry entry, ExitFragment fragment) {
        this.kind = kind;
        this.entry = entry;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        entry.action.invoke();
    }
}
