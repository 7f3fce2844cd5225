package host;

import android.app.Activity;
import android.app.Application;
import android.app.UiModeManager;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.RouteInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.HlsProxyStandIn;
import standin.StandInServer;
import standin.VideoViewStandIn;
import standin.WebViewStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's host: starts it as a device does and shows what comes to the front.
 * It starts the stand-in backend first, unless -Dstandin=off, so that it is up before the program
 * starts, as on a device: Robolectric builds the Application that the manifest names and runs its
 * onCreate at the first RuntimeEnvironment.getApplication() (LazyApplication). This then launches
 * the MAIN/LAUNCHER activity, runs the main looper as real time passes, prints each activity and
 * fragment that comes to the front with the texts on screen, presses the D-pad keys given once the
 * screen has settled, and at its end writes a PNG of the screen.
 *
 * mvn test -Dtest=ProgramHost -Ddevice=tv|phone -Dkeys=DPAD_DOWN,DPAD_CENTER -Dseconds=20
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {HlsProxyStandIn.class, VideoViewStandIn.class, WebViewStandIn.class}, instrumentedPackages = {"com.evdatra.middleware", "unnamed.HlsProxyLauncher"})
public class ProgramHost {
    private static final long STEP_MS = 5;
    private Activity front;
    private String shown = "";

    @Test
    public void run() throws Exception {
        if (!"off".equals(System.getProperty("standin"))) StandInServer.start();
        // -Dvariant=endpoint:variant serves that endpoint's variant data file, e.g. android_tv_server_status:maintenance
        String variant = System.getProperty("variant");
        if (variant != null) StandInServer.set(variant.split(":")[0], variant.split(":")[1]);
        boolean tv = !"phone".equals(System.getProperty("device", "tv"));
        // a TV has UI mode television and no touchscreen
        RuntimeEnvironment.setQualifiers(tv ? "+land-television-notouch" : "+port-finger");
        Application app = RuntimeEnvironment.getApplication();
        if (tv) {
            Shadows.shadowOf(app.getSystemService(UiModeManager.class)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
            Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, false);
            // and is never in touch mode, so its focused view gets the D-pad keys
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        }
        // the device's network has a default route; its gateway is this machine
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        LinkProperties link = new LinkProperties();
        link.addRoute(new RouteInfo(InetAddress.getLoopbackAddress()));
        Shadows.shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), link);
        System.out.println("[host] device " + (tv ? "tv" : "phone") + ", application " + app.getClass().getName());
        app.registerActivityLifecycleCallbacks(new FrontTracker());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("no MAIN/LAUNCHER activity");
        start(launch);

        long seconds = Long.getLong("seconds", 20);
        String keyList = System.getProperty("keys", "");
        List<Integer> keys = new ArrayList<>();
        for (String k : keyList.split(",")) {
            if (!k.isBlank()) keys.add(KeyEvent.keyCodeFromString("KEYCODE_" + k.trim()));
        }
        long end = System.currentTimeMillis() + seconds * 1000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            Thread.sleep(STEP_MS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            startNextActivity(app);
            if (printIfChanged()) quietSince = System.currentTimeMillis();
            // the screen has settled when nothing changed for 2 s: press the next key
            if (!keys.isEmpty() && front != null && System.currentTimeMillis() - quietSince > 2000) {
                int key = keys.remove(0);
                System.out.println("[host] key " + KeyEvent.keyCodeToString(key));
                press(front, key);
                quietSince = System.currentTimeMillis();
            }
        }
        writeScreen();
        // the process ends as on a device: the EXIT report goes out, then what the stand-in received is listed
        app.onTerminate();
        Thread.sleep(2000);
        for (StandInServer.Request r : StandInServer.requests()) {
            System.out.println("[host] stand-in got " + r.method() + " " + r.host() + r.path() + (r.path().endsWith("init_debug.php") ? " " + r.body() : ""));
        }
    }

    /**
     * Presses a key as a device does: the window manager gives the front activity's top window the focus,
     * and that window's input pipeline (ViewRootImpl) delivers the key, moving the focus on an unhandled D-pad key.
     */
    public static void press(Activity activity, int key) {
        ViewRootImpl top = null;
        List<ViewRootImpl> windows = WindowManagerGlobal.getInstance().getRootViews(activity.getActivityToken());
        for (ViewRootImpl w : windows) {
            if (w.getView() != null && w.getView().isShown() && (w.mWindowAttributes.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) top = w;
        }
        for (ViewRootImpl w : windows) {
            if (w.getView() != null && w.getView().hasWindowFocus() != (w == top)) Shadow.<ShadowViewRootImpl>extract(w).callWindowFocusChanged(w == top);
        }
        long now = android.os.SystemClock.uptimeMillis();
        top.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, key, 0));
        top.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, key, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the front one asked for, as the system would. */
    private void startNextActivity(Application app) {
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null && front != null) next = shadowOf(front).getNextStartedActivity();
        if (next != null && next.getComponent() != null) start(next);
        else if (next != null) System.out.println("[host] intent to another app: " + next + " type " + next.getType());
    }

    private static ActivityController<? extends Activity> shownController;

    /** Starts an activity; the one shown before it goes to the background, as on a device. */
    private static void start(Intent intent) {
        String name = intent.getComponent().getClassName();
        try {
            ActivityController<? extends Activity> next = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent);
            if (shownController != null) shownController.pause();
            next.setup();
            if (shownController != null) shownController.stop();
            shownController = next;
        } catch (ClassNotFoundException e) {
            System.out.println("[host] activity " + name + " is not in the build");
        }
    }

    private boolean printIfChanged() {
        if (front == null) return false;
        StringBuilder sb = new StringBuilder("[host] front: " + front.getClass().getName());
        if (front instanceof FragmentActivity) {
            for (Fragment f : visibleFragments(((FragmentActivity) front).getSupportFragmentManager())) {
                sb.append("\n[host]   fragment ").append(f.getClass().getName());
            }
        }
        List<String> texts = new ArrayList<>();
        // the front activity's windows: its own and its dialogs'
        for (ViewRootImpl window : WindowManagerGlobal.getInstance().getRootViews(front.getActivityToken())) {
            if (window.getView() != null) collectTexts(window.getView(), texts);
        }
        if (front.getActionBar() != null && front.getActionBar().getTitle() != null) {
            texts.add(0, "action bar: " + front.getActionBar().getTitle());
        }
        for (String t : texts) sb.append("\n[host]   text ").append(t);
        String now = sb.toString();
        if (now.equals(shown)) return false;
        shown = now;
        System.out.println(now);
        return true;
    }

    private static List<Fragment> visibleFragments(FragmentManager fm) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (!f.isVisible()) continue;
            out.add(f);
            out.addAll(visibleFragments(f.getChildFragmentManager()));
        }
        return out;
    }

    private static void collectTexts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof WebView && ((WebView) v).getUrl() != null) out.add("page " + ((WebView) v).getUrl());
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), out);
        }
    }

    private void writeScreen() {
        if (front == null) return;
        File out = new File(System.getProperty("screen", "target/screen.png"));
        try {
            View root = front.getWindow().getDecorView();
            int w = root.getWidth() > 0 ? root.getWidth() : 1280, h = root.getHeight() > 0 ? root.getHeight() : 720;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("[host] screen written to " + out);
        } catch (Throwable e) {
            System.out.println("[host] no screen picture: " + e);
        }
    }

    private class FrontTracker implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityResumed(Activity activity) { front = activity; }
        @Override public void onActivityCreated(Activity activity, Bundle state) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { if (front == activity) front = null; }
    }
}
