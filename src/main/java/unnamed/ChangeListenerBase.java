/*
 * Abstract ErrorFlow that is also a ChangeListener, and leaves onChanged(int) to its subclasses.
 */
package unnamed;

public abstract class ChangeListenerBase extends ErrorFlow implements ChangeListener {
    protected ChangeListenerBase() {
        super();
    }

    public abstract void onChanged(int value);
}
