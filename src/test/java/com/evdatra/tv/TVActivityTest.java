/*
 * Robolectric tests of the TV home's VLC player, plus the home helper that the other player and
 * menu tests reuse. home starts the server and the program as a TV and takes the intent
 * MainActivity starts. It then waits until the current menu group begins with the expected
 * channel, and only then builds TVActivity from that intent. HomeActivityProbe keeps the activity
 * controller, so tests can pause and resume the home. The tests cover the first channel and the
 * TVBUS sick retries, the saved channel, channel changes with DOWN and UP, an empty menu, and a
 * channel without a URI.
 */
package com.evdatra.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static com.evdatra.tv.MainActivityTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import java.util.LinkedList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;


import standin.StandInServer;
import unnamed.ConnectingEvent;
import unnamed.DownloadTasks;
import unnamed.MixTvMenuData;
import unnamed.NetworkUtils;
import unnamed.ProgramMenuViewModel;
import unnamed.TesterPhase;
import unnamed.VlcPlayerFragment;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TVActivityTest {
    /**
     * This runs after each test, even one that failed, so the next home() call starts a server of
     * its own.
     */
    @After
    public void stopServer() {
        StandInServer.stop();
        StandInServer.reset();
    }

    static HomeActivityProbe home() throws Exception {
        return home("Stand-in TVBUS");
    }

    /** Starts the program as a TV and opens the home screen the start routes to, once the menu starting with that channel is in. */
    static HomeActivityProbe home(String firstChannel) throws Exception {
        StandInServer.start();
        MainActivity main = MainActivityTest.start(true);
        // The intent is taken before the menu wait, so the home is later built from exactly what
        // MainActivity asked for.
        Intent next = await(() -> shadowOf(main).getNextStartedActivity());
        // A new ProgramMenuViewModel is made on each poll, and its current group is read twice,
        // with both reads on the same instance.
        await(() -> new ProgramMenuViewModel().currentGroup() != null && firstChannel.equals(new ProgramMenuViewModel().currentGroup().get(0).channelName) ? true : null);
        return new HomeActivityProbe(Robolectric.buildActivity(TVActivity.class, next).setup());
    }

    /**
     * The controller is kept for lifecycle calls such as pause and resume, and the activity is
     * fetched from it once, here.
     */
    static final class HomeActivityProbe {
        final ActivityController<TVActivity> controller;
        final TVActivity activity;
        HomeActivityProbe(ActivityController<TVActivity> controller) { this.controller = controller; this.activity = controller.get(); }
        VlcPlayerFragment player() {
            return (VlcPlayerFragment) activity.getSupportFragmentManager().findFragmentByTag("evdatra.player");
        }
    }

    private static String playing(VlcPlayerFragment player) {
        // The result is the channel name, a space and the media URI, or null while the player is
        // missing or not playing.
        return player.mediaPlayer != null && player.mediaPlayer.isPlaying() ? player.getProgramViewModel().config.channelName + " " + player.mediaPlayer.getMedia().getUri() : null;
    }

    private static String loaded(VlcPlayerFragment player) {
        // This gives null until a config is loaded; a channel name alone shows it is loaded, even
        // if nothing plays yet.
        return player.getProgramViewModel().config == null ? null : player.getProgramViewModel().config.channelName;
    }

    @Test
    public void theTvHomePlaysTheMenusFirstChannelFromTheEngineAndRetriesASickTvbus() throws Exception {
        VlcPlayerFragment player = home().player();
        assertEquals("Stand-in TVBUS https://assets.example/hls/stand-in-ch1/index.m3u8", await(() -> playing(player)));
        // TVBUS alone is retried three times, the fourth sick signal falls back to every protocol
        for (int count : new int[] {1, 2, 3, 0}) {
            player.handleTvbusSick();
            assertEquals(count, player.tvbusSickCount);
        }
    }

    @Test
    public void theTvHomeLoadsThePreferencesLastChannel() throws Exception {
        // The saved assort and channel are written before the home starts, so the player loads
        // them instead of the menu's first channel.
        NetworkUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("playing.assortName", "Movies").putString("playing.channelName", "Stand-in Movies").commit();
        VlcPlayerFragment player = home().player();
        assertEquals("Stand-in Movies", await(() -> loaded(player)));
    }

    @Test
    public void downAndUpChangeTheChannelAcrossTheMenusEndsAndThePreferenceFollows() throws Exception {
        HomeActivityProbe home = home();
        VlcPlayerFragment player = home.player();
        await(() -> playing(player));
        SharedPreferences prefs = NetworkUtils.getPreferences(RuntimeEnvironment.getApplication());
        // 20 and 19 are Android's key codes for DPAD DOWN and DPAD UP: DOWN goes from TVBUS to
        // Movies, and UP comes back.
        for (String[] step : new String[][] {{"20", "Stand-in Movies"}, {"19", "Stand-in TVBUS"}}) {
            int key = Integer.parseInt(step[0]);
            home.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            home.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
            assertEquals(step[1], await(() -> step[1].equals(loaded(player)) ? step[1] : null));
            // The preference is read right after the channel loads, so it has to be written by the
            // time the switch is done.
            assertEquals(step[1], prefs.getString("playing.channelName", null));
        }
        // a menu without channels gives UP nothing to change to; the channel stays
        List<MixTvMenuData> menus = DownloadTasks.INSTANCE.getDefaultFlow().getReplayCache();
        // The last menu in the replay cache is kept, so it can be emitted again once the empty
        // menu has been tested.
        MixTvMenuData menu = menus.get(menus.size() - 1), empty = new MixTvMenuData();
        empty.assortList = new LinkedList();
        // tryEmit returns false when it cannot emit without suspending, so it is retried until it
        // succeeds.
        assertNotNull(await(() -> DownloadTasks.INSTANCE.getDefaultFlow().tryEmit(empty) ? true : null));
        home.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        home.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
        assertNotNull(await(() -> DownloadTasks.INSTANCE.getDefaultFlow().tryEmit(menu) ? true : null));
        // The menu is restored before this check, but the channel must still be the one playing
        // before the empty menu.
        assertEquals("Stand-in TVBUS", loaded(player));
    }

    @Test
    // its own sandbox: a menu download of this start still in flight would put its menu in the next test's flows
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChannelWithoutUriKeepsConnectingAndReportsTheLongWaitWithItsState() throws Exception {
        // The nouri config makes the first channel one that has no URI.
        StandInServer.set("basic_config", "nouri");
        VlcPlayerFragment player = home("Stand-in No URI").player();
        // The first player state must be CONNECTING for that channel.
        ConnectingEvent connecting = await(() -> player.getSettingsViewModel().playerState.getValue());
        assertEquals("Stand-in No URI " + TesterPhase.CONNECTING, connecting.getChannelName() + " " + connecting.getPhase());
        // the watch that handleResumed starts ends the wait after 10 s without a URI
        assertNotNull(await(() -> player.idleCheckTime == Long.MAX_VALUE ? true : null));
        assertFalse(player.mediaPlayer.isPlaying());
        // the debug config uploads the report with the channel's state
        assertNotNull("no long-wait report", await(() -> StandInServer.requests().stream().map(StandInServer.Request::body)
                .filter(b -> b.contains("WAITING TOO LONG") && b.contains("ch9")).findFirst().orElse(null)));
    }
}
