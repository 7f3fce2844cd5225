/*
 * startHome starts the server and turns off touch mode so keys move the focus. It then starts
 * MainActivity as a TV and builds TVActivity from the intent the launcher started. loadedDialog
 * waits for the newest dialog to show with its "don't show again" checkbox enabled, which marks
 * its page as loaded. press sends keys one by one through ProgramHost; started reads the class of
 * the next started activity, or null. The tests walk the exit screen's entries, dismiss a
 * notification for good, and run the network tester's checks.
 */
package com.evdatra.tv;

import static android.view.KeyEvent.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.evdatra.tv.MainActivityTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.RouteInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdatra.jupiterpurchase.SubscriptionHomeActivity;
import com.evdatra.networktester.NetworkTesterHomeActivity;
import com.jupitermedia.TvBoxIndependent.R;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.time.Duration;
import java.util.Calendar;

import host.ProgramHost;
import kotlin.Triple;
import standin.StandInServer;
import standin.WebViewStandIn;
import unnamed.AppContext;
import unnamed.LoadStatus;
import unnamed.NetworkCheckViewModel;

/** The home's exit screen and notifications, from the program's start. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = WebViewStandIn.class)
public class HomeMenusTest {
    @After
    public void stopServer() {
        // Each test starts the server in startHome, so it is stopped after each one.
        StandInServer.stop();
    }

    /** Starts the program on a TV and the home screen the launcher opens; its notification is loaded when it comes. */
    private static TVActivity startHome() throws Exception {
        StandInServer.start();
        // Outside touch mode, views take focus from D-pad keys as on a TV.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        MainActivity main = MainActivityTest.start(true);
        Intent next = await(() -> shadowOf(main).getNextStartedActivity());
        // setup runs the home through create, start and resume.
        return Robolectric.buildActivity(TVActivity.class, next).setup().get();
    }

    private static Dialog loadedDialog() throws Exception {
        return await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Requires the checkbox to be enabled, not just the dialog to be showing, so callers
            // act only on a loaded notification.
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.unnotify_ckb).isEnabled() ? dialog : null;
        });
    }

    private static String started(TVActivity home) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Reading the next started activity consumes it, so each call sees a new start or null.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void press(TVActivity home, int... keys) {
        for (int key : keys) ProgramHost.press(home, key);
    }

    @Test
    public void backOnTheHomeOpensTheExitScreenWhoseButtonsTheDpadReaches() throws Exception {
        TVActivity home = startHome();
        assertNotNull("the stand-in's notification was not shown", loadedDialog());
        // CENTER presses OK on the notification, which has the focus; BACK then opens the exit
        // screen.
        press(home, KEYCODE_DPAD_CENTER, KEYCODE_BACK);
        TextView expiry = await(() -> {
            TextView view = home.findViewById(R.id.expiration_tvw);
            return view != null && view.getVisibility() == View.VISIBLE ? view : null;
        });
        assertNotNull("no expiration date on the exit screen", expiry);
        // The expected expiry is today plus 30 days. MONTH is zero-based and needs +1, so a MONTH
        // of 1 shows as 2, with no zero padding.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 30);
        assertEquals("服务有效期\n" + at.get(Calendar.YEAR) + "/" + (at.get(Calendar.MONTH) + 1) + "/" + at.get(Calendar.DAY_OF_MONTH),
                expiry.getText().toString());
        // The exit screen opens with the focus on its cancel button.
        assertTrue(home.findViewById(R.id.cancel_btn).isFocused());
        // Two downs from cancel reach the network check entry.
        press(home, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
        assertEquals(NetworkTesterHomeActivity.class.getName(), started(home));
        // the config's links (its "noti" item) under its title
        press(home, KEYCODE_DPAD_DOWN);
        // The focus now moves one entry further, to the notices button, whose label comes from the
        // config.
        assertEquals("Notices", ((TextView) home.findViewById(R.id.notification_btn)).getText().toString());
        press(home, KEYCODE_DPAD_CENTER);
        assertEquals("https://api.alpha-media.example/notice.html", ((WebView) loadedDialog().findViewById(R.id.content_wvw)).getUrl());
        // CENTER closes the notice dialog, and DOWN then CENTER opens the subscription screen.
        // That start may come later, so it is awaited.
        press(home, KEYCODE_DPAD_CENTER, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
        assertEquals(SubscriptionHomeActivity.class.getName(), await(() -> started(home)));
        // Three ups from the subscription entry reach the entry that finishes the home.
        press(home, KEYCODE_DPAD_UP, KEYCODE_DPAD_UP, KEYCODE_DPAD_UP, KEYCODE_DPAD_CENTER);
        assertTrue(home.isFinishing());
    }

    @Test
    public void aNotificationShowsUntilItIsDismissedForGood() throws Exception {
        TVActivity home = startHome();
        Dialog dialog = loadedDialog();
        assertNotNull("the stand-in's notification was not shown", dialog);
        // the page loaded: OK has the focus; left to "don't show again", check it, right to OK
        press(home, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_CENTER, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER);
        // Checking the box saves the notification's id in AppContext's notified ids; the await
        // gives that save time to land.
        assertNotNull(await(() -> AppContext.getNotifiedIds().contains("Welcome to the stand-in") ? "saved" : null));
        assertFalse(dialog.isShowing());
        // Clears the dialog record, so getLatestDialog can only show a dialog the new home opens.
        ShadowDialog.reset();
        Robolectric.buildActivity(TVActivity.class).setup();
        // the new home fetches them at start and its model once more, then filters out the dismissed one
        await(() -> StandInServer.requests().stream().filter(r -> r.path().endsWith("user_notify.php")).count() >= 4 ? "" : null);
        // Runs the looper two more seconds, long enough for a dialog to appear if the filter let
        // it through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theNetworkCheckEntryOpensTheTesterWhichShowsEachCheckAndItsDebugView() throws Exception {
        TVActivity home = startHome();
        loadedDialog();
        // CENTER dismisses the notification, BACK opens the exit screen, and two downs then CENTER
        // choose the network check.
        press(home, KEYCODE_DPAD_CENTER, KEYCODE_BACK, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
        // the device's network has a default route; its gateway is this machine
        ConnectivityManager cm = home.getSystemService(ConnectivityManager.class);
        LinkProperties link = new LinkProperties();
        link.addRoute(new RouteInfo(InetAddress.getLoopbackAddress()));
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), link);
        // The tester is built from the intent the home started.
        NetworkTesterHomeActivity tester = Robolectric.buildActivity(NetworkTesterHomeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // With the tester as owner, the provider returns the very model the tester uses.
        NetworkCheckViewModel model = new ViewModelProvider(tester).get(NetworkCheckViewModel.class);
        // down from the list to 开始测试, which starts the check
        ProgramHost.press(tester, KEYCODE_DPAD_DOWN);
        ProgramHost.press(tester, KEYCODE_DPAD_CENTER);
        // checkJob goes back to null once all the checks have run.
        assertNotNull("the check never ended", await(() -> model.getCheckJob() == null ? true : null));
        assertEquals(LoadStatus.SUCCESS, model.getDnsState().getValue());
        assertEquals(LoadStatus.SUCCESS, model.getPingState().getValue());
        assertEquals(LoadStatus.SUCCESS, model.getUrlState().getValue());
        // The progress triple holds the three check states together.
        assertEquals(new Triple<>(LoadStatus.SUCCESS, LoadStatus.SUCCESS, LoadStatus.SUCCESS), model.getProgressState().getValue());
        // the hidden sequence (each arrow moves the focus between 开始测试 and 返回), then a check shows its records
        for (int key : new int[] {KEYCODE_DPAD_DOWN, KEYCODE_DPAD_UP, KEYCODE_DPAD_UP, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_LEFT,
                KEYCODE_DPAD_LEFT, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_RIGHT}) {
            ProgramHost.press(tester, key);
        }
        // After the hidden sequence, the model's newest log entry is the header of the debug
        // output.
        assertEquals("========== 准备输出测试信息 ==========", model.logEntries.getValue().second);
        ProgramHost.press(tester, KEYCODE_DPAD_UP);
        // UP then CENTER opens a check's records.
        ProgramHost.press(tester, KEYCODE_DPAD_CENTER);
        assertNotNull("no records", await(() -> tester.isRecordsFragmentShown() ? true : null));
    }
}
