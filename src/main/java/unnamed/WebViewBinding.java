package unnamed;

/** A store the event scheduler writes events to. */
public class WebViewBinding {
}
