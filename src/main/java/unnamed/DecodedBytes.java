package unnamed;

/** What a ByteDecoder decoded. */
public class DecodedBytes {
}
