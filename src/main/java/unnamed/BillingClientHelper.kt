/*
 * Wraps a Google Play Billing client, and in mode 0 reuses the same fields as a stack of
 * Closeables that are closed together. The constructor's mode decides how the three untyped fields
 * are read, and each method casts them to the types its mode expects. On the billing side, connect
 * builds the client and hands it to BillingClientCallback. The query methods turn the library's
 * callbacks into suspensions through CompletableDeferred, and send failures to HeartInfoReporter
 * as a BillingException with a numeric code. fetchUnacknowledgedPurchases passes each
 * unacknowledged token to consumePurchase, which acknowledges it under a mutex.
 */
package unnamed

import android.app.Application
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.io.Closeable
import java.io.IOException
import java.util.AbstractCollection
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentSkipListSet
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/**
 * 模式 0：依次关闭登记的 Closeable；其他模式：封装 Google 计费客户端。
 */
class BillingClientHelper(val mode: Int) : Closeable {
    /**
     * 模式 0：已有的关闭异常；模式 1：确认购买时使用的互斥锁。
     */
    @JvmField
    var pendingFailure: Any? = null

    /**
     * 模式 0：待关闭对象栈；模式 1：跳过确认的购买 token 集合。
     */
    @JvmField
    var closeables: AbstractCollection<*>?

    /**
     * 模式 0：异常抑制器；模式 1：google billing client。
     */
    var billingClient: Any?

    init {
        // Mode 1 starts with both fields null, so billing methods see no client until one is
        // stored; every other mode gets an empty deque with initial capacity 4 and the class
        // logger.
        when (mode) {
            1 ->{
                closeables = null
                billingClient = null
            }
            else -> {
                closeables = ArrayDeque<Any?>(4)
                billingClient = DEFAULT_CONFIG
            }
        }
    }

    /**
     * 确认购买。token 已在集合中时跳过，整个过程在互斥锁内执行。
     */
    suspend fun consumePurchase(token: String) {
        (pendingFailure as Mutex).withLock {
            // Before the first call, pendingFailure must hold a Mutex and closeables a
            // ConcurrentSkipListSet of tokens, because the constructor sets neither and the casts
            // fail on null; a token already in the set returns without calling the library.
            if ((closeables as ConcurrentSkipListSet<String>).contains(token)) {
                return@withLock
            }
            val client = billingClient as BillingClient
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
            // The deferred turns the acknowledge callback into a suspension, and the lock stays
            // held while awaiting, so acknowledgements from all callers run one at a time.
            val deferred = CompletableDeferred<BillingResult>()
            client.acknowledgePurchase(params) { deferred.complete(it) }
            val result = deferred.await()
            // A nonzero code (0 is the library's OK code) is reported as code 5 but not thrown, so
            // a caller looping over purchases goes on to the next token.
            if (result.responseCode != 0) {
                val errorMessage = "ec=" + result.responseCode + ", em=" + result.debugMessage
                val error = BillingException(5, errorMessage)
                HeartInfoReporter.reportError(error)
            }
        }
    }

    /**
     * Builds a client on the application context with connector as the purchase listener and
     * pending one-time purchases enabled, then starts the connection; the new client is not stored
     * in billingClient here but passed to BillingClientCallback with this helper, listener and
     * timeout.
     */
    fun connect(
        connector: PurchasesUpdatedListener,
        listener: (Boolean) -> Unit,
        timeout: () -> Unit
    ) {
        Log.d("SampleGoogleBillClient", " >>>>>>>>>>>>>>>>>>>> GoogleBillClient doConnect <<<<<<<<<<<<<<<<<<<<<<<")
        val options = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        val client: BillingClient
        try {
            val application: Application = AppContext.getContext()
            val builder = BillingClient.newBuilder(application)
            builder.setListener(connector)
            builder.enablePendingPurchases(options)
            client = builder.build()
        } catch (e: Exception) {
            // A builder failure is reported and rethrown as code 6, with a fixed message when the
            // exception has none, and no connection is started.
            var message = e.message
            if (message == null) message = "Can not create billing client"
            val error = BillingException(6, message)
            HeartInfoReporter.reportError(error)
            throw error
        }
        val callback = BillingClientCallback(this, listener, client, timeout)
        client.startConnection(callback)
    }

    /**
     * @return not null 对象。
     * @exception BillingException
     */
    @Suppress("MemberVisibilityCanPrivate")
    @Throws(BillingException::class)
    fun requireBillingClient(): BillingClient {
        // The cast accepts null; a null client is logged with its stack trace and thrown as code
        // 1, so callers never receive null.
        val it1: BillingClient? = billingClient as BillingClient?
        if (it1 == null) {
            val e: NullPointerException = NullPointerException("No _billingClient object.")
            Log.e("SampleGoogleBillClient", Log.getStackTraceString(e), e)
            throw BillingException(1, e)
        }
        return it1
    }

    /**
     * 模式 0：依次关闭栈中的对象，并抛出第一个关闭异常。
     * 其他模式：结束计费客户端连接并清空客户端。
     */
    override fun close() {
        when (mode) {
            0 -> {
                val stack = closeables as ArrayDeque<*>
                var thrown = pendingFailure as Throwable?
                while (!stack.isEmpty()) {
                    // removeFirst takes from the head, so the closing order follows how entries
                    // were placed in the deque; the pendingFailure given in advance, or else the
                    // first failure, becomes the primary and later failures are attached to it.
                    val closeable = stack.removeFirst() as Closeable
                    try {
                        closeable.close()
                    } catch (e: Throwable) {
                        if (thrown == null) {
                            thrown = e
                            continue
                        }
                        // addSuppressed rejects the primary itself, so a closeable that rethrows
                        // that same instance is skipped.
                        if (thrown === e) {
                            continue
                        }
                        try {
                            thrown.addSuppressed(e)
                        } catch (e1: Throwable) {
                            // If attaching fails, the extra exception is only logged at WARNING
                            // and the loop goes on.
                            DEFAULT_CONFIG.log(Level.WARNING, "Suppressing exception thrown when closing $closeable", e)
                        }
                    }
                }
                // A failure is thrown only when none was pending beforehand. IOException,
                // RuntimeException and Error pass through unchanged, and other checked exceptions
                // are wrapped in AssertionError. Example: A throws IOException and B throws
                // IllegalStateException, so the IOException is thrown with the
                // IllegalStateException suppressed.
                if ((pendingFailure as Throwable?) == null && thrown != null) {
                    if (thrown is IOException) {
                        throw thrown
                    }
                    if (thrown is RuntimeException) {
                        throw thrown
                    }
                    if (thrown !is Error) {
                        throw AssertionError(thrown)
                    }
                    throw thrown
                }
            }
            else -> {
                Log.d("SampleGoogleBillClient", " >>>>>>>>>>>>>>>>>>>> GoogleBillClient close <<<<<<<<<<<<<<<<<<<<<<<")
                // After the field is cleared, query methods return null and requireBillingClient
                // throws code 1.
                val br: BillingClient? = billingClient as BillingClient?
                br?.endConnection()
                billingClient = null
            }
        }
    }

    /**
     * 检查当前客户端是否支持相关计费功能。
     *
     * @return 支持时 true，否则 false。
     * @exception BillingException 没有 billing client 时抛出
     * @see .requireBillingClient
     */
    @Suppress("unused")
    @Throws(BillingException::class)
    fun checkBillingSupport(): Boolean {
        // Only the SUBSCRIPTIONS feature is checked; a missing client throws instead of returning
        // false.
        val client: BillingClient = requireBillingClient()
        // The result is true only when the result code is 0.
        val result = client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        return result.responseCode == 0
    }

    /**
     * 获取订阅产品信息。
     *
     * @param productId 产品ID
     * @return 产品详细信息数据对象；没有客户端、查询出错或未找到数据时为 null。
     */
    suspend fun fetchSubscriptionDetails(productId: String): ProductDetails? {
        // A missing client returns null without a query.
        val billingClient = billingClient as BillingClient? ?: return null
        val query = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.SUBS)
        val productList = listOf(query.build())
        val builtParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        val deferred = CompletableDeferred<Pair<BillingResult, List<ProductDetails>>>()
        billingClient.queryProductDetailsAsync(builtParams) { r, list -> deferred.complete(r to list) }
        val result = deferred.await()
        val ec = result.first
        // This failure is reported through reportException as code 7 and gives null, whereas
        // fetchSubscriptionProduct throws code 8 for the same query.
        if (ec.responseCode != 0) {
            val em = ec.debugMessage
            val errorMessage = ("ec=" + ec.responseCode) + ", em=" + em
            val e = BillingException(7, errorMessage)
            HeartInfoReporter.reportException(e)
            return null
        }
        // Only the first returned entry is used; an empty list gives null.
        return result.second.firstOrNull()
    }

    /**
     * 查询购买记录，并确认其中未确认的购买。
     *
     * @return 全部购买记录；没有 billing client 时为 null。
     * @throws BillingException 查询失败时抛出
     */
    @Suppress("unused")
    suspend fun fetchUnacknowledgedPurchases(): List<Purchase>? {
        // Only subscription purchases are queried; a missing client gives null, not an empty list.
        val client: BillingClient = billingClient as BillingClient? ?: return null
        val deferred = CompletableDeferred<Pair<BillingResult, List<Purchase>>>()
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        client.queryPurchasesAsync(params) { r, list -> deferred.complete(r to list) }
        val result = deferred.await()
        val queryResult = result.first
        // A failed query is reported and thrown as code 9, before any acknowledgement is tried.
        if (queryResult.responseCode != 0) {
            val em = queryResult.debugMessage
            val errorMessage = "ec=" + queryResult.responseCode + ", em=" + em
            val error = BillingException(9, errorMessage)
            HeartInfoReporter.reportError(error)
            throw error
        }
        val purchases = result.second
        // Only purchased entries that are not yet acknowledged are acknowledged.
        for (own in purchases) {
            if (own.purchaseState == Purchase.PurchaseState.PURCHASED && !own.isAcknowledged) {
                // Each call suspends until its acknowledgement finishes, so tokens go in list
                // order; the returned Purchase objects keep the acknowledged flags they had when
                // queried.
                consumePurchase(own.purchaseToken)
            }
        }
        return purchases
    }

    /** fetchUnacknowledgedPurchases for state-machine callers that pass their continuation. */
    fun queryPurchases(cont: Continuation<Any?>): Any? =
        suspend { fetchUnacknowledgedPurchases() }.startCoroutineUninterceptedOrReturn(cont)

    /**
     * Runs the same query as fetchSubscriptionDetails, but a failure is reported through
     * reportError as code 8 and thrown; a missing client or an empty list still gives null.
     */
    suspend fun fetchSubscriptionProduct(productId: String): ProductDetails? {
        val billingClient = billingClient as BillingClient? ?: return null
        val query = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.SUBS)
        val productList = listOf(query.build())
        val builtParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        val deferred = CompletableDeferred<Pair<BillingResult, List<ProductDetails>>>()
        billingClient.queryProductDetailsAsync(builtParams) { r, list -> deferred.complete(r to list) }
        val result = deferred.await()
        val ec = result.first
        if (ec.responseCode != 0) {
            val errorMessage = "ec=" + ec.responseCode + ", em=" + ec.debugMessage
            val error = BillingException(8, errorMessage)
            HeartInfoReporter.reportError(error)
            throw error
        }
        return result.second.firstOrNull()
    }

    /**
     * The logger is shared by every instance and is also what non-mode-1 instances hold in
     * billingClient.
     */
    companion object {
        /**
         * 模式 0 下处理关闭异常的抑制器。
         */
        @JvmField
        val DEFAULT_CONFIG: Logger = Logger.getLogger(BillingClientHelper::class.java.name)

        /**
         * 记录一次性购买报价的价格信息。
         *
         * @return 格式化后的价格；没有一次性购买报价时为 null。
         */
        @JvmStatic
        fun formattedPrice(details: ProductDetails): String? {
            // Only the one-time purchase offer is read; a product without one is reported as code
            // 9 and gives null.
            val offer = details.oneTimePurchaseOfferDetails
            if (offer != null) {
                val price = offer.formattedPrice
                // priceAmountMicros is the price times 1,000,000, so 1.99 gives 1990000; it and
                // the currency code are only logged, not returned.
                val micros = offer.priceAmountMicros
                val currency = offer.priceCurrencyCode
                Log.d("SampleGoogleBillClient", "Formatted Price: " + price)
                Log.d("SampleGoogleBillClient", "Price Micros:    " + micros)
                Log.d("SampleGoogleBillClient", "Currency Code:   " + currency)
                return price
            }
            val error = BillingException(9, "No one-time purchase offer details found.")
            HeartInfoReporter.reportError(error)
            Log.e("SampleGoogleBillClient", "No one-time purchase offer details found.")
            return null
        }
    }
}
