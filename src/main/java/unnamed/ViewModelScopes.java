package unnamed;

/** Owner of the top-level classSimpleName property (a receiver's simple class name). */
public final class ViewModelScopes {
}
