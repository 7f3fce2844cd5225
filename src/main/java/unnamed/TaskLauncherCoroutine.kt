/*
 * Forwards every item of one download task flow to the view model: the default flow for mode 0,
 * otherwise the menu flow.
 */
package unnamed

internal class TaskLauncherCoroutine(
    private val viewModel: TaskViewModel,
    private val mode: Int,
) {
    // Collecting a shared flow never completes normally.
    suspend operator fun invoke(): Nothing = when (mode) {
        0 -> DownloadTasks.defaultFlow.collect { viewModel.handleDefault(it) }
        else -> DownloadTasks.menuFlow.collect { viewModel.handleMenu(it) }
    }
}
