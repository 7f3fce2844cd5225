package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/** The back-press dispatcher of a host, running the fallback when no callback takes the press. */
public final class ResultFuture {
    public final OnBackPressedDispatcher dispatcher;

    public ResultFuture(Runnable fallback) {
        this.dispatcher = new OnBackPressedDispatcher(fallback);
    }
}
