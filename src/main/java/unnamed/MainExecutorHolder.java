/*
 * Provides one shared instance, created at class load from an ExecutorConfig built with 7 and the
 * main thread's Looper, and exposes the config through executor.
 */
package unnamed;

import android.os.Looper;

public final class MainExecutorHolder {
    public static final MainExecutorHolder INSTANCE;
    public final ExecutorConfig executor;

    static {
        ExecutorConfig executorConfig = new ExecutorConfig(7);
        Looper mainLooper = Looper.getMainLooper();
        INSTANCE = new MainExecutorHolder(executorConfig, mainLooper);
    }

    public MainExecutorHolder(ExecutorConfig executorConfig, Looper looper) {
        this.executor = executorConfig;
    }
}
