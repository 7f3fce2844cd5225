package unnamed

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Flow collector whose behaviour is selected by [state]:
 *   0    -> on each config, fetch the expiration time and publish it
 *   1    -> apply the received config and upload the launch info
 *   2    -> on each config, fetch the TV id event and publish it
 *   else -> hand the received order data to [AppContext]
 */
class EventCollector(kind: Int) : FlowCollector<Any?> {

    val state: Int = kind

    suspend fun observeExpiration(payload: BasicConfig?) {
        when (state) {
            0 -> try {
                // A result that is not a Number throws ClassCastException, which the catch below
                // reports instead of publishing.
                val expireAt = (ApiRequest(0).execute() as Number).toLong()
                val date = Date(expireAt)
                val calendar = Calendar.getInstance()
                calendar.setTime(date)
                Log.d("ExpirationObserverJob", "expiration time: $calendar")
                ErrorFlow.expirationFlow.emit(expireAt)
            } catch (e: Exception) {
                HeartInfoReporter.reportError(e)
            }
            else -> try {
                // Runs for state 2 as well, since every state other than 0 reaches this branch,
                // despite the EXPIRATION_ALT name.
                val tvid = ApiRequest(6).execute() as String?
                Log.d("TVIDEvent", "tvid event received: $tvid")
                // The device id, suffixed with the TV id when one was received
                val value = if (tvid != null) {
                    NetworkUtils.getAndroidId(AppContext.getContext()) + "-" + tvid
                } else {
                    NetworkUtils.getAndroidId(AppContext.getContext())
                }
                TvidFlow.events.emit(value)
            } catch (e: Exception) {
                HeartInfoReporter.reportError(e)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (state) {
            0 -> observeExpiration(value as BasicConfig?)
            1 -> {
                // State 1 requires a non-null config; this cast is outside any try, so a null
                // value fails the collection.
                val config = value as BasicConfig
                val serverUrl = config.serverUrl
                if (serverUrl != null) {
                    HeartInfoReporter.initDebugUrl = serverUrl
                }

                val logLevel = config.logLevel
                HeartInfoReporter.environment = logLevel

                // Case-insensitive match; a null log level gives false.
                val isInDebug = "DEBUG".uppercase(Locale.ROOT) == HeartInfoReporter.environment?.uppercase(Locale.ROOT)
                Log.d("HeartInfo", "log leve: $logLevel, isInDebug: $isInDebug")

                // Inactive configs change the logger settings above but upload nothing.
                if (!config.isActive()) {
                    Log.d("HeartInfo", "Do not upload config because config is not active")
                } else {
                    val mode = if (NetworkUtils.isTvDevice(AppContext.getContext())) "on tv" else "on mobile"
                    Log.d("HeartInfo", "Upload config when watching $mode")
                    val shortMode = "when watching $mode"

                    // debugEnabled decides between the full upload with hardware and software
                    // details and the short one with only from_state.
                    if (!HeartInfoReporter.debugEnabled) {
                        // First upload: include the device and system details
                        val obj1 = JSONObject()
                        obj1.put("operation_type", "LAUNCH_CONFED")
                        obj1.put("hardware", HeartInfoReporter.buildDeviceInfo())
                        obj1.put("software", HeartInfoReporter.buildSystemInfo())
                        obj1.put("from_state", shortMode)
                        HeartInfoReporter.upload("LAUNCH_CONFED", obj1.toString(), true)

                        // Stays false while initDebugUrl equals this fixed address, so every later
                        // config repeats the full upload.
                        if (HeartInfoReporter.initDebugUrl != "https://app.example/init_debug.php") {
                            HeartInfoReporter.debugEnabled = true
                        }
                    } else {
                        val obj2 = JSONObject()
                        obj2.put("operation_type", "LAUNCH_CONFED")
                        obj2.put("from_state", shortMode)
                        HeartInfoReporter.upload("LAUNCH_CONFED", obj2.toString(), false)
                    }
                }
            }
            2 -> observeExpiration(value as BasicConfig?)
            else -> {
                // A null event clears the stored order data.
                val event = value as OrderEvent?
                if (event != null) {
                    AppContext.setOrderData(event.orderId)
                } else {
                    AppContext.setOrderData(null)
                }
            }
        }
    }

    companion object {
        /** kind = 0 -> publishes the expiration time */
        @JvmField
        val EXPIRATION: EventCollector = EventCollector(0)
        /** kind = 1 -> applies the config and uploads the launch info */
        @JvmField
        val CONFIG: EventCollector = EventCollector(1)
        /** kind = 2 -> publishes the TV id event */
        @JvmField
        val EXPIRATION_ALT: EventCollector = EventCollector(2)
    }
}
