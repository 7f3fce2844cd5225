package unnamed;

import java.util.List;

/** Collects the parts of client metrics: window, per-source entries, global content and app label. */
public final class MetricsBuilder {
    public final int kind;
    public Object root;
    public List<Object> entries;
    public Object content;
    public String label;

    public MetricsBuilder(int kind) {
        this.kind = kind;
    }
}
