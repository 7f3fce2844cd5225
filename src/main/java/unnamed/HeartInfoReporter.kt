/*
 * Collects device, system and user details into JSON reports and hands them to a shared flow for a
 * background upload job. Touching the object first runs its init block, which starts two
 * GlobalScope coroutines: one keeps collecting configuration state, and the other queues a LAUNCH
 * report and then runs the upload job. Callers report through upload, either directly or via
 * reportError, reportException and uploadWarning. Each report builds the user fields, tags the
 * operation type and, unless the environment filter drops it, is emitted on heartBeatQueue from a
 * fresh coroutine.
 */
package unnamed

import android.os.Build
import android.util.Log
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

object HeartInfoReporter {

    const val TAG = "HeartInfo"

    var environment: String? = null

    @JvmField
    var initDebugUrl: String = "https://app.example/init_debug.php"

    /**
     * Replay of 1 plus 8 extra slots lets up to 9 reports wait for a slow collector, and any
     * further emit is dropped instead of suspending. A collector that subscribes late still
     * receives the most recent report.
     */
    val heartBeatQueue = MutableSharedFlow<String>(1, 8, BufferOverflow.DROP_LATEST)

    /**
     * Held only in memory, so getUniqueId gives a new value in each process.
     */
    private var uniqueId: String? = null

    var debugEnabled: Boolean = false

    init {
        Log.d("HeartInfo", "<<<< HeartInfo init >>>>")
        GlobalScope.launch(CoroutineName("HeartBeat.waitBasicConfigUpdated")) {
            awaitBasicConfig()
        }
        GlobalScope.launch(CoroutineName("HeartBeat.startUploadHeartBeatJob")) {
            // The LAUNCH report is emitted from its own coroutine and may arrive before the upload
            // job subscribes; the replay slot keeps it unless another report replaces it first.
            uploadLaunch()
            // the upload job: posts each queued report to initDebugUrl
            BasicConfigJob(2).invoke(this)
        }
    }

    // Collects the configuration state forever; never returns normally.
    suspend fun awaitBasicConfig(): Nothing =
        ConfigRepository.configState.collect(EventCollector.CONFIG)

    @Throws(JSONException::class)
    @JvmStatic
    fun buildDeviceInfo(): String {
        val hardwareInfo = JSONObject()
        hardwareInfo.put("brand", Build.BRAND)
        hardwareInfo.put("hardware", Build.HARDWARE)
        hardwareInfo.put("device", Build.DEVICE)
        hardwareInfo.put("product", Build.PRODUCT)
        hardwareInfo.put("deviceType", NetworkUtils.getChannelName(AppContext.getContext()))
        return hardwareInfo.toString()
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun buildSystemInfo(): String {
        val softwareInfo = JSONObject()
        softwareInfo.put("baseOS", Build.VERSION.BASE_OS)
        softwareInfo.put("SDK", Build.VERSION.SDK_INT)
        softwareInfo.put("appVersion", NetworkUtils.getVersionName(AppContext.getContext()))
        return softwareInfo.toString()
    }

    @Synchronized
    fun getUniqueId(): String {
        if (uniqueId == null) {
            uniqueId = UUID.randomUUID().toString()
        }
        return uniqueId!!
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun buildUserInfo(): JSONObject {
        val jsonObject = JSONObject()

        // androidId
        jsonObject.put("hid", NetworkUtils.getAndroidId(AppContext.getContext()))

        // androidId -> ANDROID_ID
        jsonObject.put("htype", "ANDROID_ID")

        // 可能是用户手机
        jsonObject.put("mobile", "")

        // userUniqueId
        jsonObject.put("uniq_id", getUniqueId())

        val purchases = AppContext.purchases.get()
        // Stored as the string "true" when the purchases list is non-empty, else "false".
        jsonObject.put("order_status", purchases.isNotEmpty().toString())

        return jsonObject
    }

    @JvmStatic
    fun reportError(e: Throwable) {
        e.printStackTrace()
        val infoObject = JSONObject()
        infoObject.put("message", e.message ?: "no message")
        infoObject.put("error", ErrorLogger.describe(e))
        // Passing true skips the environment filter, so errors are queued in every environment.
        upload("ERROR", infoObject.toString(), true)
    }

    @Throws(JSONException::class)
    fun uploadLaunch() {
        val state = if (NetworkUtils.isTvDevice(AppContext.getContext())) {
            "from tv device"
        } else {
            "from mobile device"
        }

        Log.d("HeartInfo", "uploadLaunch from $state")

        val heartBeatInfo = JSONObject()
        heartBeatInfo.put("operation_type", "LAUNCH")
        // hardware and software are JSON strings stored as string values, and the whole object is
        // then stringified into player_info, so a reader must parse each layer separately.
        heartBeatInfo.put("hardware", buildDeviceInfo())
        heartBeatInfo.put("software", buildSystemInfo())
        heartBeatInfo.put("from_state", state)
        upload("LAUNCH", heartBeatInfo.toString(), true)
    }

    @JvmStatic
    fun upload(operationType: String, info: String?, writeToFile: Boolean) {
        val jsonObject = buildUserInfo()
        jsonObject.put("operation_type", operationType)
        if (info != null) {
            jsonObject.put("player_info", info)
        }
        // Reports that are not forced are only sent in the DEBUG environment.
        if (!writeToFile) {
            // The match ignores case, so an environment of "debug" passes, while null or any other
            // value drops the report.
            if ("DEBUG".uppercase(Locale.ROOT) != environment?.uppercase(Locale.ROOT)) {
                return
            }
        }
        // Emitting from a new coroutine lets upload be called from non-suspending code.
        GlobalScope.launch {
            heartBeatQueue.emit(jsonObject.toString())
        }
    }

    @JvmStatic
    fun reportException(e: Exception) {
        e.printStackTrace()
        val jsonObject = JSONObject()
        jsonObject.put("message", e.message ?: "no message")
        jsonObject.put("error", ErrorLogger.describe(e))
        uploadWarning(jsonObject)
    }

    fun uploadWarning(jsonObject: JSONObject) = upload("WARNING", jsonObject.toString(), true)
}
