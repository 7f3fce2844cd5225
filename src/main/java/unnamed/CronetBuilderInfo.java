/*
 * A record of one engine-builder initialization, with every field final and set once by the
 * constructor: timestamp, status, thread count, engine kind, enabled flag, primary and fallback
 * AppVersion, and a flags int.
 */
package unnamed;

/** What is known when a network engine builder has been initialized. */
public final class CronetBuilderInfo {
    public final long timestamp;
    public final int status;
    public final int threadCount;
    public final Enum engineKind;
    /**
     * A boxed Boolean, so unlike the int fields it may hold null.
     */
    public final Boolean enabled;
    public final AppVersion version;
    public final AppVersion fallbackVersion;
    public final int flags;

    public CronetBuilderInfo(long timestamp, int status, int threadCount, Enum engineKind, Boolean enabled,
            AppVersion version, AppVersion fallbackVersion, int flags) {
        this.timestamp = timestamp;
        this.status = status;
        this.threadCount = threadCount;
        this.engineKind = engineKind;
        this.enabled = enabled;
        this.version = version;
        this.fallbackVersion = fallbackVersion;
        this.flags = flags;
    }
}
