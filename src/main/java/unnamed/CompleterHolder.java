package unnamed;

import java.lang.ref.WeakReference;

/** Holds the completer of a future weakly. */
public class CompleterHolder {
    public WeakReference<CompleterTag> reference;
}
