package unnamed;

import android.widget.TextView;

/** The title view of one subscription option row. */
public final class OptionViewHolder {
    public final TextView textView;
    public final ChainElement[] elements;

    public OptionViewHolder(TextView textView) {
        this.textView = textView;
        this.elements = null;
    }

    /** Holds a chain of elements instead of a view; textView stays null. */
    public OptionViewHolder(ChainElement[] elements) {
        this.textView = null;
        this.elements = elements;
    }
}
