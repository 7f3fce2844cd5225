package unnamed;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jupitermedia.TvBoxIndependent.R;

import java.util.Map;
import java.util.Set;

/**
 * Exit screen: the view is built in w(), and the buttons are wired to their codes in E().
 */
public final class ExitFragment extends n80 {

    public static final IndexedLambda indexedLambda = new IndexedLambda(16);

    public static final FragmentCompanion companion = new FragmentCompanion();

    public BindingLayout binding;

    public final qp _result = lc.d(v40.b);

    public final qx0 _requestCode = new qx0();

    public final un1 buttons$delegate;

    public ExitFragment() {
        InitializerLambda initializer = new InitializerLambda(2, this);
        buttons$delegate = new un1(initializer);
    }

    @Override
    public final void E() {
        K = true;
        // Each map entry pairs a code with a button. The code goes to ClickListener, so one
        // listener class serves every button.
        for (Map.Entry buttonEntry : (Set<Map.Entry>) ((Map) buttons$delegate.getValue()).entrySet()) {
            Button button = (Button) buttonEntry.getValue();
            int code = ((Number) buttonEntry.getKey()).intValue();
            button.setOnClickListener(new ClickListener(this, code));
            button.setOnKeyListener(new DpadKeyListener());
        }
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        Application application = AppContext.application;
        // The offline check runs before inflating, so it happens even when a required view turns
        // out to be missing.
        if (!NetworkUtils.isOnline(AppContext.get())) {
            QrCodeUtils.handleOffline(I());
        }
        // Inflated without a parent and not attached. The root is cast to RelativeLayout on
        // return, so the layout root must be one.
        View inflatedView = inflater.inflate(R.layout.fragment_exit, null, false);
        // the bottom view is optional, every other view is required
        View bottomView = jt0.r(inflatedView, R.id.bottom_view);
        // missingId always names the view currently being looked up. If exit_btn is absent, the
        // reported message names exit_btn, not cancel_btn.
        int missingId = R.id.cancel_btn;
        Button cancelButton = (Button) jt0.r(inflatedView, R.id.cancel_btn);
        if (cancelButton != null) {
            missingId = R.id.exit_btn;
            Button exitButton = (Button) jt0.r(inflatedView, R.id.exit_btn);
            if (exitButton != null) {
                missingId = R.id.exit_menu;
                RelativeLayout exitMenu = (RelativeLayout) jt0.r(inflatedView, R.id.exit_menu);
                if (exitMenu != null) {
                    missingId = R.id.expiration_tvw;
                    TextView expirationText = (TextView) jt0.r(inflatedView, R.id.expiration_tvw);
                    if (expirationText != null) {
                        missingId = R.id.network_check_btn;
                        Button networkCheckButton = (Button) jt0.r(inflatedView, R.id.network_check_btn);
                        if (networkCheckButton != null) {
                            missingId = R.id.notification_btn;
                            Button notificationButton = (Button) jt0.r(inflatedView, R.id.notification_btn);
                            if (notificationButton != null) {
                                missingId = R.id.subscription_btn;
                                Button subscriptionButton = (Button) jt0.r(inflatedView, R.id.subscription_btn);
                                if (subscriptionButton != null) {
                                    BindingLayout binding = new BindingLayout((RelativeLayout) inflatedView, bottomView, cancelButton, exitButton, expirationText, networkCheckButton, notificationButton, subscriptionButton);
                                    // Initial focus goes to cancel, so a D-pad user does not land
                                    // on exit by default.
                                    cancelButton.requestFocus();
                                    this.binding = binding;
                                    if (bottomView != null) {
                                        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden bottom
                                        // view takes no layout space.
                                        bottomView.setVisibility(NetworkUtils.isBottomViewVisible(J()) ? 0 : 8);
                                    }
                                    s90 owner = m();
                                    PrivacyBindingCallback privacyBindingCallback = new PrivacyBindingCallback(this, 1);
                                    ValueWrapper wrapper = new ValueWrapper(6, privacyBindingCallback);
                                    // Both observers are tied to the owner from m(). Callback
                                    // index 1 handles _requestCode and index 0 handles _result.
                                    this._requestCode.e(owner, wrapper);
                                    s90 owner2 = m();
                                    PrivacyBindingCallback privacyBindingCallback2 = new PrivacyBindingCallback(this, 0);
                                    ValueWrapper wrapper2 = new ValueWrapper(6, privacyBindingCallback2);
                                    this._result.e(owner2, wrapper2);
                                    BindingLayout bindingLayout = this.binding;
                                    // binding was assigned a non-null value above, so this branch
                                    // is not reached from here.
                                    if (bindingLayout == null) {
                                        hj0.U("_binding");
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
        // Reached only when a required view is missing. The error is reported and null is returned
        // instead of a view.
        String resourceName = inflatedView.getResources().getResourceName(missingId);
        String message = "Missing required view with ID: ".concat(resourceName);
        BillingLog.reportError(message);
        return null;
    }
}
