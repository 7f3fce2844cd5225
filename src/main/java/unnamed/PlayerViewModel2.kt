/*
 * Exposes player connection state through LiveData and, in its companion, finds a playable Uri for
 * a PlayingState. On creation it finds the first HlsProxyManager among the switchers and launches
 * two coroutines on its own MainScope, which onCleared cancels. obtainPlayUri pauses the switchers
 * and waits half a second. It then takes the live path when backwardOffset is 0 and the time-shift
 * path otherwise. Each path tries resources in order, returns the first one SwitchersHolder
 * resolves and records the chosen index on the PlayingState.
 */
package unnamed

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayerViewModel2 : ViewModel() {
    val pendingState = MutableLiveData<ConnectingEvent>()
    /**
     * This is the same object as pendingState, not a copy, so observers of either name see every
     * posted value. The same holds for playerEvent and eventState.
     */
    @JvmField val playerState = pendingState
    val eventState = MutableLiveData<ResourceResult>()
    @JvmField val playerEvent = eventState

    @JvmField val uiState = MutableLiveData<Int>()
    @JvmField val resultState = MutableLiveData<Any?>()

    @JvmField var playerHolder: Job? = null

    private val startTime: Long = System.currentTimeMillis()

    private val mainScope = MainScope()

    init {
        (SwitchersHolder.switchers.firstOrNull { it is HlsProxyManager } as? HlsProxyManager)?.run {
            mainScope.launch { this@run.loadBackward(this@PlayerViewModel2) }
            mainScope.launch { this@run.consumeMedia(this@PlayerViewModel2) }
        }
    }

    override fun onCleared() {
        // Cancelling here stops both coroutines launched in init.
        mainScope.cancel()
        super.onCleared()
    }


    companion object {
        private const val TAG = "PlayerViewModel"

        suspend fun obtainPlayUri(
                playerModel: PlayerViewModel2,
                playing: PlayingState,
                acceptedProtocols: Set<Protocol?>
        ): ResourceResult? {
            val backwardOffset = playing.backwardOffset
            // A failure while pausing is reported and then ignored. Cancellation is rethrown, so a
            // cancelled caller stops before resolving any resource.
            try {
                SwitchersHolder.pauseSwitchers()
                delay(500 * 1L)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                HeartInfoReporter.reportException(e)
            }
            // An exception from either path is logged and reported, and the caller gets null, the
            // same as when no resource resolves.
            try {
                if (backwardOffset == 0) {
                    return obtainNoBackwardUri(playerModel, playing, acceptedProtocols)
                } else {
                    return obtainBackwardUri(backwardOffset, playing)
                }
            } catch (e: Exception) {
                Log.e(TAG, "===> Playing obtain failed", e)
                HeartInfoReporter.reportError(e)
                return null
            }
        }

        /**
         * 获取指定偏移量的时移资源的播放Uri.
         *
         * 将尝试所有输入的[playing]内已有包含的时移资源，直到其中一个返回可播放的[Uri]为止。
         *
         * @return 如果能够获取到时移资源的[Uri], 返回包含协议与[Uri]的结果, 否则返回null.
         */
        @JvmStatic suspend fun obtainBackwardUri(backward: Int, playing: PlayingState): ResourceResult? {
            // A zero or negative offset returns null without trying any resource, so a negative
            // offset passed on by obtainPlayUri yields null.
            if (backward <= 0)
                return null
            // A null backwardResources list skips the loop. Resources with no recognised protocol
            // are skipped. The first non-null uri wins: if index 0 fails and index 1 resolves,
            // backwardIndex becomes 1.
            playing.backwardResources?.forEachIndexed { index, backwardResource ->
                val protocol = backwardResource.toProtocol() ?: return@forEachIndexed
                val resourceUri = SwitchersHolder.obtainMediaUri(backwardResource, backward)
                if (resourceUri != null) {

                    playing.backwardIndex = index
                    ("Obtain Token: ${playing.primaryResources[playing.primaryIndex].resourceId}, No = ${playing.primaryIndex} \nprotocol = $protocol" + "resource uri: ${backwardResource} \nbackward: ${backward} \nobtained: $resourceUri").let { msg ->
                        Log.d(TAG, msg)
                        HeartInfoReporter.upload("BACKWARD WATCH", msg, true)
                    }
                    return ResourceResult(protocol, resourceUri)
                }
            }

            return null
        }

        /**
         * 获取指定节目未开始时移的资源播放Uri.
         *
         * 依次尝试[playing]中协议被[acceptedProtocols]接受的资源，直到其中一个返回可播放的Uri为止.
         *
         * @return 获得的播放Uri, 否则返回null.
         */
        private suspend fun obtainNoBackwardUri(playerModel: PlayerViewModel2, playing: PlayingState, acceptedProtocols: Set<Protocol?>): ResourceResult? {
            playerModel.pendingState.postValue(ConnectingEvent(playing.channelName, playing.backwardOffset == 0).apply { phase = TesterPhase.CONNECTING })

            // Filtering keeps list order and drops unaccepted protocols. A resource with a null
            // protocol passes only if acceptedProtocols contains null.
            val remainItems: List<String> = playing.primaryResources.filter { it.resourceId.toProtocol() in acceptedProtocols }.map { it.resourceId }
            Log.d(TAG, "obtainNoBackwardURI from items: ${remainItems.map { it.toProtocol() }.joinToString(",")}")
            remainItems.forEachIndexed { index, encodedUrl ->
                val protocol = encodedUrl.let { it.toProtocol() } ?: return@forEachIndexed//无法识别或不支持的视频协议
                val resourceUri = SwitchersHolder.obtainMediaUri(encodedUrl, (0))
                if (resourceUri != null) {
                    // The index is looked up in the unfiltered list because filtering shifts
                    // positions. For example, if item 0 was filtered out and the first remaining
                    // item resolves, primaryIndex becomes 1. With duplicate ids, the first match
                    // is taken.
                    playing.primaryIndex = playing.primaryResources.indexOfFirst { it.resourceId == encodedUrl }
                    Log.d(TAG, "programPat.noBackwardRes[No]: ${playing.primaryResources[playing.primaryIndex]}")
                    HeartInfoReporter.upload("DEBUG", "programPat.noBackwardRes[No]: ${playing.primaryResources[playing.primaryIndex]}", true)
                    ("Obtain Token: ${playing.primaryResources[playing.primaryIndex].resourceId}, No = ${playing.primaryIndex} \nprotocol = $protocol" + "resource uri: ${encodedUrl} \nobtained: $resourceUri").let {
                        Log.d(TAG, it)
                        HeartInfoReporter.upload("DEBUG", it, true)
                    }
                    return ResourceResult(protocol, resourceUri)
                } else "The obtaining resource uri: $encodedUrl no obtained result.".let {
                    HeartInfoReporter.upload("DEBUG", it, true)
                    Log.d(TAG, it)
                    Log.d(TAG, acceptedProtocols.joinToString(", "))
                }
            }
            // Reached when no resource passes the filter or none resolves.
            return null
        }
    }
}
