/*
 * Writes one info line under the CronetLogger tag for an engine-builder initialization, with each
 * version passed as separate ints and joined with dots.
 */
package unnamed;

import android.util.Log;

/** Writes the engine-builder-initialized record to the log. */
public final class CronetNativeLogger {
    /**
     * Each version arrives split into major, minor, patch and build, so arguments 1, 2, 3, 4 print
     * as version=1.2.3.4.
     */
    public static void record(long timestamp, int status, int threadCount, int engineKind, int enabled,
            int major, int minor, int patch, int build,
            int fallbackMajor, int fallbackMinor, int fallbackPatch, int fallbackBuild, int flags) {
        Log.i("CronetLogger", "engine builder initialized: time=" + timestamp + " status=" + status
                + " threads=" + threadCount + " kind=" + engineKind + " enabled=" + enabled
                + " version=" + major + "." + minor + "." + patch + "." + build
                + " fallback=" + fallbackMajor + "." + fallbackMinor + "." + fallbackPatch + "." + fallbackBuild
                + " flags=" + flags);
    }
}
