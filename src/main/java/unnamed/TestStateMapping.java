package unnamed;

/** Maps a PlaybackState to the tester button's case: STOPPED 1, STARTED 2, STOPPING 3. */
public final class TestStateMapping {
    public static final int[] $SwitchMap$unnamed$PlaybackState = new int[PlaybackState.values().length];

    static {
        $SwitchMap$unnamed$PlaybackState[PlaybackState.STOPPED.ordinal()] = 1;
        $SwitchMap$unnamed$PlaybackState[PlaybackState.STARTED.ordinal()] = 2;
        $SwitchMap$unnamed$PlaybackState[PlaybackState.STOPPING.ordinal()] = 3;
    }
}
