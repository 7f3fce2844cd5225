package unnamed;

/** Owns the player's session. */
public final class PlayerOwner {
    public final PlayerSession session;

    public PlayerOwner(PlayerSession session) {
        this.session = session;
    }
}
