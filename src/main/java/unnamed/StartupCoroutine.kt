/*
 * Runs one of several startup and billing coroutine bodies from a single suspend-lambda class,
 * choosing the body by kind (0 to 21, plus a default branch) and stepping through it by label.
 * invoke creates a fresh instance of the same kind and drives invokeSuspend once with Unit. Each
 * later resume re-enters invokeSuspend, where label tells the chosen branch which suspension point
 * it is returning from. Some kinds start others: 15 runs kind 3 on the IO dispatcher, 12 runs kind
 * 14 once a config arrives, and 10 launches kind 9 as the long-lived billing reconnect job kept in
 * BillingManager.job. The bodies share BillingManager, ConfigRepository.configState and the
 * AppContext event flows, and most of them finish with Unit.
 */
package unnamed

import android.util.Log
import com.android.billingclient.api.Purchase
import com.google.android.gms.common.api.PendingResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.json.JSONObject

// kind selects which of the merged coroutine bodies runs
class StartupCoroutine(arity: Int, completion: Continuation<Any?>?, val kind: Int) : SuspendLambda(arity, completion), TwoArgFunction {
    /**
     * label records the suspension point the running body last passed. 0 means the body has not
     * started, and each branch sets label just before a suspending call so that the next
     * invokeSuspend resumes at the step after that call. Any label a branch does not expect logs
     * the resume-before-invoke error and ends with null.
     */
    var label: Int = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // create ignores the scope argument, so the new instance of the same kind starts at label
        // 0 with Unit as its first result.
        val started = create(scope, completion as Continuation<Any?>?) as StartupCoroutine
        val u: Any? = started.invokeSuspend(Unit)
        // Kinds 5, 9 and 21 never complete normally. Kind 9 loops forever, and kinds 5 and 21 only
        // end by throwing once their collect returns, so invoke reports COROUTINE_SUSPENDED for
        // them whatever the first step returned.
        if (kind == 5 || (kind == 9 || kind == 21)) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return u
    }

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        // Any kind outside 0..21 becomes 22, which invokeSuspend handles in its else branch, the
        // same connect-unless-isFireboxApp body as kind 19. For example, kind 30 becomes 22.
        return if (kind in 0..21) StartupCoroutine(2, completion, kind) else StartupCoroutine(2, completion, 22)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // value holds the resumed result. outcome defaults to Unit, which is returned when a step
        // completes without suspending. suspended is the sentinel that each suspending call's
        // return is compared against.
        var value: Any? = result
        var outcome: Any? = Unit
        var suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        // 状态机根据 label 跳转
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        // throwOnFailure rethrows when the resumed value carries a failure, so an
                        // exception from the previous step surfaces inside the body before
                        // anything else runs.
                        ResultUtils.throwOnFailure(value)
                        label = 1
                        // Kind 0 waits for ConfigRepository.refresh and finishes with Unit once it
                        // completes.
                        if (ConfigRepository.refresh(this) == suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(value)
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
            }
            1 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        // Kind 1 publishes a startup-failure BillingErrorEvent with this title and
                        // message on AppContext.errorEvents and ends once the emit completes.
                        val event = BillingErrorEvent("启动失败", "软件无法正常初始化，请重新启动设备")
                        label = 1
                        if (AppContext.errorEvents.emit(event, this) == suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(value)
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
            }
            2 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        // Kind 2 is kind 1 with a message about an error that occurred during
                        // initialization.
                        val event = BillingErrorEvent("启动失败", "软件初始化发生时，出现错误，请重新启动设备")
                        label = 1
                        if (AppContext.errorEvents.emit(event, this) == suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(value)
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
            }
            3 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        label = 1
                        // Kind 3 waits for AppInitializer.initialize. Kind 15 runs this kind on
                        // the IO dispatcher.
                        if (AppInitializer.initialize(this) == suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(value)
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
            }
            4 -> {
                // Kind 4 returns the first non-null PendingResult taken from
                // StateFlows.pendingFlow. resumed is true when value holds a freshly received
                // element. A null element sends the loop back to take another one. Its result is
                // that PendingResult, not Unit.
                var resumed: Boolean
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        resumed = false
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(value)
                        resumed = true
                    }
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    if (resumed) {
                        val pending = value as PendingResult<*>?
                        if (pending != null) {
                            // Storing the PendingResult in suspended makes the final return hand
                            // back the PendingResult itself rather than the sentinel.
                            suspended = pending
                            break
                        }
                        resumed = false
                    } else {
                        label = 1
                        // If the read suspends, the loop breaks and returns the sentinel still
                        // held in suspended. The element then arrives later through a resume at
                        // label 1.
                        value = RBufObject.first(StateFlows.pendingFlow, this)
                        if (value == suspended) {
                            break
                        }
                        resumed = true
                    }
                }
                return suspended
            }
            5 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        label = 1
                        // Kind 5 collects ConfigRepository.configState.flow with
                        // EventCollector.EXPIRATION. The call's return is not checked and the
                        // sentinel is returned, so the coroutine counts as suspended for as long
                        // as the collection runs.
                        ConfigRepository.configState.flow.collect(EventCollector.EXPIRATION, this)
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(value)
                        // If the collect ever returns, the body has no normal result and throws
                        // NothingValueException.
                        throw NothingValueException()
                    }
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        suspended = null
                    }
                }
                return suspended
            }
            6 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        label = 1
                        // Kind 6 waits 10 s, then runs ConnectBillingBlock once on
                        // ExecutorConstants.DEFAULT_EXECUTOR. A resume at label 2 returns without checking
                        // the connection.
                        if (KC_Preconditions.delay(10000L, this) == suspended) {
                            return suspended
                        }
                    }
                    // A resume after the 10 s delay falls through to the connect step below it.
                    1 -> ResultUtils.throwOnFailure(value)
                    2 -> {
                        ResultUtils.throwOnFailure(value)
                        return outcome
                    }
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                label = 2
                // The result of ConnectBillingBlock is not inspected, so the body ends with Unit
                // whether or not the client connected.
                val connected = CoroutineUtils.withContext(ExecutorConstants.DEFAULT_EXECUTOR, ConnectBillingBlock(2, null), this)
                if (connected == suspended) {
                    return suspended
                }
                return outcome
            }
            7 -> {
                // Kind 7 repeats connect, log, wait 6 s and check again until
                // BillingManager.isConnected() is true. connecting true means a connect attempt
                // has just returned and the log-and-wait step comes next. Label 1 resumes there,
                // and label 2 resumes at the isConnected check.
                var connecting: Boolean
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        connecting = false
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(value)
                        connecting = true
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(value)
                        connecting = false
                    }
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    if (connecting) {
                        val client = BillingManager.billingClient
                        // These two lines record the raw billingClient presence and
                        // BillingManager.connected next to isConnected() for the same attempt.
                        Log.d("GoogleBillClientJob", "Connect result: hasConnected=${client.billingClient != null} active = ${BillingManager.connected}")
                        Log.d("GoogleBillClientJob", "hasConnected = ${BillingManager.isConnected()}; ${client.billingClient != null && BillingManager.connected}")
                        label = 2
                        // label 2 is set before the wait so that the resume lands on the
                        // isConnected check rather than on a second round of logging.
                        if (KC_Preconditions.delay(6000L, this) == suspended) {
                            return suspended
                        }
                        connecting = false
                    } else {
                        // A client that is already connected at the start returns Unit at once,
                        // with no connect call.
                        if (BillingManager.isConnected()) {
                            Log.d("GoogleBillClientJob", "Connect Successful.")
                            return outcome
                        }
                        Log.d("GoogleBillClientJob", "Connecting to google billing client...")
                        label = 1
                        val connected = CoroutineUtils.withContext(ExecutorConstants.DEFAULT_EXECUTOR, ConnectBillingBlock(2, null), this)
                        if (connected == suspended) {
                            return suspended
                        }
                        connecting = true
                    }
                }
            }
            8 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        // Kind 8 refreshes purchases only when the billing client is connected.
                        // Otherwise it uploads a warning JSON through
                        // HeartInfoReporter.uploadWarning and ends with Unit.
                        if (!BillingManager.isConnected()) {
                            val json = JSONObject()
                            json.put("msg", "The device did not connect to google billing client.")
                            HeartInfoReporter.uploadWarning(json)
                            return outcome
                        }
                        Log.d("GoogleBillClientJob", "==== refreshPurchase ====")
                        try {
                            label = 1
                            // queryPurchases either suspends or returns the list directly, and
                            // both routes end in finishRefresh. A failure from the query, thrown
                            // here or delivered as the resumed result at label 1, is logged and
                            // reported, and the body then ends with Unit.
                            val purchases = BillingManager.billingClient.queryPurchases(this)
                            return if (purchases == suspended) {
                                suspended
                            } else finishRefresh(purchases)
                        } catch (e: Exception) {
                            Log.e("GoogleBillClientJob", e.message, e)
                            HeartInfoReporter.reportException(e)
                            return outcome
                        }
                    }
                    1 -> {
                        try {
                            ResultUtils.throwOnFailure(value)
                        } catch (e: Exception) {
                            Log.e("GoogleBillClientJob", e.message, e)
                            HeartInfoReporter.reportException(e)
                            return outcome
                        }
                        return finishRefresh(value)
                    }
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            9 -> {
                // Kind 9 never ends by itself: it calls BillingManager.connect, waits 60 s and
                // repeats. waiting true means connect has just returned and the delay is next.
                // Label 1 resumes at the delay and label 2 at the next connect. afterConnectCheck
                // launches this kind as BillingManager.job, and only cancellation or a thrown
                // failure stops it.
                var waiting: Boolean
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        waiting = false
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(value)
                        waiting = true
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(value)
                        waiting = false
                    }
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    if (waiting) {
                        label = 2
                        if (KC_Preconditions.delay(60000L, this) == suspended) {
                            return suspended
                        }
                        waiting = false
                    } else {
                        label = 1
                        if (BillingManager.connect(this) == suspended) {
                            return suspended
                        }
                        waiting = true
                    }
                }
            }
            10 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        label = 1
                        // Kind 10 runs BillingConnectJob on the default executor and passes its
                        // Boolean result to afterConnectCheck, either directly or after resuming
                        // at label 1.
                        val connectSafely = CoroutineUtils.withContext(ExecutorConstants.DEFAULT_EXECUTOR, BillingConnectJob() as Function2<Any?, Any?, Any?>, this)
                        return if (connectSafely == suspended) {
                            suspended
                        } else afterConnectCheck(connectSafely)
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(value)
                        return afterConnectCheck(value)
                    }
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            11 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        Log.d("HeartInfo", "Wait basic config updated")
                        label = 1
                        // Kind 11 starts HeartInfoReporter.awaitBasicConfig with this coroutine as
                        // its continuation, so the end of that wait resumes this body at label 1.
                        HeartInfoReporter::awaitBasicConfig.startCoroutineUninterceptedOrReturn(this)
                        outcome = suspended
                    }
                    1 -> ResultUtils.throwOnFailure(value)
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
            }
            12 -> {
                // Kind 12 polls ConfigRepository.configState. It takes the first value, and if
                // that is a non-null BasicConfig it runs kind 14 on the IO dispatcher and
                // finishes. If the value is null it waits 3 s and reads again. Label 1 follows the
                // read, label 2 follows kind 14 and label 3 follows the delay.
                var received: Boolean
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        received = false
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(value)
                        received = true
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(value)
                        return outcome
                    }
                    3 -> {
                        ResultUtils.throwOnFailure(value)
                        received = false
                    }
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    if (received) {
                        if ((value as BasicConfig?) != null) {
                            label = 2
                            // withContext waits for kind 14, whose loop only ends after emitting a
                            // non-null PurchaseResult, so kind 12 completes only after that emit.
                            if (CoroutineUtils.withContext(IoDispatcher.INSTANCE, StartupCoroutine(2, null, 14), this) == suspended) {
                                return suspended
                            }
                            return outcome
                        } else {
                            label = 3
                            if (KC_Preconditions.delay(3000L, this) == suspended) {
                                return suspended
                            }
                            received = false
                        }
                    } else {
                        label = 1
                        value = RBufObject.first(ConfigRepository.configState, this)
                        if (value == suspended) {
                            return suspended
                        }
                        received = true
                    }
                }
            }
            13 -> {
                // Kind 13 uses the same read, wait 3 s and retry loop as kind 12, but it needs a
                // non-null configId inside the BasicConfig. For example, a config whose configId
                // is null counts as missing and triggers another read after the delay.
                var received: Boolean
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        received = false
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(value)
                        received = true
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(value)
                        return outcome
                    }
                    3 -> {
                        ResultUtils.throwOnFailure(value)
                        received = false
                    }
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    if (received) {
                        val config = value as BasicConfig?
                        val configId = config?.configId
                        if (configId != null) {
                            label = 2
                            // The configId is passed to ResumableLambda with 1 as its last
                            // argument and run on the IO dispatcher. The body ends with Unit once
                            // that call returns.
                            if (CoroutineUtils.withContext(IoDispatcher.INSTANCE, ResumableLambda(configId, null, 1), this) == suspended) {
                                return suspended
                            }
                            return outcome
                        } else {
                            label = 3
                            if (KC_Preconditions.delay(3000L, this) == suspended) {
                                return suspended
                            }
                            received = false
                        }
                    } else {
                        label = 1
                        value = RBufObject.first(ConfigRepository.configState, this)
                        if (value == suspended) {
                            return suspended
                        }
                        received = true
                    }
                }
            }
            14 -> {
                // failure carries the exception from whichever step threw into step 2, where it is
                // reported. Every path into step 2 sets failure first, so the non-null assertion
                // there holds.
                var failure: Exception? = null
                // 0: fetch, 1: handle the fetched value, 2: report the failure and retry
                var step: Int
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        step = 0
                    }
                    1 -> {
                        // Labels map back onto steps. Label 1 resumes with the fetched value (step
                        // 1), label 2 follows the emit (done), and label 3 follows the 3 s wait
                        // (step 0). A failed resumed value at any of them goes to step 2.
                        step = try {
                            ResultUtils.throwOnFailure(value)
                            1
                        } catch (e: Exception) {
                            failure = e
                            2
                        }
                    }
                    2 -> {
                        try {
                            ResultUtils.throwOnFailure(value)
                            return outcome
                        } catch (e: Exception) {
                            failure = e
                        }
                        step = 2
                    }
                    3 -> {
                        step = try {
                            ResultUtils.throwOnFailure(value)
                            0
                        } catch (e: Exception) {
                            failure = e
                            2
                        }
                    }
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    when (step) {
                        // Kind 14 retries with no limit. Any Exception from fetch, emit or delay
                        // goes to step 2. The loop ends only when a non-null PurchaseResult has been
                        // emitted.
                        0 -> try {
                            // ApiRequest(2).execute fetches the value that step 1 casts to
                            // PurchaseResult.
                            val task = ApiRequest(2)
                            label = 1
                            value = task.execute(this)
                            if (value == suspended) {
                                return suspended
                            }
                            step = 1
                        } catch (e: Exception) {
                            failure = e
                            step = 2
                        }
                        1 -> try {
                            val info = value as PurchaseResult?
                            if (info != null) {
                                label = 2
                                if (SharedEvents.liveInfo.emit(info, this) == suspended) {
                                    return suspended
                                }
                                return outcome
                            }
                            // A null PurchaseResult waits 3 s and then fetches again.
                            label = 3
                            if (KC_Preconditions.delay(3000L, this) == suspended) {
                                return suspended
                            }
                            step = 0
                        } catch (e: Exception) {
                            failure = e
                            step = 2
                        }
                        else -> {
                            // After the failure is reported, step 0 fetches again straight away
                            // with no delay. For example, a fetch that keeps throwing is retried
                            // back to back.
                            HeartInfoReporter.reportError(failure!!)
                            step = 0
                        }
                    }
                }
            }
            15 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        // Kind 15 runs kind 3, the AppInitializer.initialize step, on the IO
                        // dispatcher and ends with Unit.
                        val params = StartupCoroutine(2, null, 3)
                        label = 1
                        if (CoroutineUtils.withContext(IoDispatcher.INSTANCE, params, this) == suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(value)
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
            }
            16 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        // Kind 16 returns the result of ApiRequest(3).execute itself rather than
                        // Unit, both when the call completes directly and when it resumes at label
                        // 1.
                        val task = ApiRequest(3)
                        label = 1
                        value = task.execute(this)
                        if (value == suspended) {
                            value = suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(value)
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                }
                return value
            }
            17 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        label = 1
                        // Kind 17 waits 500 ms and then logs the saved notifications from
                        // AppContext.
                        if (KC_Preconditions.delay(500L, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(value)
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Log.d("NotificationsDialog", "==> saved notifications: " + AppContext.savedNotifications())
                return outcome
            }
            18 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        label = 1
                        // Kind 18 first emits null on AppContext.notificationsFlow, and only after
                        // that emit completes does it clear the stored notifications with
                        // setNotifications(null).
                        if (AppContext.notificationsFlow.emit(null, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(value)
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                AppContext.setNotifications(null)
                return outcome
            }
            19 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        // connect is attempted only when NetworkUtils.isFireboxApp returns false.
                        // Otherwise the body completes with Unit without suspending.
                        if (!NetworkUtils.isFireboxApp(AppContext.getContext())) {
                            label = 1
                            if (BillingManager.connect(this) == suspended) {
                                outcome = suspended
                            }
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(value)
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
            }
            20 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        // Kind 20 publishes a BillingErrorEvent saying that Google Play
                        // subscriptions failed to start because the device does not support Google
                        // services.
                        val event = BillingErrorEvent("Google Play 订阅启动失败", "您的设备不支持Google 服务。")
                        label = 1
                        if (AppContext.errorEvents.emit(event, this) == suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(value)
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
            }
            21 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        label = 1
                        // Kind 21 is kind 5 with EventCollector.EXPIRATION_ALT as the collector.
                        ConfigRepository.configState.flow.collect(EventCollector.EXPIRATION_ALT, this)
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(value)
                        throw NothingValueException()
                    }
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        suspended = null
                    }
                }
                return suspended
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(value)
                        // Kind 22, which create uses for any out-of-range kind, repeats kind 19:
                        // it connects only when isFireboxApp returns false.
                        if (!NetworkUtils.isFireboxApp(AppContext.getContext())) {
                            label = 1
                            if (BillingManager.connect(this) == suspended) {
                                outcome = suspended
                            }
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(value)
                    else -> {
                        CoroutineLog.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
            }
        }
        // outcome is Unit for a completed step, the sentinel when the step suspended, or null
        // after an unexpected label.
        return outcome
    }

    /**
     * Casts the query result to List<Purchase> and passes it to BillingManager.handlePurchases. A
     * failure in the cast or the handling is logged and reported. The exit log line appears only
     * on success, and the result is Unit either way.
     */
    private fun finishRefresh(purchases: Any?): Any? {
        try {
            BillingManager.handlePurchases(purchases as List<Purchase>)
        } catch (e: Exception) {
            Log.e("GoogleBillClientJob", e.message, e)
            HeartInfoReporter.reportException(e)
            return Unit
        }
        Log.d("GoogleBillClientJob", "==== exit refreshPurchase ====")
        return Unit
    }

    /**
     * Only a true result starts anything. If BillingManager.job is null or no longer active, the
     * old job is cancelled and a kind 9 loop is launched in a new scope on the default executor
     * with Callback2(6) as its completion handler, then stored as BillingManager.job. A job that
     * is still active is left alone, so a repeated call does not start a second loop while the
     * first one runs.
     */
    private fun afterConnectCheck(connected: Any?): Any? {
        if (connected as Boolean) {
            Log.d("GoogleBillClientJob", "hasConnected = ${BillingManager.billingClient.billingClient != null}")
            Log.d("GoogleBillClientJob", "Start Google Billing Client Job")
            val billingJob = BillingManager.job
            if (billingJob == null || !billingJob.isActive) {
                val previousJob = BillingManager.job
                if (previousJob != null) {
                    previousJob.cancel(null)
                }
                val job = CoroutineUtils.launch(CoroutineUtils.createScope(), ExecutorConstants.DEFAULT_EXECUTOR, null, StartupCoroutine(2, null, 9), 2)
                @Suppress("UNCHECKED_CAST")
                job.invokeOnCompletion(Callback2(6) as (Throwable?) -> Unit)
                BillingManager.job = job
            }
        }
        return Unit
    }
}
