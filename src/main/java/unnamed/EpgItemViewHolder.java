/*
 * Row holder that finds a main text, a sub text and an icon view inside the row view. It routes
 * clicks on the row through a ClickListener built with this holder and keeps the owning ExitDialog
 * for that listener.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.jupitermedia.TvBoxIndependent.R;

public final class EpgItemViewHolder extends ViewHolder {
    public final TextView mainText;
    public final TextView subText;
    public final ImageView iconView;
    public final ExitDialog owner;

    public EpgItemViewHolder(ExitDialog owner, View rootView) {
        super(rootView);
        this.owner = owner;
        // Below API 26 the row is made focusable explicitly.
        if (Build.VERSION.SDK_INT < 26) {
            rootView.setFocusable(true);
        }
        this.mainText = (TextView) rootView.findViewById(R.id.exo_main_text);
        this.subText = (TextView) rootView.findViewById(R.id.exo_sub_text);
        this.iconView = (ImageView) rootView.findViewById(R.id.exo_icon);
        // The listener gets this holder, so it can reach the owner and the row's views.
        rootView.setOnClickListener(new ClickListener(13, this));
    }
}
