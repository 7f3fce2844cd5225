package unnamed;

/** Gives the message info of message classes. */
public interface i51 {
    q92 m(Class<?> messageClass);

    boolean x(Class<?> messageClass);
}
