package unnamed;

import android.text.TextWatcher;

/**
 * Subclasses can only implement afterTextChanged and beforeTextChanged, because onTextChanged is
 * final.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //This function is empty
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        //This function is empty
    }
}
