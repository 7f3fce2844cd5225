package unnamed;

import com.evdatra.menu.ui.tvmenu.ChannelContainer;

/**
 * The menu's item callbacks: mode 0 and 7 show the date of an EPG item, 2 follows the highlighted
 * channel with the assort list, 4 unfreezes the channel keys once it got there, 5 plays the
 * selected channel and 6 the selected EPG item as catch-up; both then close the menu.
 */
public final class MenuListener implements Delegate {
    public final ProgramMenuFragment fragment;
    public final int mode;

    public MenuListener(ProgramMenuFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 2:
                ProgramMenuFragment.scrollAssortTo(fragment, fragment.menu, fragment.menu.indexOf((PlayingState) value));
                break;
            case 4:
                ((ChannelContainer) fragment._binding.channelItems).setKeyFrozen(false);
                break;
            case 5:
                play(fragment.menu.get((Integer) value));
                break;
            case 6:
                PlayingState item = (PlayingState) fragment.currentItem.getValue();
                if (item != null && item.maxBackward > 0) {
                    PlayingState backward = item.copy();
                    backward.backwardOffset = (int) ((System.currentTimeMillis() - segment(value).start.getTime()) / 1000);
                    play(backward);
                }
                break;
            default:
                fragment.setDateTitle(segment(value));
        }
        return kotlin.Unit.INSTANCE;
    }

    /** The EPG row's segment (focus and CENTER hand the row, a scroll the segment). */
    private static TimeRange segment(Object value) {
        if (!(value instanceof EpgItemViewHolder2)) return (TimeRange) value;
        EpgItemViewHolder2 row = (EpgItemViewHolder2) value;
        return (TimeRange) com.evdatra.menu.ui.tvmenu.EPGContainer.epgSegmentsOf(row.epgContainer).get(row.position);
    }

    private void play(PlayingState state) {
        fragment.getViewModel().play(state);
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commit();
    }
}
