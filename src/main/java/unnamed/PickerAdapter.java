/*
 * Adapter for one column of an o21 owner. The item count spans the column's b..c range inclusive,
 * and each bound row shows either the d entry for its value or e formatted with that value.
 * Binding also passes the owner whether the row is its grid's selected position, and recycled rows
 * take their focusability from the owner's activation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

public final class PickerAdapter extends c91 {
    public final o21 owner;
    public final int layoutRes;
    public final int columnIndex;
    public final int textViewId;
    public final p21 column;

    public PickerAdapter(final o21 owner, final int layoutRes, final int textViewId, final int columnIndex) {
        super();
        this.owner = owner;
        this.layoutRes = layoutRes;
        this.columnIndex = columnIndex;
        this.textViewId = textViewId;
        // Read once; a later change to owner.i at this index is not seen by this adapter.
        this.column = (p21) owner.i.get(columnIndex);
    }

    @Override
    public final int a() {
        final p21 column1 = this.column;
        if (column1 == null) {
            return 0;
        }
        // Example: b = 1 and c = 12 give 12 rows. A null column gives none.
        return column1.c - column1.b + 1;
    }

    @Override
    public final void d(final aa1 viewHolder, final int position) {
        final n21 textViewHolder = (n21) viewHolder;
        final TextView textView = textViewHolder.u;
        if (textView != null) {
            final p21 column2 = this.column;
            if (column2 != null) {
                // Row 0 shows value b. d is indexed by the value, not the row, so it needs at
                // least c + 1 entries.
                final int value = position + column2.b;
                final CharSequence[] d = column2.d;
                textView.setText(d == null ? String.format(column2.e, value) : d[value]);
            }
        }
        final View a = textViewHolder.a;
        final o21 owner = this.owner;
        final VerticalGridView verticalGridView = (VerticalGridView) owner.h.get(this.columnIndex);
        final int columnIndex = this.columnIndex;
        // Passes whether this row is the selected position of the grid at columnIndex in owner.h.
        owner.c(a, verticalGridView.getSelectedPosition() == position, columnIndex, false);
    }

    @Override
    public final aa1 e(final ViewGroup viewGroup) {
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutRes, viewGroup, false);
        final int textViewId = this.textViewId;
        TextView titleView;
        // A textViewId of 0 means the inflated root itself is cast to TextView.
        if (textViewId != 0) {
            titleView = (TextView) inflate.findViewById(textViewId);
        } else {
            titleView = (TextView) inflate;
        }
        return new n21(inflate, titleView);
    }

    @Override
    public final void f(final aa1 viewHolder) {
        ((n21) viewHolder).a.setFocusable(this.owner.isActivated());
    }
}
