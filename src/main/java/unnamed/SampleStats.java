package unnamed;

import java.util.HashMap;

/** Running per-session totals: counts and durations by session key. */
public class SampleStats {
    public final HashMap counts = new HashMap();
    public final HashMap durations = new HashMap();
    public KeyResolver keyResolver;
}
