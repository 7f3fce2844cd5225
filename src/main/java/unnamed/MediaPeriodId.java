package unnamed;

/** Identifies a period of a media source. */
public final class MediaPeriodId {
}
