/*
 * ListenerSet calls invoke once for each registered listener, and every listener gets the same
 * kind and flag.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** A player event carrying one flag; kind picks the listener method (1: skip silence). */
public final class BooleanEvent implements ListenerSet.Event<Player.Listener> {
    public final int kind;
    public final boolean value;

    public BooleanEvent(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void invoke(Player.Listener listener) {
        // Only kind 1 is handled. Any other kind throws on the first listener, e.g. new
        // BooleanEvent(2, true) fails before any listener is told.
        switch (kind) {
            case 1:
                listener.onSkipSilenceEnabledChanged(value);
                break;
            default:
                throw new IllegalStateException("No event of kind " + kind);
        }
    }
}
