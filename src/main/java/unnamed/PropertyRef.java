/*
 * Lets animators read and write one of two View attributes through a single Property subclass,
 * which checks kind on every get and set.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/** A view property for animators: kind 10 the transition alpha, 11 the clip bounds. */
public final class PropertyRef extends Property<View, Object> {
    public final int kind;

    @SuppressWarnings("unchecked")
    public PropertyRef(Class<?> type, String name, int kind) {
        // The unchecked cast accepts any value class; set later casts to Float or Rect, so a
        // mismatched value fails there with ClassCastException.
        super((Class<Object>) type, name);
        this.kind = kind;
    }

    @Override
    public Object get(View view) {
        if (kind == 10) {
            return view.getTransitionAlpha();
        }
        // Any kind other than 10 lands here, not only 11.
        return view.getClipBounds();
    }

    @Override
    public void set(View view, Object value) {
        if (kind == 10) {
            view.setTransitionAlpha((Float) value);
        } else {
            view.setClipBounds((Rect) value);
        }
    }
}
