/*
 * Binds each logged message to a bare TextView row showing its time, in the default locale's time
 * format, then the text.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.ArrayList;

/** The message log's rows: each MessageItem as its time and text. */
public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Callers change this list directly and nothing here notifies the adapter, so they must call a
     * notify method themselves.
     */
    public final ArrayList<MessageItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageItem item = items.get(position);
        ((TextView) holder.itemView).setText(DateFormat.getTimeInstance().format(item.date) + " " + item.message);
    }
}
