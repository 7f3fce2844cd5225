package unnamed

import org.json.JSONObject

/** The value under [key] as a string; null when the key is missing or null. */
fun jsonStringOrNull(key: String, json: JSONObject): String? = if (json.isNull(key)) null else json.optString(key)
