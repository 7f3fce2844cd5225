/*
 * Maps times to byte positions for data made of fixed units of format.c bytes starting at
 * dataStartPosition, so seeking is pure arithmetic. The constructor derives the unit count and the
 * total duration. e converts a target time to a clamped unit index and returns that unit's time
 * and position, plus the next unit's when the target lies between the two.
 */
package unnamed;

import java.math.RoundingMode;

public final class FixedBitrateSeekMap implements nf1 {

    public final d21 format;
    public final int bitrate;
    public final long dataStartPosition;
    public final long durationUnits;
    public final long durationUs;

    public FixedBitrateSeekMap(d21 format, int bitrate, long dataStartPosition, long dataEndPosition) {
        this.format = format;
        this.bitrate = bitrate;
        this.dataStartPosition = dataStartPosition;
        // Integer division keeps whole units only, so trailing bytes short of format.c are
        // dropped.
        this.durationUnits = (dataEndPosition - dataStartPosition) / (long) format.c;
        this.durationUs = this.frameIndexToTimeUs(this.durationUnits);
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final SeekPoints e(long timeUs) {
        d21 format = this.format;
        // Inverse of frameIndexToTimeUs, truncated: timeUs * format.b / (bitrate * 1,000,000),
        // then clamped to the last unit.
        long index = (timeUs * ((long) format.b)) / (((long) this.bitrate) * 1000000);
        long dataStartPosition = this.durationUnits - 1L;
        long clampedIndex = Utils.constrain(index, 0L, dataStartPosition);
        long position = this.dataStartPosition + (clampedIndex * ((long) format.c));
        long timeUs2 = this.frameIndexToTimeUs(clampedIndex);
        SeekPoint seekPoint = new SeekPoint(timeUs2, position);
        // An exact or later hit, or the last unit, needs no second point.
        if (timeUs2 >= timeUs || clampedIndex == dataStartPosition) {
            return new SeekPoints(seekPoint, seekPoint);
        }
        long val1 = clampedIndex + 1;
        timeUs2 = this.frameIndexToTimeUs(val1);
        return new SeekPoints(seekPoint, new SeekPoint(timeUs2, this.dataStartPosition + (val1 * ((long) format.c))));
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final long g() {
        return this.durationUs;
    }

    /**
     * Computes frameIndex * bitrate * 1,000,000 / format.b through fw1.S, which is given
     * RoundingMode.DOWN.
     */
    public final long frameIndexToTimeUs(long frameIndex) {
        long frameIndex1 = frameIndex * this.bitrate;
        long frameRate = this.format.b;
        return fw1.S(frameIndex1, 1000000L, frameRate, RoundingMode.DOWN);
    }

}
