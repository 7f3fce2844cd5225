package unnamed

import android.app.Application
import android.util.Log
import java.io.Closeable
import java.io.IOException
import java.util.AbstractCollection
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentSkipListSet
import java.util.logging.Level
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
    var pendingFailure: Any? = null

    /**
     * 模式 0：待关闭对象栈；模式 1：跳过确认的购买 token 集合。
     */
    var closeables: AbstractCollection<*>?

    /**
     * 模式 0：异常抑制器；模式 1：google billing client。
     */
    var billingClient: Any?

    init {
        // Mode 1 leaves these fields null, so they must be assigned before consumePurchase or the
        // other methods cast them.
        when (mode) {
            1 ->{
                closeables = null
                billingClient = null
            }
            else -> {
                // The capacity of 4 is only an initial size; ArrayDeque grows as more objects are
                // registered.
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
            // The whole check and acknowledge run under the mutex, so concurrent calls are
            // serialized and each sees the token set as the previous call left it.
            if ((closeables as ConcurrentSkipListSet<String>).contains(token)) {
                return@withLock
            }
            // The deferred turns the listener callback into a suspension point; the call resumes
            // only once the listener completes it.
            val client = billingClient as he
            if (token == null) {
                throw IllegalArgumentException("Purchase token must be set")
            }
            val params = c3()
            params.h = token
            val deferred = CompletableDeferred<le>()
            val listener = ie()
            listener.a = deferred
            client.a(params, listener)
            val result = deferred.await()
            // A result code other than 0 is only logged with code 5, not thrown, so callers such
            // as fetchUnacknowledgedPurchases go on to the next purchase.
            if (result.a != 0) {
                val errorMessage = "ec=" + result.a + ", em=" + result.c
                val error = BillingException(5, errorMessage)
                AppLogger.error(error)
            }
        }
    }

    fun connect(
        connector: mc0,
        listener: Delegate,
        timeout: Action
    ) {
        Log.d("SampleGoogleBillClient", " >>>>>>>>>>>>>>>>>>>> GoogleBillClient doConnect <<<<<<<<<<<<<<<<<<<<<<<")
        val options = l00(23, false)
        val client: he
        try {
            val application: Application = AppContext.application()
            val builder = ge(application)
            builder.c = connector
            builder.b = options
            client = builder.a()
        } catch (e: Exception) {
            var message = e.message
            if (message == null) message = "Can not create billing client"
            val error = BillingException(6, message)
            AppLogger.error(error)
            throw error
        }
        val callback = BillingClientCallback(this, listener, client, timeout, 2)
        client.e(callback)
    }

    /**
     * @return not null 对象。
     * @exception BillingException
     */
    @Suppress("MemberVisibilityCanPrivate")
    @Throws(BillingException::class)
    fun requireBillingClient(): he {
        // A null client is logged with its stack trace and wrapped in BillingException code 1.
        val it1: he? = billingClient as he?
        if (it1 == null) {
            val e: NullPointerException = NullPointerException("No _billingClient object.")
            Log.e("SampleGoogleBillClient", Errors.stackTraceOf(e), e)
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
                    // Objects are closed from the head of the deque, and one failure does not stop
                    // the rest from closing.
                    val closeable = stack.removeFirst() as Closeable
                    try {
                        closeable.close()
                    } catch (e: Throwable) {
                        // The first close failure is kept; later ones are attached to it as
                        // suppressed.
                        if (thrown == null) {
                            thrown = e
                            continue
                        }
                        // Throwable.addSuppressed rejects the exception itself, so the same
                        // instance is skipped.
                        if (thrown === e) {
                            continue
                        }
                        try {
                            thrown.addSuppressed(e)
                        } catch (e1: Throwable) {
                            // If attaching fails, the close failure itself is logged as a warning
                            // and dropped.
                            zk.a.log(Level.WARNING, "Suppressing exception thrown when closing $closeable", e)
                        }
                    }
                }
                // When a failure was already pending, close failures are only attached to it, and
                // nothing is thrown here.
                if ((pendingFailure as Throwable?) == null && thrown != null) {
                    if (thrown is IOException) {
                        throw thrown
                    }
                    if (thrown is RuntimeException) {
                        throw thrown
                    }
                    // IOException, RuntimeException and Error keep their type; any other checked
                    // exception is wrapped in AssertionError.
                    if (thrown !is Error) {
                        throw AssertionError(thrown)
                    }
                    throw thrown
                }
            }
            else -> {
                Log.d("SampleGoogleBillClient", " >>>>>>>>>>>>>>>>>>>> GoogleBillClient close <<<<<<<<<<<<<<<<<<<<<<<")
                val br: he? = billingClient as he?
                br?.b()
                // Clearing the field makes later calls see no client: the fetch methods return
                // null and requireBillingClient throws.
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
        val client: he = requireBillingClient()
        val result: le
        // The result is true only when the chosen result code is 0.
        if (!client.y()) {
            result = o72.j
            if (result.a != 0) {
                client.D(2, 5, result)
            } else {
                try {
                    client.s(h72.c(5, na2.BROADCAST_ACTION_UNSPECIFIED))
                } catch (e: Throwable) {
                    a62.i("BillingClient", "Unable to log.", e)
                }
            }
        } else {
            result = if (client.r) o72.i else o72.p
            if (result.a != 0) {
                // If building the payload fails, the error is logged and a null payload is still
                // passed on.
                var failurePayload: ha2? = null
                try {
                    val builder = ha2.t()
                    val reason = la2.r()
                    reason.d(result.a)
                    val message = result.c
                    reason.b()
                    la2.t(reason.h as la2, message)
                    reason.c(20)
                    builder.c(reason)
                    builder.e(5)
                    val statsBuilder = va2.q()
                    statsBuilder.b()
                    va2.r(statsBuilder.h as va2, 10)
                    val stats = statsBuilder.a() as va2
                    builder.b()
                    ha2.y(builder.h as ha2, stats)
                    failurePayload = builder.a() as ha2
                } catch (e: Exception) {
                    a62.i("BillingLogger", "Unable to create logging payload", e)
                }
                client.r(failurePayload)
            } else {
                var successPayload: ja2? = null
                try {
                    val builder = ja2.r()
                    builder.b()
                    ja2.q(builder.h as ja2, 5)
                    val statsBuilder = va2.q()
                    statsBuilder.b()
                    va2.r(statsBuilder.h as va2, 10)
                    val stats = statsBuilder.a() as va2
                    builder.b()
                    ja2.u(builder.h as ja2, stats)
                    successPayload = builder.a() as ja2
                } catch (e: Exception) {
                    a62.i("BillingLogger", "Unable to create logging payload", e)
                }
                client.s(successPayload)
            }
        }
        return result.a == 0
    }

    /**
     * 获取订阅产品信息。
     *
     * @param productId 产品ID
     * @return 产品详细信息数据对象；没有客户端、查询出错或未找到数据时为 null。
     */
    suspend fun fetchSubscriptionDetails(productId: String): v51? {
        // A missing client, or a product list still null after a(), returns null without a query.
        val billingClient = billingClient as he? ?: return null
        val query = du0(9, false)
        query.h = productId
        query.i = "subs"
        val productList = listOf(query.G())
        val params = u71()
        params.a(productList)
        if (params.a == null) {
            jo0.l(
                "Product list must be set to a non empty list."
            )
            return null
        }
        val builtParams = u71(params)
        val deferred = CompletableDeferred<w51>()
        val listener = ie()
        listener.a = deferred
        billingClient.d(builtParams, listener)
        val result = deferred.await()
        val ec = result.a
        // Errors are only warned as code 7 and give null, unlike fetchSubscriptionProduct, which
        // throws code 8.
        if (ec.a != 0) {
            val em = ec.c
            val errorMessage = ("ec=" + ec.a) + ", em=" + em
            val e = BillingException(7, errorMessage)
            AppLogger.warning(e)
            return null
        }
        val b = result.b
        // Only the first returned entry is used; a null or empty list gives null.
        return if (b != null) b.firstOrNull() as v51? else null
    }

    /**
     * 查询购买记录，并确认其中未确认的购买。
     *
     * @return 全部购买记录；没有 billing client 时为 null。
     * @throws BillingException 查询失败时抛出
     */
    @Suppress("unused")
    suspend fun fetchUnacknowledgedPurchases(): List<*>? {
        val client: he = billingClient as he? ?: return null
        val deferred = CompletableDeferred<s71>()
        val listener = ie()
        listener.a = deferred
        // The query is bounded by 30000 ms, which is 30 seconds. When this call returns null, the
        // listener is handed client.j()'s result here.
        if (he.g(s52(client, listener), 30000L, db0(6, client, listener), client.q(), client.f()) == null) {
            val billingResult = client.j()
            client.D(25, 9, billingResult)
            listener.b(billingResult, i62.k)
        }
        val result = deferred.await()
        val queryResult = result.a
        if (queryResult.a != 0) {
            val em = queryResult.c
            val errorMessage = "ec=" + queryResult.a + ", em=" + em
            val error = BillingException(9, errorMessage)
            AppLogger.error(error)
            throw error
        }
        val purchases = result.b
        val data: MutableList<Any?> = ArrayList<Any?>()
        for (element in purchases) {
            val own = element as r71
            // Only entries where a() is 1 and "acknowledged" is false qualify; a missing field
            // defaults to true and is skipped.
            if (own.a() == 1 && !own.c.optBoolean("acknowledged", true)) {
                data.add(element)
            }
        }
        for (own in data) {
            val ownData: JSONObject = (own as r71).c
            // "token" falls back to "purchaseToken", and then to an empty string.
            val token = ownData.optString("token", ownData.optString("purchaseToken"))
            consumePurchase(token)
        }
        // All purchases are returned, not only the ones acknowledged above.
        return purchases
    }

    suspend fun fetchSubscriptionProduct(productId: String): v51? {
        val billingClient = billingClient as he? ?: return null
        val query = du0(9, false)
        query.h = productId
        query.i = "subs"
        val productList = listOf(query.G())
        val params = u71()
        params.a(productList)
        if (params.a == null) {
            jo0.l(
                "Product list must be set to a non empty list."
            )
            return null
        }
        val builtParams = u71(params)
        val deferred = CompletableDeferred<w51>()
        val listener = ie()
        listener.a = deferred
        billingClient.d(builtParams, listener)
        val result = deferred.await()
        val ec = result.a
        if (ec.a != 0) {
            val errorMessage = "ec=" + ec.a + ", em=" + ec.c
            val error = BillingException(8, errorMessage)
            AppLogger.error(error)
            throw error
        }
        val b = result.b
        return if (b != null) b.firstOrNull() as v51? else null
    }

    companion object {
        /**
         * 模式 0 下处理关闭异常的抑制器。
         */
        @JvmField
        val DEFAULT_CONFIG: ny = ny(12)

        /**
         * 记录一次性购买报价的价格信息。
         *
         * @return 格式化后的价格；没有一次性购买报价时为 null。
         */
        @JvmStatic
        fun formattedPrice(details: v51): String? {
            val offer = details.a()
            if (offer != null) {
                val price = offer.a
                val micros = offer.b
                val currency = offer.c
                Log.d("SampleGoogleBillClient", "Formatted Price: " + price)
                Log.d("SampleGoogleBillClient", "Price Micros:    " + micros)
                Log.d("SampleGoogleBillClient", "Currency Code:   " + currency)
                return price
            }
            // A missing one-time offer is logged as code 9 and gives null.
            val error = BillingException(9, "No one-time purchase offer details found.")
            AppLogger.error(error)
            Log.e("SampleGoogleBillClient", "No one-time purchase offer details found.")
            return null
        }
    }
}
