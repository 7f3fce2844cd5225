package unnamed

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Activity and media helpers; ProxyBase extends it. */
open class ActivityUtils {
    companion object {
        /** Fills a config menu item with its switch value, color and order. */
        fun update(item: JSONObject, value: String?, color: String?, order: String?) {
            item.put("value", value)
            item.put("color", color)
            item.put("order", order)
        }

        /** Reads back an item [update] filled: its value, order and parsed color. */
        @JvmStatic
        fun parseTriple(item: JSONObject): kotlin.Triple<String, Int, Int> =
            kotlin.Triple(item.getString("value"), item.getString("order").toInt(), Color.parseColor(item.getString("color")))

        /** Shows the activity full screen: the system bars stay hidden until swiped in. */
        @JvmStatic
        fun setup(activity: Activity) {
            val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        /** While the activity is started, shows each error on AppContext.errorEvents over it (TaskRunner kind 1), once. */
        @JvmStatic
        fun observeError(activity: FragmentActivity) {
            activity.lifecycleScope.launch {
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    AppContext.errorEvents.collect {
                        TaskRunner(1, it, activity).invoke()
                        AppContext.errorEvents.resetReplayCache()
                    }
                }
            }
        }

        /** Duration in microseconds of an Opus packet from its first two bytes (RFC 6716, 3.1 and 3.2). */
        @JvmStatic
        fun readSampleCount(toc0: Byte, byte1: Byte): Long {
            val toc = toc0.toInt() and 0xFF
            val frames = when (toc and 3) {
                0 -> 1
                1, 2 -> 2
                else -> byte1.toInt() and 0x3F
            }
            val config = toc shr 3
            val length = config and 3
            val frameDurationUs = when {
                config >= 16 -> 2500 shl length
                config >= 12 -> 10000 shl (length and 1)
                length == 3 -> 60000
                else -> 10000 shl length
            }
            return frames.toLong() * frameDurationUs
        }

        /** Opus initialization data: the header, then the pre-skip and the 80 ms seek pre-roll in nanoseconds as native-order longs. */
        @JvmStatic
        fun buildInitializationData(header: ByteArray): ArrayList<ByteArray> {
            val preSkipSamples = ((header[11].toInt() and 0xFF) shl 8) or (header[10].toInt() and 0xFF)
            val data = ArrayList<ByteArray>(3)
            data.add(header)
            for (samples in longArrayOf(preSkipSamples.toLong(), 3840L)) {
                data.add(java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.nativeOrder()).putLong(samples * 1000000000L / 48000L).array())
            }
            return data
        }
    }
}
