package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment operation that moves a fragment's view to finalState (1 removed, 2 visible, 3 gone,
 * 4 invisible) while its effects run; it is complete once every effect has finished.
 */
public class Operation {
    public int finalState;
    public final List<AnimationInfo> runningEffects = new ArrayList<>();
    public boolean complete;

    public void onEffectFinished(AnimationInfo effect) {
        if (runningEffects.remove(effect) && runningEffects.isEmpty()) {
            complete = true;
        }
    }
}
