/*
 * Wraps the billing client in a singleton. reconnect hands the helper three callbacks: one
 * forwards purchase updates to handlePurchases, one records the connection outcome in connected,
 * and one calls reconnect again. isConnected needs both a live client and that flag, and
 * startConnection and getOfferPrice check it before doing work. connect runs reconnect and then
 * restorePurchases under the purchaseFlow mutex. The two launch methods fetch product details,
 * build flow params and open the billing UI, while handlePurchases reports the last purchased
 * order and emits it as an OrderEvent.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.ConcurrentSkipListSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

object BillingManager {

    /**
     * Assigned only by productCallbacks after a connect attempt, so it stays false until the first
     * callback arrives.
     */
    @JvmField
    var connected = false
    @JvmField
    val billingClient: BillingClientHelper = BillingClientHelper(1).apply {
        Log.d("AcmeGoogleBillClient", " >>>>>>>>>>>>>>>>>>>> GoogleBillClient init <<<<<<<<<<<<<<<<<<<<<<<")
        closeables = ConcurrentSkipListSet<String>()
        pendingFailure = Mutex()
    }
    var job: Job? = null
    /**
     * Held by connect so that one reconnect-and-restore sequence never interleaves with another.
     */
    val purchaseFlow = Mutex()
    /**
     * Checked by startConnection: the subscribe job is awaited with a timeout only while this is
     * not completed.
     */
    private val connectionFlow = CompletableDeferred<BillingResult?>()
    /**
     * Ignores the BillingResult and passes only the purchase list, which may be null, to
     * handlePurchases.
     */
    private val purchaseCallbacks = PurchasesUpdatedListener { v, p -> this.handlePurchases(p) }
    private val coroutineScope = { this.reconnect() }
    /**
     * Records the outcome of a connect attempt; a failure also reports a BillingException with
     * code 0.
     */
    private val productCallbacks = { ok: Boolean ->
        connected = ok
        if (!ok) HeartInfoReporter.reportError(BillingException(0, "The connectClient method doesn't result connectClient."))
    }

    /**
     * Exceptions from connect are logged and reported rather than thrown, so connect still goes on
     * to restorePurchases after a failed attempt.
     */
    fun reconnect() {
        try {
            billingClient.connect(
                purchaseCallbacks,
                productCallbacks,
                coroutineScope
            )
            val isConnected: Boolean = billingClient.billingClient != null
            Log.d("GoogleBillClientJob", "Google billing client is connected: $isConnected")
        } catch (e: Exception) {
            Log.d("GoogleBillClientJob", e.message, e)
            HeartInfoReporter.reportError(e)
        }
    }

    /**
     * A null or empty list, a list with no PURCHASED entry, or a blank orderId all lead to the
     * same inactive upload. Otherwise the last PURCHASED purchase is chosen; with [A: PURCHASED,
     * B: PENDING, C: PURCHASED] it is C, and its order id and purchase time become the OrderEvent.
     */
    fun handlePurchases(purchases: List<Purchase>?) {
        if (purchases == null || purchases.isEmpty()) {
            GlobalScope.launch { HeartInfoReporter.upload("AMAZON SUBSCRIPTION", "Google subscription is inactive.", true) }
            return
        }
        val rightPurchase = purchases.findLast { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (rightPurchase == null) {
            GlobalScope.launch { HeartInfoReporter.upload("AMAZON SUBSCRIPTION", "Google subscription is inactive.", true) }
            return
        }
        var subscriptionId: String? = rightPurchase.orderId
        if (TextUtils.isEmpty(subscriptionId)) subscriptionId = null
        if (subscriptionId != null) {
            val state = rightPurchase.purchaseState
            val subscriptionState = (when(state) {
                Purchase.PurchaseState.PURCHASED -> {"PURCHASED"}
                /** A pending purchase.  */
                Purchase.PurchaseState.PENDING -> {"PENDING"}
                else -> {"UNSPECIFIED_STATE"}
            })
            val startTime = Date(rightPurchase.purchaseTime)
            val order = OrderEvent(subscriptionId, startTime)
            val msg = "subscript time: $startTime, subscription id: $subscriptionId, subscription state: $subscriptionState"
            HeartInfoReporter.upload("AMAZON SUBSCRIPTION", msg, true)
            Log.d("GoogleBillClientJob", msg)
            // The emit runs in a new coroutine, so this method returns without waiting for event
            // collectors.
            GlobalScope.launch { AppContext.events.emit(order) }
        } else {
            GlobalScope.launch { HeartInfoReporter.upload("AMAZON SUBSCRIPTION", "Google subscription is inactive.", true) }
        }
    }

    @JvmStatic
    fun isConnected(): Boolean {
        return billingClient.billingClient != null && connected
    }

    suspend fun restorePurchases() {
        withContext(Dispatchers.IO) {
            billingClient.fetchUnacknowledgedPurchases()
        }
    }

    /** Connects under the purchase lock, then restores purchases; takes the caller's continuation. */
    fun connect(cont: Continuation<Any?>): Any? = suspend {
        Log.d("GoogleBillClientJob", ">>> Do Connect Task <<<")
        // withLock releases the mutex even if reconnect or restorePurchases throws, so a failed
        // attempt does not block later connect calls.
        purchaseFlow.withLock {
            reconnect()
            restorePurchases()
        }
    }.startCoroutineUninterceptedOrReturn(cont)

    /**
     * Throws NO_SUBSCRIPTION_PRODUCT when the helper finds no product. The token of the first
     * subscription offer is attached when there is one; otherwise the params carry only the
     * product details.
     */
    internal suspend fun launchPurchaseFlow(productId: String, activity: Activity): BillingResult? {
        val skuDetails: ProductDetails? = billingClient.fetchSubscriptionProduct(productId) as ProductDetails?
        if (skuDetails == null) {
            throw BillingException(
                BillingException.BillingErrorCode.NO_SUBSCRIPTION_PRODUCT,
                NullPointerException("no SKU with id: $productId")
            )
        }
        val gmsClient: BillingClient = billingClient.requireBillingClient()
        val builder = BillingFlowParams.newBuilder()
        val products = ArrayList<BillingFlowParams.ProductDetailsParams?>()
        val offerDetails = skuDetails.subscriptionOfferDetails?.firstOrNull()
        val offerToken = offerDetails?.offerToken
        if (offerToken != null) {
            val builderProduct = BillingFlowParams.ProductDetailsParams.newBuilder()
            builderProduct.setProductDetails(skuDetails)
            builderProduct.setOfferToken(offerToken)
            products.add(builderProduct.build())
        } else {
            val builderProduct = BillingFlowParams.ProductDetailsParams.newBuilder()
            builderProduct.setProductDetails(skuDetails)
            products.add(builderProduct.build())
        }
        if (products.isEmpty()) {
            val ex = BillingException(BillingException.BillingErrorCode.NO_PRODUCT_DETAILS_PARAMS, "Cannot start purchase flow, product details params list is empty.")
            HeartInfoReporter.reportError(ex)
            throw ex
        }
        builder.setProductDetailsParamsList(products)
        return gmsClient.launchBillingFlow(activity, builder.build())
    }

    /**
     * offerIndex selects one of the product's subscription offers and must lie inside that list,
     * or the indexing throws IndexOutOfBoundsException. A product with no offers launches nothing,
     * so result stays null and the method ends with a NO_BILLING_RESULT exception.
     */
    internal suspend fun launchSubscriptionFlow(productId: String, activity: Activity, offerIndex: Int): BillingResult? {
        val productDetails: ProductDetails? = billingClient.fetchSubscriptionDetails(productId) as ProductDetails?
        if (productDetails == null) {
            val ex = NullPointerException("no product with id: $productId")
            HeartInfoReporter.reportException(ex)
            throw BillingException(BillingException.BillingErrorCode.LOAD_PRODUCT_FAILED, ex)
        }
        val gmsClient: BillingClient = billingClient.requireBillingClient()
        var result: BillingResult? = null

        val offerList = productDetails.subscriptionOfferDetails
        if (offerList != null && offerList.isNotEmpty()) {
            val offerDetails = offerList[offerIndex]
            val offerToken = offerDetails.offerToken
            val builderProduct = BillingFlowParams.ProductDetailsParams.newBuilder()
            builderProduct.setProductDetails(productDetails)
            builderProduct.setOfferToken(offerToken)
            val product = builderProduct.build()
            val flowParams: BillingFlowParams = try {
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(product))
                    .setIsOfferPersonalized(true)
                    .build()
            } catch (e: Exception) {
                e.printStackTrace()
                throw BillingException(BillingException.BillingErrorCode.BUILD_FLOW_PARAMS_FAILED, e)
            }
            result = gmsClient.launchBillingFlow(activity, flowParams)
        } else {
            Log.d("AcmeGoogleBillClient", "product details is not subscription offer details.")
        }
        if (result == null) {
            val ex = NullPointerException("no result when call st artSubscription.")
            HeartInfoReporter.reportException(ex)
            throw BillingException(BillingException.BillingErrorCode.NO_BILLING_RESULT, ex)
        }
        return result
    }

    /**
     * When the client is not connected, the method reports the problem, emits an error event for
     * the UI and returns without starting anything.
     */
    internal suspend fun startConnection(owner: LifecycleOwner, productId: String, priceIndex: Int) {
        if (!isConnected()) {
            val errMsg = Exception("Google billing client is not connected.")
            HeartInfoReporter.reportException(errMsg)
            AppContext.errorEvents.emit(BillingErrorEvent(
                "启动Google订阅失败",
                "我们无法建立与 google play 应用市场的连接"
            ))
            return
        }
        // The subscribe job runs on the IO dispatcher in the owner's lifecycle scope, so it is
        // cancelled along with that lifecycle. The owner must be an Activity, or the cast fails
        // inside the job.
        val job = owner.lifecycleScope.async(Dispatchers.IO) {
            GoogleBillSubscribeJob(
                owner as Activity,
                productId,
                priceIndex
            ).invoke(this)
        }
        try {
            // If the job does not finish within 20 000 ms, withTimeout throws
            // TimeoutCancellationException. The catch below turns that, or any exception from the
            // job, into an error event and a report. Once connectionFlow is completed, the job is
            // left running and is not awaited.
            if (!connectionFlow.isCompleted) {
                System.gc()
                withTimeout(20 * 1000) {
                    job.await()
                }
            }
        } catch (e: Exception) {
            AppContext.errorEvents.emit(BillingErrorEvent(
                "启动Google订阅失败",
                """可能由于您的设备，网络，以及 google 账户等原因，
                    | 导致我们没有获得google 启动的响应信息。""".trimMargin()
            ))
            HeartInfoReporter.reportError(e)
        }
    }

    /**
     * Returns null on any exception, on a missing product or when the client is disconnected. With
     * billing support, the price comes from the first pricing phase of the offer at index, and
     * getOrNull turns an out-of-range index into null, for example index 2 when there are two
     * offers. Without support, the helper formats the subscription product's price instead.
     */
    internal suspend fun getOfferPrice(productId: String, index: Int): String? {
        try {
            var sku: ProductDetails? = null
            val hasSupport: Boolean = billingClient.checkBillingSupport()
            if (hasSupport) {
                if (isConnected()) {
                    val detail: ProductDetails? = billingClient.fetchSubscriptionDetails(productId) as ProductDetails?
                    if (detail != null) {
                        sku = detail
                    }
                } else {
                    val msg = NullPointerException("_googleBillClient is not available.")
                    HeartInfoReporter.reportException(msg)
                }
            } else {
                // 转为查询订阅产品
                val product: ProductDetails? = billingClient.fetchSubscriptionProduct(productId) as ProductDetails?
                return if (product != null) BillingClientHelper.formattedPrice(product) else null
            }
            return sku?.subscriptionOfferDetails?.getOrNull(index)?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
        } catch (e: Exception) {
            HeartInfoReporter.reportError(e)
        }
        return null
    }

}
