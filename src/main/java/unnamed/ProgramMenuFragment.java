/*
 * Android fragment for a three-column TV menu of categories, channels and a program guide.
 * onCreateView checks that each required child view exists, fills _binding and starts lifecycle
 * coroutines; setupMenu, which needs that binding, then wires the containers' listeners to one
 * another, observes currentItem and reveals the root. The static helpers take the fragment as a
 * parameter, and each read of _binding throws through KotlinRuntime.throwUninitialized while it is
 * still null. Menu positions are wrapped into the item range before lookup, and the date line
 * follows the range at the top of the guide.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import com.evdatra.menu.ui.tvmenu.AssortContainer;
import com.evdatra.menu.ui.tvmenu.ChannelContainer;
import com.evdatra.menu.ui.tvmenu.EPGContainer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class ProgramMenuFragment extends BaseFragment {
    /**
     * Assigned only in onCreateView, after every required child view has been found.
     */
    public BindingLayout _binding;
    /**
     * Filled by setupMenu with the copy() of each item, held in a new list rather than the
     * config's own.
     */
    public EpgConfig menu;
    /**
     * refreshEpgItem reads its value as the old item before an update, and setupMenu observes it
     * for the view lifecycle.
     */
    public final MutableLiveData currentItem;
    /**
     * Builds the view model on the first getValue through the three producers set in the
     * constructor, and returns that same instance after that.
     */
    public final ViewModelLazy viewModel$delegate;

    public static final SubtitleDecoderFactory MAX_ITEMS_CACHE = new SubtitleDecoderFactory(25);

    /**
     * Static, so one lock is shared by every instance of this fragment.
     */
    public static final Mutex MENU_STATE = MutexKt.Mutex(false);

    /**
     * ViewModelLazy takes the producers in owner, factory, extras order, while the
     * MenuLazyInitializer indices are 0 owner, 1 extras, 2 factory.
     */
    public ProgramMenuFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ProgramMenuViewModel.class);
        MenuLazyInitializer ownerProducer = new MenuLazyInitializer(this, 0);
        MenuLazyInitializer extrasProducer = new MenuLazyInitializer(this, 1);
        MenuLazyInitializer factoryProducer = new MenuLazyInitializer(this, 2);
        this.viewModel$delegate = new ViewModelLazy(viewModelClass, ownerProducer, factoryProducer, extrasProducer);
        this.currentItem = new MutableLiveData();
    }

    /**
     * Needs onCreateView to have set _binding. The channel and category columns get epgConfig
     * itself while menu holds copies, and the guide column gets no menu here, only listeners.
     * Moves between columns go through the cancel, to-assort, to-EPG and to-channel callbacks, and
     * both category focus and the channel column's related refresh go through MenuRefreshListener
     * with epgConfig.
     */
    public static final void setupMenu(ProgramMenuFragment fragment, EpgConfig epgConfig) {
        // Presized to the item count, since epgConfig.items is an ArrayList and so reports its
        // size.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(epgConfig.items, 10));
        ArrayList items = epgConfig.items;
        int size = items.size();
        int i = 0;
        while (i < size) {
            Object playingState = items.get(i);
            i++;
            list.add(((PlayingState) playingState).copy());
        }
        fragment.menu = new EpgConfig(list);
        BindingLayout binding = fragment._binding;
        // Checked only after menu has been replaced, so a missing binding leaves menu updated but
        // nothing wired.
        if (binding == null) {
            KotlinRuntime.throwUninitialized("_binding");
            throw null;
        }
        AssortContainer assortContainer = (AssortContainer) binding.assortItems;
        EPGContainer epgContainer = (EPGContainer) binding.epgItems;
        ChannelContainer channelContainer = (ChannelContainer) binding.channelItems;
        channelContainer.setMenu(epgConfig);
        assortContainer.setMenu(epgConfig);
        channelContainer.setOnItemSelected(new MenuListener(fragment, 5));
        channelContainer.setOnCanceled(new MenuEventRouter(fragment, 1));
        channelContainer.setToAssortContainer(new MenuEventRouter(fragment, 2));
        channelContainer.setToEPGContainer(new MenuEventRouter(fragment, 3));
        channelContainer.setRefreshRelated(new MenuRefreshListener(fragment, epgConfig, 1));
        channelContainer.setOnItemFocus(new ResultHandler(9, binding));
        assortContainer.setToChannelContainer(new MenuEventRouter(fragment, 4));
        assortContainer.setOnItemFocus(new MenuRefreshListener(fragment, epgConfig, 0));
        epgContainer.setOnItemFocus(new MenuListener(fragment, 0));
        epgContainer.setToChannelContainer(new MenuEventRouter(fragment, 0));
        epgContainer.setOnItemSelected(new MenuListener(fragment, 6));
        epgContainer.setOnScrollIdle(new MenuListener(fragment, 7));
        MutableLiveData currentItem = fragment.currentItem;
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        MenuListener observer = new MenuListener(fragment, 2);
        // The fragment's view is the lifecycle owner here, so the observer is bounded by the
        // view's lifecycle.
        currentItem.observe(owner, new TypedWrapper(2, observer));
        // The root is made visible only after all listeners and the observer are attached.
        BindingLayout binding1 = fragment._binding;
        if (binding1 == null) {
            KotlinRuntime.throwUninitialized("_binding");
            throw null;
        }
        ((ConstraintLayout) binding1.root).setVisibility(View.VISIBLE);
    }

    /**
     * Runs SuspendBlock on MainDispatcherHolder.dispatcher within the fragment's lifecycle scope,
     * so the work is cancelled when that scope ends.
     */
    public static final void startCollecting(ProgramMenuFragment fragment) {
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        CoroutineDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        CoroutineUtils.launch(scope, MainDispatcherHolder.dispatcher, null, new SuspendBlock(fragment, null, 14), 2);
    }

    public static final void scrollAssortTo(ProgramMenuFragment fragment, EpgConfig epgConfig, int position) {
        int size = epgConfig.items.size();
        // wrap the position into the menu's range
        int index = position % size;
        // Java's % keeps the sign, so size 5 and position -1 give -1, shifted to 4, while position
        // 7 gives 2. An empty menu makes the % throw ArithmeticException.
        PlayingState playingState = epgConfig.get(index < 0 ? index + size : index);
        // indexOf yields -1 when the item's assortName is not among assortNames, and jumpTo
        // receives that value as is.
        int assortIndex = epgConfig.assortNames().indexOf(playingState.assortName);
        BindingLayout binding = fragment._binding;
        if (binding == null) {
            KotlinRuntime.throwUninitialized("_binding");
            throw null;
        }
        ((AssortContainer) binding.assortItems).jumpTo(assortIndex, new MenuListener(fragment, 4));
    }

    @Override
    public final void onResume() {
        // On non-TV devices the system bars are hidden again on every resume; TV devices skip
        // this.
        super.onResume();
        Application application = AppContext.application;
        if (!NetworkUtils.isTvDevice(AppContext.getContext())) {
            SystemUiHelper.hideBars(requireActivity());
        }
    }

    /**
     * TV devices skip all window changes but still run the coroutine at the end. From API 30 the
     * bars are hidden through the insets controller, which is skipped when null; older releases
     * use legacy visibility and translucent flags instead.
     */
    public final void hideSystemUi() {
        Activity activity = requireActivity();
        Application application = AppContext.application;
        if (!NetworkUtils.isTvDevice(AppContext.getContext())) {
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsController insetsController = activity.getWindow().getInsetsController();
                if (insetsController != null) {
                    EventStream.applyBarsBehavior(insetsController);
                    insetsController.hide(WindowInsets.Type.systemBars());
                }
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(2566);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            // Applied on both API paths so the window may extend beyond the screen edges.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // Launched on every device type with the activity passed in, after any bar changes above.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CoroutineBlock(this, activity, null, 18, false), 3);
    }

    /**
     * Reads the old currentItem first, wraps position into range as scrollAssortTo does, shows the
     * item's category name, then launches the guide update on MainDispatcherHolder.dispatcher with
     * both the new and old items. The same modulo rules hold, so an empty menu throws
     * ArithmeticException.
     */
    public final void refreshEpgItem(EpgConfig epgConfig, int position) {
        Log.d("ProgramMenuFragment", "==> from setupWhenMenuPrepared refreshEPGItem trigger updateCurrentEpgItem");
        // LiveData returns null here until a value has been set.
        PlayingState oldItem = (PlayingState) currentItem.getValue();
        int size = epgConfig.items.size();
        int index = position % size;
        PlayingState item = epgConfig.get(index < 0 ? index + size : index);
        BindingLayout binding = this._binding;
        if (binding == null) {
            KotlinRuntime.throwUninitialized("_binding");
            throw null;
        }
        // The category name changes at once, before the launched guide update runs.
        binding.selectedAssort.setText(item.assortName);
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        CoroutineUtils.launch(scope, MainDispatcherHolder.dispatcher, null, MenuCoroutine.scrollEpgBlock(item, oldItem, this, epgConfig, position), 2);
    }

    /**
     * The cast is needed because the lazy is declared without a type argument, so getValue returns
     * Object.
     */
    public final ProgramMenuViewModel getViewModel() {
        return (ProgramMenuViewModel) this.viewModel$delegate.getValue();
    }

    /** Once the guide has scrolled to its segment, the date title follows its top segment. */
    public final void onEpgScrolled(EpgAdapter adapter) {
        if (adapter != null) {
            this.setDateTitle(adapter.container.getTopSegment());
        }
    }

    /**
     * A null range hides the date line. Otherwise the text is the start date from
     * ResultUtils.formatDate, the weekday in full-width parentheses and a fixed suffix, and
     * visibility is only changed when the line is not already visible.
     */
    public final void setDateTitle(TimeRange todayPlayingTimeRange) {
        if (todayPlayingTimeRange == null) {
            BindingLayout binding = this._binding;
            if (binding == null) {
                KotlinRuntime.throwUninitialized("_binding");
                throw null;
            }
            binding.calendarDay.setVisibility(View.GONE);
            return;
        }
        Date startTime = todayPlayingTimeRange.start;
        BindingLayout binding = this._binding;
        if (binding == null) {
            KotlinRuntime.throwUninitialized("_binding");
            throw null;
        }
        TextView calendarDay = binding.calendarDay;
        // Each formatter gets its own Calendar set to the same start time.
        Calendar todayCal = Calendar.getInstance();
        todayCal.setTime(startTime);
        String date = ResultUtils.formatDate(todayCal);
        Calendar weekdayCal = Calendar.getInstance();
        weekdayCal.setTime(startTime);
        calendarDay.setText(date + "（" + ResultUtils.formatWeekday(weekdayCal) + "）的节目单");
        BindingLayout binding1 = this._binding;
        if (binding1 == null) {
            KotlinRuntime.throwUninitialized("_binding");
            throw null;
        }
        if (binding1.calendarDay.getVisibility() != View.VISIBLE) {
            BindingLayout binding2 = this._binding;
            if (binding2 == null) {
                KotlinRuntime.throwUninitialized("_binding");
                throw null;
            }
            binding2.calendarDay.setVisibility(View.VISIBLE);
            return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with no parent and attachToRoot false; the host attaches the returned root.
        View view = inflater.inflate(com.jupitermedia.TvBoxIndependent.R.layout.fragment_program_menu, null, false);
        // id of the view being checked, reported if it is missing
        int missingId = com.jupitermedia.TvBoxIndependent.R.id.assort_items;
        // Required views are checked in a fixed order, and missingId is moved to the next id just
        // before each lookup, so the first null leaves it naming that view for the failure
        // message.
        AssortContainer assortContainer = (AssortContainer) ResultUtils.findChild(view, com.jupitermedia.TvBoxIndependent.R.id.assort_items);
        if (assortContainer != null) {
            missingId = com.jupitermedia.TvBoxIndependent.R.id.assort_tvw;
            if ((TextView) ResultUtils.findChild(view, com.jupitermedia.TvBoxIndependent.R.id.assort_tvw) != null) {
                // background_bottom, channel_focus_box and channel_frame are not checked, so
                // backgroundBottom and channelFocusBox may be null inside the binding.
                View backgroundBottom = ResultUtils.findChild(view, com.jupitermedia.TvBoxIndependent.R.id.background_bottom);
                missingId = com.jupitermedia.TvBoxIndependent.R.id.calendar_day_twv;
                TextView day = (TextView) ResultUtils.findChild(view, com.jupitermedia.TvBoxIndependent.R.id.calendar_day_twv);
                if (day != null) {
                    View channelFocusBox = ResultUtils.findChild(view, com.jupitermedia.TvBoxIndependent.R.id.channel_focus_box);
                    FrameLayout channelFrameLayout = (FrameLayout) ResultUtils.findChild(view, com.jupitermedia.TvBoxIndependent.R.id.channel_frame);
                    missingId = com.jupitermedia.TvBoxIndependent.R.id.channel_items;
                    ChannelContainer channelContainer = (ChannelContainer) ResultUtils.findChild(view,
                            com.jupitermedia.TvBoxIndependent.R.id.channel_items);
                    if (channelContainer != null) {
                        missingId = com.jupitermedia.TvBoxIndependent.R.id.delimiter_0;
                        if ((ImageView) ResultUtils.findChild(view, com.jupitermedia.TvBoxIndependent.R.id.delimiter_0) != null) {
                            missingId = com.jupitermedia.TvBoxIndependent.R.id.delimiter_1;
                            if ((ImageView) ResultUtils.findChild(view, com.jupitermedia.TvBoxIndependent.R.id.delimiter_1) != null) {
                                missingId = com.jupitermedia.TvBoxIndependent.R.id.epg_items;
                                EPGContainer epgContainer = (EPGContainer) ResultUtils.findChild(view,
                                        com.jupitermedia.TvBoxIndependent.R.id.epg_items);
                                if (epgContainer != null) {
                                    missingId = com.jupitermedia.TvBoxIndependent.R.id.fragmentContainerView;
                                    if ((FragmentContainerView) ResultUtils.findChild(view,
                                            com.jupitermedia.TvBoxIndependent.R.id.fragmentContainerView) != null) {
                                        missingId = com.jupitermedia.TvBoxIndependent.R.id.menu_top_ctl;
                                        if ((ConstraintLayout) ResultUtils.findChild(view,
                                                com.jupitermedia.TvBoxIndependent.R.id.menu_top_ctl) != null) {
                                            missingId = com.jupitermedia.TvBoxIndependent.R.id.selected_assort_tvw;
                                            TextView selectedAssort = (TextView) ResultUtils.findChild(view,
                                                    com.jupitermedia.TvBoxIndependent.R.id.selected_assort_tvw);
                                            if (selectedAssort != null) {
                                                // The inflated root is cast to ConstraintLayout
                                                // here, so a layout with another root type fails
                                                // with ClassCastException.
                                                this._binding = new BindingLayout((ConstraintLayout) view, assortContainer,
                                                        backgroundBottom, day, channelFocusBox, channelContainer, epgContainer,
                                                        selectedAssort);
                                                // Frozen before setupMenu can run, since setupMenu
                                                // needs the binding built just above.
                                                channelContainer.setKeyFrozen(true);
                                                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CoroutineBlock(this, null, 19), 3);
                                                // Portrait or tablet layouts show the bottom
                                                // background and others hide it; a layout without
                                                // background_bottom skips both.
                                                boolean largeScreen = NetworkUtils.isPortraitOrTablet(requireContext());
                                                BindingLayout binding = this._binding;
                                                if (largeScreen) {
                                                    if (binding == null) {
                                                        KotlinRuntime.throwUninitialized("_binding");
                                                        throw null;
                                                    }
                                                    View background = binding.backgroundBottom;
                                                    if (background != null) {
                                                        background.setVisibility(View.VISIBLE);
                                                    }
                                                } else {
                                                    if (binding == null) {
                                                        KotlinRuntime.throwUninitialized("_binding");
                                                        throw null;
                                                    }
                                                    View background = binding.backgroundBottom;
                                                    if (background != null) {
                                                        background.setVisibility(View.GONE);
                                                    }
                                                }
                                                BindingLayout binding1 = this._binding;
                                                if (binding1 == null) {
                                                    KotlinRuntime.throwUninitialized("_binding");
                                                    throw null;
                                                }
                                                View root = (ConstraintLayout) binding1.root;
                                                // Clicks on the root go to a ClickRouter holding
                                                // this fragment.
                                                root.setOnClickListener(new ClickRouter(16, this));
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is null; the message gives that view's resource name, and
        // null is returned if FailureLog.fail returns.
        FailureLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
