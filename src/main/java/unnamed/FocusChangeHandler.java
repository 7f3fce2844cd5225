/*
 * Reacts to focus changes for three kinds of target, chosen by kind. Kind 0 reapplies a
 * FocusStateDelegate's current state. Kind 1 records focus on a ControlPanel and collapses the
 * panel when focus leaves. Any other kind swaps two fragment containers of a
 * SubscriptionHomeFragment on TV devices. The handler keeps no state of its own, and every effect
 * lands on target.
 */
package unnamed;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public FocusChangeHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SubscriptionHomeFragment subscriptionHomeFragment;
        switch (kind) {
            case 0:
                FocusStateDelegate delegate = (FocusStateDelegate) target;
                // The state is recomputed from the delegate and hasFocus is not read, so gaining
                // and losing focus run the same code.
                delegate.applyState(delegate.currentState());
                return;
            case 1:
                ControlPanel controlPanel = (ControlPanel) target;
                // focused is stored before refresh, so the refreshed appearance uses the new focus
                // value.
                controlPanel.focused = hasFocus;
                controlPanel.refresh();
                if (!hasFocus) {
                    // Losing focus collapses the panel through setExpanded and also clears the
                    // expanded flag directly. Gaining focus leaves the expansion as it was.
                    controlPanel.setExpanded(false);
                    controlPanel.expanded = false;
                    return;
                }
                return;
            default:
                subscriptionHomeFragment = (SubscriptionHomeFragment) target;
                Application application = AppContext.application;
                // The containers are swapped only on a TV device. Otherwise focus changes do
                // nothing here.
                if (NetworkUtils.isTvDevice(AppContext.getContext())) {
                    DetailBinding detailBinding = subscriptionHomeFragment.binding;
                    // Gaining focus hides the app-info pane and shows the WeChat pane, and losing focus
                    // does the reverse. binding is read again before each change, and a null is
                    // reported through throwUninitialized.
                    if (hasFocus) {
                        if (detailBinding == null) {
                            KotlinRuntime.throwUninitialized("_binding");
                            throw null;
                        }
                        ((FragmentContainerView) detailBinding.fragmentAppInfo).setVisibility(View.GONE);
                        detailBinding = subscriptionHomeFragment.binding;
                        if (detailBinding != null) {
                            ((FragmentContainerView) detailBinding.fragmentWxSubscriptionInfo).setVisibility(View.VISIBLE);
                            return;
                        }
                        KotlinRuntime.throwUninitialized("_binding");
                        throw null;
                    } else if (detailBinding != null) {
                        ((FragmentContainerView) detailBinding.fragmentAppInfo).setVisibility(View.VISIBLE);
                        detailBinding = subscriptionHomeFragment.binding;
                        if (detailBinding != null) {
                            ((FragmentContainerView) detailBinding.fragmentWxSubscriptionInfo).setVisibility(View.GONE);
                            return;
                        }
                        KotlinRuntime.throwUninitialized("_binding");
                        throw null;
                    } else {
                        KotlinRuntime.throwUninitialized("_binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
