package unnamed;

import android.content.Context;

/** Where MediaCodecHelper.checkAvailability reads a module's remote and local versions. */
public interface VersionSource {
    int getRemoteVersion(Context context, boolean flag);

    int getLocalVersion(Context context);
}
