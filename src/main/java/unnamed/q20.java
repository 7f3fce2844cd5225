package unnamed;

/** A DRM session that has failed with error. */
public class q20 {
    public final jy error;

    public q20(jy error) {
        this.error = error;
    }
}
