/*
 * Runs one of three coroutine jobs, picked by which constructor built the object: a playback tick
 * loop for a fragment, a launch of the subscription activity, or a refresh of about-information.
 * Each job locks an object owned by its first argument, does its work and unlocks in finally, so
 * the lock is released on return, exception or cancellation. The refresh job runs a background
 * step on IO. It then waits for the first value of the event flow that matches the InfoType, posts
 * the text and bitmap to the model's state holders and saves them.
 */
package unnamed

import android.content.Intent
import android.util.Log
import androidx.lifecycle.Lifecycle
import com.evdatra.jupiterpurchase.SubscriptionHomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * kind selects the job and first/second carry its arguments; the casts in invoke only hold because
 * each constructor pairs a kind with arguments of matching types.
 */
class InfoRefreshCoroutine private constructor(
    private val kind: Int,
    private val enterDir: Int,
    private val first: Any?,
    private val second: Any?
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: PlayUriFragment, playTarget: IdleLimitDialog) : this(0, 0, fragment, playTarget)

    constructor(enterDir: Int, home: HomeActivity, activity: HomeActivity) : this(1, enterDir, home, activity)

    constructor(imageCache: AboutInfoModel, infoType: InfoType) : this(2, 0, imageCache, infoType)

    /**
     * Any kind other than 0 or 1 falls to refreshInfo, which is where kind 2 lands.
     */
    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        0 -> runPlayback(first as PlayUriFragment, second as IdleLimitDialog)
        1 -> launchSubscription(first as HomeActivity, second as HomeActivity, enterDir)
        else -> refreshInfo(first as AboutInfoModel, second as InfoType)
    }

    // Ticks once a second while the fragment is resumed and reloads an Aliyun source after 3 h of it.
    private suspend fun runPlayback(fragment: PlayUriFragment, playTarget: IdleLimitDialog) {
        val done = fragment.idleTracker
        // Held until the loop exits; the first one-second delay runs before any tick is counted.
        done.lock()
        try {
            delay(1000L)
            while (true) {
                val program = fragment.getProgramViewModel().config
                if (program != null && SwitchersHolder.currentProtocol == Protocol.ALIYUN) {
                    // The counter lives on the fragment, so it keeps its value across separate
                    // runs and only grows while a program config is set and the ALIYUN protocol is
                    // active.
                    fragment.playTimestamp += 1000L
                    // 3*60*60*1000 = 10,800,000 ms, i.e. 10,800 one-second ticks.
                    if (fragment.playTimestamp >= 3 * 60 * 60 * 1000L) {
                        fragment.playTimestamp = 0L
                        // playDefault runs on the main dispatcher, and the loop then resumes on
                        // its own dispatcher.
                        withContext(Dispatchers.Main) { PlayUriFragment.playDefault(fragment) }
                    }
                }
                // Checked after each tick: once the fragment drops below RESUMED the loop returns,
                // and cancellation during delay also exits through finally.
                if (fragment.lifecycle.currentState < Lifecycle.State.RESUMED) {
                    return
                }
                delay(1000L)
            }
        } finally {
            done.unlock(null)
        }
    }

    private suspend fun launchSubscription(home: HomeActivity, activity: HomeActivity, enterDir: Int) {
        val completable = home.bootLock
        // Held while the intent is built and the activity started, and released in finally even if
        // starting fails.
        completable.lock()
        try {
            Log.d("EvdatraHomeActivity", "==> Booting subscription.")
            val intent = Intent(activity, SubscriptionHomeActivity::class.java)
            // enterDir and the current activity class travel as extras, and the task flags start
            // the subscription screen in a fresh task.
            intent.putExtra("subscription.enterDir", enterDir).putExtra("returnClazz", activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            home.startActivity(intent)
            home.finishAfterTransition()
        } catch (e: Exception) {
        } finally {
            completable.unlock(null)
        }
    }

    private suspend fun refreshInfo(imageCache: AboutInfoModel, infoType: InfoType) {
        val completable = imageCache.refreshLock
        completable.lock()
        try {
            Log.d("JupiterInfoModel", "about infromation refreshing")
            try {
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO, BackgroundSuspendLambda(imageCache, infoType, null, 7) as suspend CoroutineScope.() -> Any?)
            } catch (e: Exception) {
                HeartInfoReporter.reportException(e)
            }
            when (infoType) {
                InfoType.Subscription -> {
                    Log.i("JupiterInfoModel", "refresh subscription......")
                    // first() suspends until liveInfo emits; a null emission skips all posting and
                    // saving.
                    val result = SharedEvents.liveInfo.first()
                    Log.d("JupiterInfoModel", "subscription downloaded.")
                    if (result != null) {
                        // postValue lets the state be set from any thread; the text is posted and
                        // saved before the image is loaded.
                        imageCache.secondaryState.postValue(result.subscriptionText)
                        AboutInfoModel.saveText(imageCache, result.subscriptionText, infoType)
                        // The loader returns a pair whose second element is the bitmap, and only a
                        // non-null bitmap is posted and saved.
                        val image = withContext(Dispatchers.IO) { BackwardLoader.loadSubscriptionImage(result) }
                        val bitmap = image.second
                        if (bitmap != null) {
                            imageCache.primaryState.postValue(bitmap)
                            AboutInfoModel.saveBitmap(imageCache, bitmap, infoType)
                        }
                    }
                }
                InfoType.Wechat -> {
                    Log.i("JupiterInfoModel", "refresh wechat .......")
                    val result = WechatEvents.infoFlow.first()
                    Log.d("JupiterInfoModel", "wechat is loaded")
                    // code and url are handled separately, so a missing code still lets the image
                    // load.
                    val text = result.code
                    if (text != null) {
                        Log.d("JupiterInfoModel", "wechat information: $text")
                        imageCache.secondaryState.postValue(text)
                        AboutInfoModel.saveText(imageCache, text, infoType)
                    }
                    // In this branch the image only updates primaryState and is not passed to
                    // saveImage.
                    val url = result.url
                    if (url != null) {
                        val bitmap = withContext(Dispatchers.IO) { PurchaseResult.fetch(url) }
                        if (bitmap != null) {
                            Log.d("JupiterInfoModel", "wechat information is not null")
                            imageCache.primaryState.postValue(bitmap)
                        }
                    }
                }
                else -> {
                    // Any InfoType other than Subscription and Wechat takes this path, using the
                    // regular text and image URL from the same liveInfo flow.
                    Log.i("JupiterInfoModel", "refresh regular ......")
                    val result = SharedEvents.liveInfo.first()
                    Log.d("JupiterInfoModel", "regular downloaded.")
                    if (result != null) {
                        imageCache.secondaryState.postValue(result.regularText)
                        AboutInfoModel.saveText(imageCache, result.regularText, infoType)
                        val bitmap = withContext(Dispatchers.IO) { PurchaseResult.fetch(result.regularImageUrl) }
                        if (bitmap != null) {
                            imageCache.primaryState.postValue(bitmap)
                            AboutInfoModel.saveBitmap(imageCache, bitmap, infoType)
                        }
                    }
                }
            }
        } finally {
            // Released after whichever branch ran, including when a flow wait is cancelled.
            completable.unlock(null)
        }
    }
}
