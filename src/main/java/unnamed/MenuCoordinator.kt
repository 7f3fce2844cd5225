/*
 * Both calls match fragments purely by the kind's tag in the activity's support fragment manager.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Finds and closes the overlay fragments of one [MenuState] in an activity. */
object MenuCoordinator {

    fun findDialog(activity: FragmentActivity, kind: MenuState): Fragment? =
        activity.supportFragmentManager.findFragmentByTag(kind.tag)

    fun closeDialogs(activity: FragmentActivity, kind: MenuState) {
        val manager = activity.supportFragmentManager
        // Every fragment carrying the tag is collected, not just the one findFragmentByTag
        // returns, and all go in one transaction; with none, no transaction is begun.
        val shown = manager.fragments.filter { it.tag == kind.tag }
        if (shown.isEmpty()) return
        val tx = manager.beginTransaction()
        shown.forEach { tx.remove(it) }
        tx.commit()
    }
}
