package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Abstract base that builds LinearLayoutCompat with a null context and null attributes.
 */
public abstract class BaseLinearLayout extends LinearLayoutCompat {
    protected BaseLinearLayout() {
        super(null, null);
    }
}
