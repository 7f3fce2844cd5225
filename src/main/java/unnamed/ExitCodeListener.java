package unnamed;

import android.view.View;

import java.util.List;

/** An exit screen button: runs the action of the entry with this button's code, if the entries have one. */
public final class ExitCodeListener implements View.OnClickListener {
    public final ExitFragment fragment;
    public final int code;

    public ExitCodeListener(ExitFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        List entries = (List) fragment._requestCode.getValue();
        if (entries == null) {
            return;
        }
        for (Object item : entries) {
            ExitMenuEntry entry = (ExitMenuEntry) item;
            if (entry.id == code) {
                entry.action.invoke();
                return;
            }
        }
    }
}
