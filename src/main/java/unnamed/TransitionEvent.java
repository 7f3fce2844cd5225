package unnamed;

/** The event a SceneTransition is prepared with. */
public class TransitionEvent {
}
