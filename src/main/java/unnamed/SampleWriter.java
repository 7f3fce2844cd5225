/*
 * Serves as a callback for two kinds of owner, chosen by which constructor ran. With a SampleSink,
 * accept encodes a metadata sample into the sink's buffer and output and then reports its
 * timestamp. With a TrackTarget, recordSample adds the stored values into per-key totals. Each
 * method casts owner to the type its own constructor set.
 */
package unnamed;

import java.util.HashMap;

public final class SampleWriter implements SampleRecorder, io {
  public final Object owner;
  public final int flags;
  public final long baseTime;

  @Override
  public void accept(Object obj) {
    SampleSink sink = (SampleSink) owner;
    MetadataSample seg = (MetadataSample) obj;

    Metadata meta = sink.metadata;
    // getClass() is called only to throw NullPointerException early if the sink has no metadata;
    // the buffer below is checked the same way.
    meta.getClass();
    byte[] data = MediaFactoryHub.encodeBundleList(seg.info, seg.offsetUs);

    ByteBuffer2 buf = sink.buffer;
    buf.getClass();
    buf.write(data, data.length);
    sink.output.sendMedia(data.length, buf);

    long timeUs;
    long pts = seg.timeUs;
    Metadata meta2 = sink.metadata;
    long base = baseTime;

    // Long.MIN_VALUE + 1 marks a sample with no time of its own. It is placed at baseTime and
    // requires that no base timestamp has been set, which means baseTimestampUs is still
    // Long.MAX_VALUE.
    if (pts == Long.MIN_VALUE + 1) {
      Preconditions.checkState(meta2.baseTimestampUs == Long.MAX_VALUE);
      timeUs = base;
    } else {
      long metaBase = meta2.baseTimestampUs;
      // With no base timestamp yet, the time is offset by baseTime; otherwise it is offset by the
      // metadata's base, e.g. pts 500 with base 1000 gives 1500.
      if (metaBase == Long.MAX_VALUE) {
        timeUs = base + pts;
      } else {
        timeUs = pts + metaBase;
      }
    }

    int buffFlags = flags;
    // Bit 1 is always OR-ed onto the caller's flags.
    byte isSync = 1;
    sink.output.sampleMetadata(timeUs, buffFlags | isSync, data.length, 0, null);
  }

    @Override
    public void recordSample(Object obj) {
        TrackTarget target = (TrackTarget) this.owner;
        SampleStats stats = (SampleStats) obj;

        HashMap countsMap = stats.counts;
        HashMap durationsMap = stats.durations;

        lt0 periodId = target.periodId;
        // Nothing is recorded until the target has a period. Missing keys start from zero, so
        // repeated calls add baseTime into durations and flags into counts.
        if (periodId != null) {
            String key = stats.keyResolver.resolveKey(target.trackId, periodId);

            Long existingDuration = (Long) durationsMap.get(key);
            long durationBase = (existingDuration == null) ? 0L : existingDuration.longValue();
            durationsMap.put(key, durationBase + this.baseTime);

            Long existingCount = (Long) countsMap.get(key);
            long countBase = (existingCount == null) ? 0L : existingCount.longValue();
            countsMap.put(key, countBase + (long) this.flags);
        }
    }

  public SampleWriter(TrackTarget recorder, int flags, long baseTime, long unusedTimeUs) {
    this.owner = recorder;
    this.flags = flags;
    this.baseTime = baseTime;
  }
  public SampleWriter(SampleSink recorder, long baseTime, int flags) {
    this.owner = recorder;
    this.baseTime = baseTime;
    this.flags = flags;
  }
}
