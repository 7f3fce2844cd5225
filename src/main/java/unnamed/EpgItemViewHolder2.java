/*
 * Shows one program segment of an EPG list. The three style methods pick text and background
 * colors by whether the segment is live and pass them to bindColors. bindColors fills in the
 * title, start time and day header from epgModel's segments at position. isLive reads the
 * container's segments and look-back limit instead, so both lists must agree on positions.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdatra.menu.ui.tvmenu.EPGContainer;
import com.jupitermedia.TvBoxIndependent.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EpgItemViewHolder2 extends BoundViewHolder {


    public TimeRange program;

    public final View itemView;

    public final EPGContainer epgContainer;

    public final EpgAdapter epgModel;


    public EpgItemViewHolder2(EPGContainer container, EpgAdapter epgModel, View view) {
        super(view);
        this.epgContainer = container;
        // Position starts at -1, so isLive returns false and bindColors finds no segment until a
        // real position is bound.
        this.position = -1;
        this.epgModel = epgModel;
        this.itemView = view;
        view.setOnFocusChangeListener(new FocusListener(1, container, this));
        view.setOnClickListener(new ClickListener(6, this));
        view.setOnKeyListener(new ContainerKeyListener(this, container, 1));
    }

    @Override
    public final void applyNormalStyle() {
        // Live rows get blue text and other rows dark blue text, both on a transparent background.
        bindColors(this.isLive() ? R.color.blue_text : R.color.item_dark_blue_text, R.color.transparency);
    }

    @Override
    public final void applyFocusedStyle() {
        // A focused live row shows white text on blue, and any other focused row shows dark blue
        // text on the item_dark_text color.
        bindColors(this.isLive() ? com.zalmemex.engine.R.color.white : R.color.item_dark_blue_text, this.isLive() ? R.color.blue_text : R.color.item_dark_text);
    }

    @Override
    public final void applyAlternatedStyle() {
        bindColors(this.isLive() ? com.zalmemex.engine.R.color.white : R.color.item_dark_text, R.color.transparency);
    }

    public final boolean isLive() {
        int index = this.position;
        if (index >= 0) {
            List segments = EPGContainer.epgSegmentsOf(this.epgContainer);
            // A null list gives a size of -1, so the bounds check fails, and a look-back limit of
            // 0 or less turns live marking off.
            if (index < (segments != null ? segments.size() : -1)
                    && EPGContainer.maxBackwardOf(this.epgContainer) > 0) {
                Date now = new Date();
                // maxBackward is in seconds. For example, 3600 makes a segment that started 30
                // minutes ago live, but not one that started two hours ago or starts in five
                // minutes.
                long earliest = now.getTime() - ((long) EPGContainer.maxBackwardOf(this.epgContainer)) * 1000;
                List currentSegments = EPGContainer.epgSegmentsOf(this.epgContainer);
                TimeRange segment = currentSegments != null ? (TimeRange) currentSegments.get(this.position) : null;
                if (segment != null) {
                    Date start = segment.start;
                    // Live when the segment started within the look-back window and not in the future.
                    if (earliest <= start.getTime() && now.compareTo(start) >= 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final void bindColors(int textColor, int backgroundColor) {
        List liveOfEpg = this.epgModel.getSegments();

        if (liveOfEpg == null) {
            return;
        }

        // The previous segment decides whether this row opens a new day, and the first row has
        // none.
        TimeRange xp = this.position > 0 ? (TimeRange) CollectionsKt.getOrNull(liveOfEpg, this.position - 1) : null;
        TimeRange xq = (TimeRange) CollectionsKt.getOrNull(liveOfEpg, this.position);
        if (xq == null) {
            return;
        }

        Date start = xq.start;

        Context context = this.epgContainer.getContext();
        int title = context.getColor(textColor);
        int bg = this.epgContainer.getContext()
            .getColor(
                backgroundColor
            );

        ((LinearLayout) this.itemView.findViewById(R.id.menu_item_lly))
                .getBackground().setTint(bg)
        ;
        TextView tvSTit = itemView.findViewById(R.id.seg_title_tvw);
        tvSTit.setText(xq.title);
        tvSTit.setTextColor(title);

        TextView tvStart = itemView.findViewById(R.id.start_tvw);
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.setTime(start);
        tvStart.setText(ResultUtils.formatTime(aCalendar));
        tvStart.setTextColor(title);

        TextView tvDay = itemView.findViewById(R.id.day_tvw);
        // Without a previous segment the comparison uses the epoch date, so the first row shows
        // its day header unless its date formats the same.
        Date _xp = xp != null ? xp.start : new Date(0);
        Calendar aCalendar1 = Calendar.getInstance();
        aCalendar1.setTime(_xp);
        String day0 = ResultUtils.formatDate(aCalendar1);
        Calendar aCalendar2 = Calendar.getInstance();
        aCalendar2.setTime(start);
        String day1 = ResultUtils.formatDate(aCalendar2);
        // The day header is hidden when this segment falls on the same formatted date as the
        // previous one.
        tvDay.setVisibility(day0.equals(day1) ? View.GONE : View.VISIBLE);

        Calendar aCalendar3 = Calendar.getInstance();
        aCalendar3.setTime(start);
        // The day text is the date followed by the weekday in full-width parentheses.
        tvDay.setText(day1 + "（" + ResultUtils.formatWeekday(aCalendar3) + "）");
        tvDay.setTextColor(title);
    }

}
