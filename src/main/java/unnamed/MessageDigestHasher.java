package unnamed;

import java.security.MessageDigest;

/** A hasher over its own MessageDigest that yields the first bytes of the digest once. */
public final class MessageDigestHasher {
    public final MessageDigest digest;
    public final int bytes;
    public boolean done;

    public MessageDigestHasher(MessageDigest digest, int bytes) {
        this.digest = digest;
        this.bytes = bytes;
    }
}
