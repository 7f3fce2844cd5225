// Stand-in for the TVBus engine SDK's exception types, as TVBusSwitcherDaemon uses them.
package com.zalmemex.engine;

public class TVBusException extends RuntimeException {
    public TVBusException(Throwable cause) {
        super(cause);
    }

    /** A callback of the engine could not be handled. */
    public static class FromListener extends TVBusException {
        public FromListener(Throwable cause) {
            super(cause);
        }
    }
}
