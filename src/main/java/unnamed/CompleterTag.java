package unnamed;

/** A future's completer, labelled for debugging. */
public class CompleterTag {
    public Object label;
}
