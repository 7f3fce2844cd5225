package unnamed;

/** Finds the backend that sends a destination's events. */
public class BackendLookup {
}
