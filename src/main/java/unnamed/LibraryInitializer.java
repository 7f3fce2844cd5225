package unnamed;

/** Loads the app's native library, the HLS proxy engine. */
public final class LibraryInitializer {
    public static void initialize() {
        System.loadLibrary("DajiTVHLSProxy");
    }
}
