/*
 * Base fragment for the player controls. It wires key, touch and click handlers onto
 * subclass-supplied views in onStart. It observes two view-model streams in onCreate. It moves
 * playback to a program chosen by position in the current group. Two view models are shared with
 * the activity and one is scoped to this fragment. Coroutine jobs launched on the lifecycle scope
 * do the actual playback and menu work. Subclasses supply the controller, touch, title and status
 * views.
 */
package unnamed;

import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

import java.util.ArrayList;

public abstract class AbstractPlayerControllerFragment extends BaseFragment {
    public final Point defaultSize = new Point(Integer.MAX_VALUE, Integer.MAX_VALUE);
    /**
     * Gate checked by startPlayback: no playback job is launched once it has completed.
     */
    public final CompletableDeferred loadGate = CompletableDeferredKt.CompletableDeferred((Job) null);
    public final ViewModelLazy playbackViewModel;
    public final ViewModelLazy programViewModel;
    public final ViewModelLazy settingsViewModel;

    public AbstractPlayerControllerFragment() {
        // Resolved lazily from the activity's store, so every fragment of the same activity gets
        // the same instance. Reading it before the fragment is attached fails in requireActivity.
        this.programViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HomeModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory(), () -> requireActivity().getDefaultViewModelCreationExtras());
        this.playbackViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProgramMenuViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory(), () -> requireActivity().getDefaultViewModelCreationExtras());
        // Unlike the two above, this one is scoped to the fragment's own store and lives only as
        // long as this fragment.
        this.settingsViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PlayerViewModel2.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is reclaimed only when no fragment tagged "evdatra.menu" is showing, so an open
        // menu keeps key focus.
        if (requireActivity().getSupportFragmentManager().findFragmentByTag("evdatra.menu") == null) {
            View view = getView();
            if (view != null) {
                view.requestFocus();
            }
        }
    }

    public final HomeModel getProgramViewModel() {
        return (HomeModel) this.programViewModel.getValue();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, replacing any listeners set earlier.
        getControllerView().setOnKeyListener(new ScreenKeyHandler(0, this));
        getTouchView().setOnTouchListener(new TouchHandler(0, this));
        ClickListener clickListener = new ClickListener(0, this);
        getControllerView().setOnClickListener(clickListener);
        // When both getters return the same view, the shared listener is already set and is not
        // assigned twice.
        if (!getControllerView().equals(getTouchView())) {
            getTouchView().setOnClickListener(clickListener);
        }
    }

    public final void startPlayback(PlayingState playingState, int i, boolean z, boolean z2) {
        int i2;
        // A job is launched only when maxBackward is positive and the load gate is still open;
        // otherwise the call does nothing.
        if (playingState.maxBackward > 0) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        if (i2 != 0 && !this.loadGate.isCompleted()) {
            CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new PlaybackStartJob(this, i, z, z2, playingState, null), 3);
        }
    }

    public final void skipTrack(int i) {
        PlayingState target;
        // The menu-wait job is launched before the target is computed, on every call.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new MenuWaitCoroutine(this, null, 1), 3);
        int i2 = 0;
        // With no current program the start index stays 0, so the step counts from the first item.
        if (getProgramViewModel().config == null) {
            Log.d("AbsPlayerCont", "==> Temp program path is null");
        }
        PlayingState playingState = getProgramViewModel().config;
        if (playingState != null) {
            Integer num2 = null;
            EpgConfig f = ((ProgramMenuViewModel) this.playbackViewModel.getValue()).currentGroup();
            if (f != null) {
                String assortName = playingState.assortName;
                String channelName = playingState.channelName;
                ArrayList programs = f.items;
                int size = programs.size();
                // Position of the current program in the group, or -1 when it is not listed
                int index = -1;
                for (int pos = 0; pos < size; pos++) {
                    PlayingState candidate = (PlayingState) programs.get(pos);
                    if (Intrinsics.areEqual(candidate.assortName, assortName) && Intrinsics.areEqual(candidate.channelName, channelName)) {
                        index = pos;
                        break;
                    }
                }
                // A program missing from the group yields -1. A step of +1 then lands on item 0.
                num2 = index;
            }
            if (num2 != null) {
                i2 = num2.intValue();
            }
        } else {
            i2 = 0;
        }
        // Target position is the current index plus the step. It is wrapped into the group: size
        // 5, index 0, step -1 gives -1 % 5 = -1, plus 5 = 4, the last item.
        int i3 = i2 + i;
        EpgConfig f2 = ((ProgramMenuViewModel) this.playbackViewModel.getValue()).currentGroup();
        // An absent or empty group gives no target, so nothing is launched.
        if (f2 != null && !f2.items.isEmpty()) {
            int size = f2.items.size();
            int i4 = i3 % size;
            if (i4 < 0) {
                i4 += size;
            }
            target = f2.get(i4);
        } else {
            target = null;
        }
        if (target != null) {
            // A copy of the target is handed to the job rather than the entry stored in the group.
            PlayingState copy = target.copy();
            Log.d("AbsPlayerCont", "==> The path at " + i3 + " is " + target.assortName + "/" + target.channelName);
            CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CoroutineBlock(this, copy, null, 2, false), 3);
        }
    }

    public final PlayerViewModel2 getSettingsViewModel() {
        return (PlayerViewModel2) this.settingsViewModel.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        boolean z;
        super.onCreate(bundle);
        Log.d("AbsPlayerCont", "==> onCreate in AbsPlayerControllerFragment");
        // Records whether the fragment is being recreated from saved state; the program data
        // handler receives this flag.
        if (bundle != null) {
            z = true;
        } else {
            z = false;
        }
        LiveData observableValue = getProgramViewModel().menuDataFlow;
        ProgramDataHandler handler = new ProgramDataHandler(this, z);
        // Both observers use this fragment as lifecycle owner, so they stop receiving values once
        // it is destroyed.
        observableValue.observe(this, new ValueWrapper(1, handler));
        LiveData observableValue2 = getSettingsViewModel().uiState;
        ResultHandler resultHandler = new ResultHandler(1, this);
        observableValue2.observe(this, new ValueWrapper(1, resultHandler));
    }

    public abstract ConstraintLayout getControllerView();

    public abstract TextView getTitleView();

    public abstract TextView getStatusView();

    public abstract ConstraintLayout getTouchView();
}
