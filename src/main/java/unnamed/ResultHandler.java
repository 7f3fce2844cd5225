/*
 * Single Delegate that runs one of many unrelated callbacks, picked by the type code fixed at
 * construction; apply casts the stored target and the incoming value to the types that branch
 * expects. Most branches act on UI or app objects and return Unit; type 2 returns a string, type
 * 11 returns Unit or null, types 13 and 14 return what they call, and type 15 ends the process.
 */
package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.menu.ui.tvmenu.ChannelContainer;
import com.google.gson.JsonObject;
import com.evdatra.upgrade.UpgradeActivity;
import com.jupitermedia.TvBoxIndependent.R;
import com.zalmemex.engine.TVBusSwitcherDaemon;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;

public final class ResultHandler implements Delegate {

    /**
     * Values 0 to 16 select a branch; every other value takes the default file-deleting branch. A
     * target or value of the wrong type fails with ClassCastException inside apply.
     */
    public final int type;

    public final Object target;

    public ResultHandler(int i, Object target) {
        this.type = i;
        this.target = target;
    }

    /**
     * Fixes type 6, so apply completes this deferred with null.
     */
    public ResultHandler(CompletableDeferred iCompletableDeferred, Function1 handler) {
        this.type = 6;
        this.target = iCompletableDeferred;
    }


    @Override
    public final Object apply(Object value) {
        int type = this.type;
        Unit unit = null;
        String str = null;
        Unit unitValue = Unit.INSTANCE;
        Object target = this.target;
        switch (type) {
            case 0:
                // A null error, or one with no message, is logged as "null"; the dialog is
                // dismissed either way.
                Dialog baseDialog = (Dialog) target;
                Throwable error = (Throwable) value;
                if (error != null) {
                    str = error.getMessage();
                }
                if (str == null) {
                    str = "null";
                }
                Log.d("AbsPlayUriFragment", "Boot idle limit dialog. job completed: error: " + str + " ");
                baseDialog.dismiss();
                return unitValue;
            case 1:
                AbstractPlayerControllerFragment abstractPlayerControllerFragment = (AbstractPlayerControllerFragment) target;
                Integer num = (Integer) value;
                // Negative progress gives the empty string, which hides the status view. A value
                // of 42 gives 正在优化播放网络：42%.
                String string = num.intValue() >= 0 ? "正在优化播放网络：" + num + '%' : "";
                if (StringUtils.isBlank(string)) {
                    abstractPlayerControllerFragment.getStatusView().setVisibility(View.GONE);
                } else {
                    abstractPlayerControllerFragment.getStatusView().setText(string);
                    abstractPlayerControllerFragment.getStatusView().setVisibility(View.VISIBLE);
                }
                // The text is published even when empty, so observers of statusText also see the
                // cleared state.
                PlayerStatus.statusText.setValue(string);
                return unitValue;
            case 2:
                // Renders one element of a list; the list itself appearing as an element prints
                // "(this Collection)" rather than recursing into its own string.
                return value == ((AbstractList) target) ? "(this Collection)" : String.valueOf(value);
            case 3:
                ChannelContainer channelContainer = (ChannelContainer) target;
                int defaultIndex = ChannelContainer.DEFAULT_INDEX;
                ChannelState channelState = (ChannelState) ((BoundViewHolder) value);
                // A null holder is ignored; otherwise the holder is centered and the adapter,
                // which must be a MenuItemAdapter, refreshes it.
                if (channelState != null) {
                    channelContainer.centerHolder(channelState);
                    RecyclerView.Adapter adapter = channelContainer.getAdapter();
                    adapter.getClass();
                    ((MenuItemAdapter) adapter).updateHolder(channelState);
                }
                return unitValue;
            case 4:
                LauncherFragment launcherFragment = (LauncherFragment) target;
                String message = (String) value;
                message.getClass();
                // Example: "News; Sports" splits on ";" and trims to "News" and "Sports", so the
                // title is News and the subtitle Sports is shown. "Live" gives one piece, so the
                // untrimmed whole message becomes the title and the subtitle hides; pieces after
                // the second are ignored.
                Iterable iterable = StringUtils.split(message, new String[]{";"});
                // Size hint for the list: the iterable's size when known, else 10.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (String item : (Iterable<String>) iterable) {
                    arrayList.add(StringUtils.trim(item).toString());
                }
                int size = arrayList.size();
                FragmentLauncherBinding fragmentLauncherBinding = launcherFragment.binding;
                if (size >= 2) {
                    fragmentLauncherBinding.getClass();
                    ((TextView) fragmentLauncherBinding.titleView).setText((CharSequence) arrayList.get(0));
                    FragmentLauncherBinding fragmentLauncherBinding2 = launcherFragment.binding;
                    fragmentLauncherBinding2.getClass();
                    ((TextView) fragmentLauncherBinding2.subtitleView).setText((CharSequence) arrayList.get(1));
                    FragmentLauncherBinding fragmentLauncherBinding3 = launcherFragment.binding;
                    fragmentLauncherBinding3.getClass();
                    ((TextView) fragmentLauncherBinding3.subtitleView).setVisibility(View.VISIBLE);
                } else {
                    fragmentLauncherBinding.getClass();
                    ((TextView) fragmentLauncherBinding.titleView).setText(message);
                    FragmentLauncherBinding fragmentLauncherBinding4 = launcherFragment.binding;
                    fragmentLauncherBinding4.getClass();
                    ((TextView) fragmentLauncherBinding4.subtitleView).setVisibility(View.GONE);
                }
                return unitValue;
            case 5:
                // The throwable is not passed on; the wrapped delegate is always called with null.
                Delegate delegate = (Delegate) target;
                Throwable cause = (Throwable) value;
                delegate.apply(null);
                return unitValue;
            case 6:
                CompletableDeferred iCompletableDeferred = (CompletableDeferred) target;
                Throwable completionCause = (Throwable) value;
                // Completes the deferred with null whatever the completion cause.
                iCompletableDeferred.complete(null);
                return unitValue;
            case 7:
                NetworkCheckViewModel networkCheckViewModel = (NetworkCheckViewModel) target;
                Throwable stopCause = (Throwable) value;
                // Clears the stored job, marks the check STOPPED, then uploads
                // {"status":"stopped"} under the NETWORK_CHK tag.
                networkCheckViewModel.setCheckJob(null);
                networkCheckViewModel.getCheckState().setValue(PlaybackState.STOPPED);
                String message2 = HeartInfoReporter.initDebugUrl;
                JsonObject json = new JsonObject();
                json.addProperty("status", "stopped");
                HeartInfoReporter.upload("NETWORK_CHK", json.toString(), false);
                return unitValue;
            case 8:
                ProgramInfoFragment programInfoFragment = (ProgramInfoFragment) target;
                PlayingState playingState = (PlayingState) value;
                ProgramInfoFactory factory = ProgramInfoFragment.FACTORY;
                EpgConfig playingList = ((ProgramMenuViewModel) programInfoFragment.viewModel.getValue()).currentGroup();
                if (playingList != null) {
                    // A null playing state selects index 0; otherwise its position in the current
                    // group's list is used. Nothing changes when there is no current group.
                    programInfoFragment.selectedIndex = playingState != null ? playingList.indexOf(playingState) : 0;
                    PlayingState selected = programInfoFragment.getSelectedPlaying();
                    if (selected != null) {
                        ProgramInfoBinding webViewBinding = programInfoFragment.binding;
                        // A null binding goes to throwUninitialized; the throw null after it only
                        // runs if that call returns.
                        if (webViewBinding == null) {
                            KotlinRuntime.throwUninitialized("_binding");
                            throw null;
                        }
                        ((TextView) webViewBinding.assortView).setText(selected.assortName);
                        ProgramInfoBinding webViewBinding2 = programInfoFragment.binding;
                        if (webViewBinding2 == null) {
                            KotlinRuntime.throwUninitialized("_binding");
                            throw null;
                        }
                        ((TextView) webViewBinding2.channelView).setText(selected.channelName);
                    }
                    ProgramInfoBinding webViewBinding3 = programInfoFragment.binding;
                    if (webViewBinding3 == null) {
                        KotlinRuntime.throwUninitialized("_binding");
                        throw null;
                    }
                    ((FrameLayout) webViewBinding3.container).invalidate();
                }
                return unitValue;
            case 9:
                BindingLayout bindingLayout = (BindingLayout) target;
                BoundViewHolder boundViewHolder = (BoundViewHolder) value;
                SubtitleDecoderFactory menuFactory = ProgramMenuFragment.MAX_ITEMS_CACHE;
                // The holder is only null-checked; the focus box on the layout is shown if it
                // exists.
                boundViewHolder.getClass();
                View view = bindingLayout.channelFocusBox;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                return unitValue;
            case 10:
                MessageLogFragment messageLogFragment = (MessageLogFragment) target;
                BillingErrorEvent billingErrorEvent = (BillingErrorEvent) value;
                Date date = (Date) billingErrorEvent.first;
                String msg = (String) billingErrorEvent.second;
                // Empty messages are dropped. The item is added before notifyItemInserted so the
                // index is valid: with 3 items the new one goes to index 3, which is notified and
                // scrolled to, then a follow-up coroutine is launched in the fragment's lifecycle
                // scope.
                if (msg.length() != 0) {
                    BorderedFrameLayout logBinding = messageLogFragment.binding;
                    if (logBinding == null) {
                        KotlinRuntime.throwUninitialized("binding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter2 = ((RecyclerView) logBinding.recyclerView).getAdapter();
                    adapter2.getClass();
                    MessageAdapter messageAdapter = (MessageAdapter) adapter2;
                    MessageItem entry = new MessageItem(msg, date);
                    BorderedFrameLayout logBinding2 = messageLogFragment.binding;
                    if (logBinding2 == null) {
                        KotlinRuntime.throwUninitialized("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = (RecyclerView) logBinding2.recyclerView;
                    ArrayList items = messageAdapter.items;
                    items.add(entry);
                    int lastIndex = items.size() - 1;
                    messageAdapter.notifyItemInserted(lastIndex);
                    recyclerView.smoothScrollToPosition(items.size() - 1);
                    CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(messageLogFragment), null, null, new ResumableLambda(messageLogFragment, null, 15), 3);
                }
                return unitValue;
            case 11:
                View view2 = (View) target;
                int resId = (Integer) value;
                // Returns null when the view has no scene_image child, and Unit after setting the
                // drawable, so callers can tell the two apart.
                ImageView imageView = (ImageView) view2.findViewById(R.id.scene_image);
                if (imageView != null) {
                    imageView.setImageDrawable(view2.getContext().getDrawable(resId));
                    unit = unitValue;
                }
                return unit;
            case 12:
                ScenesViewHolder scenesViewHolder = (ScenesViewHolder) target;
                Throwable failure = (Throwable) value;
                // Only a CancellationException shows the fallback icon; null and other failures
                // change nothing, and both paths leave the switch to return Unit.
                if (failure != null && (failure instanceof CancellationException)) {
                    scenesViewHolder.scaleHelper.apply(R.drawable.image_icon_marg10);
                    break;
                }
                break;
            case 13:
                ValueSupplier valueSupplier = (ValueSupplier) target;
                // The value is only null-checked; the result is whatever the supplier computes.
                value.getClass();
                return valueSupplier.compute();
            case 14:
                // Hands the failure to the daemon's static error handler and returns its result.
                return TVBusSwitcherDaemon.onExecuteError((TVBusSwitcherDaemon) target, (Throwable) value);
            case 15:
                UpgradeActivity upgradeActivity = (UpgradeActivity) target;
                OnBackPressedCallback clickEvent = (OnBackPressedCallback) value;
                int mode = UpgradeActivity.DEFAULT_MODE;
                clickEvent.getClass();
                // Finishes every activity in the task, then exits the process; System.exit does
                // not return, so the throw only closes the branch.
                upgradeActivity.finishAffinity();
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 16:
                VlcPlayerFragment vlcPlayerFragment = (VlcPlayerFragment) target;
                // The file is wrapped in a file Uri for the player; this branch leaves the switch
                // and returns Unit.
                Uri uri = Uri.fromFile((File) value);
                uri.getClass();
                vlcPlayerFragment.playMedia(uri);
                break;
            default:
                // The cause is ignored; the target file is deleted if present, and any exception
                // from the check or delete is logged under VLCPlayerViewModel rather than thrown.
                File file = (File) target;
                Throwable deleteCause = (Throwable) value;
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    Log.e("VLCPlayerViewModel", e.getMessage(), e);
                }
                return unitValue;
        }

        return unitValue;
    }

}
