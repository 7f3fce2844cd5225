package unnamed;

/** A set of type adapters, registered by type. */
public interface AdapterConfig {
}
