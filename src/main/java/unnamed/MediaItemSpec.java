package unnamed;

import android.net.Uri;

/** A media item's source URI; mainHost() is the host of the basic config server. */
public final class MediaItemSpec {
    public Uri uri;

    public static String mainHost() {
        return Uri.parse(AppInitializer.configUrl).getHost();
    }
}
