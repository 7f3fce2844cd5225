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
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.function.Supplier;

import standin.StandInServer;
import unnamed.VlcPlayerFragment;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TVActivityTest {
    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /** Starts the program as a TV and opens the home screen the start routes to. */
    static HomeActivityProbe home() throws Exception {
        ShadowLog.stream = System.out;
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(UiModeManager.class)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = await(() -> shadowOf(main).getNextStartedActivity());
        TVActivity tv = Robolectric.buildActivity(TVActivity.class, next).setup().get();
        return new HomeActivityProbe(tv);
    }

    static <T> T await(Supplier<T> check) throws Exception {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = check.get();
            if (value != null) return value;
            Thread.sleep(50);
        }
        return null;
    }

    static final class HomeActivityProbe {
        final TVActivity activity;
        HomeActivityProbe(TVActivity activity) { this.activity = activity; }
        VlcPlayerFragment player() {
            return (VlcPlayerFragment) activity.getSupportFragmentManager().findFragmentByTag("evdatra.player");
        }
    }

    @Test
    public void theTvHomePlaysTheFirstChannel() throws Exception {
        HomeActivityProbe home = home();
        VlcPlayerFragment player = home.player();
        assertNotNull(player);
        String playing = await(() -> player.mediaPlayer != null && player.mediaPlayer.isPlaying() ? player.mediaPlayer.getMedia().getUri().toString() : null);
        assertEquals("x", playing);
    }
}
