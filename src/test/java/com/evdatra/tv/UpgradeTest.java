package com.evdatra.tv;

import static com.evdatra.tv.MainActivityTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdatra.upgrade.UpgradeActivity;
import com.jupitermedia.TvBoxIndependent.R;

import java.nio.file.Files;
import java.nio.file.Path;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import standin.StandInServer;
import unnamed.AppInitializer;
import unnamed.ConfigRepository;
import unnamed.HomeModel;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpgradeTest {
    /**
     * Runs even when a test left the server stopped or on a variant. It starts, resets to the
     * plain data, loads and then stops, in that order, because loading needs the server up.
     */
    @After
    public void stopServer() throws Exception {
        // the next tests find the plain config loaded
        StandInServer.start();
        StandInServer.reset();
        loadConfig();
        StandInServer.stop();
    }

    private static void loadConfig() throws Exception {
        // runBlocking lets Java call the suspending load by passing the continuation itself, and
        // it returns only once loading from AppInitializer.configUrl has finished.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> ConfigRepository.INSTANCE.load(AppInitializer.configUrl, cont));
    }

    /** The upgrade button once the update is known: visible and enabled. */
    private static TextView upgradeButton(UpgradeActivity upgrade) throws Exception {
        // The lambda gives null while the button is missing, hidden or disabled, so the wait
        // covers the time the update lookup takes.
        return await(() -> {
            TextView button = upgrade.findViewById(R.id.upgrade_daji_btn);
            return button != null && button.getVisibility() == View.VISIBLE && button.isEnabled() ? button : null;
        });
    }

    private static String pageOf(UpgradeActivity upgrade) {
        // Reads the WebView shadow's last loaded URL, which follows the latest loadUrl call rather
        // than what the page finished showing.
        return shadowOf((WebView) upgrade.findViewById(R.id.summary_wv)).getLastLoadedUrl();
    }

    @Test
    public void aHigherConfigVersionOpensTheUpgradeWhoseDownloadGoesToTheInstaller() throws Exception {
        // The upgrade variant of basic_config raises the config version that the home screen
        // compares.
        StandInServer.set("basic_config", "upgrade");
        TVActivity tv = TVActivityTest.home().activity;
        // The home screen asks for the next screen by itself, and waiting on the shadow's queue of
        // started activities catches that request.
        Intent next = await(() -> shadowOf(tv).getNextStartedActivity());
        assertEquals(UpgradeActivity.class.getName(), next.getComponent().getClassName());
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, next).setup().get();
        // The regex leaves android_id open but pins version_code=1 and html=true; the actual URL
        // is the failure message.
        assertTrue(pageOf(upgrade), pageOf(upgrade).matches("https://api.alpha-media.example/update_text.php\\?android_id=.*&version_code=1&html=true"));
        upgradeButton(upgrade).performClick();
        Intent install = await(() -> {
            Intent started = shadowOf(upgrade).getNextStartedActivity();
            // Only an intent with no component, an implicit one, is kept, so explicit starts
            // queued before it are taken off and passed over.
            return started != null && started.getComponent() == null ? started : null;
        });
        assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive", install.getAction() + " " + install.getType());
        assertEquals("content://com.jupitermedia.TvBoxIndependent.fileprovider/cache/upgrade.apk", install.getData().toString());
        // The file in the cache must match the stub package byte for byte, so a truncated or
        // altered download fails here.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/data/upgrade.apk")), Files.readAllBytes(upgrade.getCacheDir().toPath().resolve("upgrade.apk")));
    }

    @Test
    public void onlyAConfigVersionAboveTheInstalledOneAsksForTheUpgrade() throws Exception {
        StandInServer.start();
        loadConfig();
        HomeModel model = new HomeModel();
        // The model is made after the first load, and idling the main looper delivers what it
        // posted before the value is read.
        shadowOf(Looper.getMainLooper()).idle();
        // With the plain config the flag is still null, not false.
        assertNull(model.shouldUpgrade.getValue());
        StandInServer.set("basic_config", "upgrade");
        loadConfig();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, model.shouldUpgrade.getValue());
    }

    @Test
    public void aFailedDownloadShowsTheErrorPageAndStartsNoInstaller() throws Exception {
        StandInServer.start();
        // The broken update_text variant is what makes the download fail here.
        StandInServer.set("update_text", "broken");
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        upgradeButton(upgrade).performClick();
        // Waits until the WebView has moved to the error page and hands back its URL for the
        // message below.
        String page = await(() -> pageOf(upgrade).contains("update_text_error.php") ? pageOf(upgrade) : null);
        assertTrue(page, page.startsWith("https://api.alpha-media.example/update_text_error.php?"));
        // the button is enabled again for another try
        assertNotNull(upgradeButton(upgrade));
        // No intent was started at all, so the failed download reached no installer.
        assertNull(shadowOf(upgrade).getNextStartedActivity());
    }

    @Test
    public void aStoreInstalledAppShowsTheStoresPageInsteadOfTheDownload() throws Exception {
        // Naming the store's package as installer switches the screen to its store button.
        RuntimeEnvironment.getApplication().getPackageManager().setInstallerPackageName("com.jupitermedia.TvBoxIndependent", "com.android.vending");
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        TextView button = upgrade.findViewById(R.id.upgrade_form_store_btn);
        button.performClick();
        // Joining the label and the started URI into one string lets one assertion check both the
        // button text and the market URI for the app's own package.
        assertEquals("Google升级 market://details?id=com.jupitermedia.TvBoxIndependent", button.getText() + " " + shadowOf(upgrade).getNextStartedActivity().getDataString());
    }
}
