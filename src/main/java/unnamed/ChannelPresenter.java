package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Completion handler of the billing connect SuspendTask starts: dismisses the fragment's pending loading dialog. */
public final class ChannelPresenter implements Function1<Throwable, Unit> {
    public final SubscriptionHomeFragment fragment;
    public final int kind;

    public ChannelPresenter(SubscriptionHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /** Tells an already shown subscribe fragment about this home fragment (BackgroundSuspendLambda variant 15). */
    public void attach(BaseFragment subscribe) {
        new BackgroundSuspendLambda(subscribe, fragment, null, 15).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Unit invoke(Throwable cause) {
        LoadingDialog dialog = fragment.pendingDialog;
        if (dialog != null) {
            dialog.dismiss();
            fragment.pendingDialog = null;
        }
        return Unit.INSTANCE;
    }
}
