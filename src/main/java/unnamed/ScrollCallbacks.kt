package unnamed

/** Told when a scroll moves or reaches its limit. */
interface ScrollCallbacks {
    fun onScrollLimit(deviceId: Int, source: Int, axis: Int, isStart: Boolean)
    fun onScrollProgress(deviceId: Int, source: Int, axis: Int, delta: Int)
}
