package unnamed

import org.json.JSONObject

object ActivityUtils {
    /** Fills a config menu item with its switch value, color and order. */
    fun update(item: JSONObject, value: String?, color: String?, order: String?) {
        item.put("value", value)
        item.put("color", color)
        item.put("order", order)
    }
}
