/*
 * Builds an animator that moves a property through the points of a Path; with no converter, the
 * property must take PointF values.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public abstract class ObjectAnimators 
{
	public static <T, V> ObjectAnimator animateAlongPath (final T target, Property<T, V> property, final Path property2)
	{
		return ObjectAnimator.ofObject(target, property, null, property2);
	}
}
