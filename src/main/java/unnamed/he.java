package unnamed;

import com.android.billingclient.api.BillingClient;

/** The billing client whose work runs on PlayBillingThreadFactory's threads. */
public abstract class he extends BillingClient {
}
