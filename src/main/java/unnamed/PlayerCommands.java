package unnamed;

/** A player as the controls see it. */
public abstract class PlayerCommands {
}
