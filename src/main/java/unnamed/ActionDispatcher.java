/*
 * Implements a Delegate whose apply behaves according to a case number fixed at construction. Two
 * stored objects supply the context for that case. apply casts first, second and its argument to
 * the types the chosen case expects, so a mismatched combination fails with ClassCastException at
 * call time. The cases show or dismiss a loading dialog, build a track label, select an EPG item,
 * compare host entries, cancel a pending runnable, parse one EPG channel into a shared map, or
 * launch a coroutine from a home activity. Most cases return Unit.INSTANCE; case 5 returns the
 * label object and case 3 a Boolean.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.evdatra.menu.ui.tvmenu.EPGContainer;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

public final class ActionDispatcher
implements Delegate {
    /**
     * Selects the branch in apply; any value other than 0 to 5 falls to the dialog branch.
     */
    public final int caseId;
    /**
     * Context objects for the chosen case, and their required types differ per case; for case 1,
     * first is the channels JSON and second is the channel map.
     */
    public final Object first;
    public final Object second;

    public ActionDispatcher(int n, Object object, Object object2) {
        this.caseId = n;
        this.first = object;
        this.second = object2;
    }

    /**
     * Builds the case-1 dispatcher. Each later apply call with a channel key parses that channel
     * from jSONObject and adds it to epgChannelMap, so one map collects the channels across calls.
     */
    public ActionDispatcher(JSONObject jSONObject, MixTvRepository mixTvRepository, HashMap epgChannelMap) {
        this.caseId = 1;
        this.first = jSONObject;
        this.second = epgChannelMap;
    }

    @Override
    public final Object apply(Object unit) {
        int n = this.caseId;
        Object object = this.second;
        Object object2 = this.first;
        switch (n) {
            // Any caseId not listed below lands here. True shows a loading dialog and stores it in
            // loadingState; false dismisses the stored dialog, if there is one.
            default: {
                Ref.ObjectRef loadingState = (Ref.ObjectRef)object2;
                BaseFragment baseFragment = (UpgradeDjFragment)object;
                boolean bl = (Boolean)unit;
                if (bl) {
                    Dialog dialog = new LoadingDialog(baseFragment.requireActivity());
                    Log.d("UpgradeFromAcme", "Show circle progress dialog.");
                    dialog.show();
                    loadingState.element = dialog;
                } else {
                    // The dialog is dismissed, but loadingState keeps referencing it.
                    Dialog dialog = (LoadingDialog)loadingState.element;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                BaseFragment baseFragment = (TesterHomeFragment)object2;
                LinearLayout linearLayout = (LinearLayout)object;
                String string = (String)unit;
                // The formatter is built on the fragment's context and the given layout before its
                // label text is set.
                TrackLabelFormatter trackLabelView = new TrackLabelFormatter(baseFragment.requireContext(), linearLayout);
                ((TextView)((Owner)trackLabelView.target).labelView).setText(string);
                // Returned instead of Unit, so the caller gets the created label object.
                return trackLabelView;
            }
            case 4: {
                ProgramMenuFragment programMenuFragment = (ProgramMenuFragment)object2;
                MenuItemAdapter menuItemAdapter = (EpgAdapter)object;
                EpgItemViewHolder2 programItem = (EpgItemViewHolder2)unit;
                // A null holder means there is nothing to select, so the branch returns without
                // touching the binding.
                if (programItem != null) {
                    BindingLayout binding = programMenuFragment._binding;
                    if (binding == null) {
                        // A missing binding throws rather than being skipped, so this case must
                        // run only while the fragment's views exist.
                        KotlinRuntime.throwUninitialized("_binding");
                        throw null;
                    }
                    ((EPGContainer)binding.epgItems).selectItem(programItem);
                    // updateHolder runs after the selection so the holder is restyled against the
                    // new state; a null adapter only skips that refresh.
                    if (menuItemAdapter != null) {
                        menuItemAdapter.updateHolder(programItem);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                HostEntry hostEntry = (HostEntry)object2;
                // second is a reference cell whose element is read on every call, so the
                // comparison uses whatever entry was stored in it last.
                HostEntry cached = (HostEntry)((Ref.ObjectRef)object).element;
                HostEntry other = (HostEntry)unit;
                boolean bl = false;
                // Returns true only when the hosts match but the addresses differ; a host mismatch
                // always gives false.
                if (Intrinsics.areEqual(other.host, hostEntry.host)) {
                    byte[] address = cached.address;
                    // getInt reads the first four bytes as big-endian, so bytes 10,0,0,1 give
                    // 167772161. An address shorter than four bytes throws, and bytes past the
                    // fourth are ignored.
                    int n2 = ByteBuffer.wrap(Arrays.copyOf(address, address.length)).getInt();
                    byte[] address2 = other.address;
                    if (n2 != ByteBuffer.wrap(Arrays.copyOf(address2, address2.length)).getInt()) {
                        bl = true;
                    }
                }
                return bl;
            }
            case 2: {
                RetryHolder retryHolder = (RetryHolder)object2;
                Runnable reportRunnable = (Runnable)object;
                // Removes every pending post of this exact Runnable from the handler; a runnable
                // that is not queued causes no error.
                retryHolder.handler.removeCallbacks(reportRunnable);
                return Unit.INSTANCE;
            }
            case 1: {
                JSONObject jSONObject = (JSONObject)object2;
                HashMap epgChannelMap = (HashMap)object;
                String string = (String)unit;
                String logoUrl = null;
                try {
                    // A missing key, or a value that is not a JSON object, throws here and is
                    // handled by the outer catch, leaving the map without that channel.
                    JSONObject channel = (JSONObject)jSONObject.get(string);
                    String id = channel.getString("id");
                    try {
                        logoUrl = channel.getString("logo_url");
                    }
                    catch (Exception exception) {
                        // the logo is optional
                    }
                    // The programme list is required: if it is missing, the whole channel is
                    // dropped, because the map put runs last.
                    List list = MixTvRepository.parseProgrammes(channel.getJSONArray("programme_list"));
                    ProgrammeList programmeList = new ProgrammeList(list);
                    // Entries are keyed by the channel's own id, not the lookup key, so two keys
                    // whose channels share an id overwrite each other.
                    epgChannelMap.put(id, new EpgChannel(Objects.requireNonNull(id), logoUrl, programmeList, 0, 0));
                }
                catch (Exception exception) {
                    HeartInfoReporter.reportError(exception);
                    Log.e("EPGAPI", exception.getMessage(), exception);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                HomeActivity homeActivity = (HomeActivity)object2;
                HomeActivity homeActivity2 = (HomeActivity)object;
                // Case 0 launches the subscription screen in the lifecycle scope of the first activity.
                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(homeActivity), null, null, new InfoRefreshCoroutine(0, homeActivity, homeActivity2), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
