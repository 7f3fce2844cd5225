package unnamed;

/** A session of the player. */
public final class PlayerSession {
    public final PlayerImpl player;

    public PlayerSession(PlayerImpl player) {
        this.player = player;
    }
}
