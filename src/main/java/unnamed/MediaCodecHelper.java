/*
 * Separate helpers: one builds an update-check URL, one creates, configures and starts a
 * MediaCodec, one merges two MutableMapField maps, and one chooses between a remote and a local
 * module version. intercept calls createCodec and then configures and starts the codec, wrapping
 * each step in a trace section. If any step throws, it releases the codec it made.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.view.Surface;

import com.google.android.gms.dynamite.DynamiteModule;

import java.io.IOException;

public final class MediaCodecHelper implements Interceptor {
    /**
     * Starts from the fixed default URL and swaps in the host from MediaFactoryHub.baseUrl when
     * both URLs parse and have one. It then appends the android_id, version_code and html=true
     * query parameters. Null is returned only if a Uri step gives null.
     */
    public static final String buildCheckUrl() {
        Uri parse = Uri.parse(MediaFactoryHub.baseUrl);
        String url = "https://updates.example/update_text.php";
        // Swap in the host of the configured base URL
        if (parse != null) {
            String authority = parse.getAuthority();
            if (authority != null) {
                Uri parse2 = Uri.parse("https://updates.example/update_text.php");
                if (parse2 != null) {
                    String defaultAuthority = parse2.getAuthority();
                    if (defaultAuthority != null) {
                        url = StringUtils.replace("https://updates.example/update_text.php", defaultAuthority, authority);
                    }
                }
            }
        }
        Uri parse3 = Uri.parse(url);
        if (parse3 != null) {
            Uri.Builder builder = parse3.buildUpon();
            if (builder != null) {
                Application application = AppContext.application;
                // Each builder step is checked for null before the next parameter is added.
                Uri.Builder appendQueryParameter = builder.appendQueryParameter("android_id", AppInstallUtils.getAndroidId(AppContext.getContext()));
                if (appendQueryParameter != null) {
                    Uri.Builder appendQueryParameter2 = appendQueryParameter.appendQueryParameter("version_code", String.valueOf(NetworkUtils.getVersionCode(AppContext.getContext())));
                    if (appendQueryParameter2 != null) {
                        Uri.Builder appendQueryParameter3 = appendQueryParameter2.appendQueryParameter("html", "true");
                        if (appendQueryParameter3 != null) {
                            Uri build = appendQueryParameter3.build();
                            if (build != null) {
                                return build.toString();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * The begin and end trace calls form a pair around codec creation, named after the codec from
     * the configuration.
     */
    public static MediaCodec createCodec(CodecConfiguration taskHolder) throws IOException {
        MediaCodec codec;
        String codecName = ((CodecInfo)taskHolder.codecInfo).name;
        Trace.beginSection("createCodec:" + codecName);
        codec = MediaCodec.createByCodecName(codecName);
        Trace.endSection();
        return codec;
    }

    /**
     * An empty second map returns the first one unchanged. Otherwise the result is the first map
     * itself if it is mutable, a new map if it is empty, or a mutable copy if not. The second
     * map's contents are then added. Example: an immutable base with 2 entries and another map
     * with 1 entry gives a new copy with mutable set, and the base is left untouched.
     */
    public static final MutableMapField mergeMaps(Object object0, Object object1) {
        MutableMapField result;
        MutableMapField base = (MutableMapField)object0;
        MutableMapField other = (MutableMapField)object1;
        if(!other.isEmpty()) {
            if(base.mutable) {
                result = base;
            }
            else if(base.isEmpty()) {
                result = new MutableMapField();
            }
            else {
                result = new MutableMapField(base);
                result.mutable = true;
            }
            // checkMutable runs before putAll writes into the result.
            result.checkMutable();
            if(!other.isEmpty()) {
                result.putAll(other);
            }
        }
        else {
            result = base;
        }
        return result;
    }

    @Override
    public InterceptResult intercept(CodecConfiguration taskHolder) throws IOException {
        MediaCodec codec = null;
        try {
            codec = MediaCodecHelper.createCodec(taskHolder);
            Trace.beginSection("configureCodec");
            Surface surface = (Surface)taskHolder.surface;
            // 8 is MediaCodec.CONFIGURE_FLAG_DETACHED_SURFACE
            int v = surface == null && ((CodecInfo)taskHolder.codecInfo).supportsDetachedSurface && Build.VERSION.SDK_INT >= 35 ? 8 : 0;
            codec.configure(((MediaFormat)taskHolder.mediaFormat), surface, ((MediaCrypto)taskHolder.mediaCrypto), v);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            return new InterceptResult(codec, taskHolder.controller);
        }
        catch(IOException | RuntimeException e) {
            // The codec is null when creation itself threw. Otherwise the partly set-up codec is
            // released before the exception is rethrown.
            if(codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    /**
     * Prefers the remote version. A non-zero remote version gives selection 1 without reading the
     * local one. Otherwise a non-zero local version gives -1, and both being zero gives 0.
     * Example: remote 0 and local 5 give localVersion 5 and selection -1.
     */
    public DynamiteModule.VersionPolicy.SelectionResult checkAvailability(Context context, VersionSource versionSource) {
        DynamiteModule.VersionPolicy.SelectionResult status = new DynamiteModule.VersionPolicy.SelectionResult();
        status.localVersion = 0;
        status.remoteVersion = 0;
        status.selection = 0;
        status.remoteVersion = versionSource.getRemoteVersion(context, true);
        if(status.remoteVersion != 0) {
            status.selection = 1;
            return status;
        }
        status.localVersion = versionSource.getLocalVersion(context);
        if(status.localVersion != 0) {
            status.selection = -1;
        }
        return status;
    }
}
