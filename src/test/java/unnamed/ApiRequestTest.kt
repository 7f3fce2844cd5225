/*
 * Checks how ApiRequest.parseResponse maps the entry response to a ShowMode.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiRequestTest {
    @Test
    fun theMobileEntryFlagsPickTheModeAndAnythingElseShowsTheTv() = runBlocking {
        val entry = ApiRequest(3)
        // Padding and upper case still count as true for ad.
        assertEquals(ShowMode.SHOW_AD, entry.parseResponse("{\"ad\": \" TRUE \"}"))
        assertEquals(ShowMode.SHOW_TV, entry.parseResponse("{\"ad\": \"false\", \"play\": \"true\"}"))
        // A response that is not JSON also falls back to SHOW_TV.
        assertEquals(ShowMode.SHOW_TV, entry.parseResponse("<html>"))
    }
}
