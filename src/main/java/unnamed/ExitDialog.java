package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/** The player's settings controls: the player they serve and the popup their lists show in. */
public class ExitDialog extends FrameLayout {
    public PlayerCommands player;
    public final PopupWindow dialog;

    public ExitDialog(Context context) {
        super(context);
        this.dialog = new PopupWindow(context);
    }

    /** Sets the player's speed, where the player allows it (command 13). */
    public static void select(ExitDialog exitDialog, float speed) {
        if (exitDialog.player instanceof PlayerImpl && ((PlayerImpl) exitDialog.player).isCommandAvailable(13)) {
            ((PlayerImpl) exitDialog.player).playbackSpeed = speed;
        }
    }
}
