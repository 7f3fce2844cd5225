/*
 * Returns true, consuming the event, for every key except codes 20, 19, 23 and 4. Those are D-pad
 * down, up and center, and back, and they get false so default handling proceeds.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.util.Arrays;

public final class DpadKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        return !Arrays.asList(new Integer[]{20, 19, 23, 4}).contains(keyCode);
    }
}
