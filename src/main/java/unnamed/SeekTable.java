/*
 * Seek map built from parallel arrays of byte positions and times in microseconds. A lookup
 * returns the table entry found for the requested time and, when it is not an exact match, the
 * entry after it.
 */
package unnamed;

public final class SeekTable implements SeekMap {

  public final LongList positions;
  public final LongList timesUs;
  public long durationUs;

  public SeekTable(long durationUs, long[] y, long[] x) {
    Preconditions.checkArgument(y.length == x.length);
    int size = x.length;
    // When the first time is above zero, the table gets a leading point at time 0 and position 0,
    // so times {500, 900} produce three entries.
    if (size <= 0 || x[0] <= 0) {
      positions = new LongList(size);
      timesUs = new LongList(size);
    } else {
      // Prepend a seek point at time zero.
      size++;
      positions = new LongList(size);
      timesUs = new LongList(size);
      positions.add(0L);
      timesUs.add(0L);
    }
    positions.addAll(y);
    timesUs.addAll(x);
    this.durationUs = durationUs;
  }

  @Override
  public boolean isSeekable() {
    return timesUs.size > 0;
  }

  @Override
  public boolean hasSeekPoints() {
    return timesUs.size > 0;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    LongList firstSeekTimesUs = timesUs;
    if (firstSeekTimesUs.size == 0) {
      SeekPoint start = SeekPoint.START;
      return new SeekPoints(start, start);
    }

    int index = MediaUtil.binarySearchFloor(firstSeekTimesUs, timeUs);

    SeekPoint point = new SeekPoint(firstSeekTimesUs.get(index), positions.get(index));
    // A distinct second point is returned only when the found entry is neither an exact match nor
    // the last one. For example, with times {0, 1000, 2000}, index 1 for time 1500 gives points at
    // 1000 and 2000.
    if (firstSeekTimesUs.get(index) != timeUs && index != timesUs.size - 1) {

      SeekPoint seekPoint = new SeekPoint(firstSeekTimesUs.get(index + 1), positions.get(index + 1));
      return new SeekPoints(point, seekPoint);
    } else {
      return new SeekPoints(point, point);
    }
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

}
