/*
 * Wraps a SHA-256 MessageDigest as a named hash function. It records the digest length in bytes
 * (32 for SHA-256) and whether the digest can be cloned, and toString returns the fixed name.
 */
package unnamed;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256HashFunction extends AbstractHashFunction implements Serializable {
    public final MessageDigest digest;
    public final int digestLength;
    public final String name;
    public final boolean cloneable;

    public Sha256HashFunction() {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so a missing algorithm is treated as
            // impossible rather than recoverable.
            throw new AssertionError(e);
        }
        this.digest = messageDigest;
        this.digestLength = this.digest.getDigestLength();
        this.name = "Hashing.sha256()";
        boolean cloneable;
        try {
            // The clone is only a probe of whether cloning is supported; the copy itself is
            // discarded.
            this.digest.clone();
            cloneable = true;
        } catch (CloneNotSupportedException e) {
            cloneable = false;
        }
        this.cloneable = cloneable;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
