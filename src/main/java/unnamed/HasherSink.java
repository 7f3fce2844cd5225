/*
 * Feeds written bytes into a MessageDigestHasher's digest. The single-byte write wraps its byte in
 * a one-element array and goes through the array write, whose state check fails once the hasher is
 * done.
 */
package unnamed;

import java.io.OutputStream;

/** An output stream whose bytes go into a hasher's digest. */
public final class HasherSink extends OutputStream {
    private final MessageDigestHasher hasher;

    public HasherSink(MessageDigestHasher hasher) {
        this.hasher = hasher;
    }

    @Override
    public void write(int b) {
        write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) {
        Checks.checkState("Cannot re-use a Hasher after calling hash() on it", !hasher.done);
        hasher.digest.update(b, off, len);
    }
}
