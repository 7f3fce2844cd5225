/*
 * Base feature whose default answers report it as unsupported and incompatible with any codes.
 */
package unnamed;

public abstract class ConfigurableFeature {
    public boolean isSupported() {
        return false;
    }

    public boolean isCompatible(int[] supportCodes) {
        return false;
    }
}
