package unnamed

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import org.json.JSONObject

object ActivityUtils {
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
}
