package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Abstract base that builds LinearLayoutCompat with its subclass's context and attributes.
 */
public abstract class BaseLinearLayout extends LinearLayoutCompat {
    protected BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
