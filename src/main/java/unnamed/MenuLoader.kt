/*
 * Turns the menu endpoint's JSON reply into a MixTvMenuData tree of assorts, their channels, and
 * each channel's resources and catch-up URLs. load casts the inherited execute's result to that
 * type, so any other result throws ClassCastException.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject
import java.util.LinkedList

/** Downloads the menu at [uri] and parses it into the menu model. */
class MenuLoader(private val uri: String) : ResultUtils() {

    override fun getUrl(): String = uri

    override suspend fun parseResponse(data: String): Any? {
        val json = JSONObject(data)
        val menu = MixTvMenuData()
        menu.status = json.optString("status")
        menu.requestTime = json.optString("requestTime")
        // The nested arrays use getJSONArray and throw JSONException when absent, aborting the
        // parse, while plain fields use optString and fall back to defaults.
        menu.assortList = json.getJSONArray("assortList").mapObjects { assort ->
            AssortItem().apply {
                assortId = assort.optString("assortId")
                assortName = assort.optString("assortName")
                channelList = assort.getJSONArray("channelList").mapObjects { channel ->
                    MixChannelItem().apply {
                        channelId = channel.optString("channelId")
                        channelKey = channel.optString("channelKey")
                        title = channel.optString("title")
                        channelNo = channel.optString("channelNo")
                        resourceList = channel.getJSONArray("resourceList").mapObjects {
                            MixResourceItem().apply {
                                // Unlike other fields, resource ids and names use getString, so
                                // one missing key fails the whole menu.
                                resourceId = it.getString("resourceId")
                                resourceName = it.getString("resourceName")
                            }
                        }
                        // The catch-up list is optional: a missing array becomes an empty list
                        // rather than an error.
                        val backward = channel.optJSONArray("backwardURLs") ?: JSONArray()
                        backwardURLs = LinkedList((0 until backward.length()).map { backward.getString(it) })
                        // optInt yields 0 when the key is absent or not numeric.
                        maxBackwardDuration = channel.optInt("maxBackwardDuration")
                    }
                }
            }
        }
        return menu
    }

    suspend fun load(): MixTvMenuData = execute() as MixTvMenuData

    /**
     * Keeps array order; an empty array gives an empty LinkedList.
     */
    private fun <T> JSONArray.mapObjects(block: (JSONObject) -> T): LinkedList<T> =
        LinkedList((0 until length()).map { block(getJSONObject(it)) })
}
