package unnamed;

/** A component the event scheduler uses (its clock or its synchronization guard). */
public class ComponentRef {
}
