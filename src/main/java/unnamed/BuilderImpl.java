/*
 * Concrete builder that adds nothing to the inherited message-building behaviour.
 */
package unnamed;

public final class BuilderImpl extends MessageBuilder {
    public BuilderImpl(LiteMessage liteMessage) {
        super(liteMessage);
    }
}
