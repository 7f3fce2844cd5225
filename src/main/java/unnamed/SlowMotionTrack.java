/*
 * Metadata entry holding slow motion segments, checked in the constructor. Equality, hash and text
 * depend on the segment list alone. It supplies no wrapped format or bytes and adds nothing to a
 * builder.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Slow motion metadata; its segments must not overlap.
 */
public final class SlowMotionTrack implements MetadataEntry {

  /** The list of slow motion segments in the track. */
  public final ArrayList<PlaybackSegment> segments;

  public SlowMotionTrack(ArrayList<PlaybackSegment> segments) {
    this.segments = segments;
    boolean isIllegalSegments = false;
    // An empty list passes. Only neighbours are compared, so segments must be in start order. Each
    // start may not precede the previous end: [0,100] then [100,200] passes, but [0,100] then
    // [50,200] fails.
    if (!segments.isEmpty()) {
      long endTimeMs = segments.get(0).endTimeMs;
      for (int i = 1; i < segments.size(); i++) {
        if (segments.get(i).startTimeMs < endTimeMs) {
          isIllegalSegments = true;
          break;
        }
        endTimeMs = segments.get(i).endTimeMs;
      }
    }
    Preconditions.checkArgument(!isIllegalSegments);
  }

  @Override
  public final TrackFormat wrappedFormat() {
    return null;
  }

  @Override
  public final byte[] wrappedBytes() {
    return null;
  }

  @Override
  public final void populate(MetadataBuilder builder) {}

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || SlowMotionTrack.class != other.getClass()) {
      return false;
    }
    SlowMotionTrack otherTrack = (SlowMotionTrack) other;
    return this.segments.equals(otherTrack.segments);
  }

  @Override
  public final int hashCode() {
    return this.segments.hashCode();
  }

  @Override
  public final String toString() {
    return "SlowMotion: segments=" + this.segments;
  }
}
