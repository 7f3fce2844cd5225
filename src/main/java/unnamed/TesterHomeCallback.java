/*
 * Applies observed values to the views of TesterHomeFragment's binding. Kind 0 switches the root
 * background on a debug event, 1 passes network info to the device content layout, and 2 shows the
 * hint text. Kind 3 rebuilds the result list from labels and 4 sets one listed item's load status.
 * Any other kind maps a PlaybackState to the start/stop button's text, enabled state, colour and
 * focus, and to the stopped notice. Kinds 3 and 4 work together: 4 can only find items whose
 * labels 3 has placed in the adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.networktester.NetworkTesterHomeActivity;
import com.evdatra.networktester.ui.DeviceContentLayout;
import com.jupitermedia.TvBoxIndependent.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One callback serves several observers: kind picks the branch, and each branch casts obj to its
 * own type. Every branch returns Unit.
 */
public final class TesterHomeCallback implements Delegate {
    /**
     * Chooses the branch in apply; every value other than 0 to 4 takes the PlaybackState branch.
     */
    public final int kind;
    public final TesterHomeFragment fragment;

    public TesterHomeCallback(TesterHomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object obj) {
        final Unit unit = Unit.INSTANCE;
        final TesterHomeFragment fragment = this.fragment;
        Drawable drawable;

        // Each branch reads fragment.binding again before each use and throws through KotlinRuntime.throwUninitialized when
        // it is null, so this must only run while the view binding exists.
        switch (this.kind) {
            case 0:
                // Only second of the debug event is read here; first is ignored.
                BillingErrorEvent debugInfo = (BillingErrorEvent) obj;
                Log.d("TesterHomeFragment", "debug info: " + debugInfo);
                // Only the exact marker text switches the background to black_back_bug_24, an
                // empty second resets it to black, and any other text is only logged. second must
                // be a CharSequence for the empty check.
                if (Intrinsics.areEqual(debugInfo.second, "========== 准备输出测试信息 ==========")) {
                    drawable = fragment.requireActivity().getDrawable(R.drawable.black_back_bug_24);
                    TesterHomeFragmentBinding detailBinding = fragment.binding;
                    if (detailBinding == null) {
                        KotlinRuntime.throwUninitialized("_binding");
                        throw null;
                    }
                    // setBackground runs only when the current background does not equal the
                    // freshly loaded drawable.
                    if (!Intrinsics.areEqual(((ConstraintLayout) detailBinding.rootLayout).getBackground(), drawable)) {
                        TesterHomeFragmentBinding detailBinding2 = fragment.binding;
                        if (detailBinding2 == null) {
                            KotlinRuntime.throwUninitialized("_binding");
                            throw null;
                        }
                        ((ConstraintLayout) detailBinding2.rootLayout).setBackground(drawable);
                    }
                } else if (((CharSequence) debugInfo.second).length() == 0) {
                    TesterHomeFragmentBinding detailBinding3 = fragment.binding;
                    if (detailBinding3 == null) {
                        KotlinRuntime.throwUninitialized("_binding");
                        throw null;
                    }
                    View rootView = (ConstraintLayout) detailBinding3.rootLayout;
                    Context context = fragment.requireContext();
                    rootView.setBackgroundColor(context.getColor(com.zalmemex.engine.R.color.black));
                }
                return unit;

            case 1:
                NetworkInfo networkInfo = (NetworkInfo) obj;
                TesterHomeFragmentBinding detailBinding4 = fragment.binding;
                if (detailBinding4 == null) {
                    KotlinRuntime.throwUninitialized("_binding");
                    throw null;
                } else {
                    DeviceContentLayout deviceContent = (DeviceContentLayout) detailBinding4.deviceContent;
                    // Dereferences networkInfo so that a null value fails with
                    // NullPointerException before setContent.
                    networkInfo.getClass();
                    deviceContent.setContent(networkInfo);
                    return unit;
                }

            case 2:
                String statusHint = (String) obj;
                Log.d("TesterHomeFragment", "hint in tester: " + statusHint);
                TesterHomeFragmentBinding detailBinding5 = fragment.binding;
                if (detailBinding5 == null) {
                    KotlinRuntime.throwUninitialized("_binding");
                    throw null;
                } else {
                    TextView hintView = (TextView) detailBinding5.hintText;
                    statusHint.getClass();
                    // Blankness is judged on the trimmed text, but the untrimmed hint is shown: "
                    // " gives the bare prompt, while "DNS" gives the prompt followed by (DNS).
                    CharSequence trimmed = StringsKt.trim((CharSequence) statusHint);
                    if (StringsKt.isBlank(trimmed.toString())) {
                        hintView.setText("请选择「开始测试」了解网络异常的可能原因");
                    } else {
                        hintView.setText("请选择「开始测试」了解网络异常的可能原因 (" + statusHint + ")");
                    }
                    // The hint view is made visible in both cases, so an empty hint still shows
                    // the bare prompt.
                    TesterHomeFragmentBinding detailBinding9 = fragment.binding;
                    if (detailBinding9 == null) {
                        KotlinRuntime.throwUninitialized("_binding");
                        throw null;
                    }
                    ((TextView) detailBinding9.hintText).setVisibility(View.VISIBLE);
                    return unit;
                }

            case 3:
                // obj must be a List of LabelEntryPair; a null list throws at getClass once an
                // adapter exists.
                Iterable<LabelEntryPair> iterable2 = (List<LabelEntryPair>) obj;
                TesterHomeFragmentBinding detailBinding6 = fragment.binding;
                if (detailBinding6 == null) {
                    KotlinRuntime.throwUninitialized("_binding");
                    throw null;
                } else {
                    // With no adapter attached the list is ignored; otherwise the adapter's items
                    // are replaced wholesale and the whole list is redrawn.
                    RecyclerView.Adapter rvAdapter = ((RecyclerView) detailBinding6.resultList).getAdapter();
                    if (rvAdapter != null) {
                        TesterAdapter cp = (TesterAdapter) rvAdapter;
                        iterable2.getClass();
                        // collectionSizeOrDefault presizes the list with the source's size, or
                        // with 10 when the source is not a Collection.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                        for (LabelEntryPair resultRep : iterable2) {
                            // Each new ResultItem gets only the label; statuses set earlier
                            // through kind 4 are not carried into the new items.
                            arrayList.add(new ResultItem(resultRep.label));
                        }
                        cp.items = arrayList;
                        cp.notifyDataSetChanged();
                    }
                    return unit;
                }

            case 4:
                BillingErrorEvent stampedEntry = (BillingErrorEvent) obj;
                // A null event is ignored before the binding is checked.
                if (stampedEntry == null) {
                    return unit;
                }
                // first must be the item label and second a LoadStatus; the casts throw
                // ClassCastException otherwise.
                String labelStr = (String) stampedEntry.first;
                LoadStatus status = (LoadStatus) stampedEntry.second;
                TesterHomeFragmentBinding detailBinding7 = fragment.binding;
                if (detailBinding7 == null) {
                    KotlinRuntime.throwUninitialized("_binding");
                    throw null;
                }
                RecyclerView.Adapter rvAdapter2 = ((RecyclerView) detailBinding7.resultList).getAdapter();
                if (rvAdapter2 != null) {
                    Iterable<ResultItem> iterable = ((TesterAdapter) rvAdapter2).items;
                    if (iterable != null) {
                        ResultItem targetItem = null;
                        // Linear search that stops at the first item whose label equals labelStr,
                        // so with duplicate labels only the earliest item is updated.
                        for (ResultItem resultItem : iterable) {
                            if (resultItem.label.equals(labelStr)) {
                                targetItem = resultItem;
                                break;
                            }
                        }
                        ResultItem targetItem2 = targetItem;
                        // No match, no adapter or null items leaves the list unchanged and skips
                        // the refresh.
                        if (targetItem2 != null) {
                            status.getClass();
                            targetItem2.status = status;
                            TesterHomeFragmentBinding detailBinding8 = fragment.binding;
                            if (detailBinding8 == null) {
                                KotlinRuntime.throwUninitialized("_binding");
                                throw null;
                            } else {
                                RecyclerView.Adapter rvAdapter3 = ((RecyclerView) detailBinding8.resultList).getAdapter();
                                if (rvAdapter3 != null) {
                                    // Redraws every row, not just the updated one, because the
                                    // search kept no position.
                                    rvAdapter3.notifyDataSetChanged();
                                }
                                return unit;
                            }
                        }
                        return unit;
                    }
                }
                return unit;

            default:
                PlaybackState playbackState = (PlaybackState) obj;
                int state;
                if (playbackState == null) {
                    state = -1;
                } else {
                    // A null state maps to -1. Any value other than 1 to 3 ends in NoWhenBranchMatchedException being
                    // thrown. 1 means start (enabled), 2 means stop (enabled), 3 means stopping
                    // (disabled).
                    state = TestStateMapping.$SwitchMap$unnamed$PlaybackState[playbackState.ordinal()];
                }
                BillingErrorEvent buttonState;
                // State 3 builds a disabled button, so the later focus request is skipped while
                // stopping.
                if (state == 1) {
                    buttonState = new BillingErrorEvent(true, "开始测试");
                } else if (state == 2) {
                    buttonState = new BillingErrorEvent(true, "停止测试");
                } else if (state == 3) {
                    buttonState = new BillingErrorEvent(false, "正在停止");
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                boolean buttonEnabled = (Boolean) buttonState.first;
                String buttonText = (String) buttonState.second;
                TesterHomeFragmentBinding detailBinding = fragment.binding;
                if (detailBinding == null) {
                    KotlinRuntime.throwUninitialized("_binding");
                    throw null;
                } else {
                    TextView textView2 = (TextView) detailBinding.checkingView;
                    textView2.setEnabled(buttonEnabled);
                    textView2.setText(buttonText);
                    // The colour follows the enabled state read back from the view: white for
                    // start and stop, deep_text while stopping.
                    int colorId = textView2.isEnabled() ? android.R.color.white : R.color.deep_text;
                    Context textContext = fragment.requireContext();
                    textView2.setTextColor(textContext.getColor(colorId));
                    TesterHomeFragmentBinding detailBinding2 = fragment.binding;
                    if (detailBinding2 == null) {
                        KotlinRuntime.throwUninitialized("_binding");
                        throw null;
                    }
                    ((TextView) detailBinding2.stoppedNotice).setVisibility(playbackState != PlaybackState.STOPPED ? View.GONE : View.VISIBLE);

                    // Focus moves to the button only when it is enabled and the activity reports
                    // that the records fragment is not shown; the cast requires the host activity
                    // to be a NetworkTesterHomeActivity.
                    if (buttonEnabled && !((NetworkTesterHomeActivity) fragment.requireActivity()).isRecordsFragmentShown()) {
                        TesterHomeFragmentBinding detailBinding3 = fragment.binding;
                        if (detailBinding3 == null) {
                            KotlinRuntime.throwUninitialized("_binding");
                            throw null;
                        }
                        ((TextView) detailBinding3.checkingView).requestFocus();
                    }
                    return unit;
                }
        }
    }
}
