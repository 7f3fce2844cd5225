package unnamed;

import androidx.transition.Transition;

/** A transition listener whose pause and resume callbacks take no transition. */
public interface TransitionListener extends Transition.TransitionListener {
    void onTransitionPause();

    void onTransitionResume();

    void onTransitionCapture(Transition transition);

    void onTransitionPrepare(Transition transition);

    @Override
    default void onTransitionPause(Transition transition) {
        onTransitionPause();
    }

    @Override
    default void onTransitionResume(Transition transition) {
        onTransitionResume();
    }
}
