/*
 * Checks that the application registers itself as AppContext.application and queues a LAUNCH
 * heartbeat report on start. After onTerminate it must queue an EXIT report and post it to
 * /init_debug.php with the launch's uniq_id. lastReport parses only the first entry of the
 * heartbeat queue's replay cache. awaitReport polls that entry up to 100 times, 50 ms apart (about
 * 5 s), without running the looper.
 */
package com.evdatra.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AppContext;
import unnamed.HeartInfoReporter;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EvdatraApplicationTest {
    private static JSONObject lastReport() throws Exception {
        // Only index 0 of the replay cache is read, and an empty cache gives null.
        List<String> queued = HeartInfoReporter.INSTANCE.getHeartBeatQueue().getReplayCache();
        return queued.isEmpty() ? null : new JSONObject(queued.get(0));
    }

    private static JSONObject awaitReport(String operation) throws Exception {
        for (int i = 0; i < 100; i++) {
            JSONObject report = lastReport();
            if (report != null && operation.equals(report.getString("operation_type"))) return report;
            Thread.sleep(50);
        }
        // The failure names the operation awaited and the last report seen.
        throw new AssertionError("no " + operation + " report, last: " + lastReport());
    }

    @Test
    public void startQueuesTheLaunchReportAndTerminateTheExitReport() throws Exception {
        EvdatraApplication app = (EvdatraApplication) RuntimeEnvironment.getApplication();
        assertSame(app, AppContext.application);

        JSONObject launch = awaitReport("LAUNCH");
        // The test leaves the device mode unset, so either device wording is accepted.
        assertTrue(launch.getString("player_info").contains("from tv device") || launch.getString("player_info").contains("from mobile device"));
        assertEquals("ANDROID_ID", launch.getString("htype"));

        // The server is started only now, so the EXIT post made after onTerminate has somewhere to
        // land.
        StandInServer.start();
        try {
            app.onTerminate();
            awaitReport("EXIT");
            // the upload job posts it to the heartbeat URL
            for (int i = 0; i < 100; i++) {
                for (StandInServer.Request r : StandInServer.requests()) {
                    // Only posts to /init_debug.php whose body holds the quoted "EXIT" are taken
                    // as the exit report.
                    if (!r.path().equals("/init_debug.php") || !r.body().contains("\"EXIT\"")) continue;
                    JSONObject exit = new JSONObject(r.body());
                    // A matching uniq_id ties the exit report to the same run as the launch
                    // report.
                    assertEquals(launch.getString("uniq_id"), exit.getString("uniq_id"));
                    assertEquals("false", exit.getString("order_status"));
                    return;
                }
                Thread.sleep(50);
            }
            throw new AssertionError("no EXIT report posted: " + StandInServer.requests());
        } finally {
            // Runs even when an assertion fails, so the server does not outlive the test.
            StandInServer.stop();
        }
    }
}
