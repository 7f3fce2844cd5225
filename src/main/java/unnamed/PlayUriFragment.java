package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.Collections;
import java.util.Set;

public abstract class PlayUriFragment extends AbstractPlayerControllerFragment {

    public final ux0 idleTracker = new ux0();
    public volatile long idleCheckTime = Long.MAX_VALUE;
    public int tvbusSickCount;
    public volatile long playTimestamp;
    public yj0 idleJob;

    public PlayUriFragment() {
        System.currentTimeMillis();
    }

    public abstract void W(Uri uri);

    public abstract void resetPlayer();

    @Override
    public final void B() {
        this.K = true;
        resetPlayer();
    }

    @Override
    public void C() {
        super.C();
        Application application = AppContext.application;
        Context appContext = AppContext.getContext();
        // System bars are hidden only when AppInstallUtils.check fails for the app context.
        if (!AppInstallUtils.check(appContext)) {
            // Hide the navigation bar
            Activity activity = I();
            // API 30 and later use the insets controller; older releases fall back to legacy
            // system UI visibility and window flags.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsController windowInsetsController = activity.getWindow().getInsetsController();
                if (windowInsetsController != null) {
                    WindowUtils.applyBehavior(windowInsetsController);
                    windowInsetsController.hide(WindowInsets.Type.navigationBars());
                }
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(2562);
                activity.getWindow().clearFlags(134217728);
            }
            // This flag is added on every API level, after either branch.
            activity.getWindow().addFlags(512);
        }
        aj0.D(y3.r(this), null, null, new LifecycleWaiter(this, null, 0), 3);
        if (!this.idleTracker.d()) {
            Log.d("AbsPlayUriFragment", "Boot idle limit dialog. start job");
            // Cancelling the previous job first keeps at most one idle-limit countdown running.
            yj0 previousIdleJob = this.idleJob;
            if (previousIdleJob != null) {
                previousIdleJob.l(null);
            }
            Context context = J();
            AppInitializer appInitializer = AppInitializer.INSTANCE;
            PurchaseRecord purchaseRecord = AppInitializer.getPurchaseRecord();
            // Defaults to 60 s without a purchase record. The dialog counts whole seconds, so
            // 90500 ms gives 90.
            long idleLimit = 60000L;
            if (purchaseRecord != null) {
                idleLimit = purchaseRecord.idleLimitMillis;
            }
            IdleLimitDialog dialog = new IdleLimitDialog(context);
            dialog.countdownSeconds = idleLimit / 1000;

            gk0 launch = aj0.D(y3.r(this), sp0.a, null, new InfoRefreshCoroutine(this, dialog, null), 2);
            launch.G(new ResultHandler(0, dialog));
            // Stored so that the next C call can cancel it.
            this.idleJob = launch;
        }
    }

    @Override
    public final void E() {
        super.E();
        // Each observer is bound to the owner from m(), so it stops with that lifecycle.
        qx0 channel = getSettingsViewModel().playerState;
        s90 owner = m();
        FragmentObserver observer = new FragmentObserver(this, 2);
        channel.e(owner, new ValueWrapper(0, observer));
        qx0 channel2 = getSettingsViewModel().playerEvent;
        s90 owner2 = m();
        FragmentObserver observer2 = new FragmentObserver(this, 0);
        channel2.e(owner2, new ValueWrapper(0, observer2));
        aj0.D(y3.r(this), null, null, new CoroutineBlock(this, null, 0), 3);
        qx0 channel3 = ((ProgramMenuViewModel) playbackViewModel.getValue()).menuState;
        s90 owner3 = m();
        FragmentObserver observer3 = new FragmentObserver(this, 1);
        channel3.e(owner3, new ValueWrapper(0, observer3));
    }

    public final void loadPlayer(Set protocols) {
        // The timestamp and player are reset even when there is no playing state to load.
        this.playTimestamp = 0L;
        resetPlayer();
        PlayingState playingState = getProgramViewModel().playingState;
        if (playingState != null) {
            Log.d("AbsPlayUriFragment", "player channel: " + playingState.channel + ", protocols: " + jl.w0(protocols, ",", null, 62));
            // Both source indices restart at 0 on every load.
            playingState.primaryIndex = 0;
            playingState.backwardIndex = 0;
            PlayerViewModel2 settingsViewModel = getSettingsViewModel();
            // A failure while cancelling the old loader is swallowed so that the new load still
            // starts.
            try {
                yj0 playerHolderJob = settingsViewModel.playerHolder;
                if (playerHolderJob != null) playerHolderJob.l(null);
            } catch (Exception unused) {
            }
            yk settingsViewModelScope = ks.q(settingsViewModel);
            dv dispatcher = qx.a;
            gk0 launch = aj0.D(settingsViewModelScope, eu.i, null, new PlayerSourceLoader(settingsViewModel, playingState, protocols, null), 2);
            launch.G(new SwitchFunction(13));
            // Kept so that the next loadPlayer call cancels this loader.
            settingsViewModel.playerHolder = launch;
        }

    }

    /**
     * TVBUS is retried alone three times (count 0, 1, 2). The fourth call falls back to a set
     * built from Protocol.ENTRIES and TVBUS and resets the count.
     */
    public final void handleTvbusSick() {
        if (SwitchersHolder.currentProtocol == Protocol.TVBUS) {
            TextHelpers.logCount(tvbusSickCount, "tvbus sick count: ", "AbsPlayUriFragment");
            if (tvbusSickCount < 3) {
                loadPlayer(Collections.singleton(Protocol.TVBUS));
                tvbusSickCount++;
            } else {
                loadPlayer(vg1.i0(jl.J0(Protocol.ENTRIES), Protocol.TVBUS));
                tvbusSickCount = 0;
            }
        } else {
            // Any other protocol resets the count and goes straight to the fallback set.
            Log.d("AbsPlayUriFragment", "except tvbus sick");
            tvbusSickCount = 0;
            loadPlayer(vg1.i0(jl.J0(Protocol.ENTRIES), Protocol.TVBUS));
        }
    }

    public static final void playDefault(PlayUriFragment playUriFragment) {
        playUriFragment.loadPlayer(jl.J0(Protocol.ENTRIES));
    }
}
