package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/**
 * The sequence is lazy, so the tree is walked only while iterated.
 */
class ViewTreeWalker (private val view: View){

    // yields the view itself, then every view below it
    fun run(): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) {
            yieldAll(view.descendants)
        }
    }
}
