package unnamed;

import android.content.Context;

/** The day cell style a MonthAdapter creates from its context. */
public class WebViewBinding {
    public WebViewBinding(Context context, int kind) {
    }
}
