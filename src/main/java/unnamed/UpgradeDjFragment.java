/*
 * Builds an upgrade screen from an inflated layout whose six required child views are bound into a
 * TaskHolder, or reports the first missing one and returns no view. After binding, it hides the
 * upgrade button and two other bound views. It loads a check URL into the web view when one is
 * built. It also subscribes to the view model's message, progress and result data and to its own
 * readyState, all tied to the view lifecycle. It then starts a view-model task on the IO
 * dispatcher, while onStart launches a separate task in the fragment's lifecycle scope each time
 * the fragment starts.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class UpgradeDjFragment extends BaseFragment {
    public final ActivityResultLauncher<Intent> launcher;
    /**
     * Set in onCreateView only after every lookup succeeds, so it stays null when a required view
     * is missing; every later read is null-checked before use.
     */
    public TaskHolder _bindding;
    /**
     * Starts as TRUE, so the observer registered in onCreateView gets that value once the view
     * lifecycle is started.
     */
    public final MutableLiveData readyState;
    /**
     * Resolves the view model from the fragment's own store rather than the view's, so it outlives
     * view recreation; nothing is built until getValue is first called.
     */
    public final ViewModelLazy viewModelLazy;

    public UpgradeDjFragment() {
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UpgradeViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());
        this.readyState = new MutableLiveData(Boolean.TRUE);
        // Registered at construction, as a result launcher must be; the installer's result is not used.
        this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
    }

    /**
     * The first call builds the view model, which needs the fragment attached because the store
     * supplier calls getViewModelStore.
     */
    public final UpgradeViewModel getViewModel() {
        return (UpgradeViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {

        View inflate = layoutInflater.inflate(com.jupitermedia.TvBoxIndependent.R.layout.fragment_upgrade_dj, null, false);
        // i2 always holds the id about to be looked up, so the failure message names the first
        // absent view; for example, if only summary_wv is missing, i2 is summary_wv when control
        // falls through.
        int i2 = com.jupitermedia.TvBoxIndependent.R.id.download_progress;
        ProgressBar progressBar = (ProgressBar) ResultUtils.findChild(inflate, com.jupitermedia.TvBoxIndependent.R.id.download_progress);
        if (progressBar != null) {
            i2 = com.jupitermedia.TvBoxIndependent.R.id.progress_hint;
            TextView textView = (TextView) ResultUtils.findChild(inflate, com.jupitermedia.TvBoxIndependent.R.id.progress_hint);
            if (textView != null) {
                i2 = com.jupitermedia.TvBoxIndependent.R.id.summary_ly;
                FrameLayout frameLayout = (FrameLayout) ResultUtils.findChild(inflate, com.jupitermedia.TvBoxIndependent.R.id.summary_ly);
                if (frameLayout != null) {
                    i2 = com.jupitermedia.TvBoxIndependent.R.id.summary_tvw;
                    TextView textView2 = (TextView) ResultUtils.findChild(inflate, com.jupitermedia.TvBoxIndependent.R.id.summary_tvw);
                    if (textView2 != null) {
                        i2 = com.jupitermedia.TvBoxIndependent.R.id.summary_wv;
                        WebView webView = (WebView) ResultUtils.findChild(inflate, com.jupitermedia.TvBoxIndependent.R.id.summary_wv);
                        if (webView != null) {
                            i2 = com.jupitermedia.TvBoxIndependent.R.id.upgrade_daji_btn;
                            TextView textView3 = (TextView) ResultUtils.findChild(inflate, com.jupitermedia.TvBoxIndependent.R.id.upgrade_daji_btn);
                            if (textView3 != null) {
                                // Reached only when all six lookups returned views; the root is
                                // cast to LinearLayout, so the layout's root must be one.
                                this._bindding = new TaskHolder((LinearLayout) inflate, progressBar, textView, textView2, webView, textView3

                                );
                                textView3.setOnClickListener(new ClickListener(1));
                                // The button stays hidden until an observer shows it.
                                textView3.setVisibility(View.GONE);
                                if (NetworkUtils.isTvDevice(AppContext.getContext())) {
                                    textView3.getBackground().setTint(AppContext.getContext().getColor(com.zalmemex.engine.R.color.black));
                                }
                                // This check and the identical ones below end the method by
                                // throwing if _bindding is null, though it was just assigned
                                // above.
                                TaskHolder taskHolder = this._bindding;
                                if (taskHolder == null) {
                                    KotlinRuntime.throwUninitialized("_bindding");
                                    throw null;
                                }
                                ((TextView) taskHolder.c).setVisibility(View.GONE);
                                TaskHolder taskHolder2 = this._bindding;
                                if (taskHolder2 == null) {
                                    KotlinRuntime.throwUninitialized("_bindding");
                                    throw null;
                                }
                                ((ProgressBar) taskHolder2.b).setVisibility(View.GONE);
                                // Created whether or not a URL is available, but installed on the
                                // web view only when the URL is non-null.
                                NotificationWebViewClient notificationWebViewClient = new NotificationWebViewClient(this, 1);
                                // When no URL is built, the web view keeps its default client and
                                // settings and loads nothing.
                                String s = MediaCodecHelper.buildCheckUrl();
                                if (s != null) {
                                    TaskHolder taskHolder3 = this._bindding;
                                    if (taskHolder3 == null) {
                                        KotlinRuntime.throwUninitialized("_bindding");
                                        throw null;
                                    }
                                    ((WebView) taskHolder3.e).setWebViewClient(notificationWebViewClient);
                                    TaskHolder taskHolder4 = this._bindding;
                                    if (taskHolder4 == null) {
                                        KotlinRuntime.throwUninitialized("_bindding");
                                        throw null;
                                    }
                                    ((WebView) taskHolder4.e).getSettings().setUseWideViewPort(true);
                                    TaskHolder taskHolder5 = this._bindding;
                                    if (taskHolder5 == null) {
                                        KotlinRuntime.throwUninitialized("_bindding");
                                        throw null;
                                    }
                                    ((WebView) taskHolder5.e).getSettings().setLoadWithOverviewMode(true);
                                    TaskHolder taskHolder6 = this._bindding;
                                    if (taskHolder6 == null) {
                                        KotlinRuntime.throwUninitialized("_bindding");
                                        throw null;
                                    }
                                    ((WebView) taskHolder6.e).loadUrl(s);
                                }
                                // Observers are bound to the view lifecycle owner, so they are
                                // removed when the view is destroyed and a recreated view does not
                                // receive updates twice.
                                getViewModel().messageData.observe(this.getViewLifecycleOwner(), new ValueWrapper(10, new UpgradeCallback(this, 2)));
                                getViewModel().progressData.observe(this.getViewLifecycleOwner(), new ValueWrapper(10, new UpgradeCallback(this, 1)));
                                getViewModel().resultData.observe(this.getViewLifecycleOwner(), new ValueWrapper(10, new UpgradeCallback(this, 0)));
                                UpgradeViewModel viewModel = this.getViewModel();
                                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                                // Reads the default dispatcher; the value itself is not used.
                                CoroutineDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
                                // Runs in the view model's scope on IoDispatcher.INSTANCE, so the
                                // task continues across view recreation and is cancelled only when
                                // the view model is cleared; a new task starts each time the view
                                // is created.
                                CoroutineUtils.launch(scope, IoDispatcher.INSTANCE, null, new ViewModelTask(viewModel, null, 22), 2);
                                // A fresh holder per view, captured by the readyState observer so
                                // it can keep a value between notifications.
                                Ref.ObjectRef readyRef = new Ref.ObjectRef();
                                this.readyState.observe(this.getViewLifecycleOwner(), new ValueWrapper(10, new ActionDispatcher(6, readyRef, this)));
                                TaskHolder taskHolder7 = this._bindding;
                                if (taskHolder7 == null) {
                                    KotlinRuntime.throwUninitialized("_bindding");
                                    throw null;
                                }
                                // The bound root becomes the fragment's view.
                                return (LinearLayout) taskHolder7.a;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message appends the full resource name of i2,
        // so a missing upgrade_daji_btn is reported by that id's name.
        FailureLog.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        return null;
    }

    @Override
    public final void onStart() {
        // super.onStart must run first, as Fragment requires; the task launched after it is
        // cancelled when the fragment is destroyed, not when its view is.
        super.onStart();
        // Runs on every start, so returning to this fragment launches the task again.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SuspendTask(this, null, 9), 3);
    }
}
