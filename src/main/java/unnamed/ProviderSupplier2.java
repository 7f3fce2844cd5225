/*
 * Action whose result depends on kind. Kind 0 creates a ListenerEntry, adds it to the owner's
 * registry listeners and returns it, so each call registers a new entry. Any other kind returns a
 * ResultFuture wrapping SwitchTask(9, owner).
 */
package unnamed;

public final class ProviderSupplier2 implements Action {
    public final ComponentHost owner;
    public final int kind;

    public ProviderSupplier2(ComponentHost host, int n) {
        this.kind = n;
        this.owner = host;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                ListenerEntry e = new ListenerEntry();
                this.owner.component().registry().listeners.add(e);
                return e;
            }
            default: {
                return new ResultFuture(new SwitchTask(9, this.owner));
            }
        }
    }
}
