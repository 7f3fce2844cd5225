/*
 * Holds a single bc0 reference fixed at construction, with no further behavior.
 */
package unnamed;

public final class ProviderHolder {
    public final bc0 provider;

    public ProviderHolder(bc0 provider) {
        this.provider = provider;
    }
}
