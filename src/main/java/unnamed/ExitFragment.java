/*
 * Builds the exit screen from fragment_exit, failing if any required view is missing, and keeps
 * the views in an ExitBinding. Once the view exists, two LiveData sources are observed against the
 * view lifecycle: _requestCode, and _result, which is fed from ErrorFlow.expirationFlow. onStart
 * then gives each button a click listener carrying its code, plus a D-pad key listener. This needs
 * binding, so onCreateView must have succeeded first.
 */
package unnamed;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.jupitermedia.TvBoxIndependent.R;

import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Exit screen: the view is built in onCreateView, and the buttons are wired to their codes in onStart.
 */
public final class ExitFragment extends BaseFragment {

    /** Shows this fragment over an activity's content, one at a time (MediaFactoryHub type 16). */
    public static final MediaFactoryHub Companion = new MediaFactoryHub(16);

    /** Lets one show of this screen run at a time. */
    public static final Mutex mutex = MutexKt.Mutex(false);

    /**
     * Set only after every required view has been found, so it stays null if onCreateView stops
     * early.
     */
    public ExitBinding binding;

    /**
     * Mirrors ErrorFlow.expirationFlow as LiveData; it is observed only once the view has been
     * built.
     */
    public final RunnerTask _result = LifecycleUtils.asLiveData(ErrorFlow.expirationFlow);

    /**
     * Starts with no value, so its observer does not fire until something sets it.
     */
    public final MutableLiveData _requestCode = new MutableLiveData();

    /**
     * The lambda reads binding on the first getValue. The map is then kept for the fragment's life
     * and holds the buttons of whichever binding existed at that first call.
     */
    public final Lazy buttons$delegate;

    public ExitFragment() {
        // Codes are the exit entries' ids: 0 exit, 1 cancel, 2 network check, 3 subscription, 4 notifications.
        buttons$delegate = LazyKt.lazy(() -> MapsKt.mapOf(TuplesKt.to(0, binding.firstButton), TuplesKt.to(1, binding.secondButton),
                TuplesKt.to(2, binding.networkCheckButton), TuplesKt.to(3, binding.subscriptionButton), TuplesKt.to(4, binding.notificationButton)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each map entry pairs a code with a button. The code goes to ExitCodeListener, so one
        // listener class serves every button.
        for (Map.Entry buttonEntry : (Set<Map.Entry>) ((Map) buttons$delegate.getValue()).entrySet()) {
            Button button = (Button) buttonEntry.getValue();
            int code = ((Number) buttonEntry.getKey()).intValue();
            button.setOnClickListener(new ExitCodeListener(this, code));
            button.setOnKeyListener(new DpadKeyListener());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Application application = AppContext.application;
        // The offline handler runs before inflation, and the view is still built while offline.
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            QrCodeUtils.handleOffline(requireActivity());
        }
        View inflatedView = inflater.inflate(R.layout.fragment_exit, null, false);
        // the bottom view is optional, every other view is required
        View bottomView = ResultUtils.findChild(inflatedView, R.id.bottom_view);
        // missingId is moved to each view's ID just before that view is looked up, so when the
        // chain stops it holds the first absent one. For example, if exit_btn is missing, it stays
        // R.id.exit_btn and the message names that resource.
        int missingId = R.id.cancel_btn;
        Button cancelButton = (Button) ResultUtils.findChild(inflatedView, R.id.cancel_btn);
        if (cancelButton != null) {
            missingId = R.id.exit_btn;
            Button exitButton = (Button) ResultUtils.findChild(inflatedView, R.id.exit_btn);
            if (exitButton != null) {
                missingId = R.id.exit_menu;
                // The menu layout must exist but is not stored in the binding.
                RelativeLayout exitMenu = (RelativeLayout) ResultUtils.findChild(inflatedView, R.id.exit_menu);
                if (exitMenu != null) {
                    missingId = R.id.expiration_tvw;
                    TextView expirationText = (TextView) ResultUtils.findChild(inflatedView, R.id.expiration_tvw);
                    if (expirationText != null) {
                        missingId = R.id.network_check_btn;
                        Button networkCheckButton = (Button) ResultUtils.findChild(inflatedView, R.id.network_check_btn);
                        if (networkCheckButton != null) {
                            missingId = R.id.notification_btn;
                            Button notificationButton = (Button) ResultUtils.findChild(inflatedView, R.id.notification_btn);
                            if (notificationButton != null) {
                                missingId = R.id.subscription_btn;
                                Button subscriptionButton = (Button) ResultUtils.findChild(inflatedView, R.id.subscription_btn);
                                if (subscriptionButton != null) {
                                    ExitBinding binding = new ExitBinding((RelativeLayout) inflatedView, bottomView, cancelButton, exitButton, expirationText, networkCheckButton, notificationButton, subscriptionButton);
                                    // Cancel takes initial focus, so D-pad navigation starts on
                                    // cancel rather than on exit.
                                    cancelButton.requestFocus();
                                    this.binding = binding;
                                    if (bottomView != null) {
                                        // A hidden bottom view takes no layout space.
                                        bottomView.setVisibility(NetworkUtils.isPortraitOrTablet(requireContext()) ? View.VISIBLE : View.GONE);
                                    }
                                    LifecycleOwner owner = getViewLifecycleOwner();
                                    // Both wrappers are built with 6 and differ only in the index
                                    // given to the callback.
                                    PrivacyBindingCallback privacyBindingCallback = new PrivacyBindingCallback(this, 1);
                                    ValueWrapper wrapper = new ValueWrapper(6, privacyBindingCallback);
                                    // Both observers are tied to the view lifecycle owner. Callback
                                    // index 1 handles _requestCode and index 0 handles _result.
                                    this._requestCode.observe(owner, wrapper);
                                    LifecycleOwner owner2 = getViewLifecycleOwner();
                                    PrivacyBindingCallback privacyBindingCallback2 = new PrivacyBindingCallback(this, 0);
                                    ValueWrapper wrapper2 = new ValueWrapper(6, privacyBindingCallback2);
                                    this._result.observe(owner2, wrapper2);
                                    ExitBinding bindingLayout = this.binding;
                                    if (bindingLayout == null) {
                                        KotlinRuntime.throwUninitialized("_binding");
                                        throw null;
                                    }
                                    return (RelativeLayout) bindingLayout.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; the resource name of missingId goes into
        // the failure message.
        String resourceName = inflatedView.getResources().getResourceName(missingId);
        String message = "Missing required view with ID: ".concat(resourceName);
        FailureLog.fail(message);
        // Returns null after the report, leaving binding unassigned.
        return null;
    }
}
