/*
 * Packages one of three deferred UI tasks as an Action. Kind chooses the task, and the three
 * Object fields hold inputs of a different type for each task. Kind 0 hands a ChannelPresenter to
 * a tagged fragment, reusing one already present or else showing a new one. Kind 1 launches a
 * coroutine in a given scope. Any other kind swaps in an error fragment and feeds it the server
 * status. Every branch returns Unit.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class DeferredFragmentAction implements Action {
    public final int kind;
    public final Object ownerRef;
    public final Object payload;
    public final Object argument;

    public DeferredFragmentAction(Object ownerRef, Object payload, Object argument, int kind) {
        this.kind = kind;
        this.ownerRef = ownerRef;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object argument = this.argument;
        Object ownerRef = this.ownerRef;
        switch (kind) {
            case 0: {
                ChannelPresenter item = (ChannelPresenter) argument;
                FragmentActivity coroutineContextHolder = (FragmentActivity) ownerRef;
                FragmentManager fragmentManager = coroutineContextHolder.getSupportFragmentManager();
                TrackLabelFormatter formatter = (TrackLabelFormatter) payload;
                formatter.getClass();
                // If a fragment with this tag is already added, the item goes to a coroutine in
                // that fragment's lifecycle scope, which ends with the fragment, instead of a
                // second fragment being shown.
                Fragment findFragmentByTag = fragmentManager.findFragmentByTag("WxSubscribeFragment");
                if (findFragmentByTag != null) {
                    CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(findFragmentByTag), null, null, new BackgroundSuspendLambda(item, findFragmentByTag, null, 1), 3);
                } else {
                    try {
                        TrackLabelFormatter.showWxSubscribeFragment(formatter, coroutineContextHolder, item);
                    } catch (Exception e) {
                        // A failure while showing is reported rather than thrown.
                        HeartInfoReporter.reportException(e);
                    }
                }
                return unit;
            }
            case 1: {
                CoroutineScope launchScope = (CoroutineScope) ownerRef;
                CoroutineUtils.launch(launchScope, null, null, new BackgroundSuspendLambda((EpgFragment) payload, (PlayingState) argument, null, 5), 3);
                return unit;
            }
            default: {
                FragmentActivity coroutineContextHolder = (FragmentActivity) ownerRef;
                FragmentManager fragmentManager = coroutineContextHolder.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                ErrorFragment errorFragment = (ErrorFragment) argument;
                // Replaces whatever fragments sit in the activity's content view. commit only
                // schedules the transaction, so the state below may be set before the fragment is
                // attached.
                transaction.replace(android.R.id.content, errorFragment, "ServerErrorFragment");
                transaction.commit();
                ServerStatus serverStatus = (ServerStatus) payload;
                // Only a ServerMessageStatus is pushed into the fragment; any other status still
                // shows the fragment without it.
                if (serverStatus instanceof ServerMessageStatus) {
                    errorFragment.firstState.setValue(serverStatus);
                }
                return unit;
            }
        }
    }
}
