/*
 * Builds a vertical stack of days inside a ScrollView. Each day is an inflated one_day_scenes_view
 * with a date heading and a horizontal RecyclerView of that day's scenes. The constructor turns
 * scenesByDay into ScenesHolder objects in sorted order, inflates one view per holder, and records
 * each view's top offset once it is laid out. The inflated flags are shared by all holders; when
 * every flag is true, the progress view is hidden and scrollToTime runs. scrollToTime uses the
 * recorded tops to bring the matching day into view, then moves that day's RecyclerView to the
 * target scene.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jupitermedia.TvBoxIndependent.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class ScenesViewHolder2 {
    /**
     * Holds the target scene whenever scrollToTime could not give focus to that scene's item view.
     */
    public volatile TimeRange selectedScene;
    public final LifecycleOwner host;
    public final ScrollView scrollView;
    public final View containerView;
    public final View loadingView;
    public final String tag;
    public final Map scenesByDay;
    public final int startYear;
    public final int initialScroll;
    public final ArrayList dayViews;
    /**
     * Passed to scrollToTime, which treats it as seconds before now, once every day has been laid
     * out.
     */
    public final int anchor;
    /**
     * One flag per ScenesHolder, indexed by its sorted position.
     */
    public final boolean[] inflated;
    public final LinearLayout container;

    public final void scrollToTime(final int i) {
        // i counts seconds back from now. Multiplying by 1000L keeps the arithmetic in long, so a
        // large i cannot overflow int. For i=3600 the target is one hour ago.
        final Date date = new Date(System.currentTimeMillis() - i * 1000L);
        final Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        final int h = ResultUtils.dayIndex(instance);
        Log.d("ScenesViewHolder", "scroll to time: " + date + " ");
        ScenesHolder scenesHolder = null;
        // Only the first holder with the same day key is used; if no day matches, nothing scrolls.
        for (final Object next : this.dayViews) {
            if (((ScenesHolder)next).day == h) {
                scenesHolder = (ScenesHolder)next;
                break;
            }
        }
        if (scenesHolder == null) {
            return;
        }
        // Scrolls the outer view so the matched day starts at the top, using the offset recorded
        // at layout.
        this.scrollView.scrollTo(0, scenesHolder.top);
        final List c = scenesHolder.scenes;
        final Iterator iterator2 = c.iterator();
        int n = 0;
        int n2;
        // index of the first scene ending after the target time, or -1
        while (true) {
            if (!iterator2.hasNext()) {
                n2 = -1;
                break;
            }
            if (((TimeRange)iterator2.next()).stop.compareTo(date) > 0) {
                n2 = n;
                break;
            }
            ++n;
        }
        // With stops t1<t2<t3 and a target between t1 and t2, the index is 1. If every stop is at
        // or before the target, the day's list does not move.
        if (n2 >= 0) {
            FragmentUtils.logValue(n2, "index: ", "ScenesViewHolder");
            final RecyclerView f = scenesHolder.recyclerView;
            if (f == null) {
                return;
            }
            final boolean b = false;
            final RecyclerView.LayoutManager layoutManager = f.getLayoutManager();
            boolean b2 = b;
            if (layoutManager != null) {
                final View t = layoutManager.findViewByPosition(n2);
                b2 = b;
                if (t != null) {
                    b2 = b;
                    if (t.requestFocus()) {
                        b2 = true;
                    }
                }
            }
            // Focus fails when there is no layout manager, when no view is laid out at that
            // position, or when requestFocus refuses. Only then is the scene stored in
            // selectedScene.
            if (!b2) {
                this.selectedScene = (TimeRange)c.get(n2);
            }
            f.scrollToPosition(n2);
        }
    }

    public ScenesViewHolder2(final LifecycleOwner host, final ScrollView scrollView, final View containerView, final View loadingView, final String s, final Map scenesByDay, final int startYear, final int anchor) {
        // Calling getClass() on a null tag or map throws NullPointerException.
        s.getClass();
        scenesByDay.getClass();
        this.host = host;
        this.scrollView = scrollView;
        this.containerView = containerView;
        this.loadingView = loadingView;
        this.tag = s;
        this.scenesByDay = scenesByDay;
        this.startYear = startYear;
        this.initialScroll = anchor;
        final int size = scenesByDay.size();
        final ArrayList<BillingErrorEvent> list = new ArrayList<BillingErrorEvent>(size);
        // Each entry becomes a pair with the key as first and the value as second. The casts
        // further down require Number keys and List values.
        for (final Map.Entry entry : (Set<Map.Entry>)scenesByDay.entrySet()) {
            list.add(new BillingErrorEvent(entry.getKey(), entry.getValue()));
        }
        // The sorted order sets each holder's index, which is also its slot in inflated and its
        // position in the stack.
        final Iterable sorted = CollectionsKt.sortedWith((Iterable)list, new SortComparator(7));
        final ArrayList<ScenesHolder> list2 = new ArrayList<ScenesHolder>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
        final Iterator iterator2 = sorted.iterator();
        int n = 0;
        while (iterator2.hasNext()) {
            final Object next = iterator2.next();
            final int n2 = n + 1;
            if (n < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final BillingErrorEvent billingErrorEvent = (BillingErrorEvent)next;
            list2.add(new ScenesHolder(this, n, ((Number)billingErrorEvent.first).intValue(), (List)billingErrorEvent.second));
            n = n2;
        }
        this.dayViews = list2;
        this.anchor = this.startYear;
        final ArrayList dayViews = this.dayViews;
        final int size2 = dayViews.size();
        final boolean[] inflated = new boolean[size2];
        for (int i = 0; i < size2; ++i) {
            inflated[i] = false;
        }
        this.inflated = inflated;
        final Context context = this.scrollView.getContext();
        final LinearLayout container = new LinearLayout(context);
        this.container = container;
        // 1 is LinearLayout.VERTICAL, so the days stack top to bottom.
        container.setOrientation(1);
        container.setLayoutParams(new FillLayoutParams(-1));
        Log.d("ScenesViewHolder", "inflate linearLayout");
        this.scrollView.addView((View)container);
        final Iterator iterator3 = dayViews.iterator();
        while (iterator3.hasNext()) {
            final ScenesHolder holder = (ScenesHolder)iterator3.next();
            final int i = holder.index;
            final int n3 = holder.day;
            Log.d("ScenesViewHolder", "inflate: " + i + ", " + n3);
            final ScenesViewHolder2 owner = holder.owner;
            // the day key packs the year and the day of the year
            final int year = n3 / 366;
            final int dayOfYear = n3 % 366;
            final Calendar instance = Calendar.getInstance();
            // Calendar fields 1 and 6 are YEAR and DAY_OF_YEAR; all other fields keep the current
            // time.
            instance.set(1, year);
            instance.set(6, dayOfYear);
            Log.d("ScenesViewHolder", "inflate: " + i + ", " + instance);
            final View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.one_day_scenes_view, container, false);
            inflate.getClass();
            holder.rootView = inflate;
            final TextView textView = (TextView)inflate.findViewById(R.id.day_calendar);
            if (textView != null) {
                final Calendar instance2 = Calendar.getInstance();
                instance2.set(1, year);
                instance2.set(6, dayOfYear);
                // Field 2 is the zero-based MONTH, hence +1; field 5 is DAY_OF_MONTH.
                textView.setText((CharSequence)String.format("%04d 年 %02d 月 %02d 日", Arrays.copyOf(new Object[] { instance2.get(1), instance2.get(2) + 1, instance2.get(5) }, 3)));
            }
            final View e = holder.rootView;
            if (e == null) {
                KotlinRuntime.throwUninitialized("rootView");
                throw null;
            }
            // A view that is already laid out has its position now. Otherwise DayLayoutListener is
            // registered for its later layout.
            if (e.isLaidOut() && !e.isLayoutRequested()) {
                e.getLeft();
                holder.top = e.getTop();
                e.getWidth();
                e.getHeight();
                final boolean[] inflated2 = owner.inflated;
                final int anchor2 = owner.anchor;
                inflated2[i] = true;
                // The scan stops at the first false flag, so flags [true, false, true] do nothing.
                // Only when all flags are true does this branch hide the progress view and call
                // scrollToTime.
                final int length = inflated2.length;
                int n5 = 0;
                // once every day is laid out, hide the progress and scroll to the anchor
                while (true) {
                    if (n5 >= length) {
                        final View progress = owner.scrollView.getRootView().findViewById(R.id.scenes_loading_progress);
                        if (progress != null && progress.getVisibility() != View.GONE) {
                            progress.setVisibility(View.GONE);
                        }
                        Log.d("ScenesViewHolder", "anchorPoint: " + anchor2);
                        owner.scrollToTime(anchor2);
                        break;
                    }
                    if (!inflated2[n5]) {
                        break;
                    }
                    ++n5;
                }
            }
            else {
                e.addOnLayoutChangeListener((View.OnLayoutChangeListener)new DayLayoutListener(holder, owner));
            }
            final View e2 = holder.rootView;
            if (e2 == null) {
                KotlinRuntime.throwUninitialized("rootView");
                throw null;
            }
            RecyclerView recyclerView = (RecyclerView)e2.findViewById(R.id.scenes);
            if (recyclerView != null) {
                final LinearLayoutManager layout = new LinearLayoutManager(recyclerView.getContext());
                // 0 is HORIZONTAL, so each day's scenes scroll sideways.
                layout.setOrientation(0);
                recyclerView.setLayoutManager(layout);
                recyclerView.setAdapter(new SceneAdapter(holder, owner));
            }
            else {
                recyclerView = null;
            }
            // Stays null when the layout has no scenes view, and scrollToTime then returns early
            // for that day.
            holder.recyclerView = recyclerView;
            final View e3 = holder.rootView;
            if (e3 == null) {
                KotlinRuntime.throwUninitialized("rootView");
                throw null;
            }
            // The view is added last, so its layout listener and adapter are already attached when
            // its first layout pass runs.
            container.addView(e3);
        }
    }
}
