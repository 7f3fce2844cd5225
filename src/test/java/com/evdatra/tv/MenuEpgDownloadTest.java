package com.evdatra.tv;

import static com.evdatra.tv.MainActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.StandInServer;
import unnamed.DownloadTasks;
import unnamed.EpgData;

/** The start's menu and EPG download, and the EPG summary that spares a second start the download. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MenuEpgDownloadTest {
    @After
    public void stopServer() {
        StandInServer.stop();
        StandInServer.reset();
    }

    private static long count(String path, String body) {
        return StandInServer.requests().stream().filter(r -> r.path().endsWith(path) && (body == null || r.body().contains(body))).count();
    }

    private static String summary() {
        java.util.List<EpgData> loaded = DownloadTasks.INSTANCE.getEpgFlow().getReplayCache();
        return loaded.isEmpty() ? null : loaded.get(loaded.size() - 1).getSummary();
    }

    @Test
    public void theStartLoadsTheEpgAndASecondStartWithAnUnchangedSummarySkipsIt() throws Exception {
        StandInServer.start();
        // a debug config, so the EPG reports reach the heartbeat; its summary is new to the program
        StandInServer.set("basic_config", "epg2");
        MainActivity first = MainActivityTest.start(true);
        await(() -> count("init_debug.php", "EPG Count: 3") > 0 && shadowOf(first).getNextStartedActivity() != null ? true : null);
        // once the loads an earlier test left have settled, the newest EPG is the one of this summary
        for (int i = 0; i < 60; i++) await(() -> true);
        assertEquals("stand-in-epg-2", await(() -> "stand-in-epg-2".equals(summary()) ? summary() : null));
        long downloads = count("epg.json", null), skipped = count("init_debug.php", "old summary equal to new summary.");
        MainActivity second = MainActivityTest.start(true);
        await(() -> shadowOf(second).getNextStartedActivity());
        await(() -> count("init_debug.php", "old summary equal to new summary.") > skipped ? true : null);
        assertEquals(downloads, count("epg.json", null));
    }
}
