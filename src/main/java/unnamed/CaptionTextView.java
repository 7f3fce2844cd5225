package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/** A caption line (error, hint or counter) under a TextInputLayout. */
public class CaptionTextView extends AppCompatTextView {
    public CaptionTextView(Context context) {
        super(context);
    }
}
