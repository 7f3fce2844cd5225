package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import java.io.File;

import java.io.File;

public final class AppInstallUtils {
    /** This app's package info, read once. */
    public static final LazyValue appInfo = new LazyValue(() -> {
        try {
            return AppContext.application.getPackageManager().getPackageInfo(AppContext.application.getPackageName(), 0);
        } catch (Exception e) {
            return new PackageInfo();
        }
    });

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The directory of that name under the app's files; whether it exists is the caller's business. */
    public static File getStorageDir(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }
}
