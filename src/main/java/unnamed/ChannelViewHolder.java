/*
 * View holder that adds a public itemView field to ViewHolderBase.
 */
package unnamed;

import android.view.View;

public final class ChannelViewHolder extends ViewHolderBase {
    public View itemView;

    public ChannelViewHolder(View view) {
        super(view);
    }
}
