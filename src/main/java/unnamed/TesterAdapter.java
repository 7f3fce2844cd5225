/*
 * Shows the items list in a RecyclerView with one inflated row per item. Each row puts the item's
 * label in one TextView and its status enum's name in the other.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jupitermedia.TvBoxIndependent.R;

import java.util.List;

/** The tester's result list: one label_text_item row per check, its label and its status. */
public final class TesterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ResultItem> items;

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so no row is bound before items is set.
        return items == null ? 0 : items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.label_text_item, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass stands in for a holder class.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null status shows as empty text rather than throwing.
        ResultItem item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.label_tvw)).setText(item.label);
        ((TextView) holder.itemView.findViewById(R.id.content_tvw)).setText(item.status == null ? "" : item.status.name());
    }
}
