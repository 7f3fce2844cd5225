package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.evdatra.networktester.NetworkTesterHomeActivity;
import com.evdatra.upgrade.UpgradeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** The home screen that the start routes to (TVActivity on a TV, MobileActivity on a phone). */
public abstract class HomeActivity extends FragmentActivity {
    private StateEvent lastEvent = new StateEvent(0);
    public final Mutex bootLock = MutexKt.Mutex(false);
    /** Ids of the exit screen entries to show: 0 to 2 always, 3 (subscription) and 4 (notifications) as EventForwarder sets them. */
    public final Set<Integer> activeStates = new HashSet<>(Arrays.asList(0, 1, 2));
    /** The home screen's bound views; null while none are bound. */
    public HomeBinding _binding;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            BasicConfig config = ConfigRepository.getEpgSource();
            String player = config != null ? config.getPlayer() : "vlc";
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                    "vlc".equals(player) ? new VlcPlayerFragment() : new NativePlayerFragment(), "evdatra.player").commit();
        }
        HomeModel model = new ViewModelProvider(this).get(HomeModel.class);
        model.getNotificationItemsFlow().observe(this, new ValueWrapper(6, new EventForwarder(this, 0)));
        model.getExitMenuFlow().observe(this, new ValueWrapper(6, new EventForwarder(this, 1)));
        model.getVisibleFlagFlow().observe(this, new ValueWrapper(6, new EventForwarder(this, 2)));
        model.shouldUpgrade.observe(this, upgrade -> startActivity(new Intent(this, UpgradeActivity.class)));
        BootNotifications.load(LifecycleOwnerKt.getLifecycleScope(this));
        // BACK closes the open menu or exit screen, else opens the exit screen.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, callback -> {
            if (MenuCoordinator.INSTANCE.findDialog(this, MenuState.MENU) != null) {
                MenuCoordinator.INSTANCE.closeDialogs(this, MenuState.MENU);
            } else if (MenuCoordinator.INSTANCE.findDialog(this, MenuState.EXIT) != null) {
                MenuCoordinator.INSTANCE.closeDialogs(this, MenuState.EXIT);
            } else {
                showExitMenu((ExitMenu) model.getExitMenuFlow().getValue());
            }
            return Unit.INSTANCE;
        });
    }

    /** Opens the exit screen with the entries of activeStates; entry 4 shows the config's exit menu links. */
    public final void showExitMenu(ExitMenu menu) {
        List<ExitMenuEntry> entries = new ArrayList<>();
        for (ExitMenuEntry entry : Arrays.asList(
                new ExitMenuEntry(1, null, () -> { MenuCoordinator.INSTANCE.closeDialogs(this, MenuState.EXIT); return Unit.INSTANCE; }),
                new ExitMenuEntry(2, null, () -> { startActivity(new Intent(this, NetworkTesterHomeActivity.class)); return Unit.INSTANCE; }),
                new ExitMenuEntry(3, null, () -> new ActionDispatcher(0, this, this).invoke(null)),
                new ExitMenuEntry(4, menu == null ? null : menu.getTitle(), () -> { new NotificationsDialog(this, menu.getLinks()).show(); return Unit.INSTANCE; }),
                new ExitMenuEntry(0, null, () -> { finish(); return Unit.INSTANCE; }))) {
            if (activeStates.contains(entry.id)) {
                entries.add(entry);
            }
        }
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CoroutineBlock(this, entries, null, 16, false), 3);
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
