package com.evdatra.tv;

import static com.evdatra.tv.MainActivityTest.await;
import static org.junit.Assert.assertEquals;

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
public class EpgDownloadTest {
    @After
    public void stopServer() {
        StandInServer.stop();
        StandInServer.reset();
    }

    private static long count(String path, String body) {
        return StandInServer.requests().stream().filter(r -> r.path().endsWith(path) && (body == null || r.body().contains(body))).count();
    }

    @Test
    public void theStartLoadsTheEpgAndASecondStartWithAnUnchangedSummarySkipsIt() throws Exception {
        StandInServer.start();
        // a debug config, so the EPG reports reach the heartbeat; its summary is new to the program
        StandInServer.set("basic_config", "epg2");
        MainActivityTest.start(true);
        await(() -> count("init_debug.php", "EPG Count: 3") > 0 ? true : null);
        EpgData epg = (EpgData) DownloadTasks.INSTANCE.getEpgFlow().getReplayCache().get(DownloadTasks.INSTANCE.getEpgFlow().getReplayCache().size() - 1);
        assertEquals("stand-in-epg-2", epg.getSummary());
        for (int i = 0; i < 60; i++) await(() -> true);
        long skipped = count("init_debug.php", "old summary equal to new summary.");
        MainActivityTest.start(true);
        await(() -> count("init_debug.php", "old summary equal to new summary.") > skipped ? true : null);
        assertEquals(1, count("epg.json", null));
    }
}
