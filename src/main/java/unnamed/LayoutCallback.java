/*
 * Callback invoked with an AbstractHashFunction whenever a layout change is reported.
 */
package unnamed;

public interface LayoutCallback {
    void onLayoutChanged(AbstractHashFunction lyricsLayout);
}
