/*
 * Forwards a section name to the platform trace call that opens a named section.
 */
package unnamed;

import android.os.Trace;

public final class Intrinsics {
    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }
}
