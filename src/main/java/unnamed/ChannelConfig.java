/*
 * Holds a singleton and the default channel buffer size, read once when the class loads.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class ChannelConfig {
    public static final int DEFAULT_BUFFER_SIZE;
    public static final ChannelConfig INSTANCE;

    static {
        INSTANCE = new ChannelConfig();
        // Reads the named system property, falling back to 64, within the range 1 to 2147483646.
        DEFAULT_BUFFER_SIZE = (int) SystemPropsKt.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
    }
}
