/*
 * Static wrappers that construct a platform ContentInfo.Builder and set its extras, flags and link
 * URI; each setter changes the builder passed in and returns nothing.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Calls on the platform ContentInfo.Builder (API 31). */
public final class ContentInfoApi {
    /**
     * ContentInfo exists only from API 31, so these calls need that level at runtime.
     */
    public static ContentInfo.Builder newBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
