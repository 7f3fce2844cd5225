/*
 * One touch listener serving three screens, chosen by kind. 0 handles swipes and taps on player
 * controls, 1 tracks tap timing on a control panel, and any other value handles swipes and taps on
 * an EPG screen. Both gesture branches measure the event position against a stored start point and
 * reset that point to maximal values once a release is handled. A motion counts as horizontal or
 * vertical when one axis distance exceeds twice the other.
 */
package unnamed;

import android.graphics.Point;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

public final class TouchHandler implements View.OnTouchListener {
    /**
     * 0 and 1 select the player and panel branches; every other value selects the EPG branch.
     * target must have the type that branch casts to.
     */
    public final int kind;

    public final Object target;

    public TouchHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Starts true, so the gesture branches report the event as consumed unless they turn it
        // off or return false.
        boolean handled = true;
        switch (this.kind) {
            case 0:
                // Gestures on the player controls
                AbstractPlayerControllerFragment abstractPlayerControllerFragment = (AbstractPlayerControllerFragment) this.target;
                HomeModel programViewModel = abstractPlayerControllerFragment.getProgramViewModel();
                Point defaultSize = abstractPlayerControllerFragment.defaultSize;
                // Without a current program no gesture applies and the event falls through to
                // return false.
                PlayingState program = programViewModel.config;
                if (program != null) {
                    PressCheck pressCheck = new PressCheck(view, motionEvent, abstractPlayerControllerFragment);
                    int action = motionEvent.getAction();
                    // Action 0 is a press; the PressCheck result decides whether it is consumed.
                    if (action == 0) {
                        return (Boolean) pressCheck.check();
                    }
                    if (action != 1) {
                        // Action 2 is a move, judged only when ViewHelpers.isWithinView accepts
                        // the stored start with margin 100.
                        if (action == 2) {
                            int x = defaultSize.x;
                            int y = defaultSize.y;
                            if (ViewHelpers.isWithinView(x, y, 100, view)) {
                                float x2 = motionEvent.getX() - x;
                                float y2 = motionEvent.getY() - y;
                                // Horizontal movement under 40 is consumed with no effect.
                                if (Math.abs(x2) < 40.0f) {
                                    return handled;
                                }
                                // A mostly horizontal move, such as dx 80 with dy 30, calls
                                // startPlayback with the offset and both flags false.
                                if (Math.abs(y2) * 2.0f < Math.abs(x2)) {
                                    abstractPlayerControllerFragment.startPlayback(program, (int) x2, false, false);
                                    return handled;
                                }
                                // A mostly vertical move launches MenuWaitCoroutine in the
                                // fragment's lifecycle scope only when the press check passes.
                                // Diagonal moves are just consumed.
                                if (Math.abs(x2) * 2.0f < Math.abs(y2) && ((Boolean) pressCheck.check()).booleanValue()) {
                                    CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(abstractPlayerControllerFragment), null, null, new MenuWaitCoroutine(abstractPlayerControllerFragment, null, 0), 3);
                                }
                                return handled;
                            }
                        }
                    } else {
                        // A release with a stored start outside the accepted area is consumed
                        // without action.
                        if (!ViewHelpers.isWithinView(defaultSize.x, defaultSize.y, 100, view)) {
                            return handled;
                        }
                        float x4 = motionEvent.getX() - defaultSize.x;
                        float y4 = motionEvent.getY() - defaultSize.y;
                        Log.d("AbsPlayerCont", "==> Touch up event dx: " + x4 + ", dy: " + y4);
                        // Cleared to Integer.MAX_VALUE so later events cannot reuse this start
                        // point.
                        defaultSize.set(Integer.MAX_VALUE, Integer.MAX_VALUE);
                        // Movement of at most 20 on both axes counts as a tap and reaches
                        // performClick below.
                        if (Math.abs(x4) > 20.0f || Math.abs(y4) > 20.0f) {
                            // A vertical swipe over 50 skips one track, +1 when dy is positive.
                            // For example, dy 120 with dx 10 gives skipTrack(1).
                            if (Math.abs(x4) * 2.0f < Math.abs(y4) && Math.abs(y4) > 50.0f) {
                                abstractPlayerControllerFragment.skipTrack(y4 > 0.0f ? 1 : -1);
                                return handled;
                            } else if (Math.abs(y4) * 2.0f < Math.abs(x4) && Math.abs(x4) > 50.0f) {
                                abstractPlayerControllerFragment.startPlayback(program, (int) x4, true, true);
                            }
                            return handled;
                        }
                        view.performClick();
                    }
                }
                // Also reached after performClick, for moves whose start fails the area check, and
                // for other actions, so those events are not consumed.
                return false;
            case 1:
                // Tap timing for the control panel
                ControlPanel controlPanel = (ControlPanel) this.target;
                // On each release the recent-tap flag is cleared first if the last tap was over
                // 300 ms ago, or the difference is negative. onTap therefore sees whether this
                // release follows a tap within 300 ms, and the flag and time are then set for the
                // next release.
                if (motionEvent.getAction() == 1) {
                    long elapsed = SystemClock.uptimeMillis() - controlPanel.lastTapTime;
                    if (elapsed < 0 || elapsed > 300) {
                        controlPanel.recentTap = false;
                    }
                    controlPanel.onTap();
                    controlPanel.recentTap = true;
                    controlPanel.lastTapTime = SystemClock.uptimeMillis();
                }
                // Never consumed, so the view's own handling still runs.
                return false;
            default:
                // Gestures on the EPG screen
                EpgFragment epgFragment = (EpgFragment) this.target;
                int action2 = motionEvent.getAction();
                if (action2 != 0) {
                    if (action2 == 1) {
                        TouchPoint touchPoint = epgFragment.startTouchPoint;
                        LiveData stateLiveData = epgFragment.selectedProgram;
                        // The start point is logged before it is checked or reset.
                        Log.d("EPGFragment", ">>>>>>> Action UP: " + touchPoint);
                        TouchPoint startPoint = epgFragment.startTouchPoint;
                        // If ViewHelpers.isWithinView rejects the stored start, the release is
                        // logged and reported as not consumed.
                        if (!ViewHelpers.isWithinView((int) startPoint.x, (int) startPoint.y, 0, view)) {
                            Log.d("EPGFragment", "startTouchPoint is not initialized.");
                            handled = false;
                        } else {
                            float x6 = motionEvent.getX() - epgFragment.startTouchPoint.x;
                            float y6 = motionEvent.getY() - epgFragment.startTouchPoint.y;
                            Log.d("EPGFragment", "dx: " + x6 + ", dy: " + y6);
                            // Reset at once, so each release needs a fresh press to form a
                            // gesture.
                            epgFragment.startTouchPoint = new TouchPoint(Float.MAX_VALUE, Float.MAX_VALUE);
                            // A mainly downward swipe with dy over 60 and more than twice abs(dx)
                            // opens the selected program, for example dx 10 and dy 80. A tap
                            // moving under 5 on both axes does the same. Other movement only
                            // resets the start.
                            if (Math.abs(x6) * 2.0f >= Math.abs(y6) || y6 <= 60.0f) {
                                if (Math.abs(x6) < 5.0f && Math.abs(y6) < 5.0f) {
                                    PlayingState selected = (PlayingState) stateLiveData.getValue();
                                    if (selected != null) {
                                        epgFragment.openProgram(selected);
                                    }
                                }
                            } else {
                                PlayingState selected = (PlayingState) stateLiveData.getValue();
                                if (selected != null) {
                                    epgFragment.openProgram(selected);
                                }
                            }
                        }
                    }
                } else {
                    EpgBinding binding = epgFragment.binding;
                    if (binding == null) {
                        // The binding must exist by the time a press arrives; otherwise this
                        // throws.
                        KotlinRuntime.throwUninitialized("binding");
                        throw null;
                    }
                    // The root layout is checked with margin 100 and any other view with 0 before
                    // a press is stored as the start.
                    int margin = !Intrinsics.areEqual(view, (ConstraintLayout) binding.rootLayout) ? 0 : 100;
                    if (ViewHelpers.isWithinView((int) motionEvent.getX(), (int) motionEvent.getY(), margin, view)) {
                        epgFragment.startTouchPoint = new TouchPoint(motionEvent.getX(), motionEvent.getY());
                    }
                }
                // Presses, moves and other actions are reported consumed; only a release with a
                // rejected start returns false.
                return handled;
        }
    }
}
