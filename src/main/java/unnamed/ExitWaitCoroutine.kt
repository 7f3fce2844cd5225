package unnamed

class ExitWaitCoroutine(
    private val owner: BaseFragment,
    private val kind: Int
) {
    suspend fun run() {
        // Every kind value, including 0, closes the EXIT overlays of the owner's activity.
        when (kind) {
            0 -> MenuCoordinator.closeDialogs(owner.requireActivity(), MenuState.EXIT)
            else -> MenuCoordinator.closeDialogs(owner.requireActivity(), MenuState.EXIT)
        }
    }
}
