/*
 * Suspending helpers: one loads subscription entry data into LauncherViewModel or raises an error
 * event, one runs SerialWork under the shared CollectorLock mutex, and one retries a Fetcher.
 */
package unnamed

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

class SubscribeCoroutine(private val owner:
                         LauncherViewModel?, private val entryDir: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // owner must be non-null, or the cast throws.
        var model = owner as LauncherViewModel
        model.entryDir = entryDir
        Log.d("SubscribeModel", "==> subscription entry dir: " + model.entryDir)
        val od = ConfigRepository.getEpgSource()
        // A non-null EPG source is published and ends the call; null emits an error event and
        // reports an IllegalStateException.
        if (od != null) {
            model.liveData.value = od
            return
        }
        val msg = "订阅页面信息无法得到，请重新启动程序，或者检查网络。"
        val flow = AppContext.errorEvents
        val b = BillingErrorEvent("应用程序错误", msg)
        flow.emit(b)
        HeartInfoReporter.reportError(IllegalStateException(msg))
    }
}

/**
 * 在全局互斥锁内执行任务。
 */
class LockedTaskCoroutine(private val task: SerialWork) {
    suspend fun run() {
        // Mutex is not reentrant, so a task that takes CollectorLock.mutex again suspends forever.
        CollectorLock.mutex.withLock {
            task.execute()
        }
    }
}

/**
 * 获取结果并写入 result；结果为空时按次数递增延迟后重试。
 */
class RetryCoroutine(private val result: Ref.ObjectRef<Any?>, private val source: Fetcher) {
    suspend fun run(): Any? {
        var attempt = 0
        do {
            // There are at most 3 fetches, with delays of 0, 500 and 1000 ms (1500 ms in all); a
            // non-null result stops early, and a third null is returned.
            if (attempt > 0) {
                delay(attempt * 500L)
            }
            result.element = source.fetch()
            attempt++
        } while (result.element == null && attempt < 3)
        return result.element
    }
}
