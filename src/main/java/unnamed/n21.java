package unnamed;

import android.view.View;
import android.widget.TextView;

/** A picker row: its view and the text view showing the value. */
public class n21 extends aa1 {
    public final TextView u;

    public n21(View view, TextView textView) {
        super(view);
        this.u = textView;
    }
}
