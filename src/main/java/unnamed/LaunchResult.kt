package unnamed

/** How a start of the local HLS proxy ended. */
enum class LaunchResult {
    SUCCESS,
    FAILED,
}
