package unnamed;

import android.widget.EditText;

/** The helper a mode-28 TrackLabelFormatter holds for its EditText. */
public final class EditTextHelper {
    public final EditText editText;
    public final int flags;

    public EditTextHelper(EditText editText, int flags) {
        this.editText = editText;
        this.flags = flags;
    }
}
