package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/** A content item an input method commits: its URIs, description and permission request. */
public interface InputContentInfoSpec {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();

    Object unwrap();
}
