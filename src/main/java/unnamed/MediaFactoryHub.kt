/*
 * Gathers several small callbacks into one class whose behaviour switches on an integer type: type
 * 17 makes d, q and u throw, and showDialog picks the exit, scene-progress or menu fragment by
 * type. The companion holds preset instances and a helper that serialises a list of bundles plus a
 * long through a Parcel. For the exit and menu dialogs, showDialog closes existing dialogs of the
 * matching MenuState under that fragment's mutex, then adds the new fragment once the activity is
 * resumed. Codec queries go to MediaCodecList.
 */
package unnamed

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.SearchBar
import androidx.lifecycle.withResumed
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.zalmemex.engine.R
import kotlinx.coroutines.sync.withLock
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext

/**
 * Shared implementation of several codec, media, preference and dialog callbacks;
 * the behaviour of some members depends on [type].
 */
class MediaFactoryHub : CoroutineContext.Key<CoroutineContext.Element>, j92, jg, ff0, oy, i51, e50, fs0, x51, ff1, tm1 {

    /**
     * Selected variant ID for this specific instance.
     */
    @JvmField
    val type: Int

    /**
     * The preset instances are built when the companion is first initialised, one per listed type.
     */
    companion object {

        @JvmField
        var lastInstance: MediaFactoryHub? = null

        @JvmField
        var cachedInstance: MediaFactoryHub? = null

        @JvmField
        val typeOneInstance = MediaFactoryHub(1)

        @JvmField
        val typeThreeInstance = MediaFactoryHub(3)

        @JvmField
        val typeFourInstance = MediaFactoryHub(4)

        @JvmField
        val typeFiveInstance = MediaFactoryHub(5)

        @JvmField
        var baseUrl = "https://assets.example/"

        /**
         * Converts every item to a bundle and marshals the list together with [value] into bytes.
         */
        @JvmStatic
        fun encodeBundleList(items: ci0, value: Long): ByteArray {
            // ny(14) is applied to each item and its result cast to Bundle, so any other result
            // type throws ClassCastException.
            val toBundle = ny(14)
            val bundles = items.map { toBundle.apply(it) as Bundle }
            val bundle = Bundle()
            // Stored under keys c and d, so a reader must unmarshal the bytes and read the same
            // keys.
            bundle.putParcelableArrayList("c", ArrayList(bundles))
            bundle.putLong("d", value)
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            // The bytes are taken before recycle, since the parcel must not be used after it goes
            // back to the pool.
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }
    }

    /**
     * The search bar is not stored; this constructor only sets type to 27, which showDialog
     * handles as the menu case.
     */
    constructor(bar: SearchBar) {
        this.type = 27
    }

    constructor(type: Int) {
        this.type = type
    }

    private fun noOp() {
    }

    private fun ignoreSeekMap(seekMap: nf1) {
    }

    /**
     * Returns whether a dialog of the exit kind is found for [activity].
     */
    suspend fun hasExitDialog(activity: FragmentActivity): Boolean {
        // True when MenuCoordinator finds a dialog for the EXIT state, and no dialog is created.
        return MenuCoordinator.findDialog(activity, MenuState.EXIT) != null
    }

    /**
     * Adds the dialog fragment selected by [type] to [activity] once it is resumed,
     * one at a time per fragment kind.
     */
    suspend fun showDialog(activity: FragmentActivity): Any {
        // Type 16 shows the exit screen, type 26 the scene progress; every other type shows the menu.
        return when (type) {
            // The mutex makes concurrent exit requests run one after another, each closing the old
            // EXIT dialogs before adding its own.
            16 -> ExitFragment.mutex.withLock {
                MenuCoordinator.closeDialogs(activity, MenuState.EXIT)
                // withResumed suspends until the lifecycle is resumed, so the transaction is
                // committed only in that state, and the added fragment is returned.
                activity.lifecycle.withResumed {
                    val fragment = ExitFragment()
                    activity.supportFragmentManager.beginTransaction()
                        .add(android.R.id.content, fragment, "evdatra.video.msg")
                        .commit()
                    fragment
                }
            }
            // Not locked here: its only caller, PlaybackStartJob, already holds SceneProgressFragment.DEFAULT_FLAG.
            26 -> {
                MenuCoordinator.closeDialogs(activity, MenuState.MENU)
                activity.lifecycle.withResumed {
                    val fragment = SceneProgressFragment()
                    activity.supportFragmentManager.beginTransaction()
                        .add(android.R.id.content, fragment, "evdatra.menu")
                        .commit()
                    fragment
                }
            }
            else -> ProgramMenuFragment.MENU_STATE.withLock {
                // Same close-then-add order as the exit case, guarded by the menu mutex and given
                // the same tag as the type 26 fragment.
                MenuCoordinator.closeDialogs(activity, MenuState.MENU)
                activity.lifecycle.withResumed {
                    val fragment = ProgramMenuFragment()
                    activity.supportFragmentManager.beginTransaction()
                        .add(android.R.id.content, fragment, "evdatra.menu")
                        .commit()
                    fragment
                }
            }
        }
    }

    override fun a() {
    }

    /**
     * Returns a new array of length bytes starting at offset, and arraycopy throws when that range
     * lies outside data.
     */
    override fun b(data: ByteArray, offset: Int, length: Int): ByteArray {
        val copy = ByteArray(length)
        System.arraycopy(data, offset, copy, 0, length)
        return copy
    }

    override fun c(index: Int): MediaCodecInfo? {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun d() {
        when (type) {
            // Type 17 rejects this call, as in q and u, and every other type does nothing.
            17 -> throw UnsupportedOperationException()
            else -> {
            }
        }
    }

    override fun e(dispatcher: ly?, format: c80?): q20? {
        // format must not be null; a non-null s yields a q20 wrapping code 6001, and otherwise the
        // result is null.
        return if (format!!.s != null) {
            val reason = iv1()
            q20(jy(6001, reason))
        } else null
    }

    override fun f(format: c80?): vm1? {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun g(dispatcher: ly?, format: c80?): ny? {
        return ny.h
    }

    override fun h(looper: Looper?, owner: f41?) {
    }

    override fun i() {
    }

    override fun j(format: c80?): Boolean {
        return false
    }

    override fun k(feature: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return false
    }

    override fun l(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun m(messageClass: Class<*>?): q92? {
        // Only subclasses of x82 are accepted; their info comes from x82.m(...).j(3), and any
        // exception there is logged and ends in null.
        if (x82::class.java.isAssignableFrom(messageClass!!)) {
            try {
                return x82.m(messageClass.asSubclass(x82::class.java)).j(3) as q92
            } catch (e: Exception) {
                jo0.j("Unable to get message info for " + messageClass.name, e)
            }
        } else {
            jo0.l("Unsupported message type: " + messageClass.name)
        }
        return null
    }

    override fun n(base: bf0?, extra: xe0?): f21? {
        return ef0(base, extra)
    }

    override fun o() {
    }

    override fun p(preference: Preference?): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        // Shows the not_set string when the text is null or empty, else the text itself, and a
        // preference of any other class throws ClassCastException.
        return if (TextUtils.isEmpty(editTextPreference.text)) editTextPreference.context.getString(R.string.not_set) else editTextPreference.text
    }

    override fun q(id: Int, trackType: Int): es1? {
        when (type) {
            17 -> throw UnsupportedOperationException()
            else -> return lx()
        }
    }

    override fun r(what: Int, value: Any?) {
    }

    override fun s(): f21? {
        return ef0(bf0.l, null)
    }

    override fun t(format: c80?): Int {
        // 1 when format.s is set, 0 otherwise, with the same non-null rule as e.
        return if (format!!.s != null) 1 else 0
    }

    override fun u(seekMap: nf1?) {
        when (type) {
            17 -> throw UnsupportedOperationException()
            else -> {
            }
        }
    }

    override fun v(feature: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        // True only for the secure-playback feature with video/avc, and false for every other
        // pair.
        return "secure-playback" == feature && "video/avc" == mimeType
    }

    override fun w(format: c80?): Int {
        return 1
    }

    override fun x(messageClass: Class<*>?): Boolean {
        // Uses the same type check as m, so true here means m will try to load the info.
        return x82::class.java.isAssignableFrom(messageClass!!)
    }

    override fun y(): Boolean {
        return false
    }
}
