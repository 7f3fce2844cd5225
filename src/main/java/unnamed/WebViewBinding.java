package unnamed;

import android.content.Context;

/** A store the event scheduler writes events to; a MonthAdapter creates one from its context as its day style. */
public class WebViewBinding {
    public WebViewBinding(Context context, int kind) {
    }
}
