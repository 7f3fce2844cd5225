package unnamed;

/** A player screen playing through a PlayerImpl: it handles playback errors and shows its status. */
public abstract class PlayerFragment extends PlayUriFragment {
    public PlayerImpl player;

    public abstract void handlePlaybackError();

    public abstract PlayerStatusModel getViewModel();
}
