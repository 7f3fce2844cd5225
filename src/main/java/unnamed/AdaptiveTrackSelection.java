/*
 * Picks an index into d by comparing a bandwidth estimate against each d[i].j, and decides how
 * many queued chunks to keep. g is the periodic update. Its first call takes the ideal index
 * outright, and later calls treat the format of the last queued chunk as current and switch only
 * when the buffer allows it. h re-evaluates the queue at most once a second unless the queue's
 * last chunk changes. Both rely on determineIdealIndex, which scales the meter reading by
 * bandwidthFraction and playbackSpeed and can remap it through a checkpoint table.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class AdaptiveTrackSelection extends id {
    /**
     * Its l field, read under the meter's own monitor in determineIdealIndex, is the value scaled
     * into an effective bitrate.
     */
    public final kt bandwidthMeter;
    /**
     * All three thresholds are in microseconds. A switch up needs 10 s of buffer, 25 s or more of
     * buffer blocks a switch down, and queued chunks starting less than 25 s ahead are never
     * discarded.
     */
    public final long minDurationForIncreaseUs;
    public final long maxDurationForDecreaseUs;
    public final long minDurationToRetainUs;
    /**
     * Inclusive limits compared with a queued chunk's v and w in h; a value of -1 never qualifies.
     */
    public final int maxWidth;
    public final int maxHeight;
    /**
     * Only 70% of the meter value counts as usable bitrate, and 75% of the queue duration can
     * lower the buffer needed to switch up.
     */
    public final float bandwidthFraction;
    public final float bufferFraction;
    /**
     * Checkpoint pairs (a, b) that determineIdealIndex uses to remap the effective bitrate by
     * linear interpolation; when empty, no remapping happens.
     */
    public final ci0 bitrateEstimator;
    public final bo1 clock;
    public float playbackSpeed;
    /**
     * Stays 0 until the first g call, which sets it to 1. After that it becomes 3 whenever g
     * changes the index, and otherwise copies the last chunk's e.
     */
    public int selectionReason;
    public int selectedIndex;
    /**
     * The sentinel -9223372036854775807 means no evaluation yet. Together with lastChunk it limits
     * h to one evaluation per second.
     */
    public long lastUpdateMs;

    public ne0 lastChunk;

    public AdaptiveTrackSelection(as1 group, int[] tracks, kt bandwidthMeter, ci0 checkpoints) {
        super(group, tracks);
        this.bandwidthMeter = bandwidthMeter;
        this.minDurationForIncreaseUs = 10000000L;
        this.maxDurationForDecreaseUs = 25000000L;
        this.minDurationToRetainUs = 25000000L;
        this.maxWidth = 1279;
        this.maxHeight = 719;
        this.bandwidthFraction = 0.7F;
        this.bufferFraction = 0.75F;
        this.bitrateEstimator = ci0.n(checkpoints);
        this.clock = bo1.a;
        this.playbackSpeed = 1.0F;
        this.selectionReason = 0;
        this.lastUpdateMs = -9223372036854775807L;
    }

    /**
     * Adds to each non-null builder one checkpoint pairing the sum of all durations with that
     * builder's own duration. Builders must not outnumber durations, or durations[j] throws.
     * Example: durations {2, 3} give (5, 2) and (5, 3).
     */
    public static void setChunkDurations(ArrayList builders, long[] durations) {
        long total = 0L;
        for (int i = 0; i < durations.length; ++i) {
            total += durations[i];
        }

        for (int j = 0; j < builders.size(); ++j) {
            wh0 builder = (zh0) builders.get(j);
            if (builder != null) {
                builder.b(new l4(total, durations[j]));
            }
        }
    }

    /**
     * End minus start of the last chunk. Returns the -9223372036854775807 sentinel when the list
     * is empty or either bound is that sentinel.
     */
    public static long getChunkDurationUs(List list) {
        if (!list.isEmpty()) {
            vj chunk = (ne0) hj0.v(list);
            long startTimeUs = chunk.g;
            if (startTimeUs != -9223372036854775807L) {
                long endTimeUs = chunk.h;
                if (endTimeUs != -9223372036854775807L) {
                    return endTimeUs - startTimeUs;
                }
            }
        }

        return -9223372036854775807L;
    }

    @Override
    public final void e() {
        // Resetting the timestamp forces the next h call to evaluate instead of returning early.
        lastUpdateMs = -9223372036854775807L;
        lastChunk = null;
    }

    @Override
    public final void g(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List mediaChunks, sr0[] mediaChunkIterators) {
        this.clock.getClass();
        long nowMs = SystemClock.elapsedRealtime();
        long chunkDuration;
        // The chunk duration comes from the selected index's iterator when it has a next chunk,
        // else from the first iterator that does, else from the last queued chunk. It only
        // shortens the queue duration used below.
        if (selectedIndex < mediaChunkIterators.length && mediaChunkIterators[selectedIndex].next()) {
            sr0 chunkIterator = mediaChunkIterators[selectedIndex];
            chunkDuration = chunkIterator.c() - chunkIterator.g();
        } else {
            int index = 0;
            while (true) {
                if (index >= mediaChunkIterators.length) {
                    chunkDuration = getChunkDurationUs(mediaChunks);
                    break;
                }
                sr0 it = mediaChunkIterators[index];
                if (it.next()) {
                    chunkDuration = it.c() - it.g();
                    break;
                }
                index++;
            }
        }
        int reason = selectionReason;
        // The first update has no history to respect, so the ideal index is taken without any
        // buffer checks.
        if (reason == 0) {
            selectionReason = 1;
            selectedIndex = determineIdealIndex(nowMs);
            return;
        }
        int previousIndex = selectedIndex;
        int formatIndex = -1;
        // If the last queued chunk's d matches an entry of d, that index and the chunk's e replace
        // selectedIndex and the stored reason, so the comparison starts from what is actually
        // buffered.
        if (!mediaChunks.isEmpty()) {
            c80 lastFormat = ((ne0) hj0.v(mediaChunks)).d;
            for (int i = 0; i < b; i++) {
                if (d[i] == lastFormat) {
                    formatIndex = i;
                    break;
                }
            }
        }
        if (formatIndex != -1) {
            reason = ((ne0) hj0.v(mediaChunks)).e;
            previousIndex = formatIndex;
        }
        int idealIndex = determineIdealIndex(nowMs);
        // The buffer checks apply only while c(previousIndex, nowMs) is false; when it is true,
        // the ideal index is taken directly.
        if (idealIndex != previousIndex && !c(previousIndex, nowMs)) {
            c80 currentFormat = d[previousIndex];
            c80 idealFormat = d[idealIndex];
            long minDurationForQualityIncreaseUs = minDurationForIncreaseUs;
            if (availableDurationUs != -9223372036854775807L) {
                // Example: 8 s available and a 2 s chunk leave 6 s; 6 s * 0.75 = 4.5 s, which is
                // below the 10 s cap, so 4.5 s of buffer is enough to move up.
                long queueDurationUs = chunkDuration != -9223372036854775807L ? availableDurationUs - chunkDuration : availableDurationUs;
                minDurationForQualityIncreaseUs = Math.min((long) (queueDurationUs * bufferFraction), minDurationForIncreaseUs);
            }
            // A move to a higher j waits for enough buffer, and a move to a lower j is refused
            // while 25 s or more is buffered. Either refusal keeps previousIndex.
            if ((idealFormat.j > currentFormat.j && bufferedDurationUs < minDurationForQualityIncreaseUs)
                    || (idealFormat.j < currentFormat.j && bufferedDurationUs >= maxDurationForDecreaseUs)) {
                idealIndex = previousIndex;
            }
        }
        // Reason 3 marks an index change made here. An unchanged index keeps the reason taken from
        // the chunk or the field.
        selectionReason = idealIndex != previousIndex ? 3 : reason;
        selectedIndex = idealIndex;
    }

    @Override
    public final int h(long playbackPositionUs, List queue) {
        clock.getClass();
        long elapsedRealtimeMs = SystemClock.elapsedRealtime();
        // Within 1000 ms of the last evaluation, with the queue empty or its last chunk unchanged,
        // the whole queue size is returned.
        if (lastUpdateMs != -9223372036854775807L && elapsedRealtimeMs - lastUpdateMs < 1000L && (queue.isEmpty() || ((ne0) hj0.v(queue)).equals(lastChunk))) {
            return queue.size();
        }
        lastUpdateMs = elapsedRealtimeMs;
        lastChunk = queue.isEmpty() ? null : (ne0) hj0.v(queue);
        if (queue.isEmpty()) {
            return 0;
        }
        int queueSize = queue.size();
        vj lastChunk2 = (ne0) queue.get(queueSize - 1);
        // The last chunk's start ahead of the playback position, passed through fw1.y with the
        // speed. Below 25 s the whole queue is kept.
        long bufferedDurationUs = fw1.y(lastChunk2.g - playbackPositionUs, this.playbackSpeed);
        if (bufferedDurationUs < this.minDurationToRetainUs) {
            return queueSize;
        }
        getChunkDurationUs(queue);
        int idealSelectedIndex = determineIdealIndex(elapsedRealtimeMs);
        c80 idealFormat = this.d[idealSelectedIndex];
        // Returns the index of the first chunk that starts at least 25 s ahead, has a j below the
        // ideal's, has known v and w within the limits, and has a w below the ideal's. Returns
        // queueSize when no chunk qualifies.
        for (int i = 0; i < queueSize; i++) {
            ne0 chunk = (ne0) queue.get(i);
            c80 format = chunk.d;
            if (fw1.y(chunk.g - playbackPositionUs, this.playbackSpeed) >= this.minDurationToRetainUs && format.j < idealFormat.j) {
                int height = format.w;
                if (height != -1 && height <= this.maxHeight) {
                    int width = format.v;
                    if (width != -1 && width <= this.maxWidth && height < idealFormat.w) {
                        return i;
                    }
                }
            }
        }
        return queueSize;
    }

    @Override
    public final void i() {
        lastChunk = null;
    }

    @Override
    public final int m() {
        return selectionReason;
    }

    @Override
    public final Object q() {
        return null;
    }

    @Override
    public final int n() {
        return selectedIndex;
    }

    @Override
    public final void p(float speed) {
        // Used to divide the effective bitrate and passed to fw1.y in h.
        playbackSpeed = speed;
    }

    /**
     * The meter's l is scaled by 0.7 and divided by playbackSpeed. Example: 2,000,000 at speed 2.0
     * gives 1,400,000 / 2 = 700,000.
     */
    public final int determineIdealIndex(long nowMs) {
        long bitrate;
        kt holder = this.bandwidthMeter;
        synchronized (holder) {
            bitrate = holder.l;
        }
        long effectiveBitrate = (long) ((float) bitrate * this.bandwidthFraction);
        this.bandwidthMeter.getClass();
        long effectiveBitrate2 = (long) (effectiveBitrate / this.playbackSpeed);
        if (!this.bitrateEstimator.isEmpty()) {
            // Finds the first checkpoint from index 1 whose a is not below the bitrate, stopping
            // at the last one, then interpolates b from its predecessor. A non-empty table needs
            // at least two entries. Example: (0,0), (1000,800), (2000,1900) and 1500 give fraction
            // 0.5 and 800 + 550 = 1350.
            int index = 1;
            while (index < this.bitrateEstimator.size() - 1 &&
                    ((l4) this.bitrateEstimator.get(index)).a < effectiveBitrate2) {
                index++;
            }
            l4 entry1 = (l4) this.bitrateEstimator.get(index - 1);
            l4 entry2 = (l4) this.bitrateEstimator.get(index);
            float fraction = (float) (effectiveBitrate2 - entry1.a) / (entry2.a - entry1.a);
            effectiveBitrate2 = entry1.b + (long) (fraction * (entry2.b - entry1.b));
        }
        int lowestBitrateIndex = 0;
        // Skips each i where c(i, nowMs) is true, unless nowMs is Long.MIN_VALUE. Returns the
        // first remaining i whose j fits the bitrate, else the last remaining index, or 0 if every
        // index was skipped.
        for (int i = 0; i < this.b; i++) {
            if (nowMs == Long.MIN_VALUE || !c(i, nowMs)) {
                if (this.d[i].j <= effectiveBitrate2) {
                    return i;
                }
                lowestBitrateIndex = i;
            }
        }
        return lowestBitrateIndex;
    }
}
