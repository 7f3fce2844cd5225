package unnamed;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Touches of the scene progress screen. Kind 0, on the bar: a horizontal drag moves the position,
 * 20 px a minute, from where the drag began (held in maxSize). Kinds 1 and 2, on the root and the
 * content, consume the touch so it does not reach the player below.
 */
public final class SceneTouchListener implements View.OnTouchListener {
    public final SceneProgressFragment fragment;
    public final int kind;

    public SceneTouchListener(SceneProgressFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind != 0) {
            return true;
        }
        Point start = fragment.maxSize;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.stopDiscount();
                start.set((int) event.getX(), (int) event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (start.x == Integer.MAX_VALUE) {
                    return true;
                }
                boolean up = event.getAction() == MotionEvent.ACTION_UP;
                DelayedProgressCoroutine move = new DelayedProgressCoroutine(fragment, (int) event.getX() - start.x, up);
                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                        (scope, cont) -> move.run((kotlin.coroutines.Continuation) cont), 3);
                if (up) {
                    start.set(Integer.MAX_VALUE, Integer.MAX_VALUE);
                }
                return true;
            default:
                return false;
        }
    }
}
