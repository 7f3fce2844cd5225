package unnamed;

import java.util.List;

/** Transport client metrics: the dropped-event counts per log source. */
public final class ClientMetrics {
    /** The count a source has before any event is dropped. */
    public static final int defaultCount = 0;

    public final Object window;
    public final List<Object> logSourceMetrics;
    public final Object globalMetrics;
    public final String appNamespace;

    public ClientMetrics(MetricsBuilder builder) {
        this.window = builder.root;
        this.logSourceMetrics = builder.entries;
        this.globalMetrics = builder.content;
        this.appNamespace = builder.label;
    }
}
