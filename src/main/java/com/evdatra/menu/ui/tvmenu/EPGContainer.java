/*
 * An animated vertical list of EPG time segments held by an EpgAdapter. When scrolling stops it
 * reports the segment midway between the first and last visible rows through onScrollIdle,
 * centreOnItem scrolls a chosen row to the middle unless the list is already at its start or end,
 * and the selected row is kept in the adapter's selectedIndex. The private getters return null or
 * 0 without an adapter or data holder, and the static helpers expose them to other classes.
 */
package com.evdatra.menu.ui.tvmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jupitermedia.TvBoxIndependent.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.Action;
import unnamed.AnimatedRecyclerView;
import unnamed.BoundViewHolder;
import unnamed.Delegate;
import unnamed.EpgAdapter;
import unnamed.EpgDataHolder;
import unnamed.EpgItemViewHolder2;
import unnamed.TimeRange;

public final class EPGContainer extends AnimatedRecyclerView {
   public Action toChannelContainer;
   public Delegate onItemSelected;
   public Delegate onScrollIdle;

   private final List<TimeRange> getEpgSegments() {
      EpgAdapter adapter = (EpgAdapter) this.getAdapter();
      if (adapter != null) {
         return adapter.getSegments();
      }
      return null;
   }

   private final int getMaxBackward() {
      EpgAdapter adapter = (EpgAdapter) this.getAdapter();
      if (adapter != null) {
         EpgDataHolder dataHolder = adapter.dataHolder;
         if (dataHolder != null) {
            return dataHolder.maxBackward;
         }
      }
      return 0;
   }

   /**
    * Relies on the LinearLayoutManager set in the constructor; -1 (RecyclerView.NO_POSITION) when
    * no row is visible.
    */
   public final int getBottomPosition() {
      RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
      return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
   }

   public final Delegate getOnItemSelected() {
      return this.onItemSelected;
   }

   public final Delegate getOnScrollIdle() {
      return this.onScrollIdle;
   }

   public final Action getToChannelContainer() {
      return this.toChannelContainer;
   }

   public final int getTopPosition() {
      RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
      return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
   }

   /**
    * The first visible position is used directly as an index into the segment list.
    */
   public final TimeRange getTopSegment() {
      RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
      int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
      List<TimeRange> list = this.getEpgSegments();
      if (list != null) {
         return list.get(position);
      }
      return null;
   }

   public final void setOnItemSelected(Delegate value) {
      this.onItemSelected = value;
   }

   public final void setOnScrollIdle(Delegate value) {
      this.onScrollIdle = value;
   }

   public final void setToChannelContainer(Action value) {
      this.toChannelContainer = value;
   }

   @Override
   public final void onScrollStateChanged(int state) {
      List<TimeRange> segments = this.getEpgSegments();
      // State 0 is RecyclerView.SCROLL_STATE_IDLE; nothing is reported while dragging or settling
      // or when there are no segments.
      if (segments != null && !segments.isEmpty() && state == 0) {
         RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
         LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
         int firstVisible = manager.findFirstVisibleItemPosition();
         int lastVisible = manager.findLastVisibleItemPosition();
         if (firstVisible != -1 && lastVisible != -1) {
            // Integer midpoint of the visible range: rows 3 to 8 visible gives segment 5.
            int centralPosition = (lastVisible + firstVisible) / 2;
            if (centralPosition < segments.size()) {
               TimeRange segment = segments.get(centralPosition);
               Delegate onScrollIdle = this.onScrollIdle;
               if (onScrollIdle != null) {
                  onScrollIdle.invoke(segment);
               }
            }
         }
      }
   }

   /**
    * Centres the part of the item from menu_item_lly's top down; the whole item is used when that
    * view is GONE. Does nothing without segments.
    */
   public final void centerOnItem(BoundViewHolder holder) {
      View itemView = holder.itemView;
      List<TimeRange> list = this.getEpgSegments();
      if (list != null && !list.isEmpty()) {
         View menuItem = (LinearLayout) itemView.findViewById(R.id.menu_item_lly);
         int itemOffsetY = menuItem.getVisibility() == View.GONE ? 0 : menuItem.getTop();
         int itemTop = itemView.getTop() + itemOffsetY;
         // Distance between the item's visible part centre and the container centre
         int offset = (itemView.getBottom() - itemTop >> 1) + itemTop - (this.getAfterLayoutBottom() - this.getAfterLayoutTop() >> 1);
         // Item top 200, bottom 300 and menu top 20 give itemTop 220 and centre 260; against a 0
         // to 600 container the offset is -40. A negative offset with row 0 visible is skipped if
         // that row's top edge is at or above 0 or it is not laid out.
         if (offset < 0 && this.getTopPosition() == 0) {
            RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
            View firstView = ((LinearLayoutManager) layoutManager).findViewByPosition(0);
            if (firstView == null || firstView.getTop() <= 0) {
               return;
            }
         } else if (offset > 0 && this.getBottomPosition() == list.size() - 1) {
            return;
         }

         // In touch mode the move is animated; with key or remote navigation it is applied at
         // once.
         if (this.isInTouchMode()) {
            this.smoothScrollBy(0, offset);
            return;
         }
         this.scrollBy(0, offset);
      }
   }

   /** Moves to the segment at position at once and runs done once the list is laid out. */
   public final void scrollToSegment(int position, Function0<Unit> done) {
      // OneShotPreDrawListener runs done on the next pre-draw pass, after the jump is laid out,
      // and then removes itself.
      this.scrollToPosition(position);
      androidx.core.view.OneShotPreDrawListener.add(this, done::invoke);
   }

   /** Marks the holder's row as the selected one and redraws the row selected before. */
   public final void selectItem(EpgItemViewHolder2 holder) {
      EpgAdapter adapter = (EpgAdapter) this.getAdapter();
      int previous = adapter.selectedIndex;
      adapter.selectedIndex = holder.position;
      // Only the previously selected row is notified here; with the same holder selected twice,
      // that row is redrawn once.
      adapter.notifyItemChanged(previous);
   }

   /**
    * Static bridge to the private getMaxBackward, which gives 0 when no adapter or data holder is
    * attached.
    */
   public static final int maxBackwardOf(EPGContainer container) {
      return container.getMaxBackward();
   }

   /**
    * Static bridge to the private getEpgSegments; null when no adapter is attached.
    */
   public static final List epgSegmentsOf(EPGContainer container) {
      return container.getEpgSegments();
   }

   public EPGContainer(Context context, AttributeSet attrs) {
      super(context, attrs);
      // The adapter gets this container so it can reach back to it; every cast to EpgAdapter and
      // LinearLayoutManager in this class relies on these two setters.
      this.setAdapter(new EpgAdapter(this));
      this.setLayoutManager(new LinearLayoutManager(this.getContext()));
   }
}
