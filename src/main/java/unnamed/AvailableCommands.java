package unnamed;

/** The commands the player offers. */
public final class AvailableCommands {
}
