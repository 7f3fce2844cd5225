/*
 * Checks that BasicConfigApi.parseConfig turns each auto_shutdown_time entry from seconds into
 * milliseconds in its own slot.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BasicConfigApiTest {
    @Test
    fun shutdownTimesAreSecondsEachInItsOwnPlace() = runBlocking {
        val api = BasicConfigApi("basic", null)
        val first = api.parseConfig("{\"auto_shutdown_time\": [\"90\", \"x\"]}")!!
        // "90" becomes 90000 ms in the first slot. The unparsable "x" gives 0 and does not shift
        // the other value into its place, as the reversed case below confirms.
        assertEquals(listOf(90000L, 0L), listOf(first.firstShutdownTime, first.secondShutdownTime))
        val second = api.parseConfig("{\"auto_shutdown_time\": [\"x\", \"30\"]}")!!
        assertEquals(listOf(0L, 30000L), listOf(second.firstShutdownTime, second.secondShutdownTime))
    }
}
