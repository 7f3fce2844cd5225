package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.evdatra.tv.MainActivity;

import java.time.Duration;
import java.util.function.Supplier;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BasicConfigJobTest {
    private Job loop;

    @Before
    public void startServer() throws Exception {
        // a launcher an earlier test left may still start its refresh job: let it, then cancel it
        for (int i = 0; i < 20; i++, Thread.sleep(50)) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        if (BasicConfigJob.job != null) BasicConfigJob.job.cancel(null);
        StandInServer.start();
        StandInServer.reset();
    }

    @After
    public void stop() {
        if (loop != null) loop.cancel(null);
        if (BasicConfigJob.job != null) BasicConfigJob.job.cancel(null);
        StandInServer.stop();
    }

    private static long configRequests() {
        return StandInServer.requests().stream().filter(r -> r.path().equals("/basic_config.php")).count();
    }

    /** Runs the main looper in steps of stepMs program time until the check gives a value, for 30 s real time at most. */
    private static <T> T await(long stepMs, Supplier<T> check) throws Exception {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs));
            T value = check.get();
            if (value != null) return value;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void theLauncherStartsTheRefreshJobAfterTheFirstConfig() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // after the launcher's own loads the refresh job updates the config and waits 5 minutes
        assertNotNull(await(50, () -> waits("300000") == 1 ? true : null));
        assertTrue(BasicConfigJob.job.isActive());
        assertTrue(configRequests() >= 2);
    }

    private static long waits(String interval) {
        return ShadowLog.getLogsForTag("BasicConfigJob").stream().filter(l -> l.msg.endsWith("interval: " + interval)).count();
    }

    @Test
    public void refreshesFiveMinutesAfterASuccessAndTwoSecondsAfterAFailure() throws Exception {
        // on the main looper the job's waits run on the program clock
        loop = CoroutineUtils.launch(CoroutineScopeKt.MainScope(), null, null, new BasicConfigJob(1), 3);
        assertNotNull(await(50, () -> waits("300000") == 1 ? true : null));
        // first is read once the looper has passed the log line, up to a step or two after the wait began
        long first = SystemClock.uptimeMillis();
        StandInServer.set("basic_config", "debug");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(299));
        assertEquals(1, configRequests());
        assertNotNull(await(50, () -> configRequests() == 2 ? true : null));
        long second = SystemClock.uptimeMillis();
        assertTrue("refreshed after " + (second - first) + " ms", second - first >= 299_000 && second - first < 300_500);
        // the changed config reaches the heartbeat's settings
        assertNotNull(await(50, () -> "DEBUG".equals(HeartInfoReporter.INSTANCE.getEnvironment()) ? true : null));

        StandInServer.set("basic_config", "missing");
        assertNotNull(await(50, () -> waits("300000") == 2 ? true : null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        // a failed update is three requests 1 s apart, then the job waits 2 s
        assertNotNull(await(50, () -> waits("2000") == 1 ? true : null));
        long failed = SystemClock.uptimeMillis();
        assertEquals(5, configRequests());
        assertNotNull(await(50, () -> configRequests() == 6 ? true : null));
        long retried = SystemClock.uptimeMillis();
        assertTrue("retried after " + (retried - failed) + " ms", retried - failed >= 1500 && retried - failed < 2500);
    }
}
