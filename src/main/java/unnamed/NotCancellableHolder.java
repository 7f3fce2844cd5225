package unnamed;

public final class NotCancellableHolder implements Stateful {
    public final State owner;

    public NotCancellableHolder(State owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final State getState() {
        return this.owner;
    }

}
