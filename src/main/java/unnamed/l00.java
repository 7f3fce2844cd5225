package unnamed;

/** A listener a ListenerHost holds. */
public interface l00 {
}
