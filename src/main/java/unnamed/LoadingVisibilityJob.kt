/*
 * Shows or hides the home screen's loading layout, touching the view only once the activity's
 * lifecycle is resumed.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.withResumed

class LoadingVisibilityJob(
    private val owner: HomeActivity,
    private val visible: Boolean
) {
    internal suspend fun updateVisibility()
    {
        owner.lifecycle.withResumed {
            (owner._binding.loading as LinearLayout).visibility =
                if (visible) View.VISIBLE else View.GONE
        }
    }
}
