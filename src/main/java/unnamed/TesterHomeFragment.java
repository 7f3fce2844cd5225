/*
 * Builds the network tester's home screen in code and stacks it in one vertical column: an info
 * fragment container, a hidden hint, device details, four check rows, a result list, a stopped
 * notice, and the start/stop and back buttons. onCreateView makes the views and stores them in a
 * binding. onViewCreated then places the info fragment and connects each state of the
 * activity-scoped NetworkCheckViewModel to a view or callback. The binding exists only from the
 * end of onCreateView until onDestroyView.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.commonui.aboutInfo.EvdatraInfoFragment;
import com.evdatra.networktester.NetworkTesterHomeActivity;
import com.evdatra.networktester.ui.DeviceContentLayout;
import com.jupitermedia.TvBoxIndependent.R;

import java.util.LinkedList;

/**
 * The network tester's home screen: device info, the check rows, the live entries, and the
 * start/stop and back buttons. Its observers are TesterHomeCallback kinds 0-5; keys go through ScreenKeyHandler(3).
 */
public final class TesterHomeFragment extends BaseFragment {
    /**
     * Set at the end of onCreateView and nulled in onDestroyView, so it is null whenever no view
     * exists.
     */
    public TesterHomeFragmentBinding binding;
    public final LinkedList keySequence = new LinkedList();
    /** The check rows (label and status icons) of DNS, ping, the site GETs and the config/menu/EPG servers. */
    public TrackLabelFormatter dnsRow, pingRow, urlRow, serverRow;

    /**
     * Scoped to the activity, so each call returns the model the activity and its other fragments
     * share; requireActivity throws if the fragment is not attached.
     */
    public final NetworkCheckViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(NetworkCheckViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        ConstraintLayout root = new ConstraintLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT for both sides.
        root.addView(column, new ViewGroup.LayoutParams(-1, -1));
        TextView hint = new TextView(context);
        hint.setVisibility(View.GONE);
        DeviceContentLayout deviceContent = new DeviceContentLayout(context, null);
        deviceContent.setOrientation(LinearLayout.VERTICAL);
        LinearLayout checkRows = new LinearLayout(context);
        checkRows.setOrientation(LinearLayout.VERTICAL);
        // Each apply call with a label yields a check row, cast to TrackLabelFormatter; the four
        // rows are kept so onViewCreated's observers can update their icons.
        ActionDispatcher row = new ActionDispatcher(5, this, checkRows);
        dnsRow = (TrackLabelFormatter) row.apply("DNS 解析");
        pingRow = (TrackLabelFormatter) row.apply("网关 Ping");
        urlRow = (TrackLabelFormatter) row.apply("网站访问");
        serverRow = (TrackLabelFormatter) row.apply("配置 / 菜单 / EPG 服务器");
        RecyclerView resultList = new RecyclerView(context);
        resultList.setLayoutManager(new LinearLayoutManager(context));
        resultList.setAdapter(new TesterAdapter());
        TextView stopped = new TextView(context);
        stopped.setText("测试已停止");
        TextView checking = new TextView(context);
        checking.setId(R.id.checking_tvw);
        checking.setFocusable(true);
        // Toggles the check. Only STARTED stops it; STOPPED, STOPPING or a null state starts a new
        // check after asking the activity to show its records fragment.
        checking.setOnClickListener(v -> {
            NetworkCheckViewModel model = getViewModel();
            if (model.getCheckState().getValue() == PlaybackState.STARTED) {
                model.stopCheck();
            } else {
                ((NetworkTesterHomeActivity) requireActivity()).showRecordsFragmentIfAvailable();
                model.startCheck();
            }
        });
        TextView back = new TextView(context);
        back.setText("返回");
        back.setFocusable(true);
        back.setOnClickListener(v -> requireActivity().finish());
        FragmentContainerView info = new FragmentContainerView(context);
        // The id lets onViewCreated place the info fragment into this container.
        info.setId(R.id.fragmentAppInfo);
        // the tester's keys are for its own buttons (ScreenKeyHandler); the info's QR image takes no focus here
        info.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        column.addView(info);
        column.addView(hint);
        column.addView(deviceContent);
        column.addView(checkRows);
        // Zero height with weight 1 gives the list all the height the other rows leave.
        column.addView(resultList, new LinearLayout.LayoutParams(-1, 0, 1f));
        column.addView(stopped);
        column.addView(checking);
        column.addView(back);
        ScreenKeyHandler keys = new ScreenKeyHandler(3, this);
        checking.setOnKeyListener(keys);
        back.setOnKeyListener(keys);
        binding = new TesterHomeFragmentBinding(root, deviceContent, hint, resultList, stopped, checking, back);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On recreation the child fragment manager restores the info fragment itself, so it is
        // placed here only on first creation.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fragmentAppInfo, new EvdatraInfoFragment.TesterInfoFragment()).commit();
        }
        NetworkCheckViewModel model = getViewModel();
        // Observers are tied to the view's lifecycle, so they detach at onDestroyView and a
        // recreated view does not add duplicates on top of live ones.
        LifecycleOwner owner = getViewLifecycleOwner();
        model.logEntries.observe(owner, new TesterHomeCallback(this, 0)::apply);
        model.getNetworkInfoState().observe(owner, new TesterHomeCallback(this, 1)::apply);
        model.logState.observe(owner, new TesterHomeCallback(this, 2)::apply);
        model.getReportState().observe(owner, new TesterHomeCallback(this, 3)::apply);
        model.getHostState().observe(owner, new TesterHomeCallback(this, 4)::apply);
        model.getCheckState().observe(owner, new TesterHomeCallback(this, 5)::apply);
        model.getDnsState().observe(owner, status -> dnsRow.updateStatusIcons(status));
        model.getPingState().observe(owner, status -> pingRow.updateStatusIcons(status));
        model.getUrlState().observe(owner, status -> urlRow.updateStatusIcons(status));
        // The progress state is a triple, and all three parts go to the server row.
        model.getProgressState().observe(owner, t -> serverRow.updateStatusIcons(t.getFirst(), t.getSecond(), t.getThird()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views so the fragment does not keep them after they are destroyed.
        binding = null;
    }
}
