package unnamed;

public interface ValueMapper {
    /**
     * Interface fields are implicitly static and final, and every implementer shares this one.
     */
    ChannelConfig DEFAULT = ChannelConfig.INSTANCE;

    Object mapValue(xo continuation, Object value);
    Object resolve(xo continuation);
}
