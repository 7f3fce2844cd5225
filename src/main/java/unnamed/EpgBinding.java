/*
 * Holds the root ConstraintLayout of the inflated fragment_epg layout, set once at construction.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of fragment_epg. */
public final class EpgBinding {
    public final ConstraintLayout rootLayout;

    public EpgBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }
}
