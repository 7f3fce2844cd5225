package unnamed;

import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** The player: the commands it offers, its skip-silence flag, its speed and its listeners. */
public class PlayerImpl extends PlayerCommands {
    public Player.Commands availableCommands = Player.Commands.EMPTY;
    public boolean shouldPlay;
    public float playbackSpeed = 1f;
    public final ListenerSet<Player.Listener> eventDispatcher = new ListenerSet<>(
            Looper.getMainLooper(), androidx.media3.common.util.Clock.DEFAULT, (listener, flags) -> {});

    public boolean isCommandAvailable(int command) {
        return availableCommands.contains(command);
    }
}
