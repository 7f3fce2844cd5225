/*
 * Applies a requested play flag to the owner's player, changing the field and dispatching an event
 * only when the value actually differs.
 */
package unnamed;

public final class FlagUpdateRunnable implements Runnable {
    public final boolean enabled;
    public final PlayerOwner owner;

    public FlagUpdateRunnable(PlayerOwner playerOwner, boolean enabled) {
        this.owner = playerOwner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        PlayerSession session = this.owner.session;
        String defaultTag = BundleUtils.DESCRIPTION;
        PlayerImpl player = session.player;
        boolean current = player.shouldPlay;
        boolean requested = this.enabled;
        // Returning early on an unchanged value keeps repeat runs from sending duplicate events.
        if (current == requested) {
            return;
        }
        player.shouldPlay = requested;
        player.eventDispatcher.sendEvent(23, new BooleanEvent(1, requested));
    }
}
