package com.evdatra.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest {
    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /** Runs the main looper as time passes until the launcher asks for the next activity. */
    private static Intent startAndAwaitNext(boolean tv) throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        if (tv) {
            shadowOf(app.getSystemService(UiModeManager.class)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, false);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void aTvLoadsConfigAndMenuThenOpensTheTvHome() throws Exception {
        Intent next = startAndAwaitNext(true);
        assertNotNull("the launcher opened no home screen", next);
        assertEquals(TVActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPhoneOpensTheMobileHome() throws Exception {
        Intent next = startAndAwaitNext(false);
        assertNotNull("the launcher opened no home screen", next);
        assertEquals(MobileActivity.class.getName(), next.getComponent().getClassName());
    }
}
