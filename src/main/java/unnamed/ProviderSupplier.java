/*
 * Supplies one of the owner's three providers, chosen by kind: 0 gives the first, 1 the second and
 * any other value the third, read afresh on each get.
 */
package unnamed;

public final class ProviderSupplier extends LambdaBase implements Action {
    public final int kind;
    public final FragmentOwner owner;

    public ProviderSupplier(FragmentOwner fragmentOwner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = fragmentOwner;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.owner.getProviders().getFirst();
            case 1:
                return this.owner.getProviders().getSecond();
            default:
                return this.owner.getProviders().getThird();
        }
    }
}
