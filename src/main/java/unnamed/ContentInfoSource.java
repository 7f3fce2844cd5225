package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** Read side of a content payload: clip, flags, source and the platform ContentInfo. */
public interface ContentInfoSource {
    ClipData getClip2();

    int getFlags2();

    int getSource2();

    ContentInfo getContentInfo();
}
