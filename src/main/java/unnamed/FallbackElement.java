package unnamed;

/** The chain element placed after the default one. */
public class FallbackElement extends ChainElement {
}
