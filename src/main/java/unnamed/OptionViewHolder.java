package unnamed;

import android.widget.TextView;

/** The title view of one subscription option row. */
public final class OptionViewHolder {
    public final TextView textView;

    public OptionViewHolder(TextView textView) {
        this.textView = textView;
    }
}
