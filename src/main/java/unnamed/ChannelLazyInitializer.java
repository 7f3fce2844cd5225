/*
 * Implements Function0 so a caller can defer the lookup until it is needed. Each invoke reads
 * ViewConfiguration for the view's context and returns the chosen value boxed as an Integer.
 */
package unnamed;

import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;

/** Reads a channel list's touch slop (0), minimum (1) or maximum (2) fling velocity. */
public final class ChannelLazyInitializer implements Function0<Object> {
    public final ChannelContainerView view;
    public final int kind;

    public ChannelLazyInitializer(ChannelContainerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ViewConfiguration config = ViewConfiguration.get(this.view.getContext());
        // Reads the configuration again on every call; nothing is cached here.
        switch (this.kind) {
            case 0:
                return config.getScaledTouchSlop();
            case 1:
                return config.getScaledMinimumFlingVelocity();
            // Every kind other than 0 or 1, not only 2, gets the maximum fling velocity.
            default:
                return config.getScaledMaximumFlingVelocity();
        }
    }
}
