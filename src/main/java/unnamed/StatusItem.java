package unnamed;

/** Server status entry: text to show, the server url and the image path on that server. */
public final class StatusItem {
    public String text;
    public String url;
    public String path;
}
