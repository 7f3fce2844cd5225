/*
 * Coroutine body that acts on the menu dialog of a player controller fragment's activity, chosen
 * by mode: it either closes the menu or starts the countdown of a SceneProgressFragment shown
 * there.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class MenuWaitCoroutine(
    private val fragment: AbstractPlayerControllerFragment,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored; this constructor only forwards fragment and mode.
     */
    constructor(fragment: AbstractPlayerControllerFragment, completion: Continuation<*>?, mode: Int) : this(fragment, mode)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> MenuCoordinator.closeDialogs(fragment.requireActivity(), MenuState.MENU)
            1 -> MenuCoordinator.closeDialogs(fragment.requireActivity(), MenuState.MENU)
            else -> {
                // Modes 0 and 1 only close the menu; other modes start the countdown of a shown
                // progress page.
                val result = MenuCoordinator.findDialog(fragment.requireActivity(), MenuState.MENU)
                if (result is SceneProgressFragment) {
                    result.startCountdown()
                }
            }
        }
    }
}
