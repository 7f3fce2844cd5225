/*
 * Drives a scene progress screen. onCreateView binds the layout's views into an ItemBinding,
 * subscribes DetailBinder observers to two LiveData streams from SceneProgressModel and to the
 * local pathQueue, and sets up input listeners. onStart then measures the bar and text widths that
 * setProgress depends on. Playback requests go to ProgramMenuViewModel, while timed work
 * (countdown, delayed updates, the discount countdown) runs as coroutines on the fragment's
 * lifecycle scope. binding is only assigned in onCreateView, and every later access checks it and
 * throws through KotlinRuntime while it is still null.
 */
package unnamed;

import android.app.Application;
import android.graphics.Point;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class SceneProgressFragment extends BaseFragment {
    public static final MediaFactoryHub DISCOUNT_SIZE = new MediaFactoryHub(26);
    public static final Mutex DEFAULT_FLAG = MutexKt.Mutex(false);
    /**
     * Null until onCreateView finds every required view.
     */
    public ItemBinding binding;
    /**
     * Holds only the most recent PlayingState; it is observed from onCreateView and read by
     * playBackward.
     */
    public final MutableLiveData<PlayingState> pathQueue;
    /**
     * Handle to the running discount coroutine, kept so stopDiscount can cancel it.
     */
    public Job discountJob;
    public final ViewModelLazy sceneViewModel;
    public final ViewModelLazy playerViewModel;
    /**
     * Width in pixels of progressBevel, the full track that setProgress scales against.
     */
    public int progressWidth;
    public long startTimeMillis;
    /**
     * Set from progressText's measured width in onStart or its layout listener; setProgress uses
     * it to place the text to the left of the bar's end.
     */
    public int waitingBarWidth;
    public final Point maxSize;
    public final Mutex discountActive;
    /**
     * While locked, observeDiscount starts nothing.
     */
    public final Mutex scrollCompleted;

    public SceneProgressFragment() {
        this.pathQueue = new MutableLiveData<>();
        // The scene view model is resolved through a lazily built owner chain starting at this
        // fragment, so it is created on the first getValue call rather than at construction.
        OwnerSupplier fragmentProvider = new OwnerSupplier(1, this);
        LazyValue lazyValueQ = new LazyValue(new OwnerSupplier(2, fragmentProvider));
        KClass kClassA = Reflection.getOrCreateKotlinClass(SceneProgressModel.class);
        StoreSupplier valueGetter = new StoreSupplier(lazyValueQ, 2);
        StoreSupplier valueGetter2 = new StoreSupplier(lazyValueQ, 3);
        FactorySupplier viewModelFactory = new FactorySupplier(this, lazyValueQ, 1);
        // ViewModelLazy takes the class, a store supplier, a factory supplier and an extras
        // supplier, in that order.
        this.sceneViewModel = new ViewModelLazy(kClassA, valueGetter, viewModelFactory, valueGetter2);
        KClass kClassA2 = Reflection.getOrCreateKotlinClass(ProgramMenuViewModel.class);
        ArgumentLambda fragmentProvider2 = new ArgumentLambda(this, 0);
        ArgumentLambda fragmentProvider3 = new ArgumentLambda(this, 1);
        ArgumentLambda fragmentProvider4 = new ArgumentLambda(this, 2);
        // Here the lambda with index 2 fills the factory slot and the one with index 1 fills the
        // extras slot.
        this.playerViewModel = new ViewModelLazy(kClassA2, fragmentProvider2, fragmentProvider4, fragmentProvider3);
        this.maxSize = new Point(Integer.MAX_VALUE, Integer.MAX_VALUE);
        this.discountActive = MutexKt.Mutex(false);
        this.scrollCompleted = MutexKt.Mutex(false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ItemBinding itemBinding = this.binding;
        if (itemBinding == null) {
            KotlinRuntime.throwUninitialized("binding");
            throw null;
        }
        View progressBevel = itemBinding.progressBevel;
        // Only a view that has been laid out with no layout pending reports a real width.
        // Otherwise LayoutChangeHandler 0 is registered to take the measurement once layout
        // happens.
        if (progressBevel.isLaidOut() && !progressBevel.isLayoutRequested()) {
            ItemBinding itemBinding2 = this.binding;
            if (itemBinding2 == null) {
                KotlinRuntime.throwUninitialized("binding");
                throw null;
            }
            this.progressWidth = itemBinding2.progressBevel.getWidth();
            Log.d("SceneProgressFragment", "progressWidth: " + this.progressWidth);
            // Starts with an empty bar as soon as the width is known.
            setProgress(0.0f);
        } else {
            progressBevel.addOnLayoutChangeListener(new LayoutChangeHandler(0, this));
        }
        ItemBinding itemBinding3 = this.binding;
        if (itemBinding3 == null) {
            KotlinRuntime.throwUninitialized("binding");
            throw null;
        }
        View progressText = itemBinding3.progressText;
        // Same check for the text, with LayoutChangeHandler 1 as the deferred path.
        if (progressText.isLaidOut() && !progressText.isLayoutRequested()) {
            ItemBinding itemBinding4 = this.binding;
            if (itemBinding4 == null) {
                KotlinRuntime.throwUninitialized("binding");
                throw null;
            }
            // The text uses its measured width rather than its laid-out width.
            this.waitingBarWidth = itemBinding4.progressText.getMeasuredWidth();
        } else {
            progressText.addOnLayoutChangeListener(new LayoutChangeHandler(1, this));
        }
        // Start of the on-screen session, recorded again each time the fragment starts.
        this.startTimeMillis = System.currentTimeMillis();
        ItemBinding itemBinding5 = this.binding;
        if (itemBinding5 == null) {
            KotlinRuntime.throwUninitialized("binding");
            throw null;
        }
        // A TextView only runs a marquee while selected, so this lets a long title scroll when the
        // layout uses marquee ellipsizing.
        itemBinding5.title.setSelected(true);
    }

    public final SceneProgressModel getSceneViewModel() {
        // Creates the scene view model on first use and returns the same instance afterwards.
        return (SceneProgressModel) this.sceneViewModel.getValue();
    }

    /**
     * Replays the latest path with a backward offset, then launches ChannelActionJob action 0.
     * When no path has been enqueued, it only logs and returns.
     */
    public final void playBackward() {
        PlayingState playingState = this.pathQueue.getValue();
        if (playingState == null) {
            Log.d("SceneProgressFragment", "playScene: no path");
            return;
        }
        Log.d("SceneProgressFragment", "playScene: backward: " + getSceneViewModel().elapsedSeconds());
        // Offsets of 60 seconds or less are dropped: 45 elapsed seconds gives 0, while 90 gives
        // 90. elapsedSeconds is called again for the assignment rather than reusing the logged
        // value.
        playingState.backwardOffset = getSceneViewModel().elapsedSeconds() > 60 ? getSceneViewModel().elapsedSeconds() : 0;
        FragmentUtils.logValue(playingState.backwardOffset, "play backward: p.backward: ", "SceneProgressFragment");
        ((ProgramMenuViewModel) this.playerViewModel.getValue()).play(playingState);
        // Launched on the lifecycle scope, so the job is cancelled when the fragment's lifecycle
        // is destroyed.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ChannelActionJob(this, null, 0), 3);
    }

    /**
     * Stores pathsInfo as the latest path, which notifies the pathQueue observer registered in
     * onCreateView. LiveData.setValue must run on the main thread.
     */
    public final void enqueuePath(PlayingState pathsInfo) {
        // A path with no backward range first launches ChannelActionJob action 1, before the value
        // is stored.
        if (pathsInfo.maxBackward <= 0) {
            CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ChannelActionJob(this, null, 1), 3);
        }
        this.pathQueue.setValue(pathsInfo);
    }

    /**
     * Sizes progressBody to factor times the track width minus 13 pixels and keeps progressText at
     * least 10 pixels from the left. Example: progressWidth 213 and factor 0.5 give a body of 100,
     * and with waitingBarWidth 40 the text margin is max(10, 100 − 50) = 50. A factor of 0.1 gives
     * a body of 20, so the margin falls back to the minimum of 10.
     */
    public final void setProgress(float factor) {
        // The int cast truncates toward zero; 0.5 × 199 = 99.5 becomes 99.
        int i = (int) ((factor * (this.progressWidth - 13)) + 0.0f);
        ItemBinding itemBinding = this.binding;
        if (itemBinding == null) {
            KotlinRuntime.throwUninitialized("binding");
            throw null;
        }
        ViewGroup.LayoutParams layoutParams = itemBinding.progressBody.getLayoutParams();
        layoutParams.width = i;
        ItemBinding itemBinding2 = this.binding;
        if (itemBinding2 == null) {
            KotlinRuntime.throwUninitialized("binding");
            throw null;
        }
        // The layout params are edited in place and then reassigned so the view lays itself out
        // again.
        itemBinding2.progressBody.setLayoutParams(layoutParams);
        ItemBinding itemBinding3 = this.binding;
        if (itemBinding3 == null) {
            KotlinRuntime.throwUninitialized("binding");
            throw null;
        }
        ViewGroup.LayoutParams layoutParams2 = itemBinding3.progressText.getLayoutParams();
        // This cast holds only while progressText sits directly inside a FrameLayout.
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) layoutParams2;
        layoutParams3.leftMargin = Math.max(10, i - (this.waitingBarWidth + 10));
        ItemBinding itemBinding4 = this.binding;
        if (itemBinding4 == null) {
            KotlinRuntime.throwUninitialized("binding");
            throw null;
        }
        itemBinding4.progressText.setLayoutParams(layoutParams3);
    }

    public final void startDelayedUpdate() {
        // The update coroutine runs on the lifecycle scope and stops with it.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new DelayedUpdateCoroutine(this, null), 3);
    }

    public final void startCountdown() {
        // Countdown work is ChannelActionJob action 9, also tied to the lifecycle scope.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ChannelActionJob(this, null, 9), 3);
    }

    /**
     * Starts a SceneProgressCoroutine with the given action and keeps its job, but does nothing
     * once scrollCompleted is locked.
     */
    public final void observeDiscount(Action action) {
        if (this.scrollCompleted.isLocked()) {
            return;
        }
        this.discountJob = CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SceneProgressCoroutine(this, action, null), 3);
    }

    /**
     * Cancels any running discount job and blanks the timeDiscount text. It needs binding, so
     * calling it before onCreateView throws.
     */
    public final void stopDiscount() {
        Log.d("SceneProgressFragment", "stop discount");
        Job job = this.discountJob;
        if (job != null) {
            job.cancel(null);
        }
        this.discountJob = null;
        ItemBinding itemBinding = this.binding;
        if (itemBinding != null) {
            itemBinding.timeDiscount.setText("");
        } else {
            KotlinRuntime.throwUninitialized("binding");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        Log.d("SceneProgressFragment", "Create scene progress fragment ...");
        View view = inflater.inflate(com.jupitermedia.TvBoxIndependent.R.layout.fragment_scene_progress, null, false);
        // Tracks the id of the view being looked up, for the error message below
        int i = com.zalmemex.engine.R.id.content;
        // The content and title ids come from a different R class than the other ids used here.
        LinearLayout content = (LinearLayout) ResultUtils.findChild(view, com.zalmemex.engine.R.id.content);
        if (content != null) {
            i = com.jupitermedia.TvBoxIndependent.R.id.ctrl_up_btn;
            View ctrlUpBtn = ResultUtils.findChild(view, com.jupitermedia.TvBoxIndependent.R.id.ctrl_up_btn);
            if (ctrlUpBtn != null) {
                ImageView hourglass = (ImageView) ResultUtils.findChild(view, com.jupitermedia.TvBoxIndependent.R.id.hourglass);
                i = com.jupitermedia.TvBoxIndependent.R.id.progress;
                FrameLayout progress = (FrameLayout) ResultUtils.findChild(view, com.jupitermedia.TvBoxIndependent.R.id.progress);
                if (progress != null) {
                    i = com.jupitermedia.TvBoxIndependent.R.id.progress_bevel;
                    FrameLayout progressBevel = (FrameLayout) ResultUtils.findChild(view,
                            com.jupitermedia.TvBoxIndependent.R.id.progress_bevel);
                    if (progressBevel != null) {
                        i = com.jupitermedia.TvBoxIndependent.R.id.progress_body;
                        FrameLayout progressBody = (FrameLayout) ResultUtils.findChild(view,
                                com.jupitermedia.TvBoxIndependent.R.id.progress_body);
                        if (progressBody != null) {
                            i = com.jupitermedia.TvBoxIndependent.R.id.progress_text;
                            TextView progressText = (TextView) ResultUtils.findChild(view,
                                    com.jupitermedia.TvBoxIndependent.R.id.progress_text);
                            if (progressText != null) {
                                i = com.jupitermedia.TvBoxIndependent.R.id.scene_title_bar;
                                if ((LinearLayout) ResultUtils.findChild(view, com.jupitermedia.TvBoxIndependent.R.id.scene_title_bar)
                                        != null) {
                                    i = com.jupitermedia.TvBoxIndependent.R.id.start_time;
                                    TextView startTime = (TextView) ResultUtils.findChild(view,
                                            com.jupitermedia.TvBoxIndependent.R.id.start_time);
                                    if (startTime != null) {
                                        i = com.jupitermedia.TvBoxIndependent.R.id.stop_time;
                                        TextView stopTime = (TextView) ResultUtils.findChild(view,
                                                com.jupitermedia.TvBoxIndependent.R.id.stop_time);
                                        if (stopTime != null) {
                                            i = com.jupitermedia.TvBoxIndependent.R.id.time_discount;
                                            TextView timeDiscount = (TextView) ResultUtils.findChild(view,
                                                    com.jupitermedia.TvBoxIndependent.R.id.time_discount);
                                            if (timeDiscount != null) {
                                                i = com.jupitermedia.TvBoxIndependent.R.id.time_discount_bar;
                                                if ((LinearLayout) ResultUtils.findChild(view,
                                                        com.jupitermedia.TvBoxIndependent.R.id.time_discount_bar)
                                                        != null) {
                                                    i = com.zalmemex.engine.R.id.title;
                                                    TextView title = (TextView) ResultUtils.findChild(view, com.zalmemex.engine.R.id.title);
                                                    if (title != null) {
                                                        View touchPanel = ResultUtils.findChild(view,
                                                                com.jupitermedia.TvBoxIndependent.R.id.touch_panel);
                                                        i = com.jupitermedia.TvBoxIndependent.R.id.waiting_bar;
                                                        FrameLayout waitingBar = (FrameLayout) ResultUtils.findChild(view,
                                                                com.jupitermedia.TvBoxIndependent.R.id.waiting_bar);
                                                        if (waitingBar != null) {
                                                            // All required views were found, so they are
                                                            // gathered into one ItemBinding.
                                                            this.binding = new ItemBinding(view, content, ctrlUpBtn, progress,
                                                                    progressBevel, progressBody, progressText, startTime,
                                                                    stopTime, timeDiscount, title, touchPanel, waitingBar);
                                                            // The observers are tied to the view lifecycle
                                                            // owner, so they stop when the view is destroyed and
                                                            // are attached again for each new view.
                                                            MutableLiveData progressData = getSceneViewModel().getSceneRangeFlow();
                                                            LifecycleOwner owner = getViewLifecycleOwner();
                                                            DetailBinder observer = new DetailBinder(this, 0);
                                                            progressData.observe(owner, new ValueWrapper(7, observer));
                                                            LifecycleOwner owner1 = getViewLifecycleOwner();
                                                            DetailBinder observer1 = new DetailBinder(this, 1);
                                                            ValueWrapper adapter1 = new ValueWrapper(7, observer1);
                                                            // pathQueue is observed through the same
                                                            // ValueWrapper adapter, with DetailBinder variant 1.
                                                            this.pathQueue.observe(owner1, adapter1);
                                                            MutableLiveData statusData = getSceneViewModel().getRateStateFlow();
                                                            LifecycleOwner owner2 = getViewLifecycleOwner();
                                                            DetailBinder observer2 = new DetailBinder(this, 2);
                                                            statusData.observe(owner2, new ValueWrapper(7, observer2));
                                                            ItemBinding itemBinding = this.binding;
                                                            if (itemBinding == null) {
                                                                KotlinRuntime.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            // Starts in the waiting state: the waiting bar is
                                                            // shown and focused, the content is hidden, and key
                                                            // presses go to SceneKeyListener 1.
                                                            itemBinding.waitingBar.setVisibility(View.VISIBLE);
                                                            ItemBinding itemBinding1 = this.binding;
                                                            if (itemBinding1 == null) {
                                                                KotlinRuntime.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            itemBinding1.content.setVisibility(View.GONE);
                                                            ItemBinding itemBinding2 = this.binding;
                                                            if (itemBinding2 == null) {
                                                                KotlinRuntime.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            itemBinding2.waitingBar.requestFocus();
                                                            ItemBinding itemBinding3 = this.binding;
                                                            if (itemBinding3 == null) {
                                                                KotlinRuntime.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            itemBinding3.waitingBar.setOnKeyListener(new SceneKeyListener(this, 1));
                                                            Application application = AppContext.application;
                                                            // The progress area gets a click handler only on
                                                            // devices that NetworkUtils does not report as TV
                                                            // devices.
                                                            if (!NetworkUtils.isTvDevice(AppContext.getContext())) {
                                                                ItemBinding itemBinding4 = this.binding;
                                                                if (itemBinding4 == null) {
                                                                    KotlinRuntime.throwUninitialized("binding");
                                                                    throw null;
                                                                }
                                                                itemBinding4.progress.setOnClickListener(new DiscountAction(this, 17));
                                                            }
                                                            ItemBinding itemBinding4 = this.binding;
                                                            if (itemBinding4 == null) {
                                                                KotlinRuntime.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            // Touch handling uses three SceneTouchListener
                                                            // variants: 2 for content, 1 for root and 0 for
                                                            // progressBevel.
                                                            itemBinding4.content.setOnTouchListener(new SceneTouchListener(this, 2));
                                                            ItemBinding itemBinding5 = this.binding;
                                                            if (itemBinding5 == null) {
                                                                KotlinRuntime.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            itemBinding5.root.setOnTouchListener(new SceneTouchListener(this, 1));
                                                            ItemBinding itemBinding6 = this.binding;
                                                            if (itemBinding6 == null) {
                                                                KotlinRuntime.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            itemBinding6.progressBevel.setOnTouchListener(new SceneTouchListener(this, 0));
                                                            // Starts the discount observation right away; this
                                                            // does nothing if scrollCompleted is already locked.
                                                            observeDiscount(new DiscountAction(this, 1));
                                                            ItemBinding itemBinding7 = this.binding;
                                                            if (itemBinding7 == null) {
                                                                KotlinRuntime.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            return itemBinding7.root;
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
                }
            }
        }
        // Reached only when a required view is missing, with the message naming the id held in i;
        // the method then returns null.
        FailureLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
