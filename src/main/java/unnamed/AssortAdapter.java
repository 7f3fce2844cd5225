/*
 * Shows the container's assorts as rows of the channel-item layout, with its cacheable marker
 * hidden. When a row gains focus, a coroutine on the container owner's lifecycle scope runs
 * BackgroundSuspendLambda kind 0 with that row's AssortItem.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.menu.ui.tvmenu.AssortContainer;
import com.jupitermedia.TvBoxIndependent.R;

import java.util.List;

/** Category rows of the assort list; a focused row hands its AssortItem to the list's onItemFocus. */
public final class AssortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AssortContainer container;
    /**
     * Set from outside and null until then; each element is cast to AssortItem when bound.
     */
    public List assorts;

    public AssortAdapter(AssortContainer container) {
        this.container = container;
    }

    @Override
    public final int getItemCount() {
        // A null list shows no rows instead of throwing.
        return this.assorts != null ? this.assorts.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_channel, parent, false);
        // Rows must be able to take focus, because focus is what triggers the listener set in
        // onBindViewHolder.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.findViewById(R.id.cacheable_tvw).setVisibility(View.GONE);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssortItem item = (AssortItem) this.assorts.get(position);
        ((TextView) holder.itemView.findViewById(R.id.menu_item_name)).setText(item.assortName);
        // The listener is set again on each bind, so a recycled view reports the item now at its
        // position.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Only a gain of focus launches work, and the work ends with the owner's
                // lifecycle.
                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(ViewUtils.findOwner(this.container)),
                        MainDispatcherHolder.dispatcher, null, new BackgroundSuspendLambda(this.container, item, null, 0), 2);
            }
        });
    }
}
