/*
 * Builds LiteMessage values copy-on-write. build and clone freeze the working instance and share
 * it, and ensureMutable replaces a frozen instance with a fresh mutable copy before further
 * changes.
 */
package unnamed;

public abstract class MessageBuilder implements Cloneable {
    public final LiteMessage defaultInstance;
    public LiteMessage instance;

    public MessageBuilder(LiteMessage liteMessage) {
        this.defaultInstance = liteMessage;
        // A mutable default would let builders change the shared template, so it is rejected.
        if (liteMessage.isMutable()) {
            ProtoChecks.fail("Default instance must be immutable.");
            throw null;
        }
        this.instance = liteMessage.newMutableInstance();
    }

    public final LiteMessage build() {
        LiteMessage message;
        if (this.instance.isMutable()) {
            this.instance.makeImmutable();
            message = this.instance;
        } else {
            message = this.instance;
        }
        // The instance stays frozen even when this initialization check fails and the method
        // throws.
        if (LiteMessage.isInitialized(message, true)) {
            return message;
        }
        throw new MessageNotInitializedException();
    }

    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            LiteMessage newMutableInstance = this.defaultInstance.newMutableInstance();
            LiteMessage message = this.instance;
            // Merges the frozen instance into the fresh mutable one through the schema for its
            // class.
            SchemaRegistry.registry.schemaFor(newMutableInstance.getClass()).mergeFrom(newMutableInstance, message);
            this.instance = newMutableInstance;
        }
    }

    @Override
    public final Object clone() {
        // dynamicMethod(5) supplies the new builder. Afterwards both builders share one frozen
        // instance until either one calls ensureMutable.
        MessageBuilder messageBuilder = (MessageBuilder) this.defaultInstance.dynamicMethod(5);
        if (this.instance.isMutable()) {
            this.instance.makeImmutable();
            messageBuilder.instance = this.instance;
        } else {
            messageBuilder.instance = this.instance;
        }
        return messageBuilder;
    }
}
