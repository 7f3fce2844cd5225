// Stand-in for the billing library's client implementation, which talks to the Play Store's billing service
// (not on this host): on the tests' classpath ahead of the library, it is standin.PlayBilling's client, built
// by the library's own BillingClient.Builder through the constructors the builder calls.
package com.android.billingclient.api;

import android.content.Context;
import java.util.concurrent.ExecutorService;

class BillingClientImpl extends standin.PlayBilling.Client {
    BillingClientImpl(String version, PendingPurchasesParams pending, Context context, PurchasesUpdatedListener listener,
            zzb alternative, zzch logger, ExecutorService executor) {
        super(listener);
    }

    BillingClientImpl(String version, PendingPurchasesParams pending, Context context, PurchasesUpdatedListener listener,
            UserChoiceBillingListener choice, zzch logger, ExecutorService executor) {
        super(listener);
    }

    BillingClientImpl(String version, Context context, zzch logger, ExecutorService executor) {
        super(null);
    }

    BillingClientImpl(String version, PendingPurchasesParams pending, Context context, zzco unused, zzch logger, ExecutorService executor) {
        super(null);
    }
}
