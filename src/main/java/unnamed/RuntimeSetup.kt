package unnamed

import android.content.Context

/** Keeps the application context for the signature checks, set once. */
object RuntimeSetup {
    private var context: Context? = null

    @Synchronized
    fun initialize(context: Context) {
        if (this.context == null) this.context = context.applicationContext
    }
}
