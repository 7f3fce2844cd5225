package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Clicks on the subscription screen: kind 0 ("Already subscribed") connects billing and restores
 * purchases, kind 1 starts the purchase, any other kind selects the clicked row.
 */
public final class DismissAction implements View.OnClickListener {
    public final SubscriptionHomeFragment fragment;
    public final int kind;

    public DismissAction(SubscriptionHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new StartupCoroutine(2, null, 19), 3);
                return;
            case 1:
                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new SubscriptionDialogTask(fragment, 0), 3);
                return;
            default:
                fragment.setFocusedOption(view);
        }
    }
}
