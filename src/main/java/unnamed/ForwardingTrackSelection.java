/*
 * Wraps another TrackSelection and a TrackGroupArray. Nearly every call goes straight to the
 * delegate, while format lookups resolve the delegate's indices into trackGroups.formats. Two
 * instances are equal when both their delegates and their track groups are equal, and hashCode
 * mixes the same two values.
 */
package unnamed;

import java.util.List;

public final class ForwardingTrackSelection implements TrackSelection
{

	public ForwardingTrackSelection (TrackSelection delegate, TrackGroupArray trackGroups)
	{
		this.delegate = delegate;
		this.trackGroups = trackGroups;
	}

	@Override public final boolean shouldDiscardChunk(long j, MediaChunk chunk, List list) {
		return delegate.shouldDiscardChunk(j, chunk, list);
	}

	@Override public final void setPlaying(boolean z) {
		delegate.setPlaying(z);
	}

	@Override public final boolean isBlacklisted(int i, long j) {
		return delegate.isBlacklisted(i, j);
	}

	@Override public final Metadata getFormatAt(int i) {
		// Maps a selection position to a format: if the delegate's getFormatIndex(1) returns 3,
		// this returns trackGroups.formats[3]. An index past the end of the array throws
		// ArrayIndexOutOfBoundsException.
		return trackGroups.formats[delegate.getFormatIndex(i)];
	}

	@Override public final void enable() {
		delegate.enable();
	}	

	@Override public final boolean equals(Object o) {
		// isSameSelection checks identity or delegate equality, and the trackGroups are then
		// compared as well, so equal delegates over different groups are not equal.
		if (isSameSelection(o) && (o instanceof ForwardingTrackSelection)) {
			return trackGroups.equals(((ForwardingTrackSelection) o).trackGroups);
		}
		return false;
	}

	@Override public final int indexOf(int i) {
		return delegate.indexOf(i);
	}

	@Override public final void updateSelectedTrack(long j, long j2, long j3, List list, MediaChunkIterator[] mediaChunkIteratorArr) {
		delegate.updateSelectedTrack(j, j2, j3, list, mediaChunkIteratorArr);
	}

	@Override public final int getPreferredQueueSize(long j, List list) {
		return delegate.getPreferredQueueSize(j, list);
	}

	@Override public final int hashCode() {
		// Combines both of the fields that equals compares, so equal instances get equal hash
		// codes.
		return delegate.hashCode() * 31 + trackGroups.hashCode();
	}

	@Override public final void disable() {
		delegate.disable();
	}

	@Override public final int getSelectedIndex() {
		return delegate.getSelectedIndex();
	}

	@Override public final TrackGroupArray getTrackGroup() {
		return trackGroups;
	}

	@Override public final Metadata getSelectedFormat() {
		// Uses the selected index directly as a position in trackGroups.formats, without going
		// through getFormatIndex.
		return trackGroups.formats[delegate.getSelectedIndex()];
	}

	@Override public final int length() {
		return delegate.length();
	}

	@Override public final int getSelectionReason() {
		return delegate.getSelectionReason();
	}

	@Override public final int getSelectionData() {
		return delegate.getSelectionData();
	}

	@Override public final boolean isTrackExcluded(int i, long j) {
		return delegate.isTrackExcluded(i, j);
	}

    
    @Override public final void onPlaybackSpeed(float f) 
    {
		delegate.onPlaybackSpeed(f);
	}

	@Override public final Object getSelectionObject() {
		return delegate.getSelectionObject();
	}

    @Override public final void onDiscontinuity() {
		delegate.onDiscontinuity();
	}

	@Override public final void reset() {
		delegate.reset();
	}

	@Override public final int getFormatIndex(int i) {
		return delegate.getFormatIndex(i);
	}

    /**
     * True for the same object, or for another ForwardingTrackSelection with an equal delegate;
     * trackGroups is not checked here.
     */
    public final boolean isSameSelection (Object obj) 
    {
		if (this == obj) {
			return true;
		}
		return (obj instanceof ForwardingTrackSelection) && delegate.equals(((ForwardingTrackSelection) obj).delegate);
	}

	public final TrackSelection delegate;
	public final TrackGroupArray trackGroups;
}
