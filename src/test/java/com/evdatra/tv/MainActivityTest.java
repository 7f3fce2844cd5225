/*
 * start clears what an earlier start left in process-wide state, and can mark the device as a TV,
 * before building MainActivity. await drives the paused main looper while polling a check, so the
 * other tests here and elsewhere wait on it. The tests here cover the expiration and TV id fetched
 * with a config, the maintenance message, a config load failure when no server runs, and which
 * home (TV or phone) the launcher opens.
 */
package com.evdatra.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.function.Supplier;

import com.jupitermedia.TvBoxIndependent.R;

import standin.StandInServer;
import unnamed.ErrorFlow;
import unnamed.TvidFlow;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest {
    @After
    public void stopServer() {
        // Tests that start the server leave it running, so it is stopped after each one.
        StandInServer.stop();
    }

    static MainActivity start(boolean tv) {
        // the config refresh an earlier start left would load its config and menu into this test
        if (unnamed.BasicConfigJob.job != null) unnamed.BasicConfigJob.job.cancel(null);
        // and a process starts with no config: an earlier start's config would route this one
        unnamed.ConfigRepository.INSTANCE.getState$TvBoxIndependent().setValue(null);
        Application app = RuntimeEnvironment.getApplication();
        if (tv) {
            // A TV is the television UI mode type with no touchscreen feature; a phone keeps the
            // defaults.
            shadowOf(app.getSystemService(UiModeManager.class)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, false);
        }
        // setup runs the launcher through create, start and resume.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper as time passes until the check gives a value, for 60 s at most. */
    public static <T> T await(Supplier<T> check) throws Exception {
        return await(check, 1200);
    }

    /** As await(check), for the given number of steps at most (each runs the looper 50 ms and sleeps 50 ms). */
    public static <T> T await(Supplier<T> check, int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            // idleFor advances the paused looper's clock by 50 ms and runs what fell due. The
            // sleep gives background threads real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = check.get();
            if (value != null) return value;
            Thread.sleep(50);
        }
        // Null means the check never produced a value; callers assert on that.
        return null;
    }

    private static Intent startAndAwaitNext(boolean tv) throws Exception {
        StandInServer.start();
        MainActivity activity = start(tv);
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachLoadedConfigFetchesTheExpirationAndTheTvId() throws Exception {
        StandInServer.start();
        start(true);
        // 2592000000 ms is 30 × 86400000 ms, so thirty days ahead. An expiration within 600000 ms
        // (10 minutes) of that counts.
        long inThirtyDays = System.currentTimeMillis() + 2592000000L;
        Long expiration = await(() -> ErrorFlow.expirationFlow.getReplayCache().stream()
                .filter(at -> Math.abs(at - inThirtyDays) < 600000).findFirst().orElse(null));
        assertNotNull("no expiration time from the server", expiration);
        assertEquals("5f3c9a1e7b2d4c60-TV-5f3c9a1e7b2d4c60", await(() -> TvidFlow.events.getReplayCache().stream().findFirst().orElse(null)));
    }

    @Test
    public void aServerUnderMaintenanceShowsItsMessageInsteadOfTheLauncher() throws Exception {
        StandInServer.start();
        // The status is set before start, so the launcher's first server check sees maintenance.
        StandInServer.set("android_tv_server_status", "maintenance");
        MainActivity activity = start(true);
        String message = await(() -> {
            TextView view = activity.findViewById(R.id.hint_line_2);
            return view == null || view.length() == 0 ? null : view.getText().toString();
        });
        assertEquals("Server under maintenance", message);
    }

    @Test
    public void anUnreachableServerCountsAsUpAndTheConfigLoadFails() throws Exception {
        // No server is started, so the config load can only fail, and the launcher reports that as
        // 初始化失败 in its config state.
        MainActivity activity = start(true);
        String failed = await(() -> "初始化失败".equals(activity.getViewModel().getConfigState().getValue()) ? "failed" : null);
        assertNotNull("the launcher never told the config load failed", failed);
    }

    @Test
    public void aTvLoadsConfigAndMenuThenOpensTheTvHome() throws Exception {
        Intent next = startAndAwaitNext(true);
        assertNotNull("the launcher opened no home screen", next);
        // A TV start must open TVActivity.
        assertEquals(TVActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPhoneOpensTheMobileHome() throws Exception {
        Intent next = startAndAwaitNext(false);
        assertNotNull("the launcher opened no home screen", next);
        // Without the TV setup, the same launcher opens MobileActivity.
        assertEquals(MobileActivity.class.getName(), next.getComponent().getClassName());
    }
}
