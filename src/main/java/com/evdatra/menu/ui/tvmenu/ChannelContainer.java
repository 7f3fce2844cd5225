/*
 * A looping vertical channel list: adapter positions map to channels by reducing them modulo the
 * number of items in the adapter's EpgConfig, which lets goToIndex aim near the middle of the int
 * range. settle finds the child under the vertical midpoint, scrolls it to the centre with
 * centerHolder and then animates to it, ending in a ChannelSwitchAction. refreshRelated fires only
 * when the centred position changes, tracked in lastCenteredPosition; the other callbacks and
 * Actions are set from outside.
 */
package com.evdatra.menu.ui.tvmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.Action;
import unnamed.BoundViewHolder;
import unnamed.Callback2;
import unnamed.ChannelAdapter;
import unnamed.ChannelContainerView;
import unnamed.ChannelState;
import unnamed.ChannelSwitchAction;
import unnamed.Delegate;
import unnamed.EpgConfig;
import unnamed.FragmentUtils;
import unnamed.ItemCallback;
import unnamed.LayoutHelper;
import unnamed.PlayingState;
import unnamed.ResultHandler;
import unnamed.TimeoutUtil;

public final class ChannelContainer extends ChannelContainerView {
   public static final int DEFAULT_INDEX = 0;
   public Action toAssortContainer;
   public Action toEPGContainer;
   /**
    * Receives the channel index, that is, the adapter position reduced modulo the item count.
    */
   public Delegate onItemSelected;
   public Delegate refreshRelated;
   /**
    * Null until the first centring; a holder at this same position is not scrolled or reported
    * again.
    */
   public Integer lastCenteredPosition;

   /**
    * Returns null without an adapter, a config or any items; with no target position it falls back
    * to position 0.
    */
   public final PlayingState getAlterPath() {
      ChannelAdapter adapter = (ChannelAdapter) this.getAdapter();
      if (adapter != null) {
         EpgConfig config = adapter.tvConfig;
         if (config != null) {
            Integer current = TimeoutUtil.getTargetPosition(this);
            int position = current != null ? current.intValue() : 0;
            int size = config.items.size();
            if (size == 0) {
               return null;
            }
            // Java's % keeps the sign, so a negative result is shifted up: position -1 with 5
            // items gives -1, then 4.
            int index = position % size;
            return config.get(index < 0 ? index + size : index);
         }
      }
      return null;
   }

   public final Delegate getOnItemSelected() {
      return this.onItemSelected;
   }

   public final Delegate getRefreshRelated() {
      return this.refreshRelated;
   }

   public final Action getToAssortContainer() {
      return this.toAssortContainer;
   }

   public final Action getToEPGContainer() {
      return this.toEPGContainer;
   }

   /**
    * Reports the channel index behind a holder; with 10 items a holder at 1073741825 reports 5.
    * Does nothing without an adapter, a config or a listener.
    */
   public static final void notifyItemSelected(ChannelContainer container, BoundViewHolder holder) {
      ChannelAdapter adapter = (ChannelAdapter) container.getAdapter();
      if (adapter != null) {
         EpgConfig config = adapter.tvConfig;
         if (config != null) {
            int listSize = config.items.size();
            Delegate onItemSelected = container.onItemSelected;
            if (onItemSelected != null) {
               onItemSelected.invoke(holder.position % listSize);
            }
         }
      }
   }

   /**
    * Does nothing when no adapter is attached; otherwise all rows are redrawn for the new config.
    */
   @Override
   public final void setData(EpgConfig data) {
      ChannelAdapter adapter = (ChannelAdapter) this.getAdapter();
      if (adapter != null) {
         adapter.tvConfig = data;
         adapter.notifyDataSetChanged();
      }
   }

   public final void setOnItemSelected(Delegate value) {
      this.onItemSelected = value;
   }

   public final void setRefreshRelated(Delegate value) {
      this.refreshRelated = value;
   }

   public final void setToAssortContainer(Action value) {
      this.toAssortContainer = value;
   }

   public final void setToEPGContainer(Action value) {
      this.toEPGContainer = value;
   }

   @Override
   public final void settle() {
      // getHeight() / 2 is integer division before the float conversion, so a height of 501 gives
      // 250.0.
      float middle = this.getHeight() / 2;
      Log.d("ChannelContainer", "==> middle = " + middle);
      LayoutHelper layoutHelper = this.layoutHelper;
      RecyclerView.ViewHolder middleHolder = null;
      View middleView = null;
      // Topmost child that contains the point (80, middle)
      for (int i = layoutHelper.childCount() - 1; i >= 0; i--) {
         View child = layoutHelper.childAt(i);
         // Translation is added to the layout bounds so a child moved by an animation is tested
         // where it is drawn; the probe x is fixed at 80 px.
         float translationX = child.getTranslationX();
         float translationY = child.getTranslationY();
         if (80.0F >= child.getLeft() + translationX && 80.0F <= child.getRight() + translationX
               && middle >= child.getTop() + translationY && middle <= child.getBottom() + translationY) {
            middleView = child;
            break;
         }
      }

      if (middleView == null) {
         Log.d("ChannelContainer", "==> Can not find middle view.");
         return;
      }

      View itemView = this.findContainingItemView(middleView);
      if (itemView != null) {
         middleHolder = this.findContainingViewHolder(itemView);
      }

      ChannelState holder = (ChannelState) middleHolder;
      // Centring comes first, then animateTo settles on the same position and runs the channel
      // switch through the ItemCallback.
      this.centerHolder(holder);
      int position = holder.position;
      ChannelSwitchAction switchAction = new ChannelSwitchAction(this, position);
      this.animateTo(position, new ItemCallback(this, switchAction, 0));
   }

   /**
    * Does nothing but log when there is no adapter or config or the list is empty; refreshFinished
    * is called right after the scroll starts, not when it ends.
    */
   public final void goToIndex(int index, boolean animate, Action refreshFinished) {
      ChannelAdapter adapter = (ChannelAdapter) this.getAdapter();
      if (adapter != null) {
         EpgConfig config = adapter.tvConfig;
         if (config != null) {
            int listSize = config.items.size();
            if (listSize <= 0) {
               Log.d("ChannelContainer", "==> In goto Index channels size is zero.");
               return;
            }
            // Start from a multiple of the list size near the middle of the looping range
            int offset = 1073741823 - 1073741823 % listSize;
            // 1073741823 is 2^30 - 1; with 10 items, offset = 1073741823 - 3 = 1073741820 and
            // index 14 gives 4 + 1073741820 = 1073741824, which maps back to channel 4.
            int target = index % listSize + offset;
            if (animate) {
               Callback2 switchFunction = new Callback2(3);
               this.animateTo(target, new ItemCallback(this, switchFunction, 0));
            } else {
               // Without animation the list jumps straight to the target instead of scrolling
               // through the positions in between.
               this.jumpTo(target, new ResultHandler(3, this));
            }
            refreshFinished.invoke();
            return;
         }
      }
      Log.d("ChannelContainer", "==> In goto Index channels is null.");
   }

   /**
    * Skipped when this position is already the last one centred, so repeated settles neither
    * scroll nor refresh again.
    */
   public final void centerHolder(ChannelState holder) {
      Integer lastCenteredPosition = this.lastCenteredPosition;
      int position = holder.position;
      View itemView = holder.itemView;
      if (lastCenteredPosition == null || lastCenteredPosition.intValue() != position) {
         this.lastCenteredPosition = holder.position;
         // >> binds looser than -, so this is half the item height: top 100 and bottom 180 give 40
         // and a holder centre of 140.
         int halfHolderHeight = itemView.getBottom() - itemView.getTop() >> 1;
         int holderCenter = itemView.getTop() + halfHolderHeight;
         // Half the laid-out height, taken from the container's top; for bounds 0 to 600 that is
         // 300, so the holder above needs offset 140 - 300 = -160.
         int center = this.getAfterLayoutBottom() - this.getAfterLayoutTop() >> 1;
         Log.d("ChannelContainer",
               FragmentUtils.buildMessage("==> move holder to center, bottom=", this.getAfterLayoutBottom(), ", top = ",
               this.getAfterLayoutTop(), ", center = ").append(center).toString());
         int offset = holderCenter - center;
         Log.d("ChannelContainer",
               FragmentUtils.buildMessage("==> move holder to center, holderCenter=", holderCenter, ", center = ", center,
               ", offset = ").append(offset).toString());
         // A negative offset scrolls the content down so the item moves toward the middle.
         this.scrollBy(0, offset);
         Delegate refreshRelated = this.refreshRelated;
         if (refreshRelated != null) {
            refreshRelated.invoke(holder.position);
         }
      }
   }

   /**
    * The adapter gets this container so it can reach back to it; the linear layout manager gives
    * the vertical list.
    */
   public ChannelContainer(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.setAdapter(new ChannelAdapter(this));
      this.setLayoutManager(new LinearLayoutManager(this.getContext()));
   }
}
