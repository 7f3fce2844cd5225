package unnamed;

/** MIME types in their normalized form (e.g. "audio/mp3" becomes "audio/mpeg"). */
public final class MimeTypes {
    public static String getMimeType(String mimeType) {
        return androidx.media3.common.MimeTypes.normalizeMimeType(mimeType);
    }

    public static String create(String mimeType) {
        return androidx.media3.common.MimeTypes.normalizeMimeType(mimeType);
    }
}
