package unnamed;

import android.window.OnBackInvokedCallback;

/** A platform back callback that runs the given runnable. */
public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Runnable action;

    public BackCallbackAdapter(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onBackInvoked() {
        action.run();
    }
}
