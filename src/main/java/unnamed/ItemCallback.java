package unnamed;

import kotlin.Unit;

/**
 * Wraps an animateTo callback: gets the row holder once it is laid out, or null when the scroll
 * ends. Kind 0 first gives the row focus; kind 1 only hands it on.
 */
public final class ItemCallback implements Delegate {
    public final AnimatedRecyclerView view;
    public final Delegate callback;
    public final int kind;

    public ItemCallback(AnimatedRecyclerView view, Delegate callback, int kind) {
        this.view = view;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        BoundViewHolder holder = (BoundViewHolder) value;
        if (holder != null && this.kind == 0) {
            holder.itemView.requestFocus();
        }
        this.callback.invoke(holder);
        return Unit.INSTANCE;
    }
}
