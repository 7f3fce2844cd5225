package unnamed;

import java.util.List;

/** A channel's programmes in EPG order. */
public final class ProgrammeList {
    public final List<TimeRange> items;

    public ProgrammeList(List<TimeRange> items) {
        this.items = items;
    }
}
