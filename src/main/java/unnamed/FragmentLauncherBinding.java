/*
 * Holds the launcher screen's root, image and two text views, plus a kind number kept exactly as
 * given. It does no lookups of its own, so the caller must find the views and pass them in.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of fragment_launcher: the splash image, the message and the progress line. */
public final class FragmentLauncherBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final int kind;

    public FragmentLauncherBinding(ConstraintLayout root, ImageView imageView, TextView titleView, TextView subtitleView, int kind) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.kind = kind;
    }
}
