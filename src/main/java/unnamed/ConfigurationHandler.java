/*
 * Handles a configuration change (mode 0) or a new intent (any other mode) on a fragment activity
 * by telling the activity's fragment controller that its state is no longer saved.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentController;

public final class ConfigurationHandler implements ValueConsumer {
    public final int mode;
    public final FragmentActivity activity;

    public ConfigurationHandler(FragmentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        FragmentActivity coroutineContextHolder = this.activity;
        // Each branch's cast throws ClassCastException if the value does not fit the mode, and the
        // controller is fetched from the activity's mFragments field through LibraryAccess on
        // every call.
        switch (i) {
            case 0:
                Configuration configuration = (Configuration) obj;
                LibraryAccess.<FragmentController>get(coroutineContextHolder, FragmentActivity.class, "mFragments").noteStateNotSaved();
                return;
            default:
                Intent intent = (Intent) obj;
                LibraryAccess.<FragmentController>get(coroutineContextHolder, FragmentActivity.class, "mFragments").noteStateNotSaved();
                return;
        }
    }
}
