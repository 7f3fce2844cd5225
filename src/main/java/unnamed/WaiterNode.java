package unnamed;

public final class WaiterNode {
    /**
     * Built with the no-thread constructor, so its thread field stays null.
     */
    public static final WaiterNode SENTINEL;
    public volatile Thread thread;
    public volatile WaiterNode next;

    static {
        SENTINEL = new WaiterNode(0);
    }

    /**
     * Records the constructing thread through HELPER.
     */
    public WaiterNode() {
        StateHolder.HELPER.setThread(this, Thread.currentThread());
    }

    // Creates a node without recording the current thread.
    public WaiterNode(final int ignored) {
    }
}
