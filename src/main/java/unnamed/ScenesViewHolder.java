/*
 * Styles one item of a RecyclerView scene list by focus state, using the shared ScenesViewHolder2
 * model for the scene map, two shared side views and the lifecycle host. The constructor installs
 * a focus listener on the item view. applyFocusedStyle enlarges the item, colors and bolds its
 * title, and tints its image background. applyUnfocusedStyle restores these settings. Title colors
 * depend on isRecentlyFocused, which compares the current time with the focusInfo range and the
 * model's initialScroll limit. When focusInfo is set, the focused style also finds the scene's day
 * among the model's day keys and shows or hides the container and loading views by that day's
 * position.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.jupitermedia.TvBoxIndependent.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class ScenesViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared model that supplies scenesByDay, containerView, loadingView, the lifecycle host and
     * the initialScroll limit in seconds.
     */
    public final ScenesViewHolder2 sceneModel;
    public final ResultHandler scaleHelper;
    /**
     * Start and stop of the bound scene. While this is null, applyFocusedStyle stops after
     * styling, and isRecentlyFocused measures from time 0.
     */
    public TimeRange focusInfo;
    public Job job;

    public ScenesViewHolder(ScenesViewHolder2 scenesViewHolder2, View view) {
        super(view);
        this.sceneModel = scenesViewHolder2;
        this.scaleHelper = new ResultHandler(11, view);
        // The focus listener holds both the model and this holder.
        view.setOnFocusChangeListener(new FocusListener(3, scenesViewHolder2, this));
    }

    public final void applyFocusedStyle(View view) {
        int colorRes;
        View loadingView = this.sceneModel.loadingView;
        View containerView = this.sceneModel.containerView;
        Map map = this.sceneModel.scenesByDay;
        TextView textView = (TextView) view.findViewById(R.id.scene_title);
        if (isRecentlyFocused()) {
            colorRes = R.color.blue_text;
        } else {
            colorRes = R.color.lb_tv_white;
        }
        textView.setFontFeatureSettings(isRecentlyFocused() ? "font-weight: bold" : "");
        Context context = view.getContext();
        textView.setTextColor(context.getColor(colorRes));
        textView.setSelected(true);
        view.setScaleX(1.15f);
        view.setScaleY(1.15f);
        ImageView imageView = (ImageView) view.findViewById(R.id.scene_image);
        Drawable background = imageView.getBackground();
        Context imageContext = view.getContext();
        background.setTint(imageContext.getColor(R.color.bg_blue_border));
        Log.d("ScenesViewHolder", "focus timestamp: " + String.valueOf(this.focusInfo != null ? this.focusInfo.start : null));
        if (this.focusInfo != null) {
            Date start = this.focusInfo.start;
            // Sorting the day keys in ascending order makes i a position in day order. For
            // example, keys {3, 1, 2} with a start that ResultUtils.dayIndex maps to 2 give i = 1.
            // With no match, i is -1.
            List sorted = CollectionsKt.sorted(CollectionsKt.toList(map.keySet()));
            Iterator it = sorted.iterator();
            int i = 0;
            // Find the row whose day matches the focused scene's start.
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                int intValue = ((Number) it.next()).intValue();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(start);
                if (intValue == ResultUtils.dayIndex(calendar)) {
                    break;
                } else {
                    i++;
                }
            }
            Log.d("ScenesViewHolder", "focus row index: " + i);
            // A single day hides both views whatever i is.
            if (map.size() == 1) {
                if (containerView != null) {
                    containerView.setVisibility(View.GONE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                    return;
                }
                return;
            } else if (i == 0) {
                // On the first day, a ResumableLambda for the model starts on the main dispatcher
                // within the host's lifecycle scope, and then the container view is hidden.
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.sceneModel.host);
                CoroutineUtils.launch(scope, Dispatchers.getMain(), null, new ResumableLambda(this.sceneModel, null, 16), 2);
                if (containerView != null) {
                    containerView.setVisibility(View.GONE);
                    return;
                }
                return;
            } else if (i == map.size() - 1) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                    return;
                }
                return;
            } else {
                if (containerView != null) {
                    containerView.setVisibility(View.VISIBLE);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
        }
    }

    // True when the scene has already started and ended no more than the configured number of seconds ago.
    public final boolean isRecentlyFocused() {
        long time;
        long currentTimeMillis = System.currentTimeMillis();
        Date date = null;
        TimeRange timeRange = this.focusInfo;
        long stopTime = 0;
        if (!(timeRange == null || (date = timeRange.stop) == null)) {
            stopTime = date.getTime();
        }
        // The elapsed time since stop is counted in whole seconds by integer division. For
        // example, a stop 30 s ago with initialScroll 60 passes. A stop still in the future gives
        // a negative value, so a scene in progress passes as well.
        if ((currentTimeMillis - stopTime) / 1000 <= this.sceneModel.initialScroll) {
            long currentTimeMillis2 = System.currentTimeMillis();
            TimeRange timeRange2 = this.focusInfo;
            if (timeRange2 == null) {
                time = 0;
            } else {
                time = timeRange2.start.getTime();
            }
            // At least one whole second must have passed since start, because 900 ms divides to 0
            // and returns false.
            if ((currentTimeMillis2 - time) / 1000 > 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final void applyUnfocusedStyle(View view) {
        int colorRes;
        TextView textView = (TextView) view.findViewById(R.id.scene_title);
        // Unfocused titles still set recent scenes apart: lb_tv_white for recent scenes,
        // bg_white_color for others.
        if (isRecentlyFocused()) {
            colorRes = R.color.lb_tv_white;
        } else {
            colorRes = R.color.bg_white_color;
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.scene_image);
        Drawable background = imageView.getBackground();
        Context context = view.getContext();
        // The transparency tint undoes the border tint that applyFocusedStyle sets.
        background.setTint(context.getColor(R.color.transparency));
        textView.setFontFeatureSettings("");
        Context textContext = view.getContext();
        textView.setTextColor(textContext.getColor(colorRes));
        textView.setSelected(false);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
    }
}
