package unnamed

import kotlinx.coroutines.withTimeoutOrNull

class DelayedUpdateCoroutine(
    private val owner: SceneProgressFragment,
    private var request: PlayingState
) {
    suspend fun updateRequest() {
        owner.getSceneViewModel().elapsedSeconds(request)
        withTimeoutOrNull(2000L) {
            owner.getSceneViewModel()
        }
    }

    suspend fun loadProgram() {
        // Does nothing when poll returns null.
        val current = owner.programViewModel.poll() ?: return
        val updated = current.copy()
        // The key is set on the copy, not on the polled value, and the copy is what gets saved.
        updated.key = owner.getSceneViewModel().elapsedMinutes()
        val programViewModel: ProgramViewModel = ProgramViewModel.obtain(owner.requireActivity())
        programViewModel.programStore.saveToPreferences(updated)
    }

}
