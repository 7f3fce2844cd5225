package unnamed;

/** A media format; s is its DRM init data, null when unprotected. */
public class c80 {
    public Object s;
}
