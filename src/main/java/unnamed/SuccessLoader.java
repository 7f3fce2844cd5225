/*
 * Loads a URL only to report whether it succeeded: true for response codes below 300, with nothing
 * read from or written to the cache.
 */
package unnamed;

import org.xutils.cache.DiskCacheEntity;
import org.xutils.http.loader.Loader;
import org.xutils.http.request.UriRequest;

public final class SuccessLoader extends Loader<Boolean> {
    @Override
    public Boolean loadFromCache(DiskCacheEntity cacheEntity) {
        return null;
    }

    @Override
    public void save2Cache(UriRequest request) {
    }

    @Override
    public Loader<Boolean> newInstance() {
        return new SuccessLoader();
    }

    @Override
    public Boolean load(UriRequest request) throws Throwable {
        // Example: 204 gives true, while 302 or 404 give false.
        request.sendRequest();
        return Boolean.valueOf(request.getResponseCode() < 300);
    }
}
