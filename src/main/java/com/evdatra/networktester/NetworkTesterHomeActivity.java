package com.evdatra.networktester;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.jupitermedia.TvBoxIndependent.R;

import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import unnamed.BillingErrorEvent;
import unnamed.ActivityUtils;
import unnamed.LazyViewModel;
import unnamed.FragmentManagerHost;
import unnamed.TesterHomeFragment;
import unnamed.ClassReflection;
import unnamed.FragmentTransactionBuilder;
import unnamed.NetworkCheckViewModel;
import unnamed.CollectionUtils;
import unnamed.BaseLayout;
import unnamed.BaseFragment;
import unnamed.CoroutineContextHolder;
import unnamed.AppContext;
import unnamed.ObservableValue;
import unnamed.OwnerLambda;
import unnamed.FragmentUtils;
import unnamed.SwitchFunction;
import unnamed.MessageLogFragment;
import unnamed.StringUtils;

public final class NetworkTesterHomeActivity extends CoroutineContextHolder {

    public static final int DEFAULT_CASE = 0;

    public final LazyViewModel viewModel$delegate;
    public final TesterHomeFragment homeFragment;

    public NetworkTesterHomeActivity() {
        OwnerLambda factoryProducer = new OwnerLambda(this, 0);
        this.viewModel$delegate = new LazyViewModel(
            ClassReflection.getKotlinClass(NetworkCheckViewModel.class),
            new OwnerLambda(this, 1),
            factoryProducer,
            new OwnerLambda(this, 2));
        this.homeFragment = new TesterHomeFragment();
        new ObservableValue();
    }

    // Whether the topmost visible fragment is the records fragment.
    public final boolean isRecordsFragmentShown() {
        List fragments = this.getSupportFragmentManager().fragmentStore.getFragments();
        ListIterator iterator = fragments.listIterator(fragments.size());
        BaseFragment visibleFragment = null;
        while (iterator.hasPrevious()) {
            BaseFragment fragment = (BaseFragment) iterator.previous();
            if (!fragment.isActive() || fragment.isHidden()) {
                continue;
            }
            View view = fragment.view;
            if (view == null || view.getWindowToken() == null || fragment.view.getVisibility() != 0) {
                continue;
            }
            visibleFragment = fragment;
            break;
        }
        return visibleFragment instanceof MessageLogFragment;
    }

    /**
     * Adds the records fragment only when it is not already on top and the latest history entry
     * has a non-blank message. The fragment is tagged with its simple class name so onKeyDown can
     * look it up by that tag.
     */
    public final void showRecordsFragmentIfAvailable() {
        if (this.isRecordsFragmentShown()) {
            return;
        }
        BillingErrorEvent details = (BillingErrorEvent) ((NetworkCheckViewModel) this.viewModel$delegate.getValue()).logEntries.getValue();
        if (details == null) {
            return;
        }
        String msg = (String) details.second;
        if (msg == null || StringUtils.isBlank(msg)) {
            return;
        }
        FragmentManagerHost fragmentManager = this.getSupportFragmentManager();
        FragmentTransactionBuilder transaction = FragmentUtils.beginTransaction(fragmentManager, fragmentManager);
        transaction.doAddOp(android.R.id.content, new MessageLogFragment(), ClassReflection.getKotlinClass(MessageLogFragment.class).getSimpleName(), 1);
        transaction.commit();
    }

    @Override
    public final void onCreate(Bundle param1) {
        Log.d("NWTesterAct", "-------- NetworkTesterHomeActivity On Create --------");
        // Feature requests have to come before any content is set, so this runs ahead of
        // super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(param1);
        // Runs only on a fresh start. On restore, the fragment manager brings back its own
        // fragments, and adding homeFragment again would stack a second copy.
        if (param1 == null) {
            FragmentManagerHost fragmentManager = getSupportFragmentManager();
            FragmentTransactionBuilder fragmentTransactionBuilder = FragmentUtils.beginTransaction(fragmentManager, fragmentManager);
            fragmentTransactionBuilder.doAddOp(android.R.id.content, this.homeFragment, null, 2);
            fragmentTransactionBuilder.commit();
            BaseLayout.observe(this.getStateSource(), this, new SwitchFunction(12));
        }

        // Applied on every creation, including restores, so the launch label is pushed into
        // logState again.
        String launchLabel = this.getIntent().getStringExtra("net work tester case label");
        if (launchLabel != null) {
            Log.d("NWTesterAct", "==> launch test network activity label: " + launchLabel);
            ((NetworkCheckViewModel) this.viewModel$delegate.getValue()).logState.setValue(launchLabel);
        }

        ActivityUtils.setup(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves other keys to default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }

        Log.d("NWTesterAct", "key code: BACK");
        if (this.isRecordsFragmentShown()) {
            BaseFragment fragment = this.getSupportFragmentManager().findFragmentByTag(
                ClassReflection.getKotlinClass(MessageLogFragment.class).getSimpleName());
            if (fragment != null) {
                Log.d("NWTesterAct", "==> dismiss recodes fragment");
                try {
                    FragmentManagerHost fragmentManager = getSupportFragmentManager();
                    FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(fragmentManager);
                    transaction.remove(fragment);
                    transaction.commit();
                    List fragments = this.getSupportFragmentManager().fragmentStore.getFragments();
                    BaseFragment last = (BaseFragment) CollectionUtils.lastOrNull(fragments);
                    if (last == null) {
                        Log.d("NWTesterAct", "==> last fragment is null");
                    } else {
                        if (!(last instanceof TesterHomeFragment)) {
                            Log.d("NWTesterAct", "last fragment is not home fragment");
                            Log.d("NWTesterAct", "last fragment " + last.getClass().getSimpleName());
                        }

                        // History is reset to an empty message so showRecordsFragmentIfAvailable
                        // bails out until a new message arrives. The reset happens only when the
                        // checking text view is found.
                        View holdIndex = this.findViewById(R.id.checking_tvw);
                        if (holdIndex == null) {
                            Log.d("NWTesterAct", "==> can not find checking text view");
                        } else {
                            boolean focused = holdIndex.requestFocus();
                            Log.d("NWTesterAct", "focusedStatus: " + focused);
                            ((NetworkCheckViewModel) this.viewModel$delegate.getValue()).logEntries.setValue(new BillingErrorEvent(new Date(), ""));
                        }
                    }
                } catch (Exception exception) {
                    // A failure here is only logged; BACK is still reported as handled.
                    Log.e("NWTesterAct", "dismiss recodes fragment failed", exception);
                }
            }
        }

        // BACK is always consumed, so this activity never finishes through the default back
        // behaviour.
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Application application = AppContext.application;
    }
}
