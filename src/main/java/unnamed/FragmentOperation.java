package unnamed;

/** A fragment operation: the fragment and the state it moves to (2: shown). */
public class FragmentOperation {
    public BaseFragment fragment;
    public int state;
}
