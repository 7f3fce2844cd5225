package unnamed;

/** A generated message; j(3) gives its message info. */
public abstract class x82 {
    public static x82 m(Class<? extends x82> messageClass) throws ReflectiveOperationException {
        return messageClass.getDeclaredConstructor().newInstance();
    }

    public abstract Object j(int method);
}
