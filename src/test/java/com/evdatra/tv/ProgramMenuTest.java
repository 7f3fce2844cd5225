/*
 * Key-driven Robolectric tests for the channel menu and the time-shift scene on a TV home that is
 * already playing its first channel. The home helper turns touch mode off and waits until a media
 * URI is playing. The press helper sends a down/up pair carrying the same timestamps, and it moves
 * the focus itself when DOWN goes unhandled. focusIn, epg and titles wait for the focus to land in
 * a list, or read the programme titles. front returns the fragment under the menu tag, which holds
 * either the menu or the scene, so null means both are closed.
 */
package com.evdatra.tv;

import static com.evdatra.tv.MainActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.jupitermedia.TvBoxIndependent.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import unnamed.ChannelState;
import unnamed.ProgramMenuFragment;
import unnamed.SceneProgressFragment;
import unnamed.VlcPlayerFragment;

/** The channel menu and the time-shift scene, opened by keys on the TV home's player. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class ProgramMenuTest {
    /**
     * This runs after each test, even one that failed, so the server a home started does not
     * outlive its test.
     */
    @After
    public void stopServer() {
        StandInServer.stop();
        StandInServer.reset();
    }

    /** The TV home playing its first channel, out of touch mode as a TV is. */
    private static TVActivity home() throws Exception {
        // In touch mode many views refuse requestFocus, so a key-driven test with no focused view
        // would have nothing to move.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        TVActivityTest.HomeActivityProbe home = TVActivityTest.home();
        // uri stays null until the player plays, so this wait also means that every test starts
        // with media on screen.
        await(() -> uri(home.activity));
        return home.activity;
    }

    /**
     * This gives null while the media player is missing or stopped; otherwise it gives the full
     * media URI, including any ?delay= query.
     */
    private static String uri(TVActivity home) {
        VlcPlayerFragment player = (VlcPlayerFragment) home.getSupportFragmentManager().findFragmentByTag("evdatra.player");
        return player.mediaPlayer != null && player.mediaPlayer.isPlaying() ? player.mediaPlayer.getMedia().getUri().toString() : null;
    }

    private static Fragment front(TVActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag("evdatra.menu");
    }

    /** A key pressed now; an arrow the focused view leaves unhandled moves the focus, as the device does. */
    private static void press(TVActivity home, int key) throws Exception {
        // Ten awaits whose condition holds at once come before each key, so the key follows the
        // effects of the one before it.
        for (int i = 0; i < 10; i++) await(() -> true);
        long now = SystemClock.uptimeMillis();
        // The focus is read before dispatch because handling the key can move it, and the fallback
        // below has to start from the view that had it.
        View focused = home.getWindow().getDecorView().findFocus();
        // Only an unhandled DOWN gets the manual move; other unhandled keys simply have no effect
        // here.
        if (!home.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, key, 0)) && key == KeyEvent.KEYCODE_DPAD_DOWN && focused != null) {
            focused.focusSearch(View.FOCUS_DOWN).requestFocus(View.FOCUS_DOWN);
        }
        // The UP event goes out even when DOWN was handled, so every press is a complete pair.
        home.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, key, 0));
        await(() -> true);
    }

    private static View focusIn(TVActivity home, int listId) throws Exception {
        return await(() -> {
            View focused = home.getWindow().getDecorView().findFocus();
            // The focused view has to be a direct child of the list, so a row matches but a view
            // nested inside a row does not.
            return focused != null && focused.getParent() == home.findViewById(listId) ? focused : null;
        });
    }

    private static List<String> epg(TVActivity home) throws Exception {
        // This waits for the EPG list to show, then reads it.
        await(() -> home.findViewById(R.id.epg_items).getVisibility() == View.VISIBLE ? true : null);
        return titles(home);
    }

    private static List<String> titles(TVActivity home) {
        // Only the children attached right now are read, in order, so rows that are not laid out
        // are missing from the result.
        ViewGroup list = home.findViewById(R.id.epg_items);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.seg_title_tvw)).getText().toString());
        }
        return titles;
    }

    /**
     * A CENTER press opens the menu on the playing TVBUS channel, showing its EPG and a catch-up
     * label. RIGHT and LEFT move between the lists, DOWN moves to the next channel and its
     * programmes, and CENTER plays that channel and closes the menu.
     */
    @Test
    public void centerOpensTheMenuAtThePlayingChannelWithItsEpgAndTheKeysMoveBetweenListsAndPlayTheChosenChannel() throws Exception {
        TVActivity home = home();
        press(home, KeyEvent.KEYCODE_DPAD_CENTER);
        View channel = focusIn(home, R.id.channel_items);
        assertTrue(front(home) instanceof ProgramMenuFragment);
        assertEquals("Stand-in TVBUS", ((TextView) channel.findViewById(R.id.menu_item_name)).getText().toString());
        assertEquals(List.of("TVBUS Morning", "TVBUS Now", "TVBUS Later"), epg(home));
        assertEquals("24小时回看", ((TextView) channel.findViewById(R.id.cacheable_tvw)).getText().toString());
        press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        focusIn(home, R.id.epg_items);
        press(home, KeyEvent.KEYCODE_DPAD_LEFT);
        focusIn(home, R.id.channel_items);
        // DOWN moves to the next channel of the looping list, whose programmes follow
        ChannelState from = (ChannelState) ((androidx.recyclerview.widget.RecyclerView) home.findViewById(R.id.channel_items))
                .findContainingViewHolder(focusIn(home, R.id.channel_items));
        // The row at from.position + 1 is the target; because the list loops, which channel sits
        // there is read from the row and not assumed.
        press(home, KeyEvent.KEYCODE_DPAD_DOWN);
        String next = await(() -> {
            ChannelState at = (ChannelState) ((androidx.recyclerview.widget.RecyclerView) home.findViewById(R.id.channel_items))
                    .findContainingViewHolder(home.getWindow().getDecorView().findFocus());
            return at != null && at.position == from.position + 1 ? at.title : null;
        });
        String prefix = next.equals("Stand-in TVBUS") ? "TVBUS" : next.equals("Stand-in HLS") ? "HLS" : "Movie";
        assertEquals(prefix + " Now", await(() -> titles(home).contains(prefix + " Now") ? prefix + " Now" : null));
        press(home, KeyEvent.KEYCODE_DPAD_CENTER);
        await(() -> front(home) == null ? true : null);
        assertNull(front(home));
        VlcPlayerFragment player = (VlcPlayerFragment) home.getSupportFragmentManager().findFragmentByTag("evdatra.player");
        // The new channel counts as played once the player's config names it.
        assertEquals(next, await(() -> next.equals(player.getProgramViewModel().config.channelName) ? next : null));
    }

    /**
     * A CENTER press on the first programme, "TVBUS Morning", plays the channel from that
     * programme's start, and the menu closes.
     */
    @Test
    public void centerOnAProgrammeOfAChannelWithCatchUpPlaysItFromItsStart() throws Exception {
        TVActivity home = home();
        press(home, KeyEvent.KEYCODE_DPAD_CENTER);
        focusIn(home, R.id.channel_items);
        epg(home);
        press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        View row = focusIn(home, R.id.epg_items);
        assertEquals("TVBUS Morning", ((TextView) row.findViewById(R.id.seg_title_tvw)).getText().toString());
        press(home, KeyEvent.KEYCODE_DPAD_CENTER);
        // the morning programme started three hours before the EPG was loaded
        String uri = await(() -> uri(home) != null && uri(home).contains("?delay=") ? uri(home) : null);
        // Adding 7 skips the seven characters of "?delay=", and the rest of the URI is read as a
        // whole number of seconds.
        int delay = Integer.parseInt(uri.substring(uri.indexOf("?delay=") + 7));
        // 10800 s is the three hours of the comment above; the upper bound of 12600 s (3.5 h)
        // leaves room for time passed since the EPG was loaded.
        assertTrue(uri, uri.startsWith("https://assets.example/hls/stand-in-ch1/index.m3u8") && delay >= 10800 && delay < 12600);
        assertNull(front(home));
    }

    /**
     * LEFT on a catch-up channel opens the scene with its countdown. RIGHT at the live end gives a
     * toast, and each LEFT moves back a minute and stops the countdown. CENTER then plays the
     * delayed URI.
     */
    @Test
    public void leftOnAChannelWithCatchUpOpensTimeShiftWithItsCountdownLimitsAndDelayedUri() throws Exception {
        TVActivity home = home();
        press(home, KeyEvent.KEYCODE_DPAD_LEFT);
        // Both conditions are needed: the fragment may be added before its content view becomes
        // visible.
        SceneProgressFragment scene = await(() -> front(home) instanceof SceneProgressFragment
                && home.findViewById(R.id.content).getVisibility() == View.VISIBLE ? (SceneProgressFragment) front(home) : null);
        assertEquals("TVBUS Now", ((TextView) home.findViewById(com.zalmemex.engine.R.id.title)).getText().toString());
        // The countdown text has to be a single digit from 1 to 3, followed by a space and the
        // unit character.
        assertTrue(((TextView) home.findViewById(R.id.time_discount)).getText().toString().matches("[123] 秒"));
        // the live end is the limit forward; each LEFT goes a minute back and stops the countdown
        press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("已经到达回放终点", ShadowToast.getTextOfLatestToast());
        press(home, KeyEvent.KEYCODE_DPAD_LEFT);
        press(home, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("", ((TextView) home.findViewById(R.id.time_discount)).getText().toString());
        // The offset is counted in minutes, so two LEFT presses give elapsedMinutes minus 2; for
        // example, 37 elapsed minutes give 35.
        assertEquals(scene.getSceneViewModel().elapsedMinutes() - 2, scene.getSceneViewModel().getTempOffset());
        press(home, KeyEvent.KEYCODE_DPAD_CENTER);
        String uri = await(() -> uri(home) != null && uri(home).contains("?delay=") ? uri(home) : null);
        int delay = Integer.parseInt(uri.substring(uri.indexOf("?delay=") + 7));
        // Two minutes back is 120 s; the bound of 240 s leaves room for delay that builds up
        // before the URI is made.
        assertTrue(uri, delay >= 120 && delay < 240);
        assertNull(front(home));
    }

    @Test
    public void leftOnAChannelWithoutCatchUpOpensNoTimeShift() throws Exception {
        TVActivity home = home();
        press(home, KeyEvent.KEYCODE_DPAD_DOWN);
        VlcPlayerFragment player = (VlcPlayerFragment) home.getSupportFragmentManager().findFragmentByTag("evdatra.player");
        await(() -> "Stand-in Movies".equals(player.getProgramViewModel().config.channelName) ? true : null);
        press(home, KeyEvent.KEYCODE_DPAD_LEFT);
        // Twenty steps give a scene the chance to appear if it were going to; only after them is
        // its absence asserted.
        for (int i = 0; i < 20; i++) await(() -> true);
        assertNull(front(home));
    }
}
