/*
 * Each field is final and set only by the constructor, which stores its arguments without checks.
 * A caller that passes null for a view therefore leaves that field null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** View binding of fragment_program_menu: the root and the views looked up by id. */
public final class BindingLayout {
    public final View root;
    public final View assortItems;
    public final View backgroundBottom;
    public final TextView calendarDay;
    public final View channelFocusBox;
    public final View channelItems;
    public final View epgItems;
    public final TextView selectedAssort;

    /**
     * The arguments come in the same order as the fields. calendarDay and selectedAssort are typed
     * as TextView, so callers can set their text without a cast.
     */
    public BindingLayout(View root, View assortItems, View backgroundBottom, TextView calendarDay,
            View channelFocusBox, View channelItems, View epgItems, TextView selectedAssort) {
        this.root = root;
        this.assortItems = assortItems;
        this.backgroundBottom = backgroundBottom;
        this.calendarDay = calendarDay;
        this.channelFocusBox = channelFocusBox;
        this.channelItems = channelItems;
        this.epgItems = epgItems;
        this.selectedAssort = selectedAssort;
    }
}
