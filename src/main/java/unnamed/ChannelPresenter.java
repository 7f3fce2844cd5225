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
