package unnamed;

/**
 * Refreshes the menu's related lists for a channel: mode 0 for the first channel of the focused
 * assort, mode 1 for the channel list position it is given.
 */
public final class MenuRefreshListener implements Delegate {
    public final ProgramMenuFragment fragment;
    public final EpgConfig epgConfig;
    public final int mode;

    public MenuRefreshListener(ProgramMenuFragment fragment, EpgConfig epgConfig, int mode) {
        this.fragment = fragment;
        this.epgConfig = epgConfig;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        if (mode == 0) {
            String assortName = ((AssortItem) value).assortName;
            for (int i = 0; i < epgConfig.items.size(); i++) {
                if (epgConfig.get(i).assortName.equals(assortName)) {
                    fragment.refreshEpgItem(epgConfig, i);
                    break;
                }
            }
        } else {
            fragment.refreshEpgItem(epgConfig, (Integer) value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
