package unnamed;

/** A fragment's animations for its next transaction: resource ids and a transition style. */
public class FragmentAnimInfo {
    public int transition;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
}
