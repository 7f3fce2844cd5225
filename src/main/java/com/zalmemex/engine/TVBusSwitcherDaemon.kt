/*
 * Runs a TVBus core on its own single-thread dispatcher and turns channel tokens into playable
 * URIs. boot starts a job that creates TVCore, attaches InnerTVListener and opens it. The job then
 * waits until onInited reports success and loops over run() with a one-second pause after each
 * return or exception. launcherMutex stays locked while that job lives and is unlocked after quit
 * once it ends. waitForUri serialises callers and makes timed attempts; each attempt restarts the
 * core with the token and waits for an HLS address that onPrepared pushes into _preparedEvent,
 * while bad info messages feed sendSick, which escalates to SwitchersHolder.
 */
package com.zalmemex.engine

import android.content.Context
import android.net.Uri
import android.util.Log
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppContext
import unnamed.ConfigRepository
import unnamed.HeartInfoReporter as AppLogger
import unnamed.CodedException
import unnamed.ServiceHandle
import unnamed.NamedThreadFactory
import unnamed.Protocol
import unnamed.StringUtils
import unnamed.SwitchersHolder
import unnamed.UriOrderingMode
import unnamed.jsonStringOrNull
import unnamed.toProtocol

class TVBusSwitcherDaemon : ServiceHandle {
    override val supportProtocol: Protocol = Protocol.TVBUS
    /**
     * One timeout in milliseconds per attempt in waitForUri; the default is two attempts of 10 s
     * each, and any non-null queryTimeouts from the config replaces the list.
     */
    var howLongLsOfQry: List<Long> = listOf(_LONG_OF_QRY_URI, _LONG_OF_QRY_URI)
    var onHandShake: ((String) -> Unit)? = null
    private val _waitMutex = Mutex()
    /**
     * Conflated, so send never suspends and only the latest unread address is kept; a value left
     * unread stays there until the next receive.
     */
    private val _preparedEvent = Channel<String>(Channel.CONFLATED)
    /**
     * Held for the whole of one requireUri query; onPrepared drops addresses that arrive while it
     * is not locked.
     */
    private val _uriRequiring = Mutex()
    /**
     * Token of the current query; a different token resets _sickCount, so sick counts apply per
     * token.
     */
    private var _waitUri: String? = null
    private var _tvBusCore: TVCore? = null
    /**
     * Sick signals counted for the current token, reset on a token change, after escalation, or
     * when more than _CLEAR_SICK_COUNT_INTERVAL has passed since the last obtain.
     */
    private var _sickCount: Int = 0
    /**
     * Long.MAX_VALUE means no obtain since the last reset; currentTime minus it is negative, so
     * sendSick then never clears the count by time.
     */
    private var _lastObtainedTime: Long = Long.MAX_VALUE
    override val isDaemonActive: Boolean
        get() = _isTvBusOK
    @Volatile
    private var _isTvBusOK = false
        /**
         * Emits only on an actual change, from a new coroutine so the setter itself never
         * suspends.
         */
        private set(value) {
            if (field != value) {
                field = value
                GlobalScope.launch {
                    _tvbusOkEvent.emit(value)
                }
            }
        }
    /**
     * With a replay of 2, a collector that starts after the change still receives it, so
     * waitDaemonActive does not miss a readiness reported earlier.
     */
    private val _tvbusOkEvent = MutableSharedFlow<Boolean>(2)
    /**
     * Locked by launchServiceJob for the life of the launch job and unlocked by handleLaunchError,
     * from another coroutine.
     */
    private val launcherMutex = Mutex()

    init {
        // Collects on the main thread; the new timeouts only affect waitForUri calls that read the
        // list afterwards.
        MainScope().launch {
            ConfigRepository.configState.collect { config ->
                config?.queryTimeouts?.let {
                    howLongLsOfQry = it
                }
            }
        }
    }

    /**
     * The error is ignored: any end of the launch job, whether cancelled, failed or returned
     * early, quits the core, and then a later boot may launch again.
     */
    private fun handleLaunchError(daemon: TVBusSwitcherDaemon, err: Throwable?) {
        // quit runs before unlock in the same coroutine, so a new boot cannot launch until the old
        // core has been asked to quit.
        MainScope().launch { daemon.quit(); daemon.launcherMutex.unlock() }
    }

    /**
     * Start the service.
     * @param context - android context
     * @param scope - coroutine scope
     */
    override suspend fun boot(context: Context, scope: CoroutineScope) {
        Log.d(_TAG, "TVBus Booting....")
        // A quick check only; the tryLock in launchServiceJob is what prevents two concurrent
        // launches.
        if (!this.launcherMutex.isLocked) {
            launchServiceJob(context, scope)
        }
    }

    private fun launchServiceJob(context: Context, scope: CoroutineScope) {
        if (!this.launcherMutex.tryLock()) {
            Log.i(_TAG, "TV Bus Daemon is already running.")
            AppLogger.upload("TVBUS INIT", "TVBus is running", true)
            return
        }
        val threadId = AtomicInteger()
        // A one-thread pool, so open and every run() call in the job execute on the same named
        // thread.
        val executor = Executors.unconfigurableExecutorService(
            Executors.newScheduledThreadPool(1, NamedThreadFactory(1))
        ).asCoroutineDispatcher()
        val launchAction = scope.launch(
            context = executor,
            block = {
                try {
                    this@TVBusSwitcherDaemon._tvBusCore = TVCore()
                    // Test the coroutine is not been cancelled and the job does not
                    // failed by exceptions, errors, or other reasons.
                    if (scope.isActive) {
                        Log.d(_TAG, "Create tvubs core.")
                        _tvBusCore?.setTVListener(InnerTVListener())
                        Log.d(_TAG, "Begin tvbus launching.")
                        _tvBusCore?.open(AppContext.getContext())
                    } else return@launch
                } catch (err: Throwable) {
                    val warning = "Throw warning in tvBusCore.open."
                    Log.e(_TAG, err.message ?: warning, err)
                    AppLogger.reportError(err)
                    return@launch
                }
                this@TVBusSwitcherDaemon.waitDaemonActive()
                val daemon = this@TVBusSwitcherDaemon
                while (true) {
                    AppLogger.upload("TVBUS INIT", "TVBus is booting", true)
                    try {
                        // After each return or Exception the loop pauses one second and runs
                        // again; it ends only on cancellation, where delay throws, or on a
                        // Throwable that is not an Exception.
                        daemon._tvBusCore?.run()
                    } catch (err: Exception) {
                        val msg = "TVBus failed: ${err.message ?: "Unknown error"}."
                        Log.e(_TAG, msg, TVBusDaemonException(errCodeIndex = 1, msg = msg))
                    }
                    delay(1000)
                }
            }
        )
        // Runs on normal return, failure and cancellation alike.
        launchAction.invokeOnCompletion { err ->
            handleLaunchError(this, err)
        }
    }

    fun get_waitMutex() = _waitMutex
    fun get_waitUri(): String? = _waitUri
    fun set_waitUri(value: String?) { _waitUri = value }

    override fun acceptProtocol(protocol: Protocol): Boolean {
        return protocol == supportProtocol
    }

    fun acceptHost(host: String): Boolean {
        // A host with no matching protocol gives false.
        return host.toProtocol()?.let { acceptProtocol(it) } ?: false
    }

    /**
     * Returns null at once when the core is not ready; otherwise stops any running query, pauses
     * 500 ms, starts the token and waits up to timeout ms for an address from onPrepared. A
     * timeout makes withTimeoutOrNull return null.
     */
    private suspend fun requireUri(token: String, timeout: Long): String? {
        if (!_isTvBusOK) {
            val msg = "TVBus is not ready."
            Log.d(_TAG, msg)
            return null
        }
        return this._uriRequiring.withLock {
            Log.d(_TAG, "obtain token: $token")
            // stop the running query, then wait
            _tvBusCore?.stop()
            delay(500)
            // begin querying
            _tvBusCore?.start(token)
            val uri = withTimeoutOrNull(timeout, {
                val mr = this@TVBusSwitcherDaemon._preparedEvent
                mr.receiveCatching().getOrNull().also {
                    if (it == null) {
                        Log.i(_TAG, "Can not retrieve any uri in correct time.")
                        AppLogger.upload("TVBUS_OBTAIN_OVERTIME", token, true)
                    }
                }
            })
            uri
        }
    }

    override suspend fun waitForUri(uri: String): Any? {
        // Runs on the IO dispatcher, and _waitMutex lets only one caller at a time work through
        // the attempts.
        return withContext(Dispatchers.IO) {
            _waitMutex.withLock {
                var times = howLongLsOfQry
                if (times.isEmpty()) {
                    times = listOf(_LONG_OF_QRY_URI)
                }
                Log.i(_TAG, "waitForUri times for querying uri: $uri, ${
                    times.joinToString(", ")
                }")
                val waitUri = this@TVBusSwitcherDaemon.get_waitUri()
                if (waitUri != uri) {
                    this@TVBusSwitcherDaemon._sickCount = 0
                    this@TVBusSwitcherDaemon.set_waitUri(uri)
                }
                var uriToPlay: Any? = null
                // Example with [10000, 10000]: the first attempt times out after 0.5 + 10 s, a 100
                // ms pause follows, and the second returns an address, which is parsed and stored
                // as the last obtain time before break; if both fail, the call takes about 21.2 s
                // and returns null.
                for (time in times) {
                    Log.i(_TAG, "require uri timeout: $time")
                    val hls = requireUri(uri, time)
                    if (hls != null) {
                        uriToPlay = try {
                            Uri.parse(hls)
                        } catch (ex: java.lang.Exception) {
                            val msg = ex.message ?: "Throw warning in waitForUri(0)."
                            Log.e(_TAG, msg, ex)
                            null
                        }
                        if (uriToPlay != null) {
                            Log.d(_TAG, "waitForUri return $uriToPlay.")
                            this@TVBusSwitcherDaemon._lastObtainedTime = System.currentTimeMillis()
                            break
                        } else delay(100)
                    } else delay(100)
                }
                if (uriToPlay != null) {
                    uriToPlay
                } else {
                    Log.d(_TAG, "waitForUri failed.")
                    this@TVBusSwitcherDaemon.stop()
                    // Set even on failure, so the ten-minute clear window in sendSick also counts
                    // from a failed query.
                    this@TVBusSwitcherDaemon._lastObtainedTime = System.currentTimeMillis()
                    null
                }
            }
        }
    }

    /**
     * Example within ten minutes of the last obtain: calls one to three raise the count to 1, 2
     * and 3 and send CONTINUE_ALSO; the fourth raises it to 4, which is over 3, resets token, time
     * and count and sends MINUS_SEL_PROTOCOL.
     */
    private fun sendSick() {
        val currentTime = System.currentTimeMillis()
        // In seconds and only logged; the reset check below compares raw milliseconds.
        val duration = (currentTime - this@TVBusSwitcherDaemon._lastObtainedTime) / 1000L
        Log.d(_TAG,"sick count: $_sickCount, playing duration: $duration")
        if (currentTime - this@TVBusSwitcherDaemon._lastObtainedTime > _CLEAR_SICK_COUNT_INTERVAL) {
            this@TVBusSwitcherDaemon._sickCount = 0
        }
        Log.i(_TAG, "<<<< Send sick signal: ${SwitchersHolder.currentProtocol} >>>>")
        Log.w(_TAG,"sick count: ${++this@TVBusSwitcherDaemon._sickCount}")
        if (this@TVBusSwitcherDaemon._sickCount > 3) {
            this@TVBusSwitcherDaemon._lastObtainedTime = Long.MAX_VALUE
            this@TVBusSwitcherDaemon._waitUri = null
            this@TVBusSwitcherDaemon._sickCount = 0
            SwitchersHolder.sendSick(Protocol.TVBUS, UriOrderingMode.MINUS_SEL_PROTOCOL)
        } else SwitchersHolder.sendSick(Protocol.TVBUS, UriOrderingMode.CONTINUE_ALSO)
    }

    inner class InnerTVListener : TVCore.TVListener {
        /**
         * Malformed JSON is rethrown as TVBusException.FromListener to whoever called the
         * listener, and cr does not run.
         */
        private fun jsonFromString(value: String, cr: (JSONObject) -> Unit) {
            val jobj = try {
                JSONObject(value)
            } catch (err: JSONException) {
                throw TVBusException.FromListener(err)
            }
            cr(jobj)
        }
        override fun onInfo(msg: String) = jsonFromString(msg) { jobj ->
            Log.d(_TAG, "==> TVBus onInfo result: $msg")
            AppLogger.upload("WAITING TOO LONG", jobj.toString(),false)
            try {
                // A missing key makes getString throw and a non-number makes parseInt throw; both
                // reach the catch. Example: "12" gives 12, over the limit of 10, so sendSick runs;
                // "10" does not.
                val strVal = jobj.getString("hls_last_conn")
                val conn = Integer.parseInt(strVal)
                if (conn > _LIMIT_TVBUSE_CONNECTION_COUNT) {
                    Log.i(_TAG, "TVBus occurred limit issues")
                    this@TVBusSwitcherDaemon.sendSick()
                }
            } catch (ex: Exception) {
                Log.e(_TAG, "tvbus info parser failed", ex)
                AppLogger.reportException(ex)
                // stop is a suspend function, so it runs in a coroutine, with sendSick after it
                // returns.
                MainScope().launch {
                    this@TVBusSwitcherDaemon.run {
                        stop()
                        sendSick()
                    }
                }
            }
        }

        override fun onInited(msg: String) = jsonFromString(msg) { jobj ->
            Log.i(_TAG, "setTVListener onInited result: $msg")
            // A missing tvcore field defaults to 1 and counts as failure; only 0 marks the core
            // ready.
            when (val status = jobj.optInt("tvcore", 1)) {
                0 -> {
                    this@TVBusSwitcherDaemon._isTvBusOK = true
                    Log.d(_TAG, "TVBuse is ok.")
                    AppLogger.upload("TVBUS_REBOOT", null, false)
                }
                else -> {
                    val reason = "tvbuse server boot failed: $status"
                    val err = TVBusException.FromListener(Exception(reason))
                    Log.e(_TAG, reason, err)
                    AppLogger.reportError(err)
                    // Rethrown to the caller of onInited after logging and reporting.
                    throw err
                }
            }
        }

        override fun onQuit(msg: String) = jsonFromString(msg) { jobj ->
            Log.d(_TAG, "setTVListener onQuit result: $msg")
            val strErrno = jsonStringOrNull("errno", jobj)
            strErrno?.let {
                // The errno is logged only when it parses as a number.
                val errno = StringUtils.parseLong(it)
                if (errno != null) {
                    Log.w(_TAG, "setTVListener onStop result: $msg, " +
                            "err no: ${errno.toInt()}")
                }
            }
        }

        override fun onStop(msg: String) = jsonFromString(msg) { jobj ->
            val strErrno = jsonStringOrNull("errno", jobj)
            strErrno?.let {
                val errno = StringUtils.parseLong(it)
                if (errno != null) {
                    Log.w(_TAG, "setTVListener onStop result: $msg, " +
                            "err no: ${errno.toInt()}")
                }
            }
        }

        override fun onPrepared(msg: String) = jsonFromString(msg) { jobj ->
            Log.i(_TAG, "setTVListener onPrepared result: $msg")
            // A missing hls field becomes an empty string and is ignored.
            val hlsUrl = jobj.optString("hls", String())
            Log.i(_TAG, "tvbus has prepared information: $msg")
            if (hlsUrl.isNotEmpty()) {
                // send is a suspend function, so the address is delivered from a coroutine.
                GlobalScope.launch(CoroutineName("CoreJob_0")) {
                    Log.d(_TAG, "TVBuse is prepared media: $hlsUrl")
                    try {
                        if (!this@TVBusSwitcherDaemon._uriRequiring.isLocked) return@launch
                        this@TVBusSwitcherDaemon._preparedEvent.send(hlsUrl)
                    } catch (e: Exception) {
                        val msg1 = "Throw error in onPrepared."
                        Log.e(_TAG, e.message ?: msg1, e)
                        AppLogger.reportError(e)
                    }
                }
            }
        }

        override fun onStart(msg: String) = jsonFromString(msg) { jobj ->
            Log.i(_TAG, "setTVListener onStart result: $msg")
            val handShake = this@TVBusSwitcherDaemon.onHandShake
            if (handShake != null) {
                val addr = jsonStringOrNull("address", jobj)
                // The callback gets an empty string when no address is present.
                handShake(addr ?: "")
            }
        }
    }

    /**
     * Returns once the readiness flow yields true; first() suspends until _isTvBusOK has changed,
     * and the replay makes an earlier change visible at once.
     */
    override suspend fun waitDaemonActive() {
        if (_tvbusOkEvent.first()) return
        while (!_tvbusOkEvent.first()) {
            // Await...
        }
    }

    /**
     * Pause the engine.
     */
    override suspend fun pause() { _tvBusCore?.stop() }

    /**
     * Exceptions from the core are logged, not rethrown, so handleLaunchError still reaches
     * unlock.
     */
    suspend fun quit() {
        Log.i(_TAG, "quit TVBusSwitcherDaemon")
        try { _tvBusCore?.quit() } catch (err: Exception) {
            val msg = "Throw warning in tvBusCore.quit."
            Log.e(_TAG, err.message ?: msg, err)
        }
    }

    /**
     * Used after every failed waitForUri and after an info parse failure; exceptions are only
     * logged.
     */
    suspend fun stop() {
        Log.i(_TAG, "stop TVBusSwitcherDaemon")
        try { _tvBusCore?.stop() } catch (err: Exception) {
            Log.e(_TAG, err.message ?: "Throw warning in shutdown(0).", err)
        }
    }

    companion object {
        private const val _TAG = "TVBusSwitcherDaemon"
        /**
         * Connection count in onInfo above which sendSick is triggered.
         */
        private const val _LIMIT_TVBUSE_CONNECTION_COUNT = 10
        /**
         * Ten minutes in milliseconds.
         */
        private const val _CLEAR_SICK_COUNT_INTERVAL = 600000
        private const val _LONG_OF_QRY_URI = 10 * 1000L

        /**
         * Static route to handleLaunchError; the result is Unit typed as Any.
         */
        @JvmStatic
        fun onExecuteError(daemon: TVBusSwitcherDaemon, err: Throwable?): Any = daemon.handleLaunchError(daemon, err)
    }

    /**
     * Used with index 1 for failures of run(), where it is only logged.
     */
    class TVBusDaemonException : CodedException {
        constructor(errCodeIndex: Int, msg: String): super(errCodeIndex, msg)
        constructor(errCodeIndex: Int, inner: Throwable): super(errCodeIndex, inner)
    }

}
