package unnamed;

import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** The player: the commands it offers, its skip-silence flag, its speed, its playback state and its listeners. */
public class PlayerImpl extends PlayerCommands {
    public Player.Commands availableCommands = Player.Commands.EMPTY;
    public boolean shouldPlay;
    public float playbackSpeed = 1f;
    public final ListenerSet<Player.Listener> eventDispatcher = new ListenerSet<>(
            Looper.getMainLooper(), androidx.media3.common.util.Clock.DEFAULT, (listener, flags) -> {});

    public final PlaybackInfo playbackInfo = new PlaybackInfo();

    /** Fails unless called on the thread the player runs on (the main thread). */
    public void verifyApplicationThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public boolean isCommandAvailable(int command) {
        return availableCommands.contains(command);
    }
}
