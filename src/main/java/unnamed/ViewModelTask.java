/*
 * Runs as a two-argument coroutine body: invoke builds a fresh copy through create and runs
 * invokeSuspend to its end, with no suspension point. invokeSuspend builds the request URL from
 * the base URL's host and three device query values. It then reads the whole response as UTF-8
 * JSON and posts either its message and URL or the error text.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;

/**
 * Kind 22: asks the server's update_text.php (without html=true, so as JSON) for the update for this
 * device and update path, and publishes it to progressData, or its failure to resultData.
 */
public final class ViewModelTask extends SuspendLambda implements TwoArgFunction {
    public final UpgradeViewModel model;
    public final int kind;

    public ViewModelTask(UpgradeViewModel model, Continuation completion, int kind) {
        super(2, completion);
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Continuation<Object> create(Object value, Continuation<Object> completion) {
        return new ViewModelTask(model, completion, kind);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object completion) {
        return ((ViewModelTask) create(scope, (Continuation<Object>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        String url = "https://updates.example/update_text.php";
        // Only the host part of baseUrl is used; when there is none, the fixed host stays in the
        // URL.
        String authority = Uri.parse(MediaFactoryHub.baseUrl).getAuthority();
        if (authority != null) {
            url = url.replace("updates.example", authority);
        }
        // appendQueryParameter encodes each value, so the config and device strings need no
        // escaping here.
        Uri uri = Uri.parse(url).buildUpon()
                .appendQueryParameter("android_id", NetworkUtils.getAndroidId(AppContext.getContext()))
                .appendQueryParameter("version_code", String.valueOf(NetworkUtils.getVersionCode(AppContext.getContext())))
                .appendQueryParameter("update_path", BasicConfig.Companion.getCurrentUpdatePath())
                .build();
        // try-with-resources closes the stream both on success and when reading or parsing throws.
        try (InputStream input = new URL(uri.toString()).openStream()) {
            JSONObject json = new JSONObject(new String(ByteStreamsKt.readBytes(input), StandardCharsets.UTF_8));
            // optString lets message be absent, but getString and new URL throw when url is
            // missing or malformed, which sends the run to the catch.
            model.progressData.postValue(new ProgressInfo(json.optString("message"), new URL(json.getString("url"))));
        } catch (Exception e) {
            Log.e("UpgradeFromVendor", e.getMessage(), e);
            // String.valueOf turns a null exception message into the text "null" instead of
            // posting null.
            model.resultData.postValue(String.valueOf(e.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
