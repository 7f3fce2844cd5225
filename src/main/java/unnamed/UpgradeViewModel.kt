package unnamed

import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import java.io.File
import java.io.OutputStream
import java.net.URL
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The vendor upgrade screen's model: the update found, the APK download's percent and status, the
 * downloaded APK's content Uri for the installer, or a failure message.
 */
class UpgradeViewModel : ViewModel() {
    @JvmField
    val messageData = MutableLiveData<Uri>()

    @JvmField
    val progressData = MutableLiveData<ProgressInfo>()

    @JvmField
    val resultData = MutableLiveData<String>()

    @JvmField
    val progress = MutableLiveData<Int>()

    @JvmField
    val status = MutableLiveData<String>()

    /** One upgrade download at a time. */
    @JvmField
    val upgradeMutex = Mutex()

    /** Hands the APK to the installer through this app's FileProvider. */
    fun installApk(file: File) {
        val app = AppContext.getContext()
        messageData.postValue(FileProvider.getUriForFile(app, app.packageName + ".fileprovider", file))
    }

    companion object {
        /** Downloads url into output on the IO dispatcher, publishing the percent to progress. */
        @JvmStatic
        suspend fun downloadApk(model: UpgradeViewModel, url: URL, output: OutputStream): Any? =
            suspendCoroutineUninterceptedOrReturn { cont ->
                @Suppress("UNCHECKED_CAST")
                CoroutineUtils.withContext(Dispatchers.IO, RequestCoroutine(url, output, model, null, 3) as Function2<Any?, Any?, Any?>, cont)
            }
    }
}
