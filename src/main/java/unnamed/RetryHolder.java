package unnamed;

import android.os.Handler;

/** Holds the handler that a retry runnable is posted on. */
public final class RetryHolder {
    public final Handler handler;

    public RetryHolder(Handler handler) {
        this.handler = handler;
    }
}
