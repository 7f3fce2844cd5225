package unnamed

internal class MenuWaitCoroutine(
    private val fragment: HostFragment,
    private val mode: Int,
) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> switchPage(fragment.requireActivity(), PageType.MENU)
            1 -> switchPage(fragment.requireActivity(), PageType.MENU)
            else -> {
                // Modes 0 and 1 only switch pages; other modes wait and start a countdown on
                // progress pages.
                val result = awaitPage(fragment.requireActivity(), PageType.MENU)
                if (result is SceneProgressFragment) {
                    result.startCountdown()
                }
            }
        }
    }
}
