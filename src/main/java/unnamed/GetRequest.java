package unnamed;

/** An HTTP GET of a URL. */
public final class GetRequest extends HttpRequest {
    public GetRequest(String url) {
        super(url, "GET");
    }
}
