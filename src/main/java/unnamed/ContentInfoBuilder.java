package unnamed;

import android.net.Uri;
import android.os.Bundle;

/** Builder of a content payload. */
public interface ContentInfoBuilder {
    ContentInfoHolder build();

    void setExtras(Bundle bundle);

    void setFlags(int flags);

    void setLinkUri(Uri uri);
}
