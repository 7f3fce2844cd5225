/*
 * Records engine-builder initialization data, for kind 0 only. It converts enum ordinals, an
 * optional flag and optional fallback version fields into plain integers, then passes them in one
 * call to CronetNativeLogger.record inside a tracing section.
 */
package unnamed;

import android.os.Trace;

public final class CronetEngineLogger extends Assertions {
    /**
     * Only 0 enables logging; any other value makes logEngineBuilderInitialized return at once.
     */
    public final int kind;

    public CronetEngineLogger(int n) {
        super();
        this.kind = n;
    }

    @Override
    public final void logEngineBuilderInitialized(CronetBuilderInfo cronetBuilderInfo) {
        if (this.kind != 0) {
            return;
        }
        Intrinsics.beginSection("CronetLoggerImpl#logCronetEngineBuilderInitializedInfo");
        try {
            long l = cronetBuilderInfo.timestamp;
            int n = FragmentUtils.ordinalOf(cronetBuilderInfo.status);
            // Status ordinal 0 maps to 1, ordinal 1 to 2, and anything else to 0.
            int n2 = n != 0 ? (n != 1 ? 0 : 2) : 1;
            int n3 = cronetBuilderInfo.threadCount;
            int n4 = cronetBuilderInfo.engineKind.ordinal();
            // Engine kind ordinals 1 to 4 keep their value, and every other ordinal becomes 0.
            n4 = n4 != 1 ? (n4 != 2 ? (n4 != 3 ? (n4 != 4 ? 0 : 4) : 3) : 2) : 1;
            Boolean bl = cronetBuilderInfo.enabled;
            // A null flag gives 1, false gives 3 and true gives 2, before ordinalOf converts the
            // value.
            int n5 = bl == null ? 1 : (!bl.booleanValue() ? 3 : 2);
            n5 = FragmentUtils.ordinalOf(n5);
            AppVersion appVersion = cronetBuilderInfo.version;
            int n6 = appVersion.major;
            int n7 = appVersion.minor;
            int n8 = appVersion.patch;
            int n9 = appVersion.build;
            AppVersion fallbackVersion = cronetBuilderInfo.fallbackVersion;
            // A missing fallback version is sent as -1 in all four of its fields.
            CronetNativeLogger.record(l, n2, n3, n4, n5, n6, n7, n8, n9,
                    fallbackVersion == null ? -1 : fallbackVersion.major,
                    fallbackVersion == null ? -1 : fallbackVersion.minor,
                    fallbackVersion == null ? -1 : fallbackVersion.patch,
                    fallbackVersion != null ? fallbackVersion.build : -1,
                    cronetBuilderInfo.flags);
        }
        catch (Throwable throwable) {
            // On failure the section is still closed. An error from closing it is attached as
            // suppressed, so the original throwable is the one that propagates.
            try {
                Trace.endSection();
            }
            catch (Throwable throwable2) {
                throwable.addSuppressed(throwable2);
            }
            throw throwable;
        }
        Trace.endSection();
    }

    private final void onEvent(CronetBuilderInfo cronetBuilderInfo) {
    }
}
