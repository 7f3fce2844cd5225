package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.RouteInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.evdatra.networktester.NetworkTesterHomeActivity;
import com.jupitermedia.TvBoxIndependent.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.net.InetAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import kotlin.Triple;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
// its own sandbox: the app's statics (download lock, flows) as the other tests leave them would hold the check
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetworkTesterHomeActivityTest {
    private NetworkTesterHomeActivity activity;
    private NetworkCheckViewModel model;

    /**
     * Resets the variants before stopping, so the next test starts from the plain data.
     */
    @After
    public void stopServer() {
        StandInServer.reset();
        StandInServer.stop();
    }

    /** Opens the tester as the exit menu does, on a network whose gateway is this machine. */
    private void start() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        LinkProperties link = new LinkProperties();
        // A default route via loopback makes the gateway this machine, which the first test reads
        // back as 127.0.0.1.
        link.addRoute(new RouteInfo(InetAddress.getLoopbackAddress()));
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), link);
        // Out of touch mode the focused view receives D-pad keys, as on a TV.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // The label extra appears in the hint text, which the first test expects to end in "(exit
        // menu)".
        Intent intent = new Intent(app, NetworkTesterHomeActivity.class).putExtra("net work tester case label", "exit menu");
        activity = Robolectric.buildActivity(NetworkTesterHomeActivity.class, intent).setup().get();
        // ViewModelProvider on the activity returns the instance held in the activity's store, so
        // the test reads the model the screen updates.
        model = new ViewModelProvider(activity).get(NetworkCheckViewModel.class);
        // Idling runs what setup posted before any test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper in small steps as time passes until the check gives a value, for 120 s at most. */
    private static <T> T await(Supplier<T> check) throws Exception {
        // Program time moves 5 ms per step while real time passes for the network I/O. The null
        // after 120 s lets assertNotNull fail with its message.
        for (long end = System.currentTimeMillis() + 120_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            T value = check.get();
            if (value != null) return value;
            Thread.sleep(1);
        }
        return null;
    }

    private void runCheck() throws Exception {
        activity.findViewById(R.id.checking_tvw).performClick();
        // A null check job means the check has ended, whether it finished or was stopped.
        assertNotNull("the check never ended", await(() -> model.getCheckJob() == null ? true : null));
    }

    private Map<String, LoadStatus> liveEntries() {
        TesterHomeFragment home = activity.homeFragment;
        Map<String, LoadStatus> out = new HashMap<>();
        // Labels are the map keys, so a duplicated label keeps its last status.
        for (ResultItem item : ((TesterAdapter) home.binding.resultList.getAdapter()).items) out.put(item.label, item.status);
        return out;
    }

    private void press(int... keys) {
        for (int key : keys) {
            // Each key goes down and up through the activity, and the looper is idled after each
            // one so its handling is done before the next key.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theCheckRunsEveryFamilyAgainstTheStandInAndGradesTheLiveEntries() throws Exception {
        start();
        assertTrue(((TextView) activity.homeFragment.binding.hintText).getText().toString().endsWith("(exit menu)"));
        runCheck();
        // Once the check has ended the state is back at STOPPED.
        assertEquals(PlaybackState.STOPPED, model.getCheckState().getValue());
        // the IP API lookup and network_test.php were asked; the public and dispatch IPs are this machine
        assertTrue(StandInServer.requests().stream().anyMatch(r -> r.host().startsWith("ip-api.com") && r.path().equals("/json")));
        assertEquals("127.0.0.1", model.takeNetworkInfo().gatewayAddress);
        assertEquals("127.0.0.1", model.takeNetworkInfo().name);
        assertEquals(LoadStatus.SUCCESS, model.getDnsState().getValue());
        assertEquals(LoadStatus.SUCCESS, model.getPingState().getValue());
        assertEquals(LoadStatus.SUCCESS, model.getUrlState().getValue());
        assertEquals(new Triple<>(LoadStatus.SUCCESS, LoadStatus.SUCCESS, LoadStatus.SUCCESS), model.getProgressState().getValue());
        // 384 KiB at 192 KiB/s is graded 128-256 KiB/s; a host the stand-in does not serve fails
        assertEquals(LoadStatus.LIVING_SPEED_2, liveEntries().get("stand-in"));
        assertEquals(LoadStatus.FAILED, liveEntries().get("unserved"));
    }

    @Test
    public void liveEntriesAreGradedIn128KiBSteps() throws Exception {
        // The grading variant of network_test supplies the labelled entries below.
        StandInServer.set("network_test", "grading");
        start();
        runCheck();
        Map<String, LoadStatus> graded = liveEntries();
        // The grades rise with the labels: 64K is the first, 320K the third, 448K the fourth and
        // 1M the fifth. The first three fit 128 KiB bands; for example, 320 lies between 256 and
        // 384.
        assertEquals(LoadStatus.LIVING_SPEED_1, graded.get("64K"));
        assertEquals(LoadStatus.LIVING_SPEED_3, graded.get("320K"));
        assertEquals(LoadStatus.LIVING_SPEED_4, graded.get("448K"));
        assertEquals(LoadStatus.LIVING_SPEED_5, graded.get("1M"));
    }

    @Test
    public void theHiddenSequenceOpensTheDebugViewWhoseRecordsBackCloses() throws Exception {
        start();
        // Focus starts on the check button, where the sequence is typed.
        activity.findViewById(R.id.checking_tvw).requestFocus();
        press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_RIGHT);
        // After the sequence the log opens with its header line and the root layout has a
        // background.
        assertEquals("========== 准备输出测试信息 ==========", model.logEntries.getValue().second);
        assertNotNull(activity.homeFragment.binding.rootLayout.getBackground());
        // starting the check now shows its records, line by line
        runCheck();
        // Running the check with the debug view on brings up the records fragment.
        assertTrue(activity.isRecordsFragmentShown());
        MessageLogFragment records = (MessageLogFragment) activity.getSupportFragmentManager().findFragmentByTag("MessageLogFragment");
        assertTrue(records.binding.recyclerView.getAdapter().getItemCount() > 10);
        // Back closes the records first: the log text empties, the background turns back to a
        // plain color and the activity keeps running.
        press(KeyEvent.KEYCODE_BACK);
        assertFalse(activity.isRecordsFragmentShown());
        assertEquals("", model.logEntries.getValue().second);
        assertTrue(activity.homeFragment.binding.rootLayout.getBackground() instanceof ColorDrawable);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void stoppingACheckShowsStoppingUntilItEnds() throws Exception {
        start();
        // The first click starts the check and changes the label. A second click while it runs
        // shows the stopping label until the job is null, and then the start label returns.
        activity.findViewById(R.id.checking_tvw).performClick();
        assertEquals(PlaybackState.STARTED, model.getCheckState().getValue());
        assertEquals("停止测试", ((TextView) activity.findViewById(R.id.checking_tvw)).getText().toString());
        activity.findViewById(R.id.checking_tvw).performClick();
        assertEquals("正在停止", ((TextView) activity.findViewById(R.id.checking_tvw)).getText().toString());
        assertNotNull(await(() -> model.getCheckJob() == null ? true : null));
        assertEquals("开始测试", ((TextView) activity.findViewById(R.id.checking_tvw)).getText().toString());
    }

    @Test
    public void aTesterRecreatedAfterAConfigurationChangeStillObservesItsState() {
        ActivityController<NetworkTesterHomeActivity> controller = Robolectric.buildActivity(NetworkTesterHomeActivity.class).setup();
        controller.recreate();
        // After recreate, controller.get() is the new instance, and its stateSource must have an
        // observer again.
        assertTrue(controller.get().stateSource.hasObservers());
    }
}
