/*
 * Track selection over a TrackGroup that keeps one selected index and changes it only when c
 * returns true for that index at the current elapsed-realtime. It then takes the highest index for
 * which c returns false. It reports no selection data and selection reason 0.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.TrackGroup;

import java.util.List;

public final class ExcludingTrackSelection extends BaseTrackSelection {
    public int selectedIndex;

    @Override
    public final Object getSelectionData() {
        return null;
    }

    @Override
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final void updateSelectedTrack(final long n, final long n2, final long n3, final List list, final MediaChunkIterator[] array) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!this.c(this.selectedIndex, elapsedRealtime)) {
            return;
        }
        // falls back to the last track that is still usable
        for (int i = this.length - 1; i >= 0; --i) {
            if (!this.c(i, elapsedRealtime)) {
                this.selectedIndex = i;
                return;
            }
        }
        // Reached only when c returns true for every index from length-1 down to 0.
        Errors.unexpected();
    }

    public ExcludingTrackSelection(final TrackGroup trackGroup, final int[] array) {
        super(trackGroup, array);
    }
}
