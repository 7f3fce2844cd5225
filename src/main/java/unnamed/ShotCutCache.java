package unnamed;

import java.io.File;
import java.util.Date;

/** Screenshot of a backward (time-shift) window, cached as files named "prefix-seconds". */
public final class ShotCutCache {
    public String prefix;
    public Date startDate;
    public Date endDate;

    /** The shot cache folder in the external cache, or null while that storage is unavailable. */
    public static File getCacheDir() {
        File cache = AppContext.getContext().getExternalCacheDir();
        if (cache == null) {
            return null;
        }
        File dir = new File(cache, "shotcut");
        dir.mkdirs();
        return dir;
    }

    public String getSuffix() {
        return String.valueOf(startDate.getTime() / 1000);
    }
}
