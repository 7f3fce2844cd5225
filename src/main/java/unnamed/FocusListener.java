/*
 * Focus handler shared by four kinds of view, chosen by type: 0 for ChannelContainer rows, 1 for
 * EPGContainer rows, 2 for a checkbox and any other value for a scene item. For both list types,
 * gaining focus stores the row's position as the container's focused position and deselects the
 * previously focused row if it is still bound. It then selects this row and launches a
 * BackgroundSuspendLambda on the main dispatcher in the lifecycle scope of the container's owner.
 * Losing focus only deselects. The checkbox type retints its button drawable, and the scene type
 * switches between focused and unfocused styles.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.evdatra.menu.ui.tvmenu.ChannelContainer;
import com.evdatra.menu.ui.tvmenu.EPGContainer;
import com.jupitermedia.TvBoxIndependent.R;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final Object container;
    public final Object item;

    public FocusListener(int type, Object container, Object item) {
        this.type = type;
        this.container = container;
        this.item = item;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (type) {
            case 0 -> {
                ChannelContainer container = (ChannelContainer) this.container;
                ChannelState item = (ChannelState) this.item;
                View v1 = item.itemView;
                MenuItemAdapter menuItemAdapter = item.model;
                if (hasFocus) {
                    // Old-row cleanup runs only when the focused position actually changes.
                    // Refocusing the same row still selects it and launches the lambda again.
                    Integer integer = TimeoutUtil.getTargetPosition(container);
                    int position = item.position;
                    Number oldFocusPos;
                    if (integer == null || integer != position) {
                        // Read again before focusedPosition is overwritten, so it still names the
                        // row that must lose its selection.
                        oldFocusPos = TimeoutUtil.getTargetPosition(container);
                        container.focusedPosition = item.position;
                        if (oldFocusPos != null) {
                            // Returns null when the old row is not currently laid out; nothing
                            // then needs restoring.
                            ChannelState oldFocusedItem = (ChannelState) container.findViewHolderForAdapterPosition(oldFocusPos.intValue());
                            if (oldFocusedItem != null) {
                                menuItemAdapter.updateHolder(oldFocusedItem);
                                oldFocusedItem.itemView.setSelected(false);
                            }
                        }
                    }
                    v1.setSelected(true);
                    Log.d("MenuItemHolder", "==> position " + item.position + " has focused");
                    // The work runs in the lifecycle scope of the owner found for the container,
                    // so it is bound to that owner's lifecycle.
                    CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(ViewUtils.findOwner(container)), MainDispatcherHolder.dispatcher, null, new BackgroundSuspendLambda(container, item, null, 2), 2);
                } else {
                    v1.setSelected(false);
                }

                // Runs for both gain and loss, after the selected flag changes, so the adapter
                // redraws the row from its new state.
                menuItemAdapter.updateHolder(item);
            }
            case 1 -> {
                EPGContainer container = (EPGContainer) this.container;
                EpgItemViewHolder2 item = (EpgItemViewHolder2) this.item;
                View v1 = item.itemView;

                if (hasFocus) {
                    // Unlike case 0, both reads happen before focusedPosition changes, so they
                    // hold the same value. oldFocusPos still names the row to deselect.
                    Number oldFocusPos = TimeoutUtil.getTargetPosition(container);
                    Integer newFocusPos = TimeoutUtil.getTargetPosition(container);
                    int position = item.position;
                    if (newFocusPos == null || newFocusPos != position) {
                        container.focusedPosition = item.position;
                        if (oldFocusPos != null) {
                            // For EPG rows only the old row's selected flag is cleared. Unlike
                            // case 0, the adapter does not refresh it.
                            ViewHolder oldFocusedHolder = container.findViewHolderForAdapterPosition(oldFocusPos.intValue());
                            if (oldFocusedHolder != null) {
                                View oldFocusedView = oldFocusedHolder.itemView;
                                if (oldFocusedView != null) {
                                    oldFocusedView.setSelected(false);
                                }
                            }
                        }
                    }
                    v1.setSelected(true);

                    CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(ViewUtils.findOwner(container)), MainDispatcherHolder.dispatcher, null, new BackgroundSuspendLambda(container, item, null, 4), 2);
                } else {
                    v1.setSelected(false);
                }
                // Refreshes the holder on both gain and loss, after its selected flag has been
                // set.
                EpgAdapter model = item.epgModel;
                model.updateHolder(item);
            }
            case 2 -> {
                CheckBox checkBox = (CheckBox) this.container;
                CheckBox checkableView = (CheckBox) this.item;
                // container supplies the Context for the color lookup. item's button drawable gets
                // the blue border color on focus and white otherwise, and a checkbox with no
                // button drawable is left untouched.
                if (hasFocus) {

                    int borderColor = checkBox.getContext().getColor(R.color.bg_blue_border);
                    Drawable drawable = checkableView.getButtonDrawable();
                    if (drawable != null) {
                        drawable.setTint(borderColor);
                    }

                } else {
                    int defaultTint = checkBox.getContext().getColor(com.zalmemex.engine.R.color.white);
                    Drawable drawable = checkableView.getButtonDrawable();

                    if (drawable != null) {
                        drawable.setTint(defaultTint);
                    }
                }

            }
            default -> {
                {
                    // Any type other than 0, 1 or 2 lands here, so both objects must be scene
                    // holders or these casts throw ClassCastException.
                    ScenesViewHolder2 container = (ScenesViewHolder2) this.container;
                    ScenesViewHolder item = (ScenesViewHolder) this.item;
                    if (hasFocus) {
                        container.selectedScene = null;
                        item.applyFocusedStyle(v);
                    } else {
                        item.applyUnfocusedStyle(v);
                    }
                }
            }
        }
    }
}
