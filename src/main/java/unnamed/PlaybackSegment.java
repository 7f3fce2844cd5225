/*
 * Holds an immutable time range with a speed divisor. The constructor requires the start to be
 * strictly before the end. equals and hashCode use all three fields, so segments compare by value.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;

public final class PlaybackSegment
{
    public final long startTimeMs;
    public final long endTimeMs;
    public final int speedDivisor;

    public PlaybackSegment(
            int speedDivisor,
            long startTimeMs,
            long endTimeMs) {
        // Equal times are rejected; for example, start 1000 and end 1000 fail this check.
        Preconditions.checkArgument(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaybackSegment other = (PlaybackSegment) obj;
        return startTimeMs == other.startTimeMs &&
                endTimeMs == other.endTimeMs &&
                speedDivisor == other.speedDivisor;
    }

    @Override
    public int hashCode() {
        // The same three fields as equals are hashed, so equal segments have equal hashes.
        return Objects.hash(startTimeMs, endTimeMs, speedDivisor);
    }

    @Override
    public String toString() {
        String description = BundleUtils.DESCRIPTION;
        Locale locale = Locale.US;
        return "Segment: startTimeMs=" + startTimeMs + ", endTimeMs=" + endTimeMs + ", speedDivisor=" + speedDivisor;
    }
}
