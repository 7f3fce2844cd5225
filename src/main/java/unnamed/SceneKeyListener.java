package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Keys of the scene progress screen. Kind 0, on the control button: left and right stop the
 * countdown, move the position by a minute and show a limit reached, center and enter play from it. Kind 1, on the
 * waiting bar: the D-pad keys are consumed while the scene loads.
 */
public final class SceneKeyListener implements View.OnKeyListener {
    public final SceneProgressFragment fragment;
    public final int kind;

    public SceneKeyListener(SceneProgressFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (kind == 1) {
            return keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_CENTER;
        }
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                fragment.stopDiscount();
                SceneProgressModel model = fragment.getSceneViewModel();
                model.moveSeconds(model.getTempOffset() + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1));
                // a limit reached shows its message
                fragment.startCountdown();
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                fragment.playBackward();
                return true;
            default:
                return false;
        }
    }
}
