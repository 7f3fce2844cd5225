package unnamed;

import android.view.View;

/** A click on a scene row selects its scene and focuses the row. */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final ScenesViewHolder holder;
    public final ScenesViewHolder2 owner;

    public ClickDispatcher(int kind, ScenesViewHolder holder, ScenesViewHolder2 owner) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectedScene = holder.focusInfo;
        view.requestFocus();
    }
}
