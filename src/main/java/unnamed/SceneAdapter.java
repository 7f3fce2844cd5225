/*
 * Binds a list of TimeRange scenes from ScenesHolder into scene_view rows. Each bind writes the
 * title, the start and stop times and the length in minutes. It styles and focuses the row whose
 * start matches the selected scene, replaces the holder's image-loading job, and installs click
 * and key listeners. owner supplies the selection and listener context, and model supplies the
 * list that getItemCount counts.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.jupitermedia.TvBoxIndependent.R;

import java.util.Calendar;
import java.util.Date;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class SceneAdapter extends RecyclerView.Adapter<ViewHolder> {

    public final ScenesViewHolder2 owner;
    public final ScenesHolder model;

    public SceneAdapter(ScenesHolder model, ScenesViewHolder2 owner){
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final int getItemCount() {
        // getItemCount counts the same list that onBindViewHolder indexes, so positions run from 0
        // to size - 1.
        return this.model.scenes.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        ScenesViewHolder scenesViewHolder = (ScenesViewHolder) holder;
        // An empty list binds nothing and leaves the recycled row unchanged.
        if(!model.scenes.isEmpty()){
            int index = i;
            int n = model.scenes.size();
            // The modulo keeps the index inside the list; positions already below size come back
            // unchanged.
            TimeRange timeRange = (TimeRange)(model.scenes.get((index % n)));
            scenesViewHolder.focusInfo = timeRange;

            TextView scene_title = (TextView)scenesViewHolder.itemView.findViewById(R.id.scene_title);
            if(scene_title != null){
                scene_title.setText(timeRange != null ? timeRange.title : "");
            }

            TextView scene_start = (TextView)scenesViewHolder.itemView.findViewById(R.id.scene_start);
            if(scene_start != null){
                String str = "";
                String Str2 = "";
                if(timeRange != null){
                    Date date = timeRange.start;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    str = ResultUtils.formatTime(calendar);
                }
                if(timeRange != null && timeRange.stop != null){
                    Date date = timeRange.stop;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    Str2 = ResultUtils.formatTime(calendar);
                }
                // Start and stop are joined by 至, and a null stop leaves the right side empty.
                scene_start.setText(str +" 至 "+Str2);
            }

            TextView scene_long = (TextView)scenesViewHolder.itemView.findViewById(R.id.scene_long);
            if(scene_long != null){
                // The length is in whole minutes, truncated: a range of 5,400,000 ms shows 90
                // followed by 分钟.
                scene_long.setText(timeRange != null ? ((timeRange.stop.getTime() - timeRange.start.getTime())/60000L)+"分钟" : "");
            }

            scenesViewHolder.scaleHelper.apply(R.drawable.downloading_icon_marg10);
            TimeRange scene = scenesViewHolder.sceneModel.selectedScene;
            // Scenes are matched by their start Date, and areEqual treats two nulls as equal.
            if (Intrinsics.areEqual(scene != null ? scene.start : null, timeRange != null ? timeRange.start : null)) {
                scenesViewHolder.applyFocusedStyle(scenesViewHolder.itemView);
                scenesViewHolder.itemView.requestFocus();
            } else {
                scenesViewHolder.applyUnfocusedStyle(scenesViewHolder.itemView);
            }

            // A recycled holder may still be loading the image for its previous scene. Cancelling
            // that job keeps its result from reaching the row that now shows timeRange.
            Job job = scenesViewHolder.job;
            if (job != null) {
                job.cancel(null);
            }

            Job showSceneJob = CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(scenesViewHolder.sceneModel.host), null, null, (Function2) (scope, cont) -> new MenuCoroutine().loadImage(scenesViewHolder, scenesViewHolder.sceneModel, timeRange, (Continuation) cont),3);
            // The completion handler is attached before the job is stored in the holder.
            showSceneJob.invokeOnCompletion((Function1) new ResultHandler(12, scenesViewHolder));
            scenesViewHolder.job = showSceneJob;

            scenesViewHolder.itemView.setOnClickListener(new ClickDispatcher(2, scenesViewHolder, this.owner));

            // The key listener gets the adapter position i, not the wrapped index.
            scenesViewHolder.itemView.setOnKeyListener(new ScenesKeyListener(i, this.model, this.owner));

            // A second check against owner.selectedScene requests focus again when the owner's
            // selection starts at the same time as this row.
            TimeRange selectedScene = this.owner.selectedScene;
            Date start = selectedScene != null ? selectedScene.start : null;
            TimeRange focusInfo = scenesViewHolder.focusInfo;
            if (Intrinsics.areEqual(start, focusInfo != null ? focusInfo.start : null)) {
                scenesViewHolder.itemView.requestFocus();
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(R.layout.scene_view, parent, false);
        return new ScenesViewHolder(this.owner, inflate);
    }
}
