package unnamed;

/** Listens for changes of a value. */
public interface ChangeListener {
}
