/*
 * A Delegate that finishes the held activity when invoked. Both kind paths cast the argument to
 * OnBackPressedCallback, finish the activity and return Unit.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

public final class FinishAction implements Delegate 
{
    @Override
    public final Object invoke(Object result) 
    {
        Unit unit = Unit.INSTANCE;
        // In either path, the getClass call throws NullPointerException for a null argument and
        // the cast throws ClassCastException for another type, and both happen before finish runs.
        switch(kind) {
            case 0:
            {
            ((OnBackPressedCallback) result).getClass();
            activity.finish();
            return unit;
            }
        }

        ((OnBackPressedCallback) result).getClass();
        activity.finish();
        return unit;
    }
    public FinishAction(FragmentActivity activity, int value)
    {
        this.kind = value;
        this.activity = activity;
    }
    public final int kind;
    public final FragmentActivity activity;
}
