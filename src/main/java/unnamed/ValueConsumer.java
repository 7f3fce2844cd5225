package unnamed;

/** Receives one value, such as a new configuration or intent. */
public interface ValueConsumer {
    void accept(Object value);
}
