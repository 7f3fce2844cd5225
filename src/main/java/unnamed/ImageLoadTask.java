/*
 * Reports a failed image load for url without fetching anything. run tells a progress callback it
 * is waiting, shows the failure drawable with the placeholder scale type, passes an
 * IllegalArgumentException carrying url to onError, and ends with onFinished. The two static
 * helpers keep callback exceptions from escaping and make onFinished run once on each path.
 */
package unnamed;

import android.widget.ImageView;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.image.ImageOptions;

public final class ImageLoadTask implements Runnable {
    public final Callback.CommonCallback callback;
    public final ImageOptions options;
    public final String url;
    public final ImageView view;

    public ImageLoadTask(ImageView imageView, String str, ImageOptions imageOptions, Callback.CommonCallback commonCallback) {
        this.callback = commonCallback;
        this.view = imageView;
        this.options = imageOptions;
        this.url = str;
    }

    /**
     * Delivers th to onError with the given flag. If onError throws, the error is logged. If
     * logging also throws, onFinished still runs before that exception propagates.
     */
    private static void safeApply(Callback.CommonCallback commonCallback, Throwable th, boolean z) {
        if (commonCallback != null) {
            try {
                commonCallback.onError(th, z);
            } catch (Throwable th2) {
                try {
                    LogUtil.e(th2.getMessage(), th2);
                } catch (Throwable th3) {
                    safeFinished(commonCallback);
                    throw th3;
                }
            }
            safeFinished(commonCallback);
        }
    }

    private static void safeFinished(Callback.CommonCallback commonCallback) {
        if (commonCallback != null) {
            try {
                commonCallback.onFinished();
            } catch (Throwable th) {
                // A failing onFinished is only logged.
                LogUtil.e(th.getMessage(), th);
            }
        }
    }

    @Override
    public final void run() {
        Callback.CommonCallback commonCallback = this.callback;
        try {
            if (commonCallback instanceof Callback.ProgressCallback) {
                ((Callback.ProgressCallback) commonCallback).onWaiting();
            }
            if (!(this.view == null || this.options == null)) {
                this.view.setScaleType(this.options.getPlaceholderScaleType());
                this.view.setImageDrawable(this.options.getFailureDrawable(this.view));
            }
            if (commonCallback != null) {
                // The flag is false here, but true when safeApply reports an exception thrown from
                // this block.
                commonCallback.onError(new IllegalArgumentException(this.url), false);
            }
        } catch (Throwable th) {
            safeApply(commonCallback, th, true);
            // Returning skips the safeFinished below, because safeApply has already called
            // onFinished.
            return;
        }
        safeFinished(commonCallback);
    }
}
