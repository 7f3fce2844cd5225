package unnamed;

/** A provider a ProviderHolder keeps. */
public class bc0 {
}
