/*
 * Runs as a suspending block over a CoroutineScope, where kind fixes what firstArg and secondArg
 * must be and the code recovers them by casts, so a wrong pairing fails with ClassCastException at
 * run time. The upgrade path writes targetFile, widens its permissions and hands it to the
 * installer, all while holding the model's upgradeMutex. The playlist path overwrites targetFile
 * on each pass and uses the playlist's target duration to pace the next pass.
 */
package unnamed

import android.net.Uri
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URL

/** Kind 0 downloads and installs an upgrade APK; any other kind keeps re-downloading a VLC playlist. */
class ApkDownloadTask(
    private val firstArg: Any,
    private val targetFile: File,
    private val secondArg: Any,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            upgradeApk()
        } else {
            downloadWithRetry(scope)
        }
    }

    private suspend fun upgradeApk() {
        val model = firstArg as UpgradeViewModel
        val url = secondArg as URL
        val permit = model.upgradeMutex
        // Holding the lock across download, chmod and install serializes this whole sequence
        // against other holders of upgradeMutex; the outer finally releases it on every exit,
        // including the early return after a failed download.
        permit.lock(null)
        try {
            var output: OutputStream? = null
            try {
                output = FileOutputStream(targetFile)
                UpgradeViewModel.downloadApk(model, url, output)
            } catch (e: Exception) {
                Log.e("UpgradeApkModel", e.message, e)
                model.resultData.postValue("无法升级系统(2)")
                // A failed download posts an error and returns, so chmod and install are never
                // tried on a partial file, while the finally blocks still close the stream and
                // unlock.
                return
            } finally {
                output?.close()
            }
            try {
                // A chmod failure is only logged and reported, and install still goes ahead; exec
                // returns without waiting for chmod, and the one-second pause comes before
                // install.
                Runtime.getRuntime().exec(arrayOf("chmod", "644", targetFile.absolutePath))
                delay(1000L)
            } catch (e: Exception) {
                Log.e("UpgradeApkModel", e.message, e)
                HeartInfoReporter.reportException(e)
            }
            try {
                model.installApk(targetFile)
            } catch (e: Exception) {
                Log.e("UpgradeApkModel", e.message, e)
                model.resultData.postValue("无法升级系统(3)")
            }
        } finally {
            permit.unlock(null)
        }
    }

    private suspend fun downloadWithRetry(scope: CoroutineScope) {
        val playableFile = firstArg as Uri
        val playList = secondArg as PlayerViewModel
        var attempts = 0
        val remaining = Int.MAX_VALUE
        // Attempts grows only on successful passes, so failures never move toward the
        // Int.MAX_VALUE cap and the loop mostly ends through scope cancellation.
        while (attempts < remaining && scope.isActive) {
            // Falls back to one second when the download or parsing fails.
            var overridePeriod = 1000L
            try {
                val input = URL(playableFile.toString()).openStream()
                input.use {
                    FileOutputStream(targetFile).use { fileOut ->
                        input.copyTo(fileOut)
                    }
                }
                overridePeriod = PlayerViewModel.readTargetDurationDelay(playList, targetFile)
                if (attempts == 0) {
                    // Only the first successful download is posted to taskQueue; later passes just
                    // refresh the file contents in place.
                    playList.taskQueue.postValue(targetFile)
                }
                attempts++
            } catch (e: Exception) {
                Log.e("VLCPlayerViewModel", e.message, e)
            }
            delay(overridePeriod)
        }
    }
}
