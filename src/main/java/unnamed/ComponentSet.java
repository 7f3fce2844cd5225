/*
 * Immutable holder that bundles an executor, a backend lookup, an event-store binding and two
 * component references passed in together. Its logger is named after EventRuntime's class.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ComponentSet {
    public static final Logger LOGGER = Logger.getLogger(EventRuntime.class.getName());
    public final Executor executor;
    public final WebViewBinding eventStore;
    public final BackendLookup store;
    public final ComponentRef clock;
    public final ComponentRef guard;

    public ComponentSet(Executor executor, BackendLookup backendLookup, WebViewBinding webViewBinding, ComponentRef clock, ComponentRef guard) {
        this.executor = executor;
        this.store = backendLookup;
        this.eventStore = webViewBinding;
        this.clock = clock;
        this.guard = guard;
    }
}
