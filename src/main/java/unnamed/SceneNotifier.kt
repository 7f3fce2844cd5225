package unnamed

/**
 * Publishes a scene move: the hint [message] (null for none), the position in minutes from the
 * scene start as tempOffset, and the position's share of the scene length as the rate.
 */
class SceneNotifier(private val kind: Int, private val model: SceneProgressModel) : (String?, Int) -> Unit {
    override fun invoke(message: String?, minutes: Int) {
        model.message = message
        model.tempOffset = minutes
        model.rateStateFlow.value = minutes.toFloat() / model.totalMinutes()
    }
}
