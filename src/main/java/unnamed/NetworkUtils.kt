/*
 * Groups helpers that read device, package and app facts from an Android Application or Context.
 * It also holds one suspend call that asks the server for a web page link and opens it with an
 * ACTION_VIEW intent. Several helpers catch platform exceptions and return a fallback (empty
 * string, 0, null or false) instead of throwing, and some of them also report the error through
 * HeartInfoReporter. The only shared state is the lazily read cache directory. getChannelName
 * builds on isFireboxApp and isTvDevice, and getVersionName falls back to getVersionCode.
 */
package unnamed

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.io.File

object NetworkUtils {
    /**
     * Lazy, so AppContext.application.cacheDir is read on first use and then reused; getCacheFile yields null
     * while it is null.
     */
    val cacheDirHolder = lazy { AppContext.application.cacheDir }

    /**
     * Returns silently when there is no EPG source or it has no webPageUrl. Otherwise a numbered
     * toast tells the failure apart: 1 means the request threw, 2 means the reply had no url, and
     * 3 comes from the uri check.
     */
    suspend fun openWebPage(context: Context) {
        val info = ConfigRepository.getEpgSource() ?: return
        val qr_url = info.webPageUrl ?: return
        val d = try {
            val qrUrlRequest = ApiRequest2(
                url = qr_url,
                type = ApiType.HTML5_PAGE
            )
            qrUrlRequest.execute() as WechatInfo?
        } catch (cause: Exception) {
            Toast.makeText(context, "打开网页失败（1）", Toast.LENGTH_LONG).show()
            return
        }
        val weburl = d?.url
        if (weburl != null) {
            val uri = Uri.parse(weburl)
            if (uri == null) {
                Toast.makeText(context, "打开网页失败（3）", Toast.LENGTH_LONG).show()
                return
            }
            val intent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK is needed because the given context may not be an Activity, and starting an
            // activity from a non-Activity context requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = uri
            context.startActivity(intent)
        } else {
            Toast.makeText(context, "打开网页失败（2）", Toast.LENGTH_LONG).show()
        }
    }

    @JvmStatic
    fun getCacheFile(appContext: Application, cache_filename: String): File? {
        // The directory comes from cacheDirHolder, not from appContext; the safe call yields null
        // when that directory is null.
        val folder = cacheDirHolder.value
        return folder?.resolve(cache_filename)
    }

    @JvmStatic
    fun getAndroidId(appContext: Application):String {
        // On failure the error is reported and an empty string is returned in place of an id.
        return try {
            Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (cause: Exception) {
            HeartInfoReporter.reportError(cause)
            ""
        }
    }

    @JvmStatic
    fun getPreferences(appContext: Application): SharedPreferences? {
        return try {
            // The name matches the package-named file used by the default shared preferences, so
            // this reads and writes the same store.
            appContext.getSharedPreferences(appContext.packageName + "_preferences", Context.MODE_PRIVATE)
        } catch (cause: java.lang.Exception) {
            null
        }
    }

    fun getChannelName(appContext: Application): String {
        // The result is "TV" or "MOBILE", with the fixed prefix added in front when isFireboxApp
        // is true; for example, a TV device under that package gives the prefix followed by "TV".
        return (if (NetworkUtils.isFireboxApp(appContext.applicationContext as Application)) "AMAZON-" else "") + (if (NetworkUtils.isTvDevice(
                appContext
            )
        ) "TV" else "MOBILE")
    }

    fun hasGravitySensor(appContext: Application): Boolean {
        val sm: SensorManager = appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // This is true only when the device exposes a default gravity sensor.
        return (sm.getDefaultSensor(Sensor.TYPE_GRAVITY) != null)
    }

    @JvmStatic
    fun getVersionCode(appContext: Application): Long {
        // There are three branches by API level. Below P the int versionCode is widened to Long.
        // From P through S, longVersionCode is read with int flags. From TIRAMISU on,
        // PackageInfoFlags is used. A null package info or any exception gives 0, and exceptions
        // are also reported.
        return try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                val pkgInfo = appContext.packageManager.getPackageInfo(appContext.packageName,0 /* deprecated */)
                if (pkgInfo != null) {
                    @Suppress("DEPRECATION")
                    pkgInfo.versionCode.toLong()
                } else 0
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val pkgInfo = appContext.packageManager.getPackageInfo(appContext.packageName, PackageManager.PackageInfoFlags.of(0))
                pkgInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                val pkgInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
                if (pkgInfo != null) {
                    @Suppress("DEPRECATION")
                    pkgInfo.longVersionCode
                } else 0
            }
        } catch (cause: java.lang.Exception) {
            HeartInfoReporter.reportError(cause)
            0
        }
    }



    fun getVersionName(appContext: Application): String? {
        var version_name: String? = try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                val pkgInfo = appContext.packageManager.getPackageInfo(appContext.packageName,0 /* deprecated */)
                @Suppress("DEPRECATION")
                pkgInfo.versionName
            } else {
                val pkgInfo = appContext.packageManager.getPackageInfo(appContext.packageName, PackageManager.PackageInfoFlags.of(0))
                pkgInfo.versionName
            }
        } catch (cause: java.lang.Exception) {
            HeartInfoReporter.reportError(cause)
            null
        }
        // The version name is used as-is when the package provides one; otherwise it is rebuilt
        // from the version code.
        if (version_name!= null) {
            return version_name
        }
        else {
            // derive version name from code
            val version_code: Long = getVersionCode(appContext)
            // The absolute code is zero-padded to at least four digits. For example, 1234 becomes
            // "1234", then "1.2.34"; 7 becomes "0007", then "0.0.07". Only the first four
            // characters are used.
            val code_repr: String = String.format("%04d", Math.abs(version_code))
            version_name = String.format("%c.%c.%c%c", code_repr[0], code_repr[1], code_repr[2], code_repr[3])
            Log.i("GetVersionName", "version name $version_name")
            return version_name
        }
    }



    fun isFireboxApp(context: Context): Boolean {
        return context.packageName == "net.evdatra.firebox"
    }

    fun isGooglePlayServicesAvailable(appContext: Application): Boolean {
        val api_availability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
        val status = api_availability.isGooglePlayServicesAvailable(appContext)
        // Any status other than SUCCESS, such as missing, outdated or disabled services, gives
        // false.
        if (status != ConnectionResult.SUCCESS) {
            return false
        }
        else {
            return true
        }
    }

    @JvmStatic
    fun isPortraitOrTablet(c: Context):Boolean {
        // This is false only for a landscape screen whose smallest width is under 600dp; for
        // example, a landscape phone at 411dp gives false, while a 600dp tablet gives true.
        return (c.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) ||
                (c.resources.configuration.smallestScreenWidthDp >= 600)
    }

    /**
     * With no active network, activeNetworkInfo is null, so the comparison with true yields false.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    @JvmStatic
    fun isTvDevice(appContext: Application):Boolean {
        // If the mode lookup fails, 0 (UI_MODE_TYPE_UNDEFINED) is used, so the result then rests
        // on the touchscreen check alone.
        val t: Int = try {
            val uiModeManager = appContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            uiModeManager.currentModeType
        } catch (cause: Exception) {
            HeartInfoReporter.reportError(cause)
            0
        }
        // A device without a touchscreen counts as TV even when its UI mode is not television.
        return t == Configuration.UI_MODE_TYPE_TELEVISION ||
                !appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
    }

    fun isWeChatInstalled(context: Context): Boolean {
        // getPackageInfo throws when the package is absent; the catch turns that into null, and
        // therefore false.
        val pkgInfo: PackageInfo? = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo("com.tencent.mm", PackageManager.PackageInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo("com.tencent.mm", 0)
            }
        } catch (e: java.lang.Exception) {
            null
        }
        return (pkgInfo != null)
    }
}
