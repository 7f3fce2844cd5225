/*
 * Robolectric tests, run with a paused main looper, for jobs the TV home's player runs by itself.
 * One test follows the idle-limit job across a pause and resume. One forces the play-time counter
 * of an ALIYUN channel near its limit and checks for a reload, then checks that a TVBUS channel
 * does not count. One lets a playlist's first fetch fail before handing it to a view model, and
 * one checks that a config naming the native player plays in a VideoView. The player tests open
 * the home through TVActivityTest.home(), and every test leaves StandInServer stopped and reset.
 */
package com.evdatra.tv;

import static com.evdatra.tv.MainActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.VideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;

import org.videolan.libvlc.interfaces.IMedia;

import standin.StandInServer;
import standin.VideoViewStandIn;
import unnamed.ApkDownloadTask;
import unnamed.ConfigRepository;
import unnamed.CoroutineUtils;
import unnamed.NativePlayerFragment;
import unnamed.NetworkUtils;
import unnamed.PlayerViewModel;
import unnamed.Protocol;
import unnamed.SwitchersHolder;
import unnamed.VlcPlayerFragment;

/** The player's own jobs on the TV home: the idle-limit job, the ALIYUN reload, and the VideoView player. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = VideoViewStandIn.class)
public class PlayerJobsTest {
    /**
     * This runs after every test, passed or failed, so a server one test started is never still
     * running in the next.
     */
    @After
    public void stopServer() {
        StandInServer.stop();
        StandInServer.reset();
    }

    /**
     * This keeps only messages under the AbsPlayUriFragment tag that start with "Boot idle", in
     * the order they were logged, so other lines from that fragment cannot break the exact list
     * compared in the idle test.
     */
    private static List<String> idleLogs() {
        return ShadowLog.getLogsForTag("AbsPlayUriFragment").stream().map(l -> l.msg).filter(m -> m.startsWith("Boot idle")).toList();
    }

    @Test
    public void theIdleLimitJobRunsWhileThePlayerIsResumedAndEndsWhenItPauses() throws Exception {
        TVActivityTest.HomeActivityProbe home = TVActivityTest.home();
        VlcPlayerFragment player = home.player();
        // A locked idleTracker is how the test sees that the idle job is running; the job it keeps
        // next is the one the pause has to end.
        assertNotNull(await(() -> player.idleTracker.isLocked() ? true : null));
        Job first = player.idleJob;
        home.controller.pause();
        // Both conditions must hold together: a completed job whose lock is still held would keep
        // the test waiting.
        assertNotNull(await(() -> first.isCompleted() && !player.idleTracker.isLocked() ? true : null));
        assertEquals(List.of("Boot idle limit dialog. start job", "Boot idle limit dialog. job completed: error: null "), idleLogs());
        home.controller.resume();
        // A completed coroutine Job cannot be started again, so resume has to put a new job in
        // idleJob.
        assertNotSame(first, player.idleJob);
        assertTrue(player.idleJob.isActive());
    }

    @Test
    public void anAliyunChannelIsReloadedAfterThreeHoursOfPlayAndOtherProtocolsNeverCount() throws Exception {
        NetworkUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("playing.assortName", "Movies").putString("playing.channelName", "Stand-in Movies").commit();
        TVActivityTest.HomeActivityProbe home = TVActivityTest.home();
        VlcPlayerFragment player = home.player();
        // The first IMedia is kept so that a reload shows up as a different object, even when the
        // same channel is reloaded.
        IMedia played = await(() -> player.mediaPlayer.isPlaying() ? player.mediaPlayer.getMedia() : null);
        assertEquals(Protocol.ALIYUN, SwitchersHolder.INSTANCE.getCurrentProtocol());
        // The counter has to pass 2000 on its own before the test overwrites it, which proves that
        // ALIYUN play really counts.
        assertNotNull("the ticks never count", await(() -> player.playTimestamp >= 2000 ? true : null));
        // 3 × 60 × 60 × 1000 = 10,800,000 ms is three hours; one second less, 10,799,000, lets the
        // next tick cross the limit.
        player.playTimestamp = 3 * 60 * 60 * 1000L - 1000;
        assertNotNull("no reload", await(() -> player.mediaPlayer.isPlaying() && player.mediaPlayer.getMedia() != played ? true : null));
        // After the reload the counter is back below the value that was forced in, so it
        // restarted.
        assertTrue(player.playTimestamp < 3 * 60 * 60 * 1000L - 1000);
        // UP from the menu's last channel wraps to the TVBUS one, whose play time never counts
        home.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        home.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
        assertNotNull(await(() -> SwitchersHolder.INSTANCE.getCurrentProtocol() == Protocol.TVBUS && player.mediaPlayer.isPlaying() ? true : null));
        // The count is taken once TVBUS plays, with a deadline 5 s ahead; the wait below does
        // nothing until that time has passed.
        long counted = player.playTimestamp, until = System.currentTimeMillis() + 5000;
        await(() -> System.currentTimeMillis() > until ? true : null);
        assertEquals(counted, player.playTimestamp);
    }

    @Test
    public void aPlaylistWhoseFirstFetchFailsIsStillHandedToThePlayer() throws Exception {
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "late.m3u8");
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "played.m3u8");
        PlayerViewModel model = new PlayerViewModel();
        // The source file does not exist yet, so the task's first fetch cannot succeed.
        Job job = CoroutineUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new ApkDownloadTask(Uri.fromFile(source), target, model, 1), 2);
        // Only after the view model's first log line is the file written, which makes sure the
        // fetch it reports was a failed one.
        assertNotNull("no first fetch", await(() -> ShadowLog.getLogsForTag("VLCPlayerViewModel").isEmpty() ? null : true));
        Files.writeString(source.toPath(), "#EXTM3U\n#EXT-X-TARGETDURATION:2\n");
        // await hands back the queue's first non-null value, which must be the target file and not
        // the source.
        assertEquals(target, await(() -> model.taskQueue.getValue()));
        // A GlobalScope job is not tied to the test, so it is cancelled here instead of being left
        // to run on.
        job.cancel(null);
    }

    @Test
    public void aConfigNamingAnotherPlayerPlaysTheChannelInTheVideoView() throws Exception {
        StandInServer.start();
        StandInServer.set("basic_config", "native");
        MainActivity main = MainActivityTest.start(true);
        Intent next = await(() -> shadowOf(main).getNextStartedActivity());
        // The home is built only once the config names the native player, and the cast to
        // NativePlayerFragment below depends on that.
        await(() -> "native".equals(ConfigRepository.getEpgSource().getPlayer()) ? true : null);
        TVActivity home = Robolectric.buildActivity(TVActivity.class, next).setup().get();
        NativePlayerFragment player = (NativePlayerFragment) home.getSupportFragmentManager().findFragmentByTag("evdatra.player");
        VideoView video = player.binding.videoView;
        assertNotNull("the VideoView never played", await(() -> video.isPlaying() ? true : null));
        // The URI is read back through the VideoView's shadow, since the view is never really
        // played.
        assertEquals("https://assets.example/hls/stand-in-ch1/index.m3u8", shadowOf(video).getVideoURIString());
        assertEquals("Stand-in TVBUS", player.binding.label.getText().toString());
    }
}
