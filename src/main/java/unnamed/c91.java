/*
 * Forwards the adapter's four callbacks to abstract methods so subclasses implement only those;
 * the position passes unchanged to d.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView adapter whose callbacks are a (count), d (bind), e (create) and f (attached). */
public abstract class c91 extends RecyclerView.Adapter<aa1> {
    public abstract int a();

    public abstract void d(aa1 viewHolder, int position);

    public abstract aa1 e(ViewGroup viewGroup);

    public abstract void f(aa1 viewHolder);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public void onBindViewHolder(aa1 viewHolder, int position) {
        d(viewHolder, position);
    }

    @Override
    public aa1 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is dropped, so e builds the same kind of holder for every view type.
        return e(viewGroup);
    }

    @Override
    public void onViewAttachedToWindow(aa1 viewHolder) {
        f(viewHolder);
    }
}
