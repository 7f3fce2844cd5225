/*
 * Base fragment that plays a URI through subclass hooks and manages playback around the fragment
 * lifecycle. onStart re-registers three LiveData observers and restarts one coroutine. onResume
 * hides system bars off TV devices and starts an idle-limit countdown when idleTracker is
 * unlocked, and onStop resets the player. loadPlayer resets the player and launches the source
 * loader on the IO dispatcher for a set of protocols, which handleTvbusSick and playDefault
 * choose. The jobs in idleJob, sickJob and the view model's playerHolder are each cancelled before
 * being replaced.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import java.util.Collections;
import java.util.Set;

public abstract class PlayUriFragment extends AbstractPlayerControllerFragment {

    /**
     * onResume starts a countdown only while this mutex is unlocked.
     */
    public final Mutex idleTracker = MutexKt.Mutex(false);
    /**
     * Stays Long.MAX_VALUE until handleResumed stores the current time; volatile, so reads on
     * other threads see the latest write.
     */
    public volatile long idleCheckTime = Long.MAX_VALUE;
    public int tvbusSickCount;
    /**
     * Set back to 0 by loadPlayer at each new load.
     */
    public volatile long playTimestamp;
    public Job idleJob;
    private ValueWrapper stateWrapper;
    private ValueWrapper eventWrapper;
    private ValueWrapper menuWrapper;
    private Job sickJob;

    public PlayUriFragment() {
        System.currentTimeMillis();
    }

    public abstract void playUri(Uri uri);

    public abstract void resetPlayer();

    @Override
    public final void onStop() {
        super.onStop();
        // Runs after super.onStop, so the player is reset every time the fragment stops.
        resetPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        Application application = AppContext.application;
        Context appContext = AppContext.getContext();
        // System bars are hidden only off a TV device.
        if (!NetworkUtils.isTvDevice(application)) {
            // Hide the navigation bar
            Activity activity = requireActivity();
            // API level 30 and later use WindowInsetsController; earlier levels fall back to
            // legacy visibility flags on the decor view.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsController windowInsetsController = activity.getWindow().getInsetsController();
                if (windowInsetsController != null) {
                    // With this behaviour a swipe shows the bars only briefly, and they do not
                    // stay shown.
                    windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                    windowInsetsController.hide(WindowInsets.Type.navigationBars());
                }
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(2562);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new LifecycleWaiter(this, 0), 3);
        if (!this.idleTracker.isLocked()) {
            Log.d("AbsPlayUriFragment", "Boot idle limit dialog. start job");
            // The countdown from an earlier resume is cancelled first, so it does not keep running
            // beside the new one.
            Job previousIdleJob = this.idleJob;
            if (previousIdleJob != null) {
                previousIdleJob.cancel(null);
            }
            Context context = requireContext();
            BasicConfig purchaseRecord = ConfigRepository.getEpgSource();
            // Defaults to 60 s without a basic config. The dialog counts whole seconds, so
            // 90500 ms gives 90.
            long idleLimit = 60000L;
            if (purchaseRecord != null) {
                idleLimit = purchaseRecord.getFirstShutdownTime();
            }
            IdleLimitDialog dialog = new IdleLimitDialog(context);
            dialog.countdownSeconds = idleLimit / 1000;

            Job launch = CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), null, new InfoRefreshCoroutine(this, dialog), 2);
            // The completion handler receives the dialog and runs whether the job finishes
            // normally or is cancelled.
            launch.invokeOnCompletion((Function1) new ResultHandler(0, dialog));
            // Stored so that the next onResume call can cancel it.
            this.idleJob = launch;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each observer is bound to the view lifecycle owner, so it stops with that lifecycle.
        LiveData channel = getSettingsViewModel().playerState;
        // Removing the previous wrapper first stops repeated onStart calls from adding a second
        // observer to the same LiveData.
        if (stateWrapper != null) channel.removeObserver(stateWrapper);
        LifecycleOwner owner = getViewLifecycleOwner();
        FragmentObserver observer = new FragmentObserver(this, 2);
        stateWrapper = new ValueWrapper(0, observer);
        channel.observe(owner, stateWrapper);
        LiveData channel2 = getSettingsViewModel().playerEvent;
        if (eventWrapper != null) channel2.removeObserver(eventWrapper);
        LifecycleOwner owner2 = getViewLifecycleOwner();
        FragmentObserver observer2 = new FragmentObserver(this, 0);
        eventWrapper = new ValueWrapper(0, observer2);
        channel2.observe(owner2, eventWrapper);
        // The earlier job is cancelled so that each start leaves one running copy.
        if (sickJob != null) sickJob.cancel(null);
        sickJob = CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CoroutineBlock(this, null, 0), 3);
        LiveData channel3 = ((ProgramMenuViewModel) playbackViewModel.getValue()).menuState;
        if (menuWrapper != null) channel3.removeObserver(menuWrapper);
        LifecycleOwner owner3 = getViewLifecycleOwner();
        FragmentObserver observer3 = new FragmentObserver(this, 1);
        menuWrapper = new ValueWrapper(0, observer3);
        channel3.observe(owner3, menuWrapper);
    }

    public final void loadPlayer(Set protocols) {
        // The timestamp is zeroed and the player reset even when no channel config exists, in
        // which case nothing is launched.
        this.playTimestamp = 0L;
        resetPlayer();
        PlayingState playingState = getProgramViewModel().config;
        if (playingState != null) {
            Log.d("AbsPlayUriFragment", "player channel: " + playingState.channelName + ", protocols: " + CollectionsKt.joinToString(protocols, ",", "", "", -1, "...", null));
            // Both indexes restart at 0, so the new load begins from index 0.
            playingState.primaryIndex = 0;
            playingState.backwardIndex = 0;
            PlayerViewModel2 settingsViewModel = getSettingsViewModel();
            try {
                Job playerHolderJob = settingsViewModel.playerHolder;
                // Cancelling the earlier load job stops two loaders from running at once; any
                // exception from this step is ignored.
                if (playerHolderJob != null) playerHolderJob.cancel(null);
            } catch (Exception unused) {
            }
            CoroutineScope settingsViewModelScope = ViewModelKt.getViewModelScope(settingsViewModel);
            Job launch = CoroutineUtils.launch(settingsViewModelScope, Dispatchers.getIO(), null, PlayerSourceLoader.block(settingsViewModel, playingState, protocols), 2);
            launch.invokeOnCompletion((Function1) new Callback2(13));
            // Stored in the view model so the next loadPlayer call can cancel it.
            settingsViewModel.playerHolder = launch;
        }

    }

    /**
     * TVBUS is retried alone three times (count 0, 1, 2). The fourth call falls back to a set
     * built from Protocol entries and TVBUS and resets the count.
     */
    public final void handleTvbusSick() {
        if (SwitchersHolder.INSTANCE.getCurrentProtocol() == Protocol.TVBUS) {
            Log.d("AbsPlayUriFragment", "tvbus sick count: " + tvbusSickCount);
            if (tvbusSickCount < 3) {
                loadPlayer(Collections.singleton(Protocol.TVBUS));
                tvbusSickCount++;
            } else {
                loadPlayer(SetsKt.plus(CollectionsKt.toSet(Protocol.getEntries()), Protocol.TVBUS));
                tvbusSickCount = 0;
            }
        } else {
            // Leaving TVBUS clears the count, so a later TVBUS failure gets its three
            // single-protocol retries again.
            Log.d("AbsPlayUriFragment", "except tvbus sick");
            tvbusSickCount = 0;
            loadPlayer(SetsKt.plus(CollectionsKt.toSet(Protocol.getEntries()), Protocol.TVBUS));
        }
    }

    /** Once resumed: starts the watch that reports a wait of over 10 s. */
    public static final void handleResumed(PlayUriFragment fragment) {
        // Replaces the initial Long.MAX_VALUE with the resume time before the waiter is launched.
        fragment.idleCheckTime = System.currentTimeMillis();
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new LifecycleWaiter(fragment, 1), 3);
    }

    public static final void playDefault(PlayUriFragment playUriFragment) {
        // Loads with every Protocol entry, without the TVBUS retry counting that handleTvbusSick
        // does.
        playUriFragment.loadPlayer(CollectionsKt.toSet(Protocol.getEntries()));
    }
}
