package unnamed;

/** The kind part of a cache key. */
public final class ContextualKind {
}
