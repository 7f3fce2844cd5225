package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** The home screen that the start routes to (TVActivity on a TV, MobileActivity on a phone). */
public abstract class HomeActivity extends FragmentActivity {
    private StateEvent lastEvent = new StateEvent(0);
    public final Mutex bootLock = MutexKt.Mutex(false);
    /** Ids of the exit screen entries to show: 0 to 2 always, 3 (subscription) and 4 (notifications) as EventForwarder sets them. */
    public final Set<Integer> activeStates = new HashSet<>(Arrays.asList(0, 1, 2));

    @Override
    protected void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            BasicConfig config = ConfigRepository.getEpgSource();
            String player = config != null ? config.getPlayer() : "vlc";
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                    "vlc".equals(player) ? new VlcPlayerFragment() : new NativePlayerFragment(), "evdatra.player").commit();
        }
    }

    /** The last state change, with when it happened. */
    public StateEvent getLastEvent() {
        return lastEvent;
    }

    /** Sets up the window title; a subclass that adds to it goes on only when this returns true. */
    public boolean prepareTitle() {
        return true;
    }

    /** Shows the program menu once this activity is resumed. */
    public final void openMenu() {
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                (scope, cont) -> MediaFactoryHub.typeOneInstance.showDialog(this, (Continuation) cont), 3);
    }

    /** Replaces the ids of the exit screen entries to show. */
    public void updateItems(java.util.List<Integer> items) {
        activeStates.clear();
        activeStates.addAll(items);
    }

    public void updateState(int state) {
        lastEvent = new StateEvent(state);
    }

    /** A state of the home screen and the time it was entered. */
    public static final class StateEvent {
        public final int state;
        public final long timestamp = System.currentTimeMillis();

        StateEvent(int state) {
            this.state = state;
        }
    }
}
