package unnamed;

import android.os.Handler;

/** Runs tasks on its handler's thread. */
public final class HandlerQueue {
    public final Handler handler;

    public HandlerQueue(Handler handler) {
        this.handler = handler;
    }

    public void execute(Runnable task) {
        handler.post(task);
    }
}
