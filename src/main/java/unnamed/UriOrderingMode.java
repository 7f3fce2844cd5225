/*
 * Three constants naming URI ordering modes; they carry no data or behaviour.
 */
package unnamed;

public enum UriOrderingMode {
    CONTINUE_ALSO,
    MINUS_SEL_PROTOCOL,
    DEFAULT_URIS_ORDER
}
