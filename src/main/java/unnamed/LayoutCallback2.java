/*
 * Callback that receives the laid-out words, their host and the paginated width and height.
 */
package unnamed;

import java.util.List;

public interface LayoutCallback2 {
    void onLayoutReady(List words, LayoutHost host, float paginatedWidth, float paginatedHeight);
}
