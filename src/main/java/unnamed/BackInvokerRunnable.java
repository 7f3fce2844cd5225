package unnamed;

/** Adds, on the main thread, the observer that hands the activity's back invoker to its dispatcher. */
public final class BackInvokerRunnable implements Runnable {
    public final HostActivity host;
    public final ResultFuture future;

    public BackInvokerRunnable(HostActivity host, ResultFuture future) {
        this.host = host;
        this.future = future;
    }

    @Override
    public void run() {
        host.lifecycleRegistry.addObserver(new ReportObserver(future, host));
    }
}
