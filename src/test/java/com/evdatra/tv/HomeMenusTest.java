package com.evdatra.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.evdatra.tv.MainActivityTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evdatra.jupiterpurchase.SubscriptionHomeActivity;
import com.evdatra.networktester.NetworkTesterHomeActivity;
import com.jupitermedia.TvBoxIndependent.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import standin.StandInServer;
import unnamed.AppContext;

/** The home's exit screen and notifications, from the program's start. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeMenusTest {
    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /** Starts the program on a TV and the home screen the launcher opens. */
    private static TVActivity startHome() throws Exception {
        StandInServer.start();
        MainActivity main = MainActivityTest.start(true);
        Intent next = await(() -> shadowOf(main).getNextStartedActivity());
        return Robolectric.buildActivity(TVActivity.class, next).setup().get();
    }

    private static String started(TVActivity home) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void backOnTheHomeOpensTheExitScreenWithItsExpiryAndButtons() throws Exception {
        TVActivity home = startHome();
        home.getOnBackPressedDispatcher().onBackPressed();
        TextView expiry = await(() -> {
            TextView view = home.findViewById(R.id.expiration_tvw);
            return view != null && view.getVisibility() == View.VISIBLE ? view : null;
        });
        assertNotNull("no expiration date on the exit screen", expiry);
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 30);
        assertEquals("服务有效期\n" + at.get(Calendar.YEAR) + "/" + (at.get(Calendar.MONTH) + 1) + "/" + at.get(Calendar.DAY_OF_MONTH),
                expiry.getText().toString());
        home.findViewById(R.id.network_check_btn).performClick();
        assertEquals(NetworkTesterHomeActivity.class.getName(), started(home));
        home.findViewById(R.id.subscription_btn).performClick();
        assertEquals(SubscriptionHomeActivity.class.getName(), await(() -> started(home)));
        home.findViewById(R.id.exit_btn).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aNotificationShowsUntilItIsDismissedForGood() throws Exception {
        TVActivity home = startHome();
        Dialog dialog = await(ShadowDialog::getLatestDialog);
        assertNotNull("the stand-in's notification was not shown", dialog);
        CheckBox never = dialog.findViewById(R.id.unnotify_ckb);
        never.setChecked(true);
        dialog.findViewById(R.id.ok_tvw).performClick();
        assertNotNull(await(() -> AppContext.getNotifiedIds().contains("Welcome to the stand-in") ? "saved" : null));
        assertTrue(!dialog.isShowing());
        ShadowDialog.reset();
        Robolectric.buildActivity(TVActivity.class).setup();
        // the new home fetches them at start and its model once more, then filters out the dismissed one
        await(() -> StandInServer.requests().stream().filter(r -> r.path().endsWith("user_notify.php")).count() >= 4 ? "" : null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
