/*
 * Wraps a SelectablePeriod and shifts its timeline by offsetUs. Positions going in are reduced by
 * the offset and positions coming out are increased by it, so callers work in outer time while the
 * wrapped period works in its own time. prepare must run first: it stores the outer callback and
 * registers this wrapper as the wrapped period's callback. The wrapped period's onPrepared and
 * onContinueLoadingRequested therefore reach the outer callback with this wrapper as the source.
 * Sample streams passing through selectTracks are unwrapped from, and rewrapped into,
 * OffsetSampleStream.
 */
package unnamed;

public final class OffsetPeriod implements SelectablePeriod, PeriodCallback {

    public final long offsetUs;
    public final SelectablePeriod wrappedPeriod;

    public PeriodCallback callback;

    public OffsetPeriod(SelectablePeriod holder, long j) {
        this.wrappedPeriod = holder;
        this.offsetUs = j;
    }

    @Override
    public final long getBufferedPositionUs() {
        long bufferedPositionUs = this.wrappedPeriod.getBufferedPositionUs();
        // Long.MIN_VALUE is passed through unshifted, because adding the offset would turn it into
        // an ordinary-looking time. Otherwise, e.g. an inner 2,000,000 with offset 500,000 returns
        // 2,500,000.
        return bufferedPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : bufferedPositionUs + this.offsetUs;
    }

    @Override
    public final long getLoadPositionUs() {
        long loadPositionUs = this.wrappedPeriod.getLoadPositionUs();
        // Uses the same Long.MIN_VALUE pass-through as the buffered position.
        return loadPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : loadPositionUs + this.offsetUs;
    }

    @Override
    public final long getAdjustedDiscontinuityUs() {
        long discontinuityUs = this.wrappedPeriod.getAdjustedDiscontinuityUs();
        // -9223372036854775807L marks an unset time and is passed through unchanged
        return discontinuityUs == -9223372036854775807L ? -9223372036854775807L : discontinuityUs + this.offsetUs;
    }

    @Override
    public final boolean continueLoading(LoadPosition loadPosition) {
        LoadPositionBuilder loadingInfoBuilder = new LoadPositionBuilder(0);
        loadingInfoBuilder.lowerBound = loadPosition.lowerBound;
        loadingInfoBuilder.upperBound = loadPosition.upperBound;
        // Only the position is moved into the wrapped time base; the bounds are copied as they
        // are.
        loadingInfoBuilder.position = loadPosition.position - this.offsetUs;
        LoadPosition offsetLoadingInfo = new LoadPosition(loadingInfoBuilder);
        return this.wrappedPeriod.continueLoading(offsetLoadingInfo);
    }

    @Override
    public final MediaTrackGroups getTrackGroups() {
        MediaTrackGroups trackGroupArray = this.wrappedPeriod.getTrackGroups();
        return trackGroupArray;
    }

    @Override
    public final boolean isLoading() {
        return this.wrappedPeriod.isLoading();
    }

    @Override
    public final void maybeThrowPrepareError() {
        this.wrappedPeriod.maybeThrowPrepareError();
    }

    @Override
    public final void onContinueLoadingRequested(SequenceItem sequenceItem) {
        SelectablePeriod mediaPeriod = (SelectablePeriod) sequenceItem;
        PeriodCallback callback = this.callback;
        // Reports this wrapper, not the wrapped period, so the outer callback sees the object it
        // prepared. The callback is null until prepare has run, and a call before that throws
        // NullPointerException.
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public final void onPrepared(SelectablePeriod mediaPeriod) {
        PeriodCallback callback = this.callback;
        // Replaces the wrapped period with this wrapper as the prepared source, for the same
        // reason as onContinueLoadingRequested.
        callback.onPrepared(this);
    }

    @Override
    public final long readDiscontinuity(long j) {
        // Translates in both directions; e.g. with offset 1,000, outer 5,000 becomes inner 4,000,
        // and a returned 4,200 becomes 5,200.
        return this.wrappedPeriod.readDiscontinuity(j - this.offsetUs) + this.offsetUs;
    }

    @Override
    public final void reevaluateBuffer(long j) {
        this.wrappedPeriod.reevaluateBuffer(j - this.offsetUs);
    }

    @Override
    public final void discardBuffer(long positionUs) {
        this.wrappedPeriod.discardBuffer(positionUs - this.offsetUs);
    }

    @Override
    public final long seekToUs(long positionUs, SeekParams seekParams) {
        // The wrapped period may adjust the seek target, so its returned inner time is shifted
        // back rather than echoing positionUs.
        return this.wrappedPeriod.seekToUs(positionUs - this.offsetUs, seekParams) + this.offsetUs;
    }

    @Override
    public final long selectTracks(TrackSelection[] trackSelectionArray,
                                   boolean[] mayRetainStreamFlags, SampleStream[] sampleStreamArray,
                                   boolean[] streamResetFlags, long j) {
        // Unwraps each outer stream to the inner stream it carries, so the wrapped period can
        // compare against its own streams. Any non-null element that is not an OffsetSampleStream
        // throws ClassCastException.
        SampleStream[] wrappedSampleStreamArray = new SampleStream[sampleStreamArray.length];
        for (int i = 0; i < sampleStreamArray.length; i++) {
            OffsetSampleStream offsetSampleStream = (OffsetSampleStream) sampleStreamArray[i];
            wrappedSampleStreamArray[i] = offsetSampleStream != null ? offsetSampleStream.sampleStream : null;
        }
        SelectablePeriod wrappedMediaPeriod = this.wrappedPeriod;
        long offsetMs = this.offsetUs;
        long selectTracksUs = wrappedMediaPeriod.selectTracks(trackSelectionArray, mayRetainStreamFlags, wrappedSampleStreamArray, streamResetFlags, j - offsetMs);
        // Rewraps the results. A slot cleared by the wrapped period is nulled, a kept inner stream
        // keeps its existing wrapper, and a new or replaced inner stream gets a fresh
        // OffsetSampleStream carrying the offset.
        for (int i2 = 0; i2 < sampleStreamArray.length; i2++) {
            SampleStream sampleStream = wrappedSampleStreamArray[i2];
            if (sampleStream == null) {
                sampleStreamArray[i2] = null;
            } else {
                SampleStream sampleStream2 = sampleStreamArray[i2];
                if (sampleStream2 == null || ((OffsetSampleStream) sampleStream2).sampleStream != sampleStream) {
                    sampleStreamArray[i2] = new OffsetSampleStream(sampleStream, offsetMs);
                }
            }
        }
        // The returned start position is in inner time and is shifted back to outer time.
        return selectTracksUs + offsetMs;
    }

    @Override
    public final void prepare(PeriodCallback callback, long positionUs) {
        this.callback = callback;
        // e.g. with offset 1,000,000, an outer start of 3,000,000 prepares the wrapped period at
        // 2,000,000.
        long wrappedPositionUs = positionUs - this.offsetUs;
        this.wrappedPeriod.prepare(this, wrappedPositionUs);
    }
}
