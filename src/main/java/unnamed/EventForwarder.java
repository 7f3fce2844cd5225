/*
 * Routes one callback value to a HomeActivity according to eventType, chosen at construction. Type
 * 0 logs and launches a coroutine in the activity's lifecycle scope with the received list. Type 1
 * adds the marker 4 to the activity's shared activeStates set when the value is non-null and
 * removes it when the value is null. Any other type adds or removes marker 3 according to a
 * Boolean value. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;

import java.util.List;
import java.util.Set;

public final class EventForwarder implements Delegate {
    public final int eventType;
    public final HomeActivity host;

    public EventForwarder(HomeActivity host, int eventType) {
        this.eventType = eventType;
        this.host = host;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.eventType) {
            case 0:
                List list = (List) value;
                Log.d("EvdatraHomeActivity", "==> notification updated event");
                HomeActivity activity = this.host;
                // The coroutine runs in the activity's lifecycle scope, so it is tied to that
                // activity's lifetime.
                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new CoroutineBlock(activity, list, null, 5, false), 3);
                return unit;
            case 1:
                ExitMenu room = (ExitMenu) value;
                HomeActivity activity2 = this.host;
                Object obj = 4;
                Set set = activity2.activeStates;
                // A null value means the marker is removed. A duplicate add leaves the set
                // unchanged.
                if (room == null) {
                    set.remove(obj);
                } else {
                    set.add(obj);
                }
                return unit;
            default:
                // A null value throws NullPointerException on unboxing, and a non-Boolean value
                // throws ClassCastException.
                boolean booleanValue = ((Boolean) value).booleanValue();
                HomeActivity activity3 = this.host;
                Object obj2 = 3;
                Set set2 = activity3.activeStates;
                if (booleanValue) {
                    set2.add(obj2);
                } else {
                    set2.remove(obj2);
                }
                return unit;
        }
    }
}
