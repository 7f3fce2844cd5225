/*
 * Runs a home activity variant that shows a custom action bar titled with the current channel
 * name, falling back to the app name. Two view models are built lazily from the activity's own
 * store, factory and creation extras, and onCreate forces the launching view model to be created
 * at startup. The action bar is set up both when the title is prepared and on every start. Each
 * setup launches a lifecycle-scoped coroutine with the action bar.
 */
package com.evdatra.tv;

import android.app.ActionBar;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import com.zalmemex.engine.R;

import unnamed.CoroutineUtils;
import unnamed.LaunchingViewModel;
import unnamed.PlayingState;
import unnamed.HomeActivity;
import unnamed.HomeModel;
import unnamed.ResumableLambda;

public final class MobileActivity extends HomeActivity {
    private final ViewModelLazy viewModel = new ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HomeModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());

    private final ViewModelLazy launching = new ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LaunchingViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());

    public MobileActivity() {
        kotlin.jvm.JvmClassMappingKt.getKotlinClass(LaunchingViewModel.class);
    }

    @Override
    public final boolean prepareTitle() {
        if (!super.prepareTitle()) {
            return false;
        }

        this.setupActionBar();

        PlayingState state = this.getViewModel().config;
        String label;
        // A missing config or channel name falls back to the app_name string.
        if (state == null || (label = state.channelName) == null) {
            label = this.getString(R.string.app_name);
        }
        this.setTitle(label);
        return true;
    }

    public final HomeModel getViewModel() {
        return (HomeModel) viewModel.getValue();
    }

    @Override
    public final void onContentChanged() {
        super.onContentChanged();
        Log.d("Nova MobileActivity", "on content changed");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // super receives null instead of the given bundle, so the superclass always starts without
        // saved state.
        super.onCreate((Bundle) null);
        Log.d("Nova MobileActivity", "< Boot Mobile Application >");
        // getValue forces LaunchingViewModel to be created now instead of on first use.
        launching.getValue();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.setupActionBar();
    }

    public final void setupActionBar() {
        ActionBar actionBar = this.getActionBar();
        if (actionBar == null) {
            return;
        }

        // Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, such as the default
        // title and home icon, and leaves only the custom view.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(com.jupitermedia.TvBoxIndependent.R.layout.bar_home_action);
        actionBar.show();

        // Each call launches a new coroutine, so calls from both prepareTitle and onStart can
        // start more than one.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ResumableLambda(actionBar, null, 10), 3);
    }

    @Override
    public final void setTitle(CharSequence title) {
        // The window title is always updated; the custom title view is updated only for a non-null
        // title when the custom view contains title_tvw.
        super.setTitle(title);
        if (title == null) {
            return;
        }
        ActionBar actionBar = this.getActionBar();
        if (actionBar != null) {
            TextView titleView = (TextView) actionBar.getCustomView()
                    .findViewById(com.jupitermedia.TvBoxIndependent.R.id.title_tvw);
            if (titleView != null) {
                titleView.setText(title);
            }
        }
    }
}
