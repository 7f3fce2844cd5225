package unnamed;

import java.net.URL;

/** The update found: its text and the APK's download URL. */
public final class ProgressInfo {
    public final String message;
    public final URL url;

    public ProgressInfo(String message, URL url) {
        this.message = message;
        this.url = url;
    }
}
