package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import kotlin.Unit;
import kotlin.io.ByteStreamsKt;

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

    /** The cached shot whose second falls in [startDate, endDate), or null (SuspendTask kind 4). */
    public byte[] readCache() {
        return (byte[]) new SuspendTask(this, null, 4).invokeSuspend(Unit.INSTANCE);
    }

    /** Trims the cache and saves data as "prefix-suffix" (BackgroundSuspendLambda variant 14). */
    public void saveCache(byte[] data) {
        new BackgroundSuspendLambda(this, data, null, 14).invokeSuspend(Unit.INSTANCE);
    }

    /** The shot at "screenshot_url/prefix-suffix", or null without a config URL or on a failed read. */
    public byte[] download() {
        BasicConfig config = ConfigRepository.getEpgSource();
        String base = config == null ? null : config.getScreenshotUrl();
        if (base == null) {
            return null;
        }
        try (InputStream in = new URL(base + "/" + prefix + "-" + getSuffix()).openStream()) {
            return ByteStreamsKt.readBytes(in);
        } catch (IOException e) {
            return null;
        }
    }
}
