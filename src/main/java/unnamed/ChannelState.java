/*
 * View holder for one channel row in a menu list. The constructor wires focus, click and key
 * listeners to the shared container, and the three style callbacks repaint the row through
 * applyColors with different text and background colors. applyColors finds the channel entry for
 * the holder's position in the model's EPG config, wrapping the position into the list's range. It
 * then sets the name text, the text color, the background tint and a replay-window label built
 * from the entry's maxBackward seconds. Nothing changes while the model has no config.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.evdatra.menu.ui.tvmenu.ChannelContainer;
import com.jupitermedia.TvBoxIndependent.R;

import java.util.List;

public final class ChannelState extends BoundViewHolder {
   public final ChannelContainer container;
   public final ChannelAdapter model;
   public final View itemView;
   public String title;

   public ChannelState(ChannelContainer container, ChannelAdapter model, View view) {
      super(view);
      this.container = container;
      // Starts at -1, which applyColors wraps to the last entry of the list.
      this.position = -1;
      this.model = model;
      this.itemView = view;
      view.setOnFocusChangeListener(new FocusListener(0, container, this));
      view.setOnClickListener(new ContainerClickListener(0, container, this));
      view.setOnKeyListener(new ContainerKeyListener(this, container, 0));
   }

   @Override
   public final void applyNormalStyle() {
      this.applyColors(R.color.blue_text, R.color.transparency);
   }

   @Override
   public final void applyAlternatedStyle() {
      this.applyColors(com.zalmemex.engine.R.color.white, R.color.blue_text);
   }

   @Override
   public final void applyFocusedStyle() {
      this.applyColors(com.zalmemex.engine.R.color.white, R.color.transparency);
   }

   public final void applyColors(int textColorRes, int backgroundColorRes) {
      EpgConfig epgConfig = this.model.tvConfig;
      if (epgConfig == null) {
         return;
      } else {
         List epgList = epgConfig.items;
         int itemCount = this.position;
         // The list must be non-empty, since its size is the divisor. Java's % keeps the
         // dividend's sign, so a negative remainder is shifted up by the size: with 5 items,
         // position -1 gives 4 and position 7 gives 2.
         int index = itemCount % epgList.size();
         if (index < 0) {
            index += epgList.size();
         }

         PlayingState playingState = epgConfig.get(index);
         this.title = playingState.channelName;

         // Both colors are resolved through the container's context, not the row's.
         View routeTextView = container;
         Context ctx = routeTextView.getContext();
         int colorA = ctx.getColor(textColorRes);

         View mContextView = itemView;
         TextView mTextView = (TextView)mContextView.findViewById(R.id.menu_item_name);

         String title = this.title;
         mTextView.setText(title);
         mTextView.setTextColor(colorA);
         Context context = routeTextView.getContext();
         int colorB = context.getColor(backgroundColorRes);
         Drawable background = mContextView.getBackground();
         // A row without a background drawable gets no background color at all.
         if (background != null) {
            background.setTint(colorB);
         }

         View replayField = mContextView.findViewById(R.id.cacheable_tvw);
         TextView replayView = (TextView)replayField;
         int maxBackward = playingState.maxBackward;
         String replayText = null;
         // A zero or negative maxBackward means no replay window, so replayText stays null.
         if (maxBackward > 0) {
            // Pick the largest unit: days (from 2 on), hours, minutes, then seconds
            int num = maxBackward / 86400;
            StringBuilder builder;
            // For example, 172800 s shows 2 days, while 86400 s (one day) falls through to the
            // hours branch and shows 24 hours.
            if (num >= 2) {
               builder = new StringBuilder();
               builder.append(num);
               builder.append("日回看");
               replayText = builder.toString();
            } else {
               int hours = maxBackward / 3600;
               if (hours >= 1) {
                  builder = new StringBuilder();
                  builder.append(hours);
                  builder.append("小时回看");
                  replayText = builder.toString();
               } else if (maxBackward / 60 >= 1) {
                  builder = new StringBuilder();
                  builder.append(maxBackward / 60);
                  builder.append("分钟回看");
                  replayText = builder.toString();
               } else {
                  builder = new StringBuilder();
                  builder.append(maxBackward);
                  builder.append("秒回看");
                  replayText = builder.toString();
               }
            }
         }

         StringBuilder message = new StringBuilder();
         message.append("==> how long to rerun = ");
         String rerunText = replayText;
         // Only the log line shows "0" for a missing label; the label view uses the null check
         // below.
         if (replayText == null) {
            rerunText = "0";
         }

         message.append(rerunText);
         message.append(" ");
         Log.d("MenuItemHolder", message.toString());
         // GONE, not INVISIBLE, so a row without a replay window keeps no space for the label.
         if (replayText != null) {
            replayView.setText((CharSequence)replayText);
            replayView.setVisibility(View.VISIBLE);
         } else {
            replayView.setVisibility(View.GONE);
         }
      }
   }
}
