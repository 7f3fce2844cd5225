package unnamed

class ExitWaitCoroutine(
    private val owner: BaseFragment,
    private val kind: Int
) {
    suspend fun run() {
        // Every kind value, including 0, requests the same EXIT transition.
        when (kind) {
            0 -> SuspendFunction.transitionTo(owner.getContextHolder(), ExitMode.EXIT)
            else -> SuspendFunction.transitionTo(owner.getContextHolder(), ExitMode.EXIT)
        }
    }
}
