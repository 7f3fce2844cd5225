package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Both variant branches show the menu. requireActivity throws if the fragment is not
 * attached.
 */
internal class MenuLoadLambda(private val source: EpgFragment, private val variant: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val activity = source.requireActivity()
                MediaFactoryHub.typeOneInstance.showDialog(activity)
            }
            else -> {
                val activity = source.requireActivity()
                MediaFactoryHub.typeOneInstance.showDialog(activity)
            }
        }
    }
}
