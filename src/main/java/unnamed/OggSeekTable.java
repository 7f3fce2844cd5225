package unnamed;

/** Seek map of an Ogg stream: positions are estimated from the granule's share of the stream's bytes. */
public final class OggSeekTable implements SeekMap {
    private final OggSeeker seeker;

    public OggSeekTable(OggSeeker seeker) {
        this.seeker = seeker;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public boolean hasSeekPoints() {
        return true;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        long granule = seeker.streamReader.sampleRate * timeUs / 1000000L;
        // Lands 30000 bytes early so the page holding the granule is not passed.
        long span = seeker.endPosition - seeker.startPosition;
        long position = seeker.startPosition + granule * span / seeker.totalGranules - 30000;
        SeekPoint point = new SeekPoint(timeUs, Utils.constrain(position, seeker.startPosition, seeker.endPosition - 1));
        return new SeekPoints(point, point);
    }

    @Override
    public long getDurationUs() {
        return seeker.totalGranules * 1000000L / seeker.streamReader.sampleRate;
    }
}
