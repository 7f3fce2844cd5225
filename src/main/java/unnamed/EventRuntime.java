package unnamed;

/** The runtime that sends logged events to their backends. */
public class EventRuntime {
}
