package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/** The helper a mode-28 TrackLabelFormatter holds for its EditText. */
public final class EditTextHelper {
    public final EditText editText;
    public final int flags;

    public EditTextHelper(EditText editText, int flags) {
        this.editText = editText;
        this.flags = flags;
    }

    /** Once emoji loading succeeded (state 1), processes an attached EditText's text and keeps its selection. */
    public static void processText(EditText editText, int loadState) {
        if (loadState == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editable = editText.getEditableText();
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            EmojiCompat.get().process(editable);
            if (start >= 0 && end >= 0) {
                Selection.setSelection(editable, start, end);
            }
        }
    }
}
