/*
 * Checks which PROBE reports HeartInfoReporter.upload puts on its heartbeat queue: forced ones
 * even in INFO, unforced ones only in Debug. A collector on GlobalScope gathers the player_info of
 * each PROBE report into a thread-safe list. The test waits in real time because collection runs
 * off the test thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeartInfoReporterTest {
    @Test
    public void unforcedReportsAreQueuedOnlyInTheDebugEnvironment() throws Exception {
        List<String> probes = new CopyOnWriteArrayList<>();
        // UNDISPATCHED runs the coroutine on this thread until its first suspension, so collect is
        // already under way before the first upload.
        Job collector = BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.UNDISPATCHED,
                (scope, cont) -> HeartInfoReporter.INSTANCE.getHeartBeatQueue().collect((report, c) -> {
                    // The regex keeps only the player_info value, which is the text passed to
                    // upload.
                    if (report.contains("\"operation_type\":\"PROBE\"")) probes.add(report.replaceAll(".*\"player_info\":\"([^\"]*)\".*", "$1"));
                    return Unit.INSTANCE;
                }, cont));
        try {
            HeartInfoReporter.INSTANCE.setEnvironment("INFO");
            HeartInfoReporter.upload("PROBE", "unforced in INFO", false);
            HeartInfoReporter.upload("PROBE", "forced in INFO", true);
            HeartInfoReporter.INSTANCE.setEnvironment("Debug");
            HeartInfoReporter.upload("PROBE", "unforced in Debug", false);
            // Waits up to 5 s for the two expected reports, then 300 ms more so that a wrongly
            // queued third report would show up.
            for (int i = 0; i < 100 && probes.size() < 2; i++) Thread.sleep(50);
            Thread.sleep(300);
            // Sorting makes the check independent of arrival order.
            assertEquals(List.of("forced in INFO", "unforced in Debug"), probes.stream().sorted().toList());
        } finally {
            // Cancelled even when an assertion fails, so the collector does not outlive the test.
            collector.cancel(null);
        }
    }
}
