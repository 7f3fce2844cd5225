/*
 * Builder whose two setters each call ensureMutable first, then pass the value to the matching
 * static IntFieldMessage setter on the wrapped instance.
 */
package unnamed;

public final class IntFieldBuilder extends MessageBuilder {
    public final void setCapacity(final int n) {
        this.ensureMutable();
        IntFieldMessage.setCapacity((IntFieldMessage)this.instance, n);
    }

    public final void setIndex(final int n) {
        this.ensureMutable();
        IntFieldMessage.setIndex((IntFieldMessage)this.instance, n);
    }

    public IntFieldBuilder(final ProtoMessage message) {
        super(message);
    }
}
