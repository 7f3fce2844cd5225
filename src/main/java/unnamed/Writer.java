package unnamed;

/** Media metadata that entries write their values into. */
public class Writer {
}
