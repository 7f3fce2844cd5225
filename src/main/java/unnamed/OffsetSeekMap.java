/*
 * Seek map that takes points from the second map and shifts their byte positions by the holder's
 * offset, leaving times unchanged.
 */
package unnamed;

public final class OffsetSeekMap extends SeekMapWrapper {
  public final OffsetHolder timeline;
  public final SeekMap seekMap;

  public OffsetSeekMap(OffsetHolder timeline, SeekMap seekMap, SeekMap seekMap2) {
    super(seekMap);
    this.timeline = timeline;
    this.seekMap = seekMap2;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    SeekPoints seekPoints = seekMap.getSeekPoints(timeUs);
    // The offset is read on each call, so an offset of 500 turns position 1000 into 1500.
    long offset = timeline.offset;
    SeekPoint p = seekPoints.first;
    SeekPoint newPoint = new SeekPoint(p.timeUs, p.position + offset);
    SeekPoint p2 = seekPoints.second;
    SeekPoint newPoint2 = new SeekPoint(p2.timeUs, p2.position + offset);
    return new SeekPoints(newPoint, newPoint2);
  }
}
