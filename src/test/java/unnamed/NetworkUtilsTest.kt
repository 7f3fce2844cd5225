package unnamed

import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NetworkUtilsTest {
    @After
    fun stopServer() = StandInServer.stop()

    @Test
    fun openWebPageHandsThePageLinkToABrowserElseToastsWhy() = runBlocking {
        StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        ConfigRepository.load(AppInitializer.configUrl)
        NetworkUtils.openWebPage(app)
        assertEquals("打开网页失败（2）", ShadowToast.getTextOfLatestToast())
        StandInServer.set("get_qrcode_info", "page")
        NetworkUtils.openWebPage(app)
        // Robolectric records the started intent on the application's shadow instead of launching
        // it, so it can be read here.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://pay.beta-media.example/pay", intent.dataString)
    }
}
