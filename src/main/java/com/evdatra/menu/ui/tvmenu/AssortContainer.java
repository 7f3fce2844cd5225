/*
 * A vertical list of categories: its AssortAdapter shows the assorts of the EpgConfig passed to
 * setData, and each call replaces the whole list and redraws every row. toChannelContainer is an
 * Action supplied from outside and only stored and returned here.
 */
package com.evdatra.menu.ui.tvmenu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import unnamed.Action;
import unnamed.AssortAdapter;
import unnamed.ChannelBaseView;
import unnamed.EpgConfig;

public final class AssortContainer extends ChannelBaseView {
   public final AssortAdapter channelAdapter = new AssortAdapter(this);
   public Action toChannelContainer;

   public final Action getToChannelContainer() {
      return this.toChannelContainer;
   }

   @Override
   public final void setData(EpgConfig data) {
      List assorts = data.getAssorts();
      AssortAdapter adapter = this.channelAdapter;
      adapter.assorts = assorts;
      // The whole list is swapped, so every row is redrawn rather than individual items.
      adapter.notifyDataSetChanged();
   }

   public final void setToChannelContainer(Action value) {
      this.toChannelContainer = value;
   }

   public AssortContainer(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.setLayoutManager(new LinearLayoutManager(this.getContext()));
      this.setAdapter(this.channelAdapter);
   }
}
