package unnamed;

/** The back fallback of a host activity: finishes it, as Activity.onBackPressed does. */
public final class ActivityReporter implements Runnable {
    public final HostActivity host;
    public final int kind;

    public ActivityReporter(HostActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        host.finishAfterTransition();
    }
}
