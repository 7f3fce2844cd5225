/*
 * Hosts the network tester screen. A home fragment is added on first creation, and a message-log
 * fragment can be layered over it when the view model holds a non-blank log entry. The view model
 * is created lazily from the activity's own producers, and onCreate copies any launch label from
 * the intent into its logState. The back key is always consumed. When the log fragment is topmost,
 * back removes it, moves focus to the checking text view and resets logEntries to a blank entry,
 * so the log is not shown again until new text arrives.
 */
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import unnamed.BillingErrorEvent;
import unnamed.ActivityUtils;
import unnamed.ActivityLambda;
import unnamed.TesterHomeFragment;
import unnamed.NetworkCheckViewModel;
import unnamed.BaseFragment;
import unnamed.AppContext;
import unnamed.Callback2;
import unnamed.MessageLogFragment;
import unnamed.StringUtils;

public final class NetworkTesterHomeActivity extends FragmentActivity {

    public static final int DEFAULT_CASE = 0;

    /**
     * The NetworkCheckViewModel is not built until the first getValue call on this delegate.
     */
    public final ViewModelLazy viewModel$delegate;
    public final MutableLiveData stateSource;
    public final TesterHomeFragment homeFragment;

    public NetworkTesterHomeActivity() {
        ActivityLambda factoryProducer = new ActivityLambda(this, 1);
        // ViewModelLazy takes its producers in store, factory, creation-extras order, so variant 2
        // supplies the store, 1 the factory and 3 the extras.
        this.viewModel$delegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(NetworkCheckViewModel.class),
            new ActivityLambda(this, 2),
            factoryProducer,
            new ActivityLambda(this, 3));
        // There is one home fragment instance per activity object, and onCreate adds it only on a
        // fresh start.
        this.homeFragment = new TesterHomeFragment();
        // Observed for the activity's lifecycle from onCreate.
        this.stateSource = new MutableLiveData();
    }

    // Whether the topmost visible fragment is the records fragment.
    public final boolean isRecordsFragmentShown() {
        List fragments = this.getSupportFragmentManager().getFragments();
        // The iterator starts past the last element, so the walk runs from the most recently added
        // fragment backwards; an empty list leaves visibleFragment null and the method returns
        // false.
        ListIterator iterator = fragments.listIterator(fragments.size());
        BaseFragment visibleFragment = null;
        while (iterator.hasPrevious()) {
            // Every fragment in the manager must be a BaseFragment, or this cast throws
            // ClassCastException.
            BaseFragment fragment = (BaseFragment) iterator.previous();
            if (!fragment.isAdded() || fragment.isHidden()) {
                continue;
            }
            View view = fragment.getView();
            // A fragment counts only when its view exists, is attached to a window and is VISIBLE;
            // otherwise the next older fragment is tried.
            if (view == null || view.getWindowToken() == null || view.getVisibility() != View.VISIBLE) {
                continue;
            }
            visibleFragment = fragment;
            break;
        }
        return visibleFragment instanceof MessageLogFragment;
    }

    /**
     * Adds the log fragment only when it is not already topmost and logEntries holds an entry
     * whose second value is non-null and not blank; an entry with "" as second, as onKeyDown sets,
     * adds nothing.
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
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag is the class's simple name, the same key onKeyDown passes to findFragmentByTag
        // to remove it.
        transaction.add(android.R.id.content, new MessageLogFragment(), Reflection.getOrCreateKotlinClass(MessageLogFragment.class).getSimpleName());
        transaction.commit();
    }

    @Override
    public final void onCreate(Bundle param1) {
        Log.d("NWTesterAct", "-------- NetworkTesterHomeActivity On Create --------");
        // Window features must be requested before content is added, so this comes before
        // super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(param1);
        // With saved state the fragment manager restores the home fragment itself, so adding it
        // again would stack a duplicate.
        if (param1 == null) {
            FragmentTransaction fragmentTransactionBuilder = getSupportFragmentManager().beginTransaction();
            fragmentTransactionBuilder.add(android.R.id.content, this.homeFragment, null);
            fragmentTransactionBuilder.commit();
        }
        this.stateSource.observe(this, new Callback2(12)::apply);

        // A non-null launch label is pushed into the view model's logState, which creates the view
        // model here if nothing has yet.
        String launchLabel = this.getIntent().getStringExtra("net work tester case label");
        if (launchLabel != null) {
            Log.d("NWTesterAct", "==> launch test network activity label: " + launchLabel);
            ((NetworkCheckViewModel) this.viewModel$delegate.getValue()).logState.setValue(launchLabel);
        }

        ActivityUtils.setup(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Non-back keys return false and fall through to default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }

        Log.d("NWTesterAct", "key code: BACK");
        if (this.isRecordsFragmentShown()) {
            Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(
                Reflection.getOrCreateKotlinClass(MessageLogFragment.class).getSimpleName());
            if (fragment != null) {
                Log.d("NWTesterAct", "==> dismiss recodes fragment");
                // Any failure while removing or refocusing is logged rather than propagated, and
                // back is still consumed.
                try {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.remove(fragment);
                    transaction.commit();
                    List fragments = this.getSupportFragmentManager().getFragments();
                    // lastOrNull gives null for an empty list; a last fragment that is not the
                    // home fragment is only logged, not acted on.
                    Fragment last = (Fragment) CollectionsKt.lastOrNull(fragments);
                    if (last == null) {
                        Log.d("NWTesterAct", "==> last fragment is null");
                    } else {
                        if (!(last instanceof TesterHomeFragment)) {
                            Log.d("NWTesterAct", "last fragment is not home fragment");
                            Log.d("NWTesterAct", "last fragment " + last.getClass().getSimpleName());
                        }

                        View holdIndex = this.findViewById(R.id.checking_tvw);
                        if (holdIndex == null) {
                            Log.d("NWTesterAct", "==> can not find checking text view");
                        } else {
                            // After focus moves, logEntries is reset to an entry with an empty
                            // message, which makes showRecordsFragmentIfAvailable return early
                            // until a non-blank message is posted.
                            boolean focused = holdIndex.requestFocus();
                            Log.d("NWTesterAct", "focusedStatus: " + focused);
                            ((NetworkCheckViewModel) this.viewModel$delegate.getValue()).logEntries.setValue(new BillingErrorEvent(new Date(), ""));
                        }
                    }
                } catch (Exception exception) {
                    Log.e("NWTesterAct", "dismiss recodes fragment failed", exception);
                }
            }
        }

        // Back is reported as handled whether or not a fragment was removed, so it never reaches
        // the default back handling.
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Application application = AppContext.application;
    }
}
