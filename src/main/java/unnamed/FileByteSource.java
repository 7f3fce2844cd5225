/*
 * Computes a hash of a file's bytes and also opens read channels on the file. hash builds a fresh
 * MessageDigest-backed hasher from the given SHA-256 function, either by cloning its prototype
 * digest or by looking up the same algorithm by name. It then streams the file through a sink in
 * fixed-size chunks. The input stream is registered with a helper that closes it on both the
 * normal and the failing path, and the finished digest is wrapped, truncated to the function's
 * configured length when that differs.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;

public final class FileByteSource implements OpenableChannel {

  /**
   * A value of 1 accepts a null file, and any other value requires one; only 0 gives the
   * descriptive toString.
   */
  public final int kind;
  public final File file;

  public FileByteSource(File file, int kind) {
    this.kind = kind;
    switch (kind) {
      case 1:
        this.file = file;
        return;
      default:
        Objects.requireNonNull(file);
        this.file = file;
        return;
    }
  }

  @Override
  public FileChannel openChannel() throws FileNotFoundException {
    // Each call opens a new stream on the file, throwing FileNotFoundException if the file cannot
    // be opened.
    return new FileInputStream(file).getChannel();
  }

  @Override
  public String toString() {
    switch (kind) {
      case 0:
        return "Files.asByteSource(" + file + ")";
      default:
        return super.toString();
    }
  }

  public HashCodeResult hash(AbstractHashFunction hashFunction) {
    try {
      // A function that is not a Sha256HashFunction fails here with ClassCastException, which the
      // outer catch rethrows unchanged.
      Sha256HashFunction sha256 = (Sha256HashFunction) hashFunction;
      int bytes = sha256.digestLength;
      MessageDigest clone = sha256.digest;
      MessageDigestHasher hasher;
      // Cloning leaves the prototype digest's state untouched, while the other branch fetches a
      // new digest by algorithm name.
      if(sha256.cloneable) {
        try {
          hasher = new MessageDigestHasher((MessageDigest) clone.clone(), bytes);
        } catch (CloneNotSupportedException shouldNotHappen) {
          // cloning failed, so fall back to the MessageDigest factory
          String algorithm = clone.getAlgorithm();
          MessageDigest messageDigest;
          try {
            messageDigest = MessageDigest.getInstance(algorithm);
          } catch (NoSuchAlgorithmException e) {
            // this should never happen
            throw new AssertionError(e);
          }
          hasher = new MessageDigestHasher(messageDigest, bytes);
        }
      } else {
        String algorithm = clone.getAlgorithm();
        MessageDigest messageDigest;
        try {
          messageDigest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
          // this should never happen
          throw new AssertionError(e);
        }
        hasher = new MessageDigestHasher(messageDigest, bytes);
      }
      HasherSink sink = new HasherSink(hasher);
      BillingClientHelper helper = new BillingClientHelper(0);
      try {
        InputStream fis = new FileInputStream(file);
        ((ArrayDeque) helper.closeables).addFirst(fis);
        int bufferSize = StreamBuffers.BUFFER_SIZE;
        byte[] buf = new byte[8192];
        int len;
          // Reads up to 8192 bytes per pass until read returns -1, so an empty file writes nothing
          // to the sink.
          while ((len = fis.read(buf)) != -1) {
              sink.write(buf, 0, len);
          }
      } catch (Throwable th) {
        try {
          // The failure is stored on the helper before the finally block closes it.
          helper.pendingFailure = th;
          Object o = Sentinels.VALUE;
          if (IOException.class.isInstance(th)) {
              throw IOException.class.cast(th);
          }
          if (th instanceof RuntimeException) {
              throw (RuntimeException) th;
          }
          if (th instanceof Error) {
              throw (Error) th;
          }
          throw new RuntimeException(th);
        } finally {
          helper.close();
        }
      }
      helper.close();

      // The done flag lets the digest be finished only once per hasher.
      Checks.checkState("Cannot re-use a Hasher after calling hash() on it", !hasher.done);
      hasher.done = true;

      int bytes2 = hasher.bytes;
      MessageDigest messageDigest = (MessageDigest) hasher.digest;
      HashCodeResult result;
      // For example, a 32-byte digest with bytes2 of 16 keeps its first 16 bytes, while equal
      // lengths skip the copy.
      if (bytes2 == messageDigest.getDigestLength()) {
        result = new HashCodeResult(messageDigest.digest());
      } else {
        result = new HashCodeResult(Arrays.copyOf(messageDigest.digest(), bytes2));
      }
      return result;
    } catch (Throwable undeclared) {
      // rethrows checked exceptions without declaring them
      throw rethrow(undeclared);
    }
  }

  /**
   * The unchecked cast lets a checked exception escape without being declared, because T is
   * inferred as RuntimeException at the call site; the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }

}
