package unnamed;

import java.util.List;

/** The EPG shown in the EPG list: its segments and how far back (seconds) catch-up reaches. */
public final class EpgDataHolder {
    public final List<TimeRange> segments;
    public final int maxBackward;

    public EpgDataHolder(List<TimeRange> segments, int maxBackward) {
        this.segments = segments;
        this.maxBackward = maxBackward;
    }
}
