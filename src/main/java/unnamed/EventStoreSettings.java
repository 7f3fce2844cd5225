package unnamed;

/** The limits of an event store: how old (ms) an event may get before it is cleaned up. */
public final class EventStoreSettings {
    public final long maxEventAge;

    public EventStoreSettings(long maxEventAge) {
        this.maxEventAge = maxEventAge;
    }
}
