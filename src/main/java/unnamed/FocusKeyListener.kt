package unnamed

import android.view.KeyEvent
import android.view.View
import android.widget.TextView

/** Moves the subscription screen's selected option up or down the chain of option titles. */
class FocusKeyListener(
    private val fragment: SubscriptionHomeFragment,
    private val prev: TextView,
    private val current: TextView,
    private val next: TextView,
) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) return false
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> fragment.setFocusedOption(prev)
            KeyEvent.KEYCODE_DPAD_DOWN -> fragment.setFocusedOption(next)
            else -> return false
        }
        return true
    }
}
