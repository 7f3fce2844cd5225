/*
 * Describes a request for a media item, though only the position is stored. The short constructor
 * delegates with the item's uri, an empty header map, and zero position and length. A class-wide
 * AtomicLong counter is shared by all instances.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class RequestSpec {
    public static final AtomicLong idGenerator = new AtomicLong();
    public final long position;

    public RequestSpec(MediaItemSpec mediaItemSpec, long timeMs) {
        // Collections.emptyMap() is immutable, so the headers passed on here cannot be added to.
        this(mediaItemSpec, mediaItemSpec.uri, Collections.emptyMap(), timeMs, 0L, 0L);
    }

    public RequestSpec(MediaItemSpec mediaItemSpec, Uri uri, Map headers, long timeMs, long position, long length) {
        this.position = position;
    }
}
