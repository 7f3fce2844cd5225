package unnamed;

/** Fields of a message not known to its class: tags[i] (field number and wire type) holds values[i]. */
public final class UnknownFields {
    public int count;
    public int[] tags = new int[0];
    public Object[] values = new Object[0];
}
