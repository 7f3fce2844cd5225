/*
 * Robolectric tests of the subscription flow, run against StandInServer and the PlayBilling
 * client. subscriptionScreen makes the account inactive, reconnects billing and starts the
 * program, then follows each started activity until the subscription screen shows its options.
 * next builds each requested activity from its Intent. received checks the recorded server
 * requests by path suffix and by text in the query or body. The tests click options, press keys or
 * back, or switch off network or Play, and then judge the outcome by dialogs, toasts, started
 * intents and the requests the server got. The @After step undoes everything a test may have
 * changed in global state.
 */
package com.evdatra.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evdatra.commonui.aboutInfo.EvdatraInfoFragment;
import com.evdatra.jupiterpurchase.SubscriptionHomeActivity;
import com.jupitermedia.TvBoxIndependent.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import standin.PlayBilling;
import standin.StandInServer;
import unnamed.BillingManager;
import unnamed.ErrorDialogFragment;
import unnamed.HomeActivity;
import unnamed.SubscriptionHomeFragment;
import unnamed.WechatEvents;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SubscriptionTest {
    /**
     * The server, the billing client, the Play property and the WeChat flow are all process-wide,
     * so each one is reset after every test.
     */
    @After
    public void stopServer() {
        StandInServer.stop();
        StandInServer.reset();
        PlayBilling.reset();
        System.clearProperty("standin.play");
        // Clearing the replay cache stops a value emitted in one test from being replayed to
        // collectors in the next.
        WechatEvents.INSTANCE.getInfoFlow().resetReplayCache();
    }

    /** Builds the activity that the program asked for next, as the system would. */
    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so each intent is
        // built once.
        Intent intent = MainActivityTest.await(() -> shadowOf(from).getNextStartedActivity());
        assertNotNull("no activity was started after " + from.getClass().getName(), intent);
        // The class is found from the intent's component name, and setup() takes it through
        // create, start and resume as the system would.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Starts the program with the stand-in's account inactive; returns the subscription screen once its options are shown. */
    private static SubscriptionHomeFragment subscriptionScreen() throws Exception {
        StandInServer.start();
        StandInServer.set("basic_config", "inactive");
        // the billing client job connects at the process start; a sandbox drops what an earlier test left on its main thread
        BillingManager.INSTANCE.reconnect();
        assertNotNull(MainActivityTest.await(() -> BillingManager.isConnected() ? true : null));
        Activity front = MainActivityTest.start(true);
        // a TV is never in touch mode: its options take the focus
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        while (!(front instanceof SubscriptionHomeActivity)) front = next(front);
        SubscriptionHomeFragment fragment = (SubscriptionHomeFragment) ((SubscriptionHomeActivity) front)
                .getSupportFragmentManager().findFragmentByTag("com.jupiter.purchase.SubscriptionHomeFragment");
        // Options are filled in asynchronously, so this waits for the list to be non-empty.
        assertNotNull(MainActivityTest.await(() -> fragment.optionViews.isEmpty() ? null : fragment.optionViews));
        return fragment;
    }

    private static List<String> titles(SubscriptionHomeFragment fragment) {
        // Every option view is read as a TextView, in the list's order.
        return ((List<?>) fragment.optionViews).stream().map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
    }

    private static boolean received(String path, String text) {
        // A request matches when its path ends with the suffix and the text appears in the query
        // or in the body.
        return StandInServer.requests().stream().anyMatch(r -> r.path().endsWith(path) && (r.query() + r.body()).contains(text));
    }

    @Test
    public void anInactiveAccountOpensTheSubscriptionScreenWithItsOptionsAndThePlansPrice() throws Exception {
        SubscriptionHomeFragment fragment = subscriptionScreen();
        // The first option carries the plan's price, and the second and third are the WeChat and
        // already-subscribed entries.
        assertEquals(List.of("Google Play monthly，$4.99/month", "WeChat Pay", "Already subscribed"), titles(fragment));
    }

    @Test
    public void anUnpaidGooglePurchaseAndBackLeaveTheScreenShown() throws Exception {
        SubscriptionHomeFragment fragment = subscriptionScreen();
        ((View) fragment.optionViews.get(0)).performClick();
        assertNotNull("the purchase flow was not answered", MainActivityTest.await(() -> received("init_debug.php", "Google subscription is inactive.") ? true : null));
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        // More than six basic_config requests are used only to let time pass after back; this
        // count is never asserted.
        MainActivityTest.await(() -> StandInServer.requests().stream().filter(r -> r.path().endsWith("basic_config.php")).count() > 6 ? true : null);
        assertFalse(fragment.requireActivity().isFinishing());
        assertFalse(received("basic_config.php", "order_id"));
    }

    @Test
    public void withoutGooglePlayTheGoogleOptionShowsTheErrorDialog() throws Exception {
        SubscriptionHomeFragment fragment = subscriptionScreen();
        // the device has no Play Store: the billing client's setup fails
        System.setProperty("standin.play", "off");
        BillingManager.INSTANCE.reconnect();
        // The condition is inverted here: the wait ends once the client reports that it is not
        // connected.
        assertNotNull(MainActivityTest.await(() -> BillingManager.isConnected() ? null : true));
        ((View) fragment.optionViews.get(0)).performClick();
        // The dialog is looked up by its tag in the activity's fragment manager, not in the
        // subscription fragment's child manager.
        ErrorDialogFragment dialog = MainActivityTest.await(() -> (ErrorDialogFragment) fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("observeError"));
        assertNotNull("no error dialog", dialog);
        assertEquals("启动Google订阅失败", dialog.binding.titleView.getText().toString());
        assertEquals("我们无法建立与 google play 应用市场的连接", dialog.binding.messageView.getText().toString());
    }

    @Test
    public void onATvWithoutNetworkTheGoogleOptionShowsTheNoticeAndStartsNoPurchase() throws Exception {
        SubscriptionHomeFragment fragment = subscriptionScreen();
        // With a null active network, the connectivity check sees no connection at all.
        shadowOf(fragment.requireContext().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ((View) fragment.optionViews.get(0)).performClick();
        assertEquals("网络连接不可用", MainActivityTest.await(ShadowToast::getTextOfLatestToast));
        // a purchase would report its order within these 30 steps (about 3 s)
        assertNull(MainActivityTest.await(() -> received("init_debug.php", "GOOGLE_ORDER") ? true : null, 30));
    }

    @Test
    public void theWechatOptionShowsTheScanQrCode() throws Exception {
        SubscriptionHomeFragment fragment = subscriptionScreen();
        // DOWN on the Google option moves the focus to the WeChat option
        ((View) fragment.optionViews.get(0)).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        EvdatraInfoFragment.WxInfoFragment wx = (EvdatraInfoFragment.WxInfoFragment) fragment.getChildFragmentManager().findFragmentById(R.id.fragmentWxSubscriptionInfo);
        assertEquals(View.VISIBLE, fragment.binding.fragmentWxSubscriptionInfo.getVisibility());
        // The QR image arrives asynchronously, so the wait is for its drawable to be set.
        assertNotNull("no QR code shown", MainActivityTest.await(() -> wx.getQrImage().getDrawable()));
        assertEquals("Scan with WeChat to subscribe", wx.getHintLine().getText().toString());
        // The QR request to the server must include the scan_code text.
        assertNotNull(MainActivityTest.await(() -> received("get_qrcode_info.php", "scan_code") ? true : null));
    }

    @Test
    public void aClickOnTheWechatQrCodeOpensTheMiniProgramAddressTheServerGives() throws Exception {
        SubscriptionHomeFragment fragment = subscriptionScreen();
        ((EvdatraInfoFragment.WxInfoFragment) fragment.getChildFragmentManager().findFragmentById(R.id.fragmentWxSubscriptionInfo)).getQrImage().performClick();
        // Started intents whose action is not ACTION_VIEW are taken from the queue and skipped
        // until the view intent appears.
        Intent view = MainActivityTest.await(() -> {
            Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
            return started != null && Intent.ACTION_VIEW.equals(started.getAction()) ? started : null;
        });
        assertNotNull("the mini program was not opened", view);
        assertEquals("https://app.videoportal.example/mp", view.getDataString());
    }

    @Test
    public void aPaidPurchaseSendsItsOrderIdAndTheScreenReturnsOnceTheAccountIsActive() throws Exception {
        SubscriptionHomeFragment fragment = subscriptionScreen();
        Activity screen = fragment.requireActivity();
        // The payment is set up before the click, so the purchase flow finds a paid purchase with
        // this order ID.
        PlayBilling.pay("GPA.3372-0457-1");
        ((View) fragment.optionViews.get(0)).performClick();
        // The screen finishing is the sign that the account turned active.
        assertNotNull("the screen did not return", MainActivityTest.await(() -> screen.isFinishing() ? true : null));
        assertTrue(received("basic_config.php", "GPA.3372-0457-1"));
        assertEquals(TVActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anActiveAccountStaysHomeWithTheSubscriptionEntryInTheExitScreen() throws Exception {
        StandInServer.start();
        HomeActivity home = (HomeActivity) next(MainActivityTest.start(true));
        // A second get_tv_id request shows that the home ran long enough to have routed elsewhere
        // if it were going to.
        MainActivityTest.await(() -> StandInServer.requests().stream().filter(r -> r.path().endsWith("get_tv_id.php")).count() > 1 ? true : null);
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertTrue(home.activeStates.contains(3));
    }
}
