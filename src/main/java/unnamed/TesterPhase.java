/*
 * Two constants; ordinal() is 0 for BOOTING and 1 for CONNECTING.
 */
package unnamed;

public enum TesterPhase {
    BOOTING,
    CONNECTING
}
