package unnamed;

/** Told the device's orientation matrix and roll as they change. */
public interface OrientationListener {
    void setRotation(float[] orientation, float roll);
}
