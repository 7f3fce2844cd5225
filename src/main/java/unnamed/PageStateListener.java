package unnamed;

/** Told when the flags or the source of the watched state change. */
public interface PageStateListener {
    void onFlagsChanged(int flags);

    void onSourceChanged(int source);
}
