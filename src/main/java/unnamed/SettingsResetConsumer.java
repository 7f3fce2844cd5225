/*
 * Handles four kinds of events for a host, with kind choosing the event type. Each branch acts
 * only while the host is active, and then it switches one host state off.
 */
package unnamed;

import android.content.res.Configuration;

public final class SettingsResetConsumer implements ResultConsumer {
    public final int kind;
    public final FragmentManagerHost settings;

    public SettingsResetConsumer(FragmentManagerHost fragmentManagerHost, int kind) {
        this.kind = kind;
        this.settings = fragmentManagerHost;
    }

    @Override
    public final void accept(Object obj) {
        FragmentManagerHost fragmentManagerHost = this.settings;
        switch (this.kind) {
            case 0:
                // The cast runs before the active check, so an argument of the wrong type throws
                // even for an inactive host.
                Configuration configuration = (Configuration) obj;
                if (fragmentManagerHost.isActive()) {
                    fragmentManagerHost.setRotationPending(false);
                }
                return;
            case 1:
                Integer level = (Integer) obj;
                // Only a level of exactly 80 clears dimming; other levels are ignored.
                if (fragmentManagerHost.isActive() && level.intValue() == 80) {
                    fragmentManagerHost.setDimmed(false);
                }
                return;
            case 2:
                SearchEvent searchEvent = (SearchEvent) obj;
                if (fragmentManagerHost.isActive()) {
                    boolean searchEnabled = searchEvent.enabled;
                    // Search is set inactive on every event that arrives while the host is active.
                    fragmentManagerHost.setSearchActive(false);
                }
                return;
            default:
                PanelEvent panelEvent = (PanelEvent) obj;
                if (fragmentManagerHost.isActive()) {
                    boolean panelEnabled = panelEvent.enabled;
                    fragmentManagerHost.setPanelVisible(false);
                }
                return;
        }
    }
}
