/*
 * Builds the subscription screen. onCreateView inflates the layout, binds the required views into
 * a DetailBinding, and observes the launcher view model's LiveData with the view lifecycle. It
 * then reads the EPG source config, turns its options JSON into an ordered list of option models
 * and a PurchaseRequest, and launches a collector coroutine. The binding is shared by all methods
 * and is non-null only between onCreateView and onDestroyView; each access checks it and fails
 * through KotlinRuntime.throwUninitialized. setFocusedOption and setLoadingDialogVisible handle
 * focus or selection and a single loading dialog.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.text.TextUtils;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.jupitermedia.TvBoxIndependent.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.json.JSONObject;

public final class SubscriptionHomeFragment extends BaseFragment {
    /**
     * Null before onCreateView assigns it and again after onDestroyView clears it.
     */
    public DetailBinding binding;
    public final ViewModelLazy viewModelLazy;
    /**
     * Option models in a fixed key order: promote, order, weixin, AD, amazon. Each is present only
     * if its section is found and parsed.
     */
    public ArrayList subscriptionOptions;
    /**
     * Assigned only when the first plan has a non-empty id and a non-negative planIndex.
     */
    public PurchaseRequest purchaseRequest;
    /**
     * Starts as CdnDefaults.EMPTY_LIST. setFocusedOption casts every element to TextView, so only
     * TextViews may be placed here.
     */
    public List optionViews;
    /**
     * The option last passed to setFocusedOption, or null after onStop.
     */
    public View focusedView;
    public LoadingDialog pendingDialog;
    /**
     * Volatile, and replaced only inside the synchronized setLoadingDialogVisible, so at most one
     * dialog is tracked at a time.
     */
    public volatile LoadingDialog loadingDialog;
    public final DisposableSet compositeDisposable = new DisposableSet();

    /**
     * Builds the option view for the weixin entry inside optionsLly and wires its text view's
     * focus changes back to this fragment. It may also swap the app-info pane for the WeChat pane.
     */
    public static final OptionItemView createWechatPresenter(final SubscriptionHomeFragment subscriptionHomeFragment, RenderCallback presenterChain) {
        DismissAction dismissAction = new DismissAction(subscriptionHomeFragment, 2);

        DetailBinding binding = subscriptionHomeFragment.binding;
        // Fails when called before onCreateView binds the views or after onDestroyView clears
        // them.
        if (binding == null) {
            KotlinRuntime.throwUninitialized("_binding");
            throw null;
        }

        LinearLayout optionLly = (LinearLayout) binding.optionsLly;
        OptionItemView wxOption = new OptionItemView(optionLly, presenterChain, dismissAction);

        ((TextView) (wxOption.viewHolder.textView)).setOnFocusChangeListener(new FocusChangeHandler(2, subscriptionHomeFragment));
        // the WeChat pane's scan info (its QR code) is polled from the config's prepay URL while the screen lasts
        BasicConfig config = ConfigRepository.getEpgSource();
        // With no config, or no web page URL, no network task is launched and only the option view
        // is built.
        String prepayUrl = config == null ? null : config.getWebPageUrl();
        if (prepayUrl != null) {
            // Runs in the fragment's lifecycle scope, so the task is cancelled when the fragment
            // is destroyed.
            CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(subscriptionHomeFragment), null, null,
                    (scope, cont) -> new NetworkRequestTask(1, prepayUrl).run((kotlin.coroutines.Continuation) cont), 3);
        }

        Log.d("SubscriptionHomeFrg", "Is wechat installed: " + NetworkUtils.INSTANCE.isWeChatInstalled(subscriptionHomeFragment.requireContext()));
        // The pane swap happens only when isWeChatInstalled reports true and isTvDevice reports
        // false. In every other case the option view is returned and both panes keep their current
        // visibility.
        if (!NetworkUtils.INSTANCE.isWeChatInstalled(subscriptionHomeFragment.requireContext())) {
            return wxOption;
        }

        Application application = AppContext.application;
        boolean tvMode = NetworkUtils.isTvDevice(AppContext.getContext());
        if (tvMode) {
            return wxOption;
        }

        // Hides the app-info pane and then shows the WeChat pane.
        DetailBinding binding2 = subscriptionHomeFragment.binding;
        if (binding2 == null) {
            KotlinRuntime.throwUninitialized("_binding");
            throw null;
        }

        ((FragmentContainerView) binding2.fragmentAppInfo).setVisibility(View.GONE);

        DetailBinding binding3 = subscriptionHomeFragment.binding;
        if (binding3 == null) {
            KotlinRuntime.throwUninitialized("_binding");
            throw null;
        }

        ((FragmentContainerView) binding3.fragmentWxSubscriptionInfo).setVisibility(View.VISIBLE);
        return wxOption;
    }

    /**
     * The view model is created on the first getValue call. ArgumentLambda 0 is passed as the
     * store producer, 2 as the factory producer and 1 as the extras producer, following
     * ViewModelLazy's parameter order.
     */
    public SubscriptionHomeFragment() {
        // Option views start empty, so setFocusedOption has nothing to deselect until a list is
        // assigned.
        optionViews = CdnDefaults.EMPTY_LIST;
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(LauncherViewModel.class);
        ArgumentLambda storeProducer = new ArgumentLambda(this, 0);
        ArgumentLambda objectRef = new ArgumentLambda(this, 1);
        ArgumentLambda objectRef2 = new ArgumentLambda(this, 2);
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, objectRef2, objectRef);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        try {
            Log.d("SubscriptionHomeFrg", "Boot Subscription home Fragment ... 1");
            // Inflates with no parent, so the container's layout params are not applied to the
            // root here.
            View view = inflater.inflate(R.layout.fragment_entry_select, null, false);
            // missingId always names the view being looked up, so the exception at the end reports
            // the first absent required view. e.g. if limit_hint_tvw is absent, the message names
            // that id.
            int missingId = R.id.already_tvw;
            TextView alreadyTvw = (TextView) ResultUtils.findChild(view, R.id.already_tvw);
            if (alreadyTvw != null) {
                missingId = R.id.fragmentAppInfo;
                FragmentContainerView fragmentAppInfo = (FragmentContainerView) ResultUtils.findChild(view,
                        R.id.fragmentAppInfo);
                if (fragmentAppInfo != null) {
                    missingId = R.id.fragmentWxSubscriptionInfo;
                    FragmentContainerView fragmentWxSubscriptionInfo = (FragmentContainerView) ResultUtils.findChild(view,
                            R.id.fragmentWxSubscriptionInfo);
                    if (fragmentWxSubscriptionInfo != null) {
                        missingId = R.id.hint_loading_fly;
                        FrameLayout hintLoadingFly = (FrameLayout) ResultUtils.findChild(view,
                                R.id.hint_loading_fly);
                        if (hintLoadingFly != null) {
                            ImageView bannerImg = (ImageView) ResultUtils.findChild(view,
                                    R.id.jupiter_banner_img);
                            missingId = R.id.limit_hint_tvw;
                            TextView limitHintTvw = (TextView) ResultUtils.findChild(view,
                                    R.id.limit_hint_tvw);
                            if (limitHintTvw != null) {
                                missingId = R.id.options_lly;
                                LinearLayout optionsLly = (LinearLayout) ResultUtils.findChild(view,
                                        R.id.options_lly);
                                if (optionsLly != null) {
                                    // The binding is assigned only after all six required views
                                    // are found, so a partial binding is never stored.
                                    DetailBinding bindings = new DetailBinding();
                                    bindings.root = view;
                                    bindings.alreadyTvw = alreadyTvw;
                                    bindings.fragmentAppInfo = fragmentAppInfo;
                                    bindings.fragmentWxSubscriptionInfo = fragmentWxSubscriptionInfo;
                                    bindings.hintLoadingFly = hintLoadingFly;
                                    bindings.limitHintTvw = limitHintTvw;
                                    bindings.optionsLly = optionsLly;
                                    this.binding = bindings;
                                    Log.d("SubscriptionHomeFrg", "Boot Subscription home Fragment ... 2");

                                    DetailBinding binding2 = this.binding;
                                    if (binding2 == null) {
                                        KotlinRuntime.throwUninitialized("_binding");
                                        throw null;
                                    }

                                    ((TextView) binding2.alreadyTvw).setOnClickListener(new DismissAction(this, 0));

                                    Log.d("SubscriptionHomeFrg", "Boot Subscription home Fragment ... 3");
                                    // The first access creates the LauncherViewModel through the
                                    // lazy set up in the constructor.
                                    LauncherViewModel viewModel = (LauncherViewModel) this.viewModelLazy.getValue();
                                    LiveData liveData = viewModel.liveData;

                                    // Observing with the view lifecycle owner stops delivery once
                                    // the view is destroyed, which is when binding becomes null.
                                    LifecycleOwner owner = getViewLifecycleOwner();
                                    ConfigObserverLambda config = new ConfigObserverLambda(this, 0);
                                    liveData.observe(owner, new TypedWrapper(5, config));

                                    Log.d("SubscriptionHomeFrg", "Boot Subscription home Fragment ... 4");

                                    ConfigRepository repo = ConfigRepository.INSTANCE;

                                    // With no EPG source, subscriptionOptions and purchaseRequest
                                    // stay unset and only the bound view is returned.
                                    BasicConfig epgSource = ConfigRepository.getEpgSource();
                                    if (epgSource != null) {
                                        Log.d("SubscriptionHomeFrg", "==> --------- Init Subscription Menu ------------");

                                        PlanConfigHolder planHolder = epgSource.subscriptions;
                                        PlanInfo planConfig;
                                        // Only the first plan is used. A missing or empty plan
                                        // holder is reported through HeartInfoReporter instead of
                                        // throwing, and no options are built.
                                        if (planHolder == null || (planConfig = (PlanInfo) CollectionsKt.firstOrNull(planHolder)) == null) {
                                            NullPointerException e = new NullPointerException("BasicConfig object has not enough values.");
                                            String str = HeartInfoReporter.initDebugUrl;
                                            HeartInfoReporter.reportError(e);
                                        } else {
                                            Log.d("SubscriptionHomeFrg", "Subscription options: ".concat(epgSource.getOptions()));
                                            String itemsStr = epgSource.getOptions();

                                            ArrayList items = new ArrayList();
                                            // An options string that is not valid JSON throws
                                            // JSONException here, which leaves the method through
                                            // the outer catch.
                                            JSONObject jsonObject = new JSONObject(itemsStr);
                                            JSONObject jsonObject2 = null;
                                            // getJSONObject throws when the key is missing or not
                                            // an object. The section then stays null and is
                                            // skipped; the same pattern repeats for each key
                                            // below.
                                            try {
                                                JSONObject innerobj = jsonObject.getJSONObject("promote");
                                                jsonObject2 = innerobj;
                                            } catch (Exception e2) {
                                            }

                                            Triple promotate = null;
                                            if (jsonObject2 != null) {
                                                promotate = ActivityUtils.parseTriple(jsonObject2);
                                            }

                                            // Each Triple is read as a String title, then a Number
                                            // icon, then a Number background. A null result adds
                                            // no option.
                                            if (promotate != null) {
                                                String optionTile = (String) promotate.getFirst();
                                                int promotateIcon = ((Number) promotate.getSecond()).intValue();
                                                int promotateBg = ((Number) promotate.getThird()).intValue();
                                                BannerOption promotateOptions = new BannerOption(promotateIcon, promotateBg, optionTile);
                                                items.add(promotateOptions);
                                            }

                                            JSONObject jsonObject3 = null;
                                            try {
                                                JSONObject innerobj2 = jsonObject.getJSONObject("order");
                                                jsonObject3 = innerobj2;
                                            } catch (Exception e3) {
                                            }

                                            Triple orderinfo = null;
                                            if (jsonObject3 != null) {
                                                orderinfo = ActivityUtils.parseTriple(jsonObject3);
                                            }

                                            if (orderinfo != null) {
                                                String optionTile2 = (String) orderinfo.getFirst();
                                                int optionIcon = ((Number) orderinfo.getSecond()).intValue();
                                                int bgColor = ((Number) orderinfo.getThird()).intValue();
                                                // The order section becomes a GoogleEnjoinOption,
                                                // unlike the promote section, which becomes a
                                                // BannerOption.
                                                GoogleEnjoinOption orderOptions = new GoogleEnjoinOption(optionIcon, bgColor, optionTile2);
                                                items.add(orderOptions);
                                            }

                                            JSONObject jsonObject4 = null;
                                            try {
                                                JSONObject innerobj3 = jsonObject.getJSONObject("weixin");
                                                jsonObject4 = innerobj3;
                                            } catch (Exception e4) {
                                            }

                                            Triple wechatinfo = null;
                                            if (jsonObject4 != null) {
                                                wechatinfo = ActivityUtils.parseTriple(jsonObject4);
                                            }

                                            if (wechatinfo != null) {
                                                String optionTile3 = (String) wechatinfo.getFirst();
                                                int optionIcon2 = ((Number) wechatinfo.getSecond()).intValue();
                                                int bgColor2 = ((Number) wechatinfo.getThird()).intValue();
                                                // The weixin section is held as a RenderCallback
                                                // model; createWechatPresenter takes the same type.
                                                RenderCallback wechatOptions = new RenderCallback(optionIcon2, bgColor2, optionTile3);
                                                items.add(wechatOptions);
                                            }

                                            JSONObject jsonObject5 = null;
                                            try {
                                                JSONObject innerobj4 = jsonObject.getJSONObject("AD");
                                                jsonObject5 = innerobj4;
                                            } catch (Exception e5) {
                                            }

                                            Triple admobization = null;
                                            if (jsonObject5 != null) {
                                                admobization = ActivityUtils.parseTriple(jsonObject5);
                                            }

                                            if (admobization != null) {
                                                String optionTitle = (String) admobization.getFirst();
                                                int optionIcon3 = ((Number) admobization.getSecond()).intValue();
                                                int bgColor3 = ((Number) admobization.getThird()).intValue();
                                                // The AD section reuses BannerOption, the same model
                                                // as promote.
                                                BannerOption admobizationOptions = new BannerOption(optionIcon3, bgColor3, optionTitle);
                                                items.add(admobizationOptions);
                                            }

                                            JSONObject jsonObject6 = null;
                                            try {
                                                JSONObject innerobj5 = jsonObject.getJSONObject("amazon");
                                                jsonObject6 = innerobj5;
                                            } catch (Exception e6) {
                                            }
                                            // The amazon section follows the same missing-key and
                                            // null-Triple rules as the others.
                                            if (jsonObject6 != null) {
                                                Triple amazonOrder = ActivityUtils.parseTriple(jsonObject6);
                                                if (amazonOrder != null) {
                                                    String str2 = (String) amazonOrder.getFirst();
                                                    int int1 = ((Number) amazonOrder.getSecond()).intValue();
                                                    int int2 = ((Number) amazonOrder.getThird()).intValue();
                                                    AmazonOption amazonOption = new AmazonOption(int1, int2, str2);
                                                    items.add(amazonOption);
                                                }
                                            }

                                            // List order follows the fixed key order above, not
                                            // the order of keys in the JSON.
                                            this.subscriptionOptions = items;

                                            String productId = planConfig.id;
                                            int planIndex = planConfig.planIndex;

                                            // e.g. a non-empty id with planIndex 0 creates the
                                            // request; an empty id or planIndex -1 is reported and
                                            // no collector is launched.
                                            if (!TextUtils.isEmpty(productId) && planIndex >= 0) {
                                                PurchaseRequest orderbuilder = new PurchaseRequest(planIndex, productId);

                                                this.purchaseRequest = orderbuilder;
                                                // EnjoinOptionsCollector receives this fragment,
                                                // whose subscriptionOptions and purchaseRequest are
                                                // already assigned at this point. It runs in the
                                                // fragment's lifecycle scope.
                                                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new EnjoinOptionsCollector(this), 3);
                                            } else {
                                                IllegalStateException e7 = new IllegalStateException("productID is null or planIndex less 0.");
                                                String str3 = HeartInfoReporter.initDebugUrl;
                                                HeartInfoReporter.reportError(e7);
                                            }
                                        }
                                    }

                                    DetailBinding binding22 = this.binding;
                                    if (binding22 == null) {
                                        KotlinRuntime.throwUninitialized("_binding");
                                        throw null;
                                    }

                                    View root = (View) binding22.root;
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a required lookup returned null. getResourceName turns missingId
            // into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } catch (Throwable thrown) {
            // This catch also receives the missing-view NullPointerException and any
            // JSONException, and passes each on unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only logs; nothing is written to outState.
        Log.d("SubscriptionHomeFrg", "on save instance state");
    }

    @Override
    public final void onStop() {
        // Clears focusedView; on non-TV devices this also deselects every option view, so no stale
        // option stays marked.
        setFocusedOption((View) null);
        super.onStop();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Any loading dialog is dismissed on pause, so it does not stay over a screen that is no
        // longer in front.
        setLoadingDialogVisible(false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        DetailBinding binding = this.binding;
        if (binding == null) {
            KotlinRuntime.throwUninitialized("_binding");
            throw null;
        }
        LinearLayout optionLly = (LinearLayout) binding.optionsLly;
        // The option views are removed from optionsLly before the binding is dropped. After that,
        // every binding access fails through throwUninitialized until onCreateView runs again.
        optionLly.removeAllViews();
        this.binding = null;
    }

    /**
     * Always dismisses the current dialog first, so true replaces it with a fresh one and false
     * only hides it. synchronized keeps two callers from both showing a dialog. Passing true
     * requires an attached fragment because of requireContext.
     */
    public final synchronized void setLoadingDialogVisible(boolean z) {
        if (this.loadingDialog != null) {
            LoadingDialog loadingDialog = this.loadingDialog;
            loadingDialog.dismiss();
            this.loadingDialog = null;
        }
        if (z) {
            LoadingDialog loadingDialog2 = new LoadingDialog(requireContext());
            loadingDialog2.show();
            this.loadingDialog = loadingDialog2;
        }
    }

    /**
     * On TV devices the option receives focus and selection state is left untouched. Elsewhere,
     * every view in optionViews is deselected and only the given option is selected. A null option
     * leaves nothing focused or selected.
     */
    public final void setFocusedOption(View option) {
        this.focusedView = option;
        Application application = AppContext.application;
        boolean tvMode = NetworkUtils.isTvDevice(AppContext.getContext());
        if (tvMode) {
            View view = this.focusedView;
            if (view != null) {
                view.requestFocus();
                return;
            }
            return;
        }

        for (Object view2 : this.optionViews) {
            ((TextView) view2).setSelected(false);
        }

        View view3 = this.focusedView;
        if (view3 != null) {
            view3.setSelected(true);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
