/*
 * ViewModel that exposes two pairs of LiveData and the app version name, and saves pictures or
 * text for an InfoType in coroutines launched on the ViewModel scope. saveBitmap resolves a fixed
 * PNG name for the type inside an "about_info_pictures" storage directory, then launches a
 * background lambda with that file and the bitmap. getPicturesDir deletes a plain file that
 * occupies the directory path and creates the directory if it is missing. saveText launches a
 * similar lambda with the type and the string, and refresh launches an InfoRefreshCoroutine for a
 * type.
 */
package unnamed;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;
import kotlin.io.FilesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class AboutInfoModel extends ViewModel {
    public final CoroutineScope scope;
    public final MutableLiveData primaryState;
    public final MutableLiveData primary;
    public final MutableLiveData secondaryState;
    public final MutableLiveData secondary;
    public final MutableLiveData valueHolder;
    /**
     * Created unlocked.
     */
    public final Mutex refreshLock = MutexKt.Mutex(false);

    public AboutInfoModel() {
        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        // A SupervisorJob keeps one failed child from cancelling the other children of this scope.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
        MutableLiveData observableValue = new MutableLiveData();
        this.primaryState = observableValue;
        // Both fields hold the same LiveData object, so a value set through one is seen through
        // the other.
        this.primary = observableValue;
        MutableLiveData observableValue2 = new MutableLiveData();
        this.secondaryState = observableValue2;
        this.secondary = observableValue2;
        // The version name is read once, when the model is constructed.
        this.valueHolder = new MutableLiveData(NetworkUtils.INSTANCE.getVersionName(AppContext.getContext()));
    }

    public static final void saveBitmap(AboutInfoModel aboutInfoModel, Bitmap bitmap, InfoType info) {
        // Locks on the model instance, so concurrent saveBitmap and saveText calls reach their
        // launch calls one at a time.
        synchronized (aboutInfoModel) {
            if (bitmap != null) {
                // A null bitmap or an unresolvable file makes the call do nothing, without any
                // error.
                File pictureFile = getPictureFile(info);
                if (pictureFile != null) {
                    CoroutineUtils.launch(ViewModelKt.getViewModelScope(aboutInfoModel), null, null, new BackgroundSuspendLambda(pictureFile, bitmap, null, 8), 3);
                }
            }
        }
    }

    public static final void saveText(AboutInfoModel aboutInfoModel, String str, InfoType info) {
        synchronized (aboutInfoModel) {
            if (str != null) {
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(aboutInfoModel), null, null, new BackgroundSuspendLambda(info, str, null, 9), 3);
            }
        }
    }

    /**
     * Ordinals 0, 1 and 2 map to fixed file names. Any other ordinal throws, is caught and
     * reported below, and gives null, as does a null directory.
     */
    public static File getPictureFile(InfoType info) {
        try {
            String str;
            switch (info.ordinal()) {
                case 0:
                    str = "about_info.png";
                    break;
                case 1:
                    str = "subscription_info.png";
                    break;
                case 2:
                    str = "wechar_info.png";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            File picturesDir = getPicturesDir();
            if (picturesDir != null) {
                return FilesKt.resolve(picturesDir, str);
            }
        } catch (Exception e) {
            HeartInfoReporter.reportError(e);
        }
        return null;
    }

    /**
     * Returns null when the storage helper gives no directory or when mkdirs throws. A failed
     * delete is only logged and reported, and the method continues.
     */
    public static File getPicturesDir() {
        Application application = AppContext.application;
        File file = AppInstallUtils.getStorageDir(AppContext.getContext(), "about_info_pictures");
        // A plain file in place of the directory is removed first
        if (file != null && file.exists() && !file.isDirectory()) {
            try {
                file.delete();
            } catch (Exception e) {
                Log.e("JupiterInfoModel", "Can not delete " + file, e);
                HeartInfoReporter.reportException(e);
            }
        }
        // Runs after the delete, so a path freed from a plain file gets a directory.
        if (file != null && !file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e2) {
                Log.e("JupiterInfoModel", "Can not delete " + file, e2);
                HeartInfoReporter.reportException(e2);
                return null;
            }
        }
        return file;
    }

    /**
     * Only launches the coroutine and returns at once, so the refreshed data arrives later.
     */
    public final void refresh(InfoType infoType) {
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new InfoRefreshCoroutine(this, infoType), 3);
    }
}
