package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;

/** Observer of the subscription view model for SubscriptionHomeFragment: each change re-checks the page phase. */
public final class ConfigObserverLambda implements Delegate {
    public final SubscriptionHomeFragment fragment;

    public ConfigObserverLambda(SubscriptionHomeFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new SuspendTask(fragment, null, 6), 3);
        return Unit.INSTANCE;
    }
}
