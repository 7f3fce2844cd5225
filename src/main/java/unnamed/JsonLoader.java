/*
 * xUtils loader that sends the request, reads the whole body as a string in the charset taken from
 * the request parameters (UTF-8 by default), and parses it into a JSONObject. The raw text is kept
 * so that save2Cache can store it, and loadFromCache parses the stored text again. An empty or
 * null cached text yields null.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;
import org.xutils.cache.DiskCacheEntity;
import org.xutils.common.util.IOUtil;
import org.xutils.http.RequestParams;
import org.xutils.http.loader.Loader;
import org.xutils.http.request.UriRequest;

public final class JsonLoader extends Loader<JSONObject> {
    public String charset = "UTF-8";
    public String responseText = null;

    @Override
    public void setParams(RequestParams params) {
        if (params != null) {
            String charset = params.getCharset();
            // An empty charset in the parameters keeps the current one.
            if (!TextUtils.isEmpty(charset)) {
                this.charset = charset;
            }
        }
    }

    @Override
    public JSONObject load(UriRequest request) throws Throwable {
        JSONObject result = null;
        request.sendRequest();
        // This must run before save2Cache, which otherwise stores a null text.
        this.responseText = IOUtil.readStr(request.getInputStream(), charset);
        // A body that is not a JSON object throws JSONException to the caller.
        result = new JSONObject(responseText);
        return result;
    }

    @Override
    public void save2Cache(UriRequest uriRequest) {
        saveStringCache(uriRequest, responseText);
    }

    @Override
    public JSONObject loadFromCache(DiskCacheEntity cache) throws Throwable {
        if (cache != null) {
            String text = cache.getTextContent();
            if (!TextUtils.isEmpty(text)) {
                return new JSONObject(text);
            }
        }
        return null;
    }

    @Override
    public Loader<JSONObject> newInstance() {
        return new JsonLoader();
    }
}
