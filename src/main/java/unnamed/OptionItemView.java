/*
 * Builds one option row inside parent. It inflates textview_option_item with the layout inflater
 * of the fragment that holds parent, appends the row, and fills its text view from the option and
 * the listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.jupitermedia.TvBoxIndependent.R;

public final class OptionItemView {
    public final OptionViewHolder viewHolder;

    public OptionItemView(ViewGroup parent, EnjoinOption option, View.OnClickListener listener) {
        // FragmentManager.findFragment throws IllegalStateException when parent is not inside a
        // fragment's view.
        LayoutInflater cachedInflater = FragmentManager.findFragment(parent).getLayoutInflater();

        // Inflate the option item view
        View root = cachedInflater.inflate(R.layout.textview_option_item, parent, false);
        // Inflating with attachToRoot false takes layout params from parent, and this explicit
        // addView attaches the row before the text view lookup can fail.
        parent.addView(root);

        TextView optionTextView = (TextView) ResultUtils.findChild(root, R.id.option_tvw);
        if (optionTextView == null) {
            FailureLog.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.option_tvw)));
            throw null;
        }
        FrameLayout rootLayout = (FrameLayout) root;
        viewHolder = new OptionViewHolder(optionTextView);

        // Set option text, color, and clickability
        optionTextView.setText(option.title);
        optionTextView.setTextColor(option.value);
        optionTextView.setOnClickListener(listener);
        optionTextView.setFocusable(true);
    }
}
