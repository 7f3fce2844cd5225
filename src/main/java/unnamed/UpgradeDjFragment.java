package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class UpgradeDjFragment extends BaseFragment {
    public final LauncherHolder launcher;
    public TaskHolder _bindding;
    public final MutableLiveData readyState;
    public final ViewModelLazy viewModelLazy;

    public UpgradeDjFragment() {
        IndexedProducer fragmentProducer = new IndexedProducer(5, this);
        LazyRef ownerLazy = Lazies.of(new IndexedProducer(6, fragmentProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(UpgradeViewModel.class);
        LazyOwnerLambda storeProducer = new LazyOwnerLambda(ownerLazy, 8);
        LazyOwnerLambda extrasProducer = new LazyOwnerLambda(ownerLazy, 9);
        FactoryProducer factoryProducer = new FactoryProducer(this, ownerLazy, 4);
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        // The ready state starts as TRUE, so its observer in onCreateView sees a value from the
        // first view on.
        this.readyState = new MutableLiveData(Boolean.TRUE);
        LifecycleScopes contract = new LifecycleScopes(1);
        ResultCallback callback = new ResultCallback(28, this);
        RegistryLookup registryLookup = new RegistryLookup(this);
        // A state above 1 means creation has passed, when registering a result launcher is no
        // longer allowed.
        if (this.state > 1) {
            Failures.failFor(this,
                    " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).",
                    "Fragment ");
            throw null;
        }
        // Register the result launcher now, or defer it until the fragment is attached.
        AtomicReference reference = new AtomicReference<>();
        PendingRegistration registration = new PendingRegistration(this, registryLookup, reference, contract, callback);
        // A negative state means the fragment is not attached yet, so the registration waits in
        // the pre-attach listeners.
        if (this.state >= 0) {
            registration.register();
        } else {
            this.preAttachListeners.add(registration);
        }
        // The reference is empty until the registration runs, so the launcher has nothing to
        // launch before attachment.
        this.launcher = new LauncherHolder(reference);
    }

    public final UpgradeViewModel getViewModel() {
        return (UpgradeViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {

        // The layout is inflated without a parent, and the root is cast to LinearLayout when
        // building the binding.
        View inflate = layoutInflater.inflate(com.jupitermedia.TvBoxIndependent.R.layout.fragment_upgrade_dj, null, false);
        // i2 always holds the id being looked up, so a failure names the first missing view. If
        // progress_hint is absent, the message names progress_hint.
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
                                this._bindding = new TaskHolder((LinearLayout) inflate, progressBar, textView, textView2, webView, textView3

                                );
                                textView3.setOnClickListener(new ClickListener(1));
                                // 8 is View.GONE. The button stays hidden until an observer shows
                                // it.
                                textView3.setVisibility(8);
                                // The black tint is applied only when installing is supported on
                                // this device.
                                if (AppInstallUtils.isSupported(AppContext.getContext())) {
                                    textView3.getBackground().setTint(AppContext.getContext().getColor(com.zalmemex.engine.R.color.black));
                                }
                                TaskHolder taskHolder = this._bindding;
                                if (taskHolder == null) {
                                    KotlinRuntime.throwUninitialized("_bindding");
                                    throw null;
                                }
                                ((TextView) taskHolder.c).setVisibility(8);
                                TaskHolder taskHolder2 = this._bindding;
                                if (taskHolder2 == null) {
                                    KotlinRuntime.throwUninitialized("_bindding");
                                    throw null;
                                }
                                ((ProgressBar) taskHolder2.b).setVisibility(8);
                                NotificationWebViewClient notificationWebViewClient = new NotificationWebViewClient(this, 1);
                                // With a null URL the WebView gets no client and loads nothing.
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
                                // The observers are tied to the view lifecycle, so they stop when
                                // the view is destroyed and are registered again with each new
                                // view.
                                getViewModel().messageData.observe(this.getViewLifecycleOwner(), new ValueWrapper(10, new UpgradeCallback(this, 2)));
                                getViewModel().progressData.observe(this.getViewLifecycleOwner(), new ValueWrapper(10, new UpgradeCallback(this, 1)));
                                getViewModel().resultData.observe(this.getViewLifecycleOwner(), new ValueWrapper(10, new UpgradeCallback(this, 0)));
                                UpgradeViewModel viewModel = this.getViewModel();
                                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                                // Reads the default dispatcher; the value itself is not used.
                                CoroutineDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
                                // The task runs in the view model's scope on the IO context. Each
                                // new view starts another one.
                                CoroutineUtils.launch(scope, IoDispatcher.INSTANCE, null, new ViewModelTask(viewModel, null, 22), 2);
                                // Each view gets its own holder, so state from a destroyed view
                                // does not carry over.
                                ValueRef readyRef = new ValueRef();
                                this.readyState.observe(this.getViewLifecycleOwner(), new ValueWrapper(10, new ReadyStateObserver(6, readyRef, this)));
                                TaskHolder taskHolder7 = this._bindding;
                                if (taskHolder7 == null) {
                                    KotlinRuntime.throwUninitialized("_bindding");
                                    throw null;
                                }
                                // This return is reached only when all six views were found.
                                return (LinearLayout) taskHolder7.a;
                            }
                        }
                    }
                }
            }
        }
        // This runs only when a required child view is missing.
        Failures.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        return null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new task is launched in the fragment's lifecycle scope on every start.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SuspendTask(this, null, 9), 3);
    }
}
