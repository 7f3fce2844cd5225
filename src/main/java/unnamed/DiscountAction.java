package unnamed;

import android.view.View;

/** Plays the scene from the chosen position: when the countdown ends (kind 1) or on a tap (kind 17). */
public final class DiscountAction implements Action, View.OnClickListener {
    public final SceneProgressFragment fragment;
    public final int kind;

    public DiscountAction(SceneProgressFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        fragment.playBackward();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        invoke();
    }
}
