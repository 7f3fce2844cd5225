/*
 * Runs the launcher as a phone and builds MobileActivity from the intent it starts. One test
 * checks the action bar title shows the playing channel. The other sets the mobile_entry answer to
 * "opt", then checks that the home asks /mobile_entry.php itself and that LaunchingViewModel's
 * state becomes SHOW_OPT. The server is stopped and reset after each test.
 */
package com.evdatra.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import com.jupitermedia.TvBoxIndependent.R;

import androidx.lifecycle.ViewModelProvider;

import standin.StandInServer;
import unnamed.LaunchingViewModel;
import unnamed.ShowMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MobileActivityTest {
    @After
    public void stopServer() {
        StandInServer.stop();
        StandInServer.reset();
    }

    @Test
    public void thePhoneHomesActionBarShowsThePlayingChannel() throws Exception {
        StandInServer.start();
        // Built directly, not through MainActivityTest.start: the device stays non-TV, and no
        // leftover config job or config state is cleared.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = MainActivityTest.await(() -> shadowOf(main).getNextStartedActivity());
        MobileActivity home = Robolectric.buildActivity(MobileActivity.class, next).setup().get();
        assertEquals("Stand-in TVBUS", MainActivityTest.await(() -> {
            TextView title = home.getActionBar().getCustomView().findViewById(R.id.title_tvw);
            // An empty title means the channel is not known yet, so the wait goes on.
            return title.length() == 0 ? null : title.getText().toString();
        }));
    }

    @Test
    public void thePhoneTakesItsModeFromTheMobileEntryAnswer() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        // Set before MainActivity starts, so the mobile home's own request gets this answer.
        StandInServer.set("mobile_entry", "opt");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = MainActivityTest.await(() -> shadowOf(main).getNextStartedActivity());
        MobileActivity home = Robolectric.buildActivity(MobileActivity.class, next).setup().get();
        // the home itself asks, before anyone else reaches its model
        assertNotNull(MainActivityTest.await(() -> StandInServer.requests().stream().filter(r -> r.path().equals("/mobile_entry.php")).findFirst().orElse(null)));
        // The home is the owner, so this is the model the home itself created.
        LaunchingViewModel model = new ViewModelProvider(home).get(LaunchingViewModel.class);
        assertEquals(ShowMode.SHOW_OPT, MainActivityTest.await(() -> model.state.getValue()));
    }
}
