/*
 * A single FlowCollector whose emit behaviour is chosen by kind, with target cast to a different
 * type for each kind. Kind 0 stores the value into an ObjectRef and stops collection by throwing
 * FlowAbortException. Kind 1 passes each value to a DataLoader on its dispatcher. Kind 2 splits a
 * path and posts it to a LaunchModel, and kind 3 forwards a Boolean to a PlayerViewModel2. Any
 * other kind emits Unit downstream for active configs. Callers must pair kind with matching target
 * and value types, or a ClassCastException is thrown.
 */
package unnamed

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class MultiCollector(private val kind: Int, private val target: Any?) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // The throw ends the upstream collect right after the first value is stored.
                throw FlowAbortException(this)
            }
            1 -> {
                val loader = target as DataLoader
                withContext(loader.dispatcher) {
                    loader.load(value)
                }
            }
            2 -> {
                val pair = value as SplitPair
                // For example, path "live / 12" with base "B" posts "live;B/12"; a path with any
                // other number of segments, such as "a/b/c", posts nothing.
                val parts = pair.path.split("/")
                val trimmed = parts.map { item ->
                    item.trim()
                }
                // 检查是否有两个元素
                if (trimmed.size == 2) {
                    val first = trimmed[0]
                    val link = pair.base + "/" + trimmed[1]
                    Log.d("LaunchModel", "postValue: " + first + ";" + link)
                    (target as LaunchModel).configState.value = (first + ";" + link)
                }
            }
            3 -> {
                val flag = value as Boolean
                (target as PlayerViewModel2).resultState.value = (flag)
            }
            else -> {
                // Inactive configs are dropped without emitting anything.
                val config = value as BasicConfig
                Log.d("SubscribeModel", "==> Received config in SubscriptionModel")
                if (config.isActive()) {
                    Log.d("SubscribeModel", "==> Received config isActive = " + config.isActive())
                    @Suppress("UNCHECKED_CAST")
                    (target as FlowCollector<Any?>).emit(Unit)
                }
            }
        }

    }
}
