package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hosts the components of an activity: the registry its listeners and observers are added to. */
public final class ComponentHost {
    private final Registry registry = new Registry();

    public ComponentHost component() {
        return this;
    }

    public Registry registry() {
        return registry;
    }

    public Registry getRegistry() {
        return registry;
    }

    /** The listeners and observers registered with a host. */
    public static final class Registry {
        public final List<Object> listeners = new CopyOnWriteArrayList<>();
        public final List<Object> observers = new CopyOnWriteArrayList<>();
    }
}
