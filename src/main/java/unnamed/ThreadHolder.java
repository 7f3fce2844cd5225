/*
 * Mutable holder for a Handler and a load event listener, both null until assigned.
 */
package unnamed;

import android.os.Handler;

public final class ThreadHolder {
    public Handler handler;
    public LoadEventListener info;
}
