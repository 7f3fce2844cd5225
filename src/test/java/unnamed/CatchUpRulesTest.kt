package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import standin.StandInServer
import java.util.Date

/** The time-shift scene's limits and the EPG download's summary cache. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CatchUpRulesTest {
    @After
    fun stopServer() {
        StandInServer.stop()
        StandInServer.reset()
    }

    @Test
    fun aMoveStopsAtTheProgrammeEndTheLiveEndAndTheOldestCatchUp() {
        val model = SceneProgressModel()
        model.moveSeconds(30)
        // Without a scene range a move changes nothing: the offset stays 0 and the rate stays 1.
        assertEquals(listOf(0, 1f), listOf(model.tempOffset, model.rateStateFlow.value))
        // a programme from 3 h to 1 h ago on a channel with 2 h of catch-up
        val now = System.currentTimeMillis()
        model.sceneRangeFlow.value = TimeRange(Date(now - 10_800_000), Date(now - 3_600_000), "p", Date(now - 3_600_000))
        model.backwardToleranceSeconds = 7200
        // Each triple holds the target, the expected message and the expected offset. Targets 130
        // and 200 both stop at 120 with one message, 50 stops at 60 with the other, and 90 and -5
        // (held at 0) give no message.
        for ((to, message, at) in listOf(kotlin.Triple(90, null, 90), kotlin.Triple(130, "已经到达节目终点", 120),
            kotlin.Triple(200, "已经到达节目终点", 120), kotlin.Triple(50, "已经到达回放起点", 60), kotlin.Triple(-5, null, 0))) {
            model.moveSeconds(to)
            assertEquals("move to $to", listOf(message, at), listOf(model.message, model.tempOffset))
        }
    }

    @Test
    fun anUnchangedSummarySkipsTheEpgDownloadAndAChangedOneTriesEachUriInTurn() = runBlocking {
        StandInServer.start()
        val epg = "https://assets.example/epg.json"
        fun downloads() = StandInServer.requests().filter { it.host() == "assets.example" }.map { it.path() }
        // An EPG with summary rule-1 is emitted first, so the registration below finds its summary
        // unchanged.
        DownloadTasks.epgFlow.emit(EpgData("rule-1", hashMapOf("ch1" to EpgChannel("ch1", null, ProgrammeList(listOf()), 0, 0))))
        assertTrue(DownloadTasks.registerEpg(listOf(epg), "rule-1"))
        // With the same summary, registerEpg still reports true but fetches nothing.
        assertEquals(listOf<String>(), downloads())
        assertTrue(DownloadTasks.registerEpg(listOf("https://assets.example/missing.json", epg), "rule-2"))
        // a failing URI is tried three times before the next one
        assertEquals(listOf("/missing.json", "/missing.json", "/missing.json", "/epg.json"), downloads())
        // The last replayed value is the newly loaded EPG, which carries the new summary and three
        // programMap entries from the stub.
        val loaded = DownloadTasks.epgFlow.replayCache.last()
        assertEquals(listOf("rule-2", 3), listOf(loaded.summary, loaded.programMap.size))
        // An empty URI list gives false.
        assertFalse(DownloadTasks.registerEpg(listOf(), "rule-3"))
    }
}
