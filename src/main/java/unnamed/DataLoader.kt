package unnamed

import kotlin.coroutines.CoroutineContext

/** Loads each collected value on its own [dispatcher]. */
interface DataLoader {
    val dispatcher: CoroutineContext
    suspend fun load(value: Any?)
}
