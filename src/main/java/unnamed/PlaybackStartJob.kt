/*
 * Holds a menu-scene lock while it starts a menu countdown and finds or creates the menu scene. It
 * starts a delayed progress move only when the scene's discountActive mutex is free.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation

/**
 * Shows the menu scene under the scene lock and moves its progress unless a move is already running.
 */
class PlaybackStartJob(
    private val targetFragment: AbstractPlayerControllerFragment,
    private val initialSourceIndex: Int,
    private val shouldAutoPlay: Boolean,
    private val isFullscreen: Boolean,
    private val controller: PlayingState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Accepts a Continuation, does not keep it, and passes the other five arguments to the primary
     * constructor.
     */
    constructor(targetFragment: AbstractPlayerControllerFragment, initialSourceIndex: Int, shouldAutoPlay: Boolean,
                isFullscreen: Boolean, controller: PlayingState, completion: Continuation<*>?) :
            this(targetFragment, initialSourceIndex, shouldAutoPlay, isFullscreen, controller)

    override suspend fun invoke(scope: CoroutineScope) {
        // The lock lets only one job at a time find or create the menu scene.
        SceneProgressFragment.DEFAULT_FLAG.withLock {
            // Launched, not awaited, so the lock may be released before the countdown starts.
            targetFragment.lifecycleScope.launch(block = MenuWaitCoroutine(targetFragment, 2))

            when (val found = MenuCoordinator.findDialog(targetFragment.requireActivity(), MenuState.MENU)) {
                null -> {
                    // no menu scene yet: create one and hand it the controller
                    val scene = SceneProgressFragment.DISCOUNT_SIZE.showDialog(targetFragment.requireActivity()) as SceneProgressFragment
                    scene.enqueuePath(controller)
                    // A newly created scene is moved with auto-play off, whatever shouldAutoPlay
                    // says.
                    if (!scene.discountActive.isLocked) {
                        scene.lifecycleScope.launch {
                            DelayedProgressCoroutine(scene, initialSourceIndex, false).run()
                        }
                    }
                }

                else -> {
                    // A found dialog that is not a SceneProgressFragment is left alone.
                    val scene = found as? SceneProgressFragment
                    if (scene != null) {
                        if (!scene.discountActive.isLocked) {
                            scene.lifecycleScope.launch {
                                DelayedProgressCoroutine(scene, initialSourceIndex, shouldAutoPlay).run()
                            }
                        }
                        // In fullscreen, the scene plays backward and its view takes focus.
                        if (isFullscreen) {
                            Log.d("AbsPlayerCont", "==> should play scene.....")
                            scene.playBackward()
                            found.view?.requestFocus()
                        }
                    }
                }
            }
        }
    }
}
