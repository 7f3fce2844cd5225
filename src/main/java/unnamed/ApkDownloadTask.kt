package unnamed

import android.net.Uri
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URL

class ApkDownloadTask(
    private val firstArg: Any,
    private val targetFile: File,
    private val secondArg: Any,
    private val kind: Int
) {
    suspend fun invoke(scope: vp) {
        if (kind == 0) {
            upgradeApk()
        } else {
            downloadWithRetry(scope)
        }
    }

    private suspend fun upgradeApk() {
        val model = firstArg as UpgradeApkModel
        val url = secondArg as URL
        val permit = model.upgradeMutex
        permit.e()
        try {
            var output: OutputStream? = null
            try {
                output = FileOutputStream(targetFile)
                UpgradeApkModel.downloadApk(model, url, output)
            } catch (e: Exception) {
                Log.e("UpgradeApkModel", e.message, e)
                model.errorMessage.h("无法升级系统(2)")
                return
            } finally {
                output?.close()
            }
            try {
                Runtime.getRuntime().exec(arrayOf("chmod", "644", targetFile.absolutePath))
                kq.h(1000L)
            } catch (e: Exception) {
                Log.e("UpgradeApkModel", e.message, e)
                EventReporter.reportException(e)
            }
            try {
                model.installApk(targetFile)
            } catch (e: Exception) {
                Log.e("UpgradeApkModel", e.message, e)
                model.errorMessage.h("无法升级系统(3)")
            }
        } finally {
            permit.h(null)
        }
    }

    private suspend fun downloadWithRetry(scope: vp) {
        val playableFile = firstArg as Uri
        val playList = secondArg as VLCPlayerViewModel
        var attempts = 0
        val remaining = Int.MAX_VALUE
        while (attempts < remaining && aj0.z(scope)) {
            // Falls back to one second when the download or parsing fails.
            var overridePeriod = 1000L
            try {
                val input = URL(playableFile.toString()).openStream()
                FileOutputStream(targetFile).use { fileOut ->
                    if (input != null) {
                        wt1.y(input, fileOut)
                    }
                }
                overridePeriod = VLCPlayerViewModel.parsePlaylist(playList, targetFile)
                if (attempts == 0) {
                    playList.playlistFile.h(targetFile)
                }
            } catch (e: Exception) {
                Log.e("VLCPlayerViewModel", e.message, e)
            }
            kq.h(overridePeriod)
            attempts++
        }
    }
}
