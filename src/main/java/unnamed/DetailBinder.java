/*
 * Feeds values observed by a scene progress screen into its view binding, with mode choosing how
 * each value is handled. Mode 0 fills the title and the start and end labels from a time range,
 * shows the content and progress views, hides the waiting bar, and gives focus and a key listener
 * to the up button. Mode 1 starts a playing-state update task in the fragment's lifecycle scope.
 * Any other mode sets the progress and renders elapsed and total minutes as HTML. The fragment's
 * binding is read again before each use, and a null binding stops the call through
 * throwUninitialized.
 */
package unnamed;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;

public final class DetailBinder implements Delegate {
  public DetailBinder(SceneProgressFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  public final int mode;

  public final SceneProgressFragment fragment;

  @Override
  public final Object invoke(Object value) {
    Unit unit = Unit.INSTANCE;
    SceneProgressFragment sceneProgressFragment = this.fragment;
    switch (mode) {
      case 0:
      {
        TimeRange timeRange = (TimeRange) value;
        ItemBinding itemBinding = sceneProgressFragment.binding;
        if (itemBinding == null) {
          // The throw null after it marks this path as ending.
          KotlinRuntime.throwUninitialized("binding");
          throw null;
        }
        itemBinding.title.setText(timeRange.title);
        itemBinding = sceneProgressFragment.binding;
        if (itemBinding == null) {
          KotlinRuntime.throwUninitialized("binding");
          throw null;
        }
        TextView startText = itemBinding.startTime;
        Date date = timeRange.start;
        // Separate calendars set to the same date feed the date formatter and the time formatter;
        // the label reads date, time, then the word for start.
        Calendar startDay = Calendar.getInstance();
        startDay.setTime(date);
        String startDate = ResultUtils.formatDate(startDay);
        Calendar startClock = Calendar.getInstance();
        startClock.setTime(date);
        startText.setText(startDate + " " + ResultUtils.formatTime(startClock) + " 开始");
        itemBinding = sceneProgressFragment.binding;
        if (itemBinding == null) {
          KotlinRuntime.throwUninitialized("binding");
          throw null;
        }
        TextView endText = itemBinding.stopTime;
        date = timeRange.stop;
        Calendar endDay = Calendar.getInstance();
        endDay.setTime(date);
        String endDate = ResultUtils.formatDate(endDay);
        Calendar endClock = Calendar.getInstance();
        endClock.setTime(date);
        endText.setText(endDate + " " + ResultUtils.formatTime(endClock) + " 结束");
        itemBinding = sceneProgressFragment.binding;
        if (itemBinding == null) {
          KotlinRuntime.throwUninitialized("binding");
          throw null;
        }
        itemBinding.content.setVisibility(View.VISIBLE);
        itemBinding = sceneProgressFragment.binding;
        if (itemBinding == null) {
          KotlinRuntime.throwUninitialized("binding");
          throw null;
        }
        itemBinding.waitingBar.setVisibility(View.GONE);
        itemBinding = sceneProgressFragment.binding;
        if (itemBinding == null) {
          KotlinRuntime.throwUninitialized("binding");
          throw null;
        }
        itemBinding.progress.setVisibility(View.VISIBLE);
        itemBinding = sceneProgressFragment.binding;
        if (itemBinding == null) {
          KotlinRuntime.throwUninitialized("binding");
          throw null;
        }
        // Focus moves to the up button so that key presses reach the listener attached next.
        itemBinding.ctrlUpBtn.requestFocus();
        itemBinding = sceneProgressFragment.binding;
        if (itemBinding == null) {
          KotlinRuntime.throwUninitialized("binding");
          throw null;
        }
        itemBinding.ctrlUpBtn.setOnKeyListener(new SceneKeyListener(sceneProgressFragment, 0));
        return unit;
      }
      case 1:
      {
        PlayingState state = (PlayingState) value;
        // Using the fragment's lifecycle scope cancels the update task when that lifecycle is
        // destroyed.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(sceneProgressFragment), null, null,
            new PlayingStateUpdateTask(sceneProgressFragment, state, null), 3);
        return unit;
      }
      default:
      {
        Float progress = (Float) value;
        sceneProgressFragment.setProgress(progress);
        // Example: 12 elapsed and 45 total minutes render as a large bold 12 and a large bold 45,
        // each followed by the small word for minutes, separated by a slash.
        String progressText = "<big><b>" + sceneProgressFragment.getSceneViewModel().elapsedMinutes() + "</b></big>" + "<small>分钟</small>" + " / " + "<big><b>" + sceneProgressFragment.getSceneViewModel().totalMinutes() + "</b></big>" + "<small>分钟</small>";
        ItemBinding itemBinding = sceneProgressFragment.binding;
        if (itemBinding == null) {
          KotlinRuntime.throwUninitialized("binding");
          throw null;
        }
        // Html.fromHtml with a mode flag exists from API 24 on; older versions take the
        // single-argument form.
        itemBinding.progressText.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(progressText, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(progressText));
        return unit;
      }
    }
  }
}
