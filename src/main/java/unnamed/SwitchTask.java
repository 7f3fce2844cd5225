package unnamed;

/** The back fallback of a component host: runs the listener entries registered with it. */
public final class SwitchTask implements Runnable {
    public final int kind;
    public final ComponentHost host;

    public SwitchTask(int kind, ComponentHost host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {
        for (Object entry : host.component().registry().listeners) {
            if (entry instanceof ListenerEntry) {
                ((ListenerEntry) entry).run();
            }
        }
    }
}
