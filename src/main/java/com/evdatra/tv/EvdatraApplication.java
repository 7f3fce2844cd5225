/*
 * Stores the shared application context, then runs app-wide initialization and turns a failure
 * into a report instead of a crash. When AppContext.initialize throws, a startup coroutine is
 * launched on the application scope. A JSON report marked LAUNCH_FAILED, holding hardware,
 * software, the message and a stack trace, is then handed to another coroutine; a LaunchException
 * also adds its error code. On termination an EXIT record is uploaded.
 */
package com.evdatra.tv;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Date;

import org.json.JSONObject;

import unnamed.CoroutineUtils;
import unnamed.StartupCoroutine;
import unnamed.LaunchException;
import unnamed.AppContext;
import unnamed.ResumableLambda;
import unnamed.LazyValue;
import unnamed.AppInstallUtils;
import unnamed.ApplicationScope;
import unnamed.ErrorLogger;
import unnamed.HeartInfoReporter;

public final class EvdatraApplication extends Application {

    @Override
    public final void onCreate() {
        try {
            // Reading these static fields makes the JVM initialize their classes before the
            // application context is stored.
            ApplicationScope scope = ApplicationScope.scope;
            Application application = AppContext.application;
            LazyValue appInfo = AppInstallUtils.appInfo;
            Context appContext = this.getApplicationContext();
            appContext.getClass();
            // The context is stored before super.onCreate and before the initialization below
            // runs.
            AppContext.application = (Application) appContext;
            super.onCreate();

            String androidID = AppInstallUtils.getAndroidId(this);
            Log.d("EvdatraApplication", "------- Launcher Start <androidID: " + androidID + ", Datetime: " + new Date().getTime() + "> -------");

            try {
                // lets the checked LaunchException be caught below
                if (false) {
                    throw (LaunchException) null;
                }
                AppContext.initialize();
            } catch (LaunchException error) {
                // The LaunchException path passes 1 to the startup coroutine, and the generic path
                // below passes 2.
                CoroutineUtils.launch(scope, null, null, new StartupCoroutine(2, null, 1), 3);

                String reporterTag = HeartInfoReporter.TAG;
                JSONObject userInfo = HeartInfoReporter.buildUserInfo();
                userInfo.put("operation_type", "LAUNCH_FAILED");
                userInfo.put("hardware", HeartInfoReporter.buildDeviceInfo());
                userInfo.put("software", HeartInfoReporter.buildSystemInfo());
                // Only LaunchException supplies an error code, so only this report carries
                // errorCode.
                userInfo.put("errorCode", String.valueOf(error.getCode()));
                userInfo.put("errorMessage", error.getMessage());
                userInfo.put("trace", ErrorLogger.describe(error));

                CoroutineUtils.launch(scope, null, null, new ResumableLambda(userInfo, null, 6), 3);
            } catch (Exception e) {
                // Any other Exception is reported the same way; Errors are not caught here and
                // reach the outer handler.
                CoroutineUtils.launch(scope, null, null, new StartupCoroutine(2, null, 2), 3);

                String reporterTag = HeartInfoReporter.TAG;
                JSONObject info = HeartInfoReporter.buildUserInfo();
                info.put("operation_type", "LAUNCH_FAILED");
                info.put("hardware", HeartInfoReporter.buildDeviceInfo());
                info.put("software", HeartInfoReporter.buildSystemInfo());
                info.put("errorMessage", e.getMessage());
                info.put("trace", ErrorLogger.describe(e));

                CoroutineUtils.launch(scope, null, null, new ResumableLambda(info, null, 6), 3);
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw only satisfies the compiler, and the original
            // Throwable propagates unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onTerminate() {
        Log.d("EvdatraApplication", "---------------- application terminate --------------------");
        String reporterTag = HeartInfoReporter.TAG;
        // The EXIT record is uploaded before super.onTerminate runs.
        HeartInfoReporter.upload("EXIT", null, true);
        super.onTerminate();
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
