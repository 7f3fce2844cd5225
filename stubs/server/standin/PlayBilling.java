// Stand-in for the Play Store's billing service, which can't be had here: the billing library's client
// (BillingClientImpl, see stubs/server/com/android/billingclient/api; Robolectric can't instrument the library's
// classes to shadow them) is this Client. It connects at once (or, under -Dstandin.play=off, fails to), answers product queries from
// stubs/data/play_products.json and answers every purchase flow as cancelled by the user: nothing is paid
// unless a test called pay() before the purchase.
package standin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.*;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Every Client call after startConnection answers whether or not the client is ready, even under
 * -Dstandin.play=off. The billing library instead answers SERVICE_DISCONNECTED to calls made
 * without a successful connection.
 */
public final class PlayBilling {
    private static final List<Purchase> PURCHASES = new ArrayList<>();
    private static volatile String paidOrderId;

    private PlayBilling() {}

    /** A test's own call: the next purchase flow is paid, as order orderId. */
    public static void pay(String orderId) {
        paidOrderId = orderId;
    }

    /** Forgets the purchases made and a payment not used yet. */
    public static synchronized void reset() {
        paidOrderId = null;
        PURCHASES.clear();
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    /** The billing library delivers its answers on the main thread. */
    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The client: connects at once; the purchases go to the listener the builder was given. */
    public static class Client extends BillingClient {
        private final PurchasesUpdatedListener listener;
        private volatile boolean ready;

        protected Client(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        /** Under -Dstandin.play=off the device has no Play Store: the setup fails, as BILLING_UNAVAILABLE. */
        @Override
        public void startConnection(BillingClientStateListener listener) {
            ready = !"off".equals(System.getProperty("standin.play"));
            post(() -> listener.onBillingSetupFinished(ready ? result(BillingClient.BillingResponseCode.OK, "")
                    : result(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "Play Store not installed")));
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            // Every feature is reported OK here, unlike the library, which answers
            // FEATURE_NOT_SUPPORTED for a feature the installed Play Store lacks.
            return result(BillingClient.BillingResponseCode.OK, "");
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            List<String> ids = new ArrayList<>();
            for (Object product : params.zza()) ids.add(((QueryProductDetailsParams.Product) product).zza());
            List<ProductDetails> found = new ArrayList<>();
            try {
                JSONArray all = new JSONArray(Files.readString(Path.of(System.getProperty("standin.data", "stubs/data"), "play_products.json")));
                for (int i = 0; i < all.length(); i++) {
                    if (ids.contains(all.getJSONObject(i).getString("productId"))) {
                        found.add(ReflectionHelpers.callConstructor(ProductDetails.class, ClassParameter.from(String.class, all.getJSONObject(i).toString())));
                    }
                }
            } catch (Exception e) {
                post(() -> listener.onProductDetailsResponse(result(BillingClient.BillingResponseCode.ERROR, e.toString()), found));
                return;
            }
            post(() -> listener.onProductDetailsResponse(result(BillingClient.BillingResponseCode.OK, ""), found));
        }

        /**
         * Purchases of every product type come back here, because params is never read; the
         * library returns only those of the type asked for.
         */
        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            List<Purchase> owned;
            synchronized (PlayBilling.class) {
                owned = new ArrayList<>(PURCHASES);
            }
            post(() -> listener.onQueryPurchasesResponse(result(BillingClient.BillingResponseCode.OK, ""), owned));
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            // The stored purchase keeps acknowledged false after this OK. In the library, a later
            // queryPurchasesAsync would show it as acknowledged.
            post(() -> listener.onAcknowledgePurchaseResponse(result(BillingClient.BillingResponseCode.OK, "")));
        }

        /** The flow starts; the user cancels it unless a test paid: then the plan's first product is bought. */
        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            String orderId = paidOrderId;
            paidOrderId = null;
            if (orderId == null) {
                post(() -> listener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED, "User canceled"), null));
            } else {
                Purchase purchase;
                String productId = ((BillingFlowParams.ProductDetailsParams) params.zzh().get(0)).zza().getProductId();
                JSONObject json = new JSONObject();
                try {
                    json.put("orderId", orderId).put("packageName", activity.getPackageName())
                        .put("productId", productId).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                        .put("purchaseToken", "token-" + orderId).put("acknowledged", false).put("autoRenewing", true);
                    // The purchase carries an empty signature, unlike those the library delivers,
                    // which Play signs.
                    purchase = new Purchase(json.toString(), "");
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
                synchronized (PlayBilling.class) {
                    PURCHASES.add(purchase);
                }
                post(() -> listener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK, ""), List.of(purchase)));
            }
            return result(BillingClient.BillingResponseCode.OK, "");
        }

        /**
         * After endConnection this gives DISCONNECTED, unlike the library, which reports CLOSED.
         */
        @Override public int getConnectionState() { return ready ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED; }
        /**
         * From here on each call throws, unlike the library, which answers through the listener or
         * the result it returns.
         */
        @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { throw new UnsupportedOperationException(); }
        @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { throw new UnsupportedOperationException(); }
        @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { throw new UnsupportedOperationException(); }
        @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchaseHistoryAsync(String t, PurchaseHistoryResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchasesAsync(String t, PurchasesResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { throw new UnsupportedOperationException(); }
    }
}
