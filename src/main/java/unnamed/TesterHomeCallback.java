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

/**
 * One callback serves several observers: kind picks the branch, and each branch casts obj to its
 * own type. Every branch returns qu1.a.
 */
public final class TesterHomeCallback implements ca0 {
    public final int kind;
    public final TesterHomeFragment fragment;

    public TesterHomeCallback(TesterHomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object a(Object obj) {
        final qu1 unit = qu1.a;
        final TesterHomeFragment fragment = this.fragment;
        Drawable drawable;

        // Each branch reads fragment.binding again before each use and throws through hj0.U when
        // it is null, so this must only run while the view binding exists.
        switch (this.kind) {
            case 0:
                b21 debugInfo = (b21) obj;
                Log.d("TesterHomeFragment", "debug info: " + debugInfo);
                // The bug drawable is applied only when h equals this marker. An empty h restores
                // black, and any other text leaves the background as it is.
                if (hj0.d(debugInfo.h, "========== 准备输出测试信息 ==========")) {
                    drawable = fragment.I().getDrawable(R.drawable.black_back_bug_24);
                    DetailBinding detailBinding = fragment.binding;
                    if (detailBinding == null) {
                        hj0.U("_binding");
                        throw null;
                    }
                    // The current background is compared first, so the same drawable is not set
                    // again.
                    if (!hj0.d(((ConstraintLayout) detailBinding.rootLayout).getBackground(), drawable)) {
                        DetailBinding detailBinding2 = fragment.binding;
                        if (detailBinding2 == null) {
                            hj0.U("_binding");
                            throw null;
                        }
                        ((ConstraintLayout) detailBinding2.rootLayout).setBackground(drawable);
                    }
                } else if (((CharSequence) debugInfo.h).length() == 0) {
                    DetailBinding detailBinding3 = fragment.binding;
                    if (detailBinding3 == null) {
                        hj0.U("_binding");
                        throw null;
                    }
                    View rootView = (ConstraintLayout) detailBinding3.rootLayout;
                    Context context = fragment.J();
                    // static read; the value itself is not used
                    un1 colorHelper = uo.a;
                    rootView.setBackgroundColor(context.getColor(com.zalmemex.engine.R.color.black));
                }
                return unit;

            case 1:
                NetworkInfo networkInfo = (NetworkInfo) obj;
                DetailBinding detailBinding4 = fragment.binding;
                if (detailBinding4 == null) {
                    hj0.U("_binding");
                    throw null;
                } else {
                    DeviceContentLayout deviceContent = (DeviceContentLayout) detailBinding4.deviceContent;
                    networkInfo.getClass();
                    deviceContent.setContent(networkInfo);
                    return unit;
                }

            case 2:
                String statusHint = (String) obj;
                Log.d("TesterHomeFragment", "hint in tester: " + statusHint);
                DetailBinding detailBinding5 = fragment.binding;
                if (detailBinding5 == null) {
                    hj0.U("_binding");
                    throw null;
                } else {
                    TextView hintView = (TextView) detailBinding5.hintText;
                    statusHint.getClass();
                    CharSequence trimmed = nl1.j0(statusHint);
                    // A status that is blank after trimming shows the base sentence alone.
                    // Otherwise the untrimmed status is appended in parentheses. The hint is made
                    // visible in both cases.
                    if (nl1.a0(trimmed.toString())) {
                        hintView.setText("请选择「开始测试」了解网络异常的可能原因");
                    } else {
                        hintView.setText(FragmentUtils.concat("请选择「开始测试」了解网络异常的可能原因 (", statusHint, ")"));
                    }
                    DetailBinding detailBinding9 = fragment.binding;
                    if (detailBinding9 == null) {
                        hj0.U("_binding");
                        throw null;
                    }
                    ((TextView) detailBinding9.hintText).setVisibility(0);
                    return unit;
                }

            case 3:
                Iterable<LabelEntryPair> iterable2 = (List<LabelEntryPair>) obj;
                DetailBinding detailBinding6 = fragment.binding;
                if (detailBinding6 == null) {
                    hj0.U("_binding");
                    throw null;
                } else {
                    c91 rvAdapter = ((RecyclerView) detailBinding6.resultList).getAdapter();
                    if (rvAdapter != null) {
                        TesterAdapter cp = (TesterAdapter) rvAdapter;
                        iterable2.getClass();
                        // The list is rebuilt from labels alone, so statuses set on earlier items
                        // are not carried over. With no adapter, the new labels are dropped.
                        ArrayList arrayList = new ArrayList(kl.p0(iterable2));
                        for (LabelEntryPair resultRep : iterable2) {
                            arrayList.add(new ResultItem(resultRep.label));
                        }
                        cp.items = arrayList;
                        cp.c();
                    }
                    return unit;
                }

            case 4:
                b21 stampedEntry = (b21) obj;
                if (stampedEntry == null) {
                    return unit;
                }
                String labelStr = (String) stampedEntry.g;
                LoadStatus status = (LoadStatus) stampedEntry.h;
                DetailBinding detailBinding7 = fragment.binding;
                if (detailBinding7 == null) {
                    hj0.U("_binding");
                    throw null;
                }
                c91 rvAdapter2 = ((RecyclerView) detailBinding7.resultList).getAdapter();
                if (rvAdapter2 != null) {
                    Iterable<ResultItem> iterable = ((TesterAdapter) rvAdapter2).items;
                    if (iterable != null) {
                        ResultItem targetItem = null;
                        // Only the first item with a matching label is updated. A null entry or an
                        // unknown label changes nothing.
                        for (ResultItem resultItem : iterable) {
                            if (resultItem.label.equals(labelStr)) {
                                targetItem = resultItem;
                                break;
                            }
                        }
                        ResultItem targetItem2 = targetItem;
                        if (targetItem2 != null) {
                            status.getClass();
                            targetItem2.status = status;
                            DetailBinding detailBinding8 = fragment.binding;
                            if (detailBinding8 == null) {
                                hj0.U("_binding");
                                throw null;
                            } else {
                                // The adapter is read again before notifying, and nothing happens
                                // if it is now null.
                                c91 rvAdapter3 = ((RecyclerView) detailBinding8.resultList).getAdapter();
                                if (rvAdapter3 != null) {
                                    rvAdapter3.c();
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
                    // A null state maps to -1. Any value other than 1 to 3 ends in km being
                    // thrown. 1 means start (enabled), 2 means stop (enabled), 3 means stopping
                    // (disabled).
                    state = TestStateMapping.$SwitchMap$unnamed$PlaybackState[playbackState.ordinal()];
                }
                b21 buttonState;
                if (state == 1) {
                    buttonState = new b21(true, "开始测试");
                } else if (state == 2) {
                    buttonState = new b21(true, "停止测试");
                } else if (state == 3) {
                    buttonState = new b21(false, "正在停止");
                } else {
                    throw new km();
                }
                boolean buttonEnabled = (Boolean) buttonState.g;
                String buttonText = (String) buttonState.h;
                DetailBinding detailBinding = fragment.binding;
                if (detailBinding == null) {
                    hj0.U("_binding");
                    throw null;
                } else {
                    TextView textView2 = (TextView) detailBinding.actionButton;
                    textView2.setEnabled(buttonEnabled);
                    textView2.setText(buttonText);
                    // The colour is read from isEnabled after setEnabled, so it follows the state
                    // just set.
                    int colorId = textView2.isEnabled() ? android.R.color.white : R.color.deep_text;
                    Context textContext = fragment.J();
                    un1 colorHelper = uo.a;
                    textView2.setTextColor(textContext.getColor(colorId));
                    DetailBinding detailBinding2 = fragment.binding;
                    if (detailBinding2 == null) {
                        hj0.U("_binding");
                        throw null;
                    }
                    ((TextView) detailBinding2.stoppedNotice).setVisibility(playbackState != PlaybackState.STOPPED ? 8 : 0);

                    // Focus moves to the button only when it is enabled and the records fragment
                    // is not shown, so focus is not taken from that fragment.
                    if (buttonEnabled && !((NetworkTesterHomeActivity) fragment.I()).isRecordsFragmentShown()) {
                        DetailBinding detailBinding3 = fragment.binding;
                        if (detailBinding3 == null) {
                            hj0.U("_binding");
                            throw null;
                        }
                        ((TextView) detailBinding3.actionButton).requestFocus();
                    }
                    return unit;
                }
        }
    }
}
