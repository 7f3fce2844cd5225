/*
 * The launcher and the network tester each show the server's hint line, the app's version name and
 * a picture. shown waits until both the text and the picture are in, then folds them into one
 * string, with the picture reduced to its width in pixels.
 */
package com.evdatra.tv;

import static com.evdatra.tv.MainActivityTest.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdatra.networktester.NetworkTesterHomeActivity;
import com.jupitermedia.TvBoxIndependent.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InfoScreensTest {
    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /** The info screen's text, version and picture size once text and picture are in. */
    private static String shown(Activity activity) throws Exception {
        return await(() -> {
            TextView hint = activity.findViewById(R.id.hint_line);
            // A null hint means the layout is not in yet. The picture is cast to BitmapDrawable,
            // so it must be set as a bitmap.
            BitmapDrawable picture = hint == null ? null : (BitmapDrawable) ((ImageView) activity.findViewById(R.id.wx_qr_barcode_img)).getDrawable();
            // The result is hint, then version, then width, joined by spaces, and only the width
            // of the picture is kept.
            return picture == null || hint.length() == 0 ? null : hint.getText() + " "
                    + ((TextView) activity.findViewById(R.id.version_name)).getText() + " " + picture.getBitmap().getWidth() + "px";
        });
    }

    @Test
    public void theLauncherAndTheTesterShowTheServersRegularInfo() throws Exception {
        StandInServer.start();
        // Both screens must show exactly the same string, from the one running server.
        assertEquals("Scan to pay 0.0.01 64px", shown(MainActivityTest.start(true)));
        assertEquals("Scan to pay 0.0.01 64px", shown(Robolectric.buildActivity(NetworkTesterHomeActivity.class).setup().get()));
    }
}
