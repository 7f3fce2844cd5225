package unnamed;

/** One channel of the downloaded EPG: its programmes and how far the guide is shifted back (seconds). */
public final class EpgChannel {
    public final String channelId;
    public final String logoUrl;
    public final ProgrammeList segmentList;
    public int timeShift;
    public int maxBackward;

    public EpgChannel(String channelId, String logoUrl, ProgrammeList segmentList, int timeShift, int maxBackward) {
        this.channelId = channelId;
        this.logoUrl = logoUrl;
        this.segmentList = segmentList;
        this.timeShift = timeShift;
        this.maxBackward = maxBackward;
    }
}
