/*
 * Decrypts an upstream yr source with AES/CBC, using the key and IV given at construction. Opening
 * with i builds the cipher and wraps the upstream in a CipherInputStream. read then pulls
 * decrypted bytes from that stream, and close drops the stream and closes upstream. Uri, header
 * map and listener calls pass straight to upstream.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedDataSource implements yr {
    public final byte[] key;
    public final byte[] iv;
    public final yr upstream;
    public CipherInputStream cipherStream;

    public EncryptedDataSource(yr dataSource, byte[] key, byte[] iv) {
        this.upstream = dataSource;
        this.key = key;
        this.iv = iv;
    }

    @Override
    public final void close() throws ig0, ko, n81, r7, x50 {
        // Closing acts only after an open has set the stream, so a second close, or a close
        // without an open, leaves upstream alone.
        if (this.cipherStream != null) {
            this.cipherStream = null;
            this.upstream.close();
        }
    }

    @Override
    public final Uri e() {
        return this.upstream.e();
    }

    @Override
    public final Map g() {
        return this.upstream.g();
    }

    @Override
    public final long i(bs dataSpec) throws UnsupportedEncodingException, e21, zr {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            SecretKeySpec secretKey = new SecretKeySpec(this.key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(this.iv);
            try {
                // Mode 2 is Cipher.DECRYPT_MODE. A key that is not 16, 24 or 32 bytes long, or an
                // IV that is not 16 bytes, fails here and takes the catch paths below.
                cipher.init(2, secretKey, ivParameterSpec);
                as inputStream = new as(this.upstream, dataSpec);
                // The cipher stream is set before inputStream.a() runs, so it is already in place,
                // and close will reach upstream, even if that call throws.
                this.cipherStream = new CipherInputStream(inputStream, cipher);
                inputStream.a();

                // Returns -1 instead of computing the decrypted length.
                return -1L;
            } catch (InvalidAlgorithmParameterException e) {
                // Key or IV errors are reported and then rethrown as an IOException.
                HeartInfoReporter.reportException(e);
                throw sneakyThrow(new IOException(e));
            } catch (InvalidKeyException e2) {
                HeartInfoReporter.reportException(e2);
                throw sneakyThrow(new IOException(e2));
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e3) {
            HeartInfoReporter.reportException(e3);
            throw sneakyThrow(new IOException(e3));
        }
    }

    @Override
    public final void n(kt transferListener) {
        Objects.requireNonNull(transferListener);
        this.upstream.n(transferListener);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        try {
            CipherInputStream cipherInputStream = cipherStream;

            int bytesRead = cipherInputStream.read(buffer, offset, length);

            // Any negative count from the cipher stream, which marks the end of data, is reported
            // as -1.
            return bytesRead < 0 ? -1 : bytesRead;
        } catch (Throwable th) {
            // Checked IOExceptions leave through sneakyThrow, since read declares none.
            throw sneakyThrow(th);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
