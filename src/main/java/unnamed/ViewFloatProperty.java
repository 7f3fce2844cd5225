/*
 * Supplies an animatable Property together with its start and end values for a given view.
 */
package unnamed;

import android.util.Property;
import android.view.View;

public interface ViewFloatProperty {

    Property getProperty();
    float getStartValue(View view);
    float getEndValue(View view);

}
