package unnamed;

/** The player fragment's LiveData callbacks; kind picks the channel it observes. */
public final class FragmentObserver implements Delegate {
    public final PlayUriFragment fragment;
    public final int kind;

    public FragmentObserver(PlayUriFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                // playerEvent: the loader found a playable URI, so the wait that handleResumed
                // started is over (playTimestamp is the reload tick counter, not a clock).
                fragment.idleCheckTime = Long.MAX_VALUE;
                fragment.playUri(((ResourceResult) value).getUri());
                break;
            case 1:
                // menuState: the menu chose a channel.
                fragment.getProgramViewModel().config = (PlayingState) value;
                // the home's title follows the channel (the phone's action bar shows its name)
                ((HomeActivity) fragment.requireActivity()).prepareTitle();
                PlayUriFragment.playDefault(fragment);
                break;
            default:
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
