package unnamed;

/** A request that a ResultCallback checks, describes and executes against a connected client. */
public final class ClientRequest {
}
