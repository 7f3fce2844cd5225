package unnamed;

/** A request naming a fragment by its tag. */
public class FragmentRequest {
    public String tag;
}
