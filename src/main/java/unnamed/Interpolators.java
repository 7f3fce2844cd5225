/*
 * Holds two shared time interpolators from the Material animation library, one linear and one
 * decelerating, for animations to reuse.
 */
package unnamed;

import android.animation.TimeInterpolator;

import com.google.android.material.animation.AnimationUtils;

/** Shared animation interpolators. */
public final class Interpolators {
    public static final TimeInterpolator LINEAR = AnimationUtils.LINEAR_INTERPOLATOR;
    public static final TimeInterpolator DECELERATE = AnimationUtils.DECELERATE_INTERPOLATOR;
}
