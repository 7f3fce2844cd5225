package unnamed;

/** Marks a Java collection or iterator type as read-only for Kotlin callers. */
public interface MarkerIface {
}
