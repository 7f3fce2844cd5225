package unnamed;

/** The player events of one batch. */
public final class PlayerEvents {
}
