package unnamed;

import android.app.Dialog;
import android.content.Context;

/** The idle-limit countdown dialog; countdownSeconds is the limit it counts down from. */
public final class IdleLimitDialog extends Dialog {
    public long countdownSeconds;

    public IdleLimitDialog(Context context) {
        super(context);
    }
}
