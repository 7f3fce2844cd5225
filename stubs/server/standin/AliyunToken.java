// Stand-in for the backend's issuing of aliyun:// channel tokens: encodes a stream URL in the stream
// protocol that HlsProxyManager.decodeUri reads (RC4 over expiry + checksum + URL, keyed from the
// token's own seed), with the expiry 0000000000 that the code takes as never expiring, or a given one.
package standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.UUID;

public final class AliyunToken {
    private AliyunToken() {}

    public static String encode(String url) {
        return encode(url, 0);
    }

    /** expiry: Unix time in seconds. */
    public static String encode(String url, long expiry) {
        String seed = md5(UUID.randomUUID().toString());
        String first = md5(seed);
        String firstHalf = md5(first.substring(0, 16));
        String secondHalf = md5(first.substring(16, 32));
        String salt = seed.substring(0, 4);
        byte[] key = (firstHalf + md5(firstHalf + salt)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = (String.format("%010d", expiry) + md5(url + secondHalf).substring(0, 16) + url).getBytes(StandardCharsets.ISO_8859_1);
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) s[i] = i;
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + key[i % key.length]) & 255;
            int t = s[i]; s[i] = s[j]; s[j] = t;
        }
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) & 255;
            j = (j + s[i]) & 255;
            int t = s[i]; s[i] = s[j]; s[j] = t;
            data[n] ^= (byte) s[(s[i] + s[j]) & 255];
        }
        String body = Base64.getEncoder().encodeToString(data).replace('+', '-').replace('/', '_').replace('=', '.');
        return "aliyun://" + seed + salt + body;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.ISO_8859_1))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
