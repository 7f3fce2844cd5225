package unnamed;

/** A property reference in its reflected form; invoke reads the property. */
public interface ReflectedProperty {
    Object invoke();
}
