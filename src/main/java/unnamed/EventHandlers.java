package unnamed;

/** The four parts of a player's controls that are brought up to date after each batch of player events. */
public final class EventHandlers {
    /** Brings one part of the controls up to date with the player. */
    public interface Updater {
        void update();
    }

    public final Updater firstUpdater;
    public final Updater secondUpdater;
    public final Updater thirdUpdater;
    public final Updater fourthUpdater;

    public EventHandlers(Updater firstUpdater, Updater secondUpdater, Updater thirdUpdater, Updater fourthUpdater) {
        this.firstUpdater = firstUpdater;
        this.secondUpdater = secondUpdater;
        this.thirdUpdater = thirdUpdater;
        this.fourthUpdater = fourthUpdater;
    }
}
