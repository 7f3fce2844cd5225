/*
 * One class serves as three deferred suppliers for an activity's view-model lookup, with kind
 * choosing which one.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** Producers of an activity's view model: kind 1 factory, 2 store, 3 creation extras. */
public final class ActivityLambda implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityLambda(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 1 -> activity.getDefaultViewModelProviderFactory();
            case 2 -> activity.getViewModelStore();
            // Every kind other than 1 or 2, including 0, returns the creation extras.
            default -> activity.getDefaultViewModelCreationExtras();
        };
    }
}
