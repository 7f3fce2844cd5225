package unnamed;

import android.content.Context;

/** A component built for a context with two int options and a kind. */
public final class ContextBoundComponent {
    public final Context context;
    public final IntOption first;
    public final IntOption second;
    public final int kind;

    public ContextBoundComponent(Context context, IntOption first, IntOption second, int kind) {
        this.context = context;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
