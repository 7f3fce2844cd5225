package unnamed;

/** An entry in a host's listener list: the listener it runs once one is set. */
public final class ListenerEntry {
    public Runnable listener;

    public void run() {
        if (listener != null) {
            listener.run();
        }
    }
}
