/*
 * Builds media3 subtitle and metadata decoders from a Format's sample MIME type; canDecode,
 * getTrackType and the two create methods each switch on their own copy of the same MIME strings.
 * The type field selects which MIME list canDecode checks and which menu fragment showMenuIfNeeded
 * adds, while most other interface methods return fixed values or do nothing. The companion holds
 * one shared instance per type, a sharedInstance set lazily under the class lock, and standalone
 * helpers for the API host, emoji-span deletion around the cursor, Play Billing purchase results
 * and matching a package's signing certificates against known Google certificates. openMiniProgram
 * fetches an address on the IO dispatcher, opens it with a VIEW intent and turns any failure into
 * a toast.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.view.inputmethod.InputConnection
import android.widget.Toast
import androidx.emoji2.text.EmojiSpan
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.withResumed
import androidx.media3.common.Format
import androidx.media3.common.util.ParsableByteArray
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Instances differ only by type: 3 makes canDecode check the metadata MIME list, and 14 makes
 * showMenuIfNeeded add a ProgramMenuFragment. No other value of type is tested in this class.
 */
open class SubtitleDecoderFactory(val type: Int) : CoroutineContext.Key<CoroutineContext.Element>, SelectionListener, DecoderProvider, ExtractorSource, ByteSource, SeekSource, ScrollCallbacks, TrackTypeProvider {
    
    override fun onSelectionChanged(menu: MenuBuilderRef, selected: Boolean) {
    }

    /**
     * The end index is start + length, so start 2 and length 3 copies indices 2, 3 and 4.
     * Arrays.copyOfRange pads with zeros past the array's end, throws IllegalArgumentException for
     * a negative length and throws ArrayIndexOutOfBoundsException when start is beyond the array.
     */
    override fun copyBytes(bytes: ByteArray?, start: Int, length: Int): ByteArray {
        return Arrays.copyOfRange(bytes, start, length + start)
    }

    /**
     * Fails on every call, so callers must not ask for a timestamp from this source.
     */
    override fun readTimestamp(): Long {
        throw NoSuchElementException()
    }

    /**
     * The duration passed is Long.MIN_VALUE + 1, the value media3 uses for an unset time.
     */
    override fun createSeekMap(): nf1 {
        return SeekMapImpl(-9223372036854775807L)
    }

    /**
     * Always reports -1 whatever the input holds.
     */
    override fun getRemainingBytes(input: ExtractorInput): Long {
        return -1L
    }

    /**
     * Returns a new decoder on each call. For DVB, the first initialization-data entry must exist
     * and hold at least four bytes, or the get or the read throws.
     */
    override fun createSubtitleDecoder(format: Format): Decoder? {
        val mime = format.sampleMimeType
        val initData = format.initializationData
        if (mime != null) {
            when (mime) {
                "application/dvbsubs" -> {
                    val decoder = DvbDecoder()
                    // readUnsignedShort reads big-endian, so leading bytes 00 01 00 02 give pageId
                    // 1 and ancillaryId 2.
                    val reader = ParsableByteArray(initData.get(0) as ByteArray)
                    val pageId = reader.readUnsignedShort()
                    val ancillaryId = reader.readUnsignedShort()

                    val paint = Paint()
                    decoder.paint = paint
                    paint.style = Paint.Style.FILL_AND_STROKE
                    // SRC makes each region fill replace the pixels already on the canvas instead
                    // of blending with them.
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                    paint.pathEffect = null

                    val paint1 = Paint()
                    decoder.fillPaint = paint1
                    paint1.style = Paint.Style.FILL
                    // DST_OVER paints only beneath pixels that are already drawn, so this fill
                    // shows through transparent areas.
                    paint1.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
                    paint1.pathEffect = null

                    decoder.canvas = Canvas()
                    decoder.displayDefinition = DisplayDef(719, 575, 0, 719, 0, 575)
                    // The two-bit entries come from the literal array, and the larger tables come
                    // from DvbDecoder's defaults.
                    decoder.clutDefinition = ClutDefinition(0, intArrayOf(0, -1, -16777216, -8421505), DvbDecoder.defaultClut16(), DvbDecoder.defaultClut256())
                    decoder.objectData = ObjectData(pageId, ancillaryId)
                    return decoder
                }
                "application/pgs" -> {
                    return PgsDecoder(10)
                }
                "application/x-mp4-vtt" -> {
                    return Mp4VttDecoder(1)
                }
                "text/vtt" -> {
                    return WebvttDecoder(23)
                }
                "application/x-quicktime-tx3g" -> {
                    return Tx3gDecoder(initData)
                }
                "text/x-ssa" -> {
                    return SsaDecoder(initData)
                }
                "application/vobsub" -> {
                    return VobsubDecoder(initData)
                }
                "application/x-subrip" -> {
                    return SubripDecoder()
                }
                "application/ttml+xml" -> {
                    return TtmlDecoder()
                }
            }
        }
        // A null MIME type or one not listed above throws IllegalArgumentException. This list,
        // canDecode and getTrackType must name the same types
        // or they will disagree.
        ErrorLogger.report("Unsupported MIME type: $mime")
        // Execution reaches here only if ErrorLogger.report returns, and then the caller gets null
        // instead of a decoder.
        return null
    }

    override fun getLastTimestamp(): Long {
        throw NoSuchElementException()
    }

    /**
     * Each call starts a new single-thread executor wrapped in a new ExecutorHolder. Nothing here
     * shares it or shuts it down, so that is left to the receiver.
     */
    override fun get(): Any {
        return ExecutorHolder(1, Executors.newSingleThreadExecutor())
    }

    override fun seek(position: Long) {
    }

    /**
     * Both branches compare in a null-safe way, so a Format without a sample MIME type gives false
     * instead of throwing.
     */
    override fun canDecode(format: Format): Boolean {
        if (type == 3) {
            val mime = format.sampleMimeType
            return "application/id3".equals(mime) || "application/x-emsg".equals(mime) || "application/x-scte35".equals(mime) || "application/x-icy".equals(mime) || "application/vnd.dvb.ait".equals(mime)
        }
        val mime = format.sampleMimeType
        return Objects.equals(mime, "text/x-ssa") || Objects.equals(mime, "text/vtt") || Objects.equals(mime, "application/x-mp4-vtt") || Objects.equals(mime, "application/x-subrip") || Objects.equals(mime, "application/x-quicktime-tx3g") || Objects.equals(mime, "application/pgs") || Objects.equals(mime, "application/vobsub") || Objects.equals(mime, "application/dvbsubs") || Objects.equals(mime, "application/ttml+xml")
    }

    /**
     * Covers exactly the five MIME types that canDecode accepts when type is 3. Any other type, or
     * a null type, is reported and gives null.
     */
    fun createMetadataDecoder(format: Format): MetadataDecoder? {
        val mime = format.sampleMimeType
        if (mime != null) {
            when (mime) {
                "application/vnd.dvb.ait" -> {
                    return AitDecoder(0)
                }
                "application/x-icy" -> {
                    return IcyDecoder()
                }
                "application/id3" -> {
                    return Id3Decoder(null)
                }
                "application/x-emsg" -> {
                    // emsg reuses the AitDecoder class with argument 1, while the AIT case passes
                    // 0.
                    return AitDecoder(1)
                }
                "application/x-scte35" -> {
                    return Scte35Decoder()
                }
            }
        }
        ErrorLogger.report("Attempted to create decoder for unsupported MIME type: $mime")
        return null
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getPackageSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // Flag 64 is PackageManager.GET_SIGNATURES, which fills PackageInfo.signatures. It throws
        // NameNotFoundException when the package is not installed.
        return manager.getPackageInfo(packageName, 64).signatures
    }

    /**
     * Always false, so anything iterating this source stops at once.
     */
    override fun next(): Boolean {
        return false
    }

    /**
     * Always refuses selection, so onSelectionChanged above is never reached through this check.
     */
    override fun canSelect(menu: MenuBuilderRef): Boolean {
        return false
    }

    /**
     * Both scroll callbacks ignore their arguments.
     */
    override fun onScrollLimit(deviceId: Int, source: Int, axis: Int, isStart: Boolean) {
    }

    override fun onScrollProgress(deviceId: Int, source: Int, axis: Int, delta: Int) {
    }

    /**
     * vtt, ssa, subrip and ttml give 1, and dvbsubs, pgs, mp4-vtt, tx3g and vobsub give 2.
     */
    override fun getTrackType(format: Format): Int {
        val mime = format.sampleMimeType
        if (mime != null) {
            when (mime) {
                "application/dvbsubs", "application/pgs", "application/x-mp4-vtt" -> {
                    return 2
                }
                "text/vtt" -> {
                    return 1
                }
                "application/x-quicktime-tx3g" -> {
                    return 2
                }
                "text/x-ssa" -> {
                    return 1
                }
                "application/vobsub" -> {
                    return 2
                }
                "application/x-subrip", "application/ttml+xml" -> {
                    return 1
                }
            }
        }
        ErrorLogger.report("Unsupported MIME type: $mime")
        // 0 is the result for a null or unlisted MIME type, after the report.
        return 0
    }

    // Adds the menu fragment once the screen is resumed; one show at a time per fragment kind.
    suspend fun showMenuIfNeeded(context: FragmentActivity): Any {
        when (type) {
            14 -> {
                // The lock is held across the suspension in withResumed, so a second caller for
                // the same fragment kind waits until this fragment has been committed or the call
                // has failed.
                val lock = ProgramMenuFragment.MENU_STATE
                lock.lock()
                try {
                    // Open dialogs are closed before the menu is added.
                    MenuCoordinator.closeDialogs(context, MenuState.MENU)
                    val lifecycle = context.lifecycle
                    val dispatcher = MainDispatcherHolder.dispatcher.immediate
                    // No dispatch is needed only when the code is already running on the main
                    // thread. Only then is it sound to read the lifecycle state and commit
                    // directly without suspending.
                    val dispatchNeeded = dispatcher.isDispatchNeeded(coroutineContext)
                    if (!dispatchNeeded) {
                        val state = lifecycle.currentState
                        // A destroyed lifecycle never resumes, so this throws the same exception
                        // withResumed would throw instead of waiting forever.
                        if (state == Lifecycle.State.DESTROYED) {
                            throw LifecycleDestroyedException()
                        }
                        if (state >= Lifecycle.State.RESUMED) {
                            val fragment = ProgramMenuFragment()
                            val manager = context.supportFragmentManager
                            val tx = manager.beginTransaction()
                            tx.add(android.R.id.content, fragment, "evdatra.menu")
                            // commit only schedules the transaction, so the returned fragment is
                            // not yet attached when the method returns.
                            tx.commit()
                            return fragment
                        }
                    }
                    // Suspends until the activity is at least RESUMED and then runs the block on
                    // the main thread. It throws LifecycleDestroyedException if the activity is
                    // destroyed first.
                    return lifecycle.withResumed {
                        val fragment = ProgramMenuFragment()
                        val manager = context.supportFragmentManager
                        val tx = manager.beginTransaction()
                        tx.add(android.R.id.content, fragment, "evdatra.menu")
                        tx.commit()
                        fragment
                    } as ProgramMenuFragment
                } finally {
                    // finally releases the lock on success, on exception and on cancellation
                    // alike, so a failed show cannot block later ones.
                    lock.unlock(null)
                }
            }
            else -> {
                // Every type other than 14 lands here, and both kinds add their fragment under the
                // same tag.
                val lock = AltMenuFragment.showLock
                lock.lock()
                try {
                    MenuCoordinator.closeDialogs(context, MenuState.MENU)
                    val lifecycle = context.lifecycle
                    val dispatcher = MainDispatcherHolder.dispatcher.immediate
                    val dispatchNeeded = dispatcher.isDispatchNeeded(coroutineContext)
                    if (!dispatchNeeded) {
                        val state = lifecycle.currentState
                        if (state == Lifecycle.State.DESTROYED) {
                            throw LifecycleDestroyedException()
                        }
                        if (state >= Lifecycle.State.RESUMED) {
                            val fragment = AltMenuFragment()
                            val manager = context.supportFragmentManager
                            val tx = manager.beginTransaction()
                            tx.add(android.R.id.content, fragment, "evdatra.menu")
                            tx.commit()
                            return fragment
                        }
                    }
                    return lifecycle.withResumed {
                        val fragment = AltMenuFragment()
                        val manager = context.supportFragmentManager
                        val tx = manager.beginTransaction()
                        tx.add(android.R.id.content, fragment, "evdatra.menu")
                        tx.commit()
                        fragment
                    } as AltMenuFragment
                } finally {
                    lock.unlock(null)
                }
            }
        }
    }

    suspend fun openMiniProgram(context: Context) {
        try {
            // The fetched result is cast to String. A non-String result throws ClassCastException,
            // which the outer catch treats as an unknown failure.
            val url = withContext(IoDispatcher.INSTANCE, AddressFetchTask(2, null, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as String
            try {
                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                context.startActivity(intent)
            } catch (e: Exception) {
                // A failure to parse the address or start the activity, such as no app handling
                // the VIEW intent, becomes code 4 and so gets the device message.
                throw RequestFailedException(4, e)
            }
        } catch (e: Exception) {
            HeartInfoReporter.reportException(e)
            // Codes 1 to 3 get the network message and any other code gets the device message.
            // Exceptions that are not RequestFailedException get the generic message.
            val message = if (e is RequestFailedException) {
                val code = e.code
                if (code != 1 && code != 2 && code != 3) {
                    "您的设备无法唤起微信小程序"
                } else {
                    "由于网络错误，无法唤起微信小程序"
                }
            } else {
                "由于未知原因，无法为您唤起微信小程序"
            }
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(context, message, 1).show()
        }
    }

    companion object {
        /**
         * One shared instance per type, created when the companion loads.
         */
        val typeOne = SubtitleDecoderFactory(1)
        val typeTwo = SubtitleDecoderFactory(2)
        val typeThree = SubtitleDecoderFactory(3)
        val typeFour = SubtitleDecoderFactory(4)
        val typeFive = SubtitleDecoderFactory(5)
        /**
         * Written only by init, under the class lock, and left null until init runs.
         */
        var sharedInstance: SubtitleDecoderFactory? = null

        fun getApiAuthority(): String {
            // Falls back to the fixed default host when the configured base URL has no authority.
            var authority = Uri.parse(MediaFactoryHub.baseUrl).authority
            if (authority == null) {
                authority = Uri.parse("https://app.videoportal.example").authority!!
            }
            return authority
        }

        // Points the mini-program address endpoint at the configured base host.
        @JvmStatic
        fun getMiniProgramAddressUrl(): String {
            // Only the authority is swapped. The scheme and the path of the fixed endpoint stay as
            // they are, even if the base URL uses a different scheme.
            val uri = Uri.parse(MediaFactoryHub.baseUrl)
            if (uri != null) {
                val authority = uri.authority
                if (authority != null) {
                    val uri1 = Uri.parse("https://app.videoportal.example/get_miniprogram_address.php")
                    if (uri1 != null) {
                        val authority1 = uri1.authority
                        if (authority1 != null) {
                            // The fixed endpoint's own authority is handed to StringUtils.replace
                            // together with the configured one. For a base authority of host:8080,
                            // the result is the endpoint with its host replaced by host:8080.
                            return StringUtils.replace("https://app.videoportal.example/get_miniprogram_address.php", authority1, authority)
                        }
                    }
                }
            }
            // Reached when the base URL has no authority, in which case the default endpoint is
            // returned unchanged.
            return "https://app.videoportal.example/get_miniprogram_address.php"
        }

        fun init(context: Context) {
            Objects.requireNonNull(context)
            // The null check is repeated inside the lock, so concurrent first calls run
            // RuntimeSetup.initialize only once. Later calls do nothing, whatever context they
            // pass.
            synchronized(SubtitleDecoderFactory::class.java) {
                if (sharedInstance == null) {
                    RuntimeSetup.initialize(context)
                    val mc = SubtitleDecoderFactory(0)
                    context.applicationContext
                    sharedInstance = mc
                }
            }
        }

        // Deletes the spans touching the cursor, extending the range by whole code points when inclusive.
        fun deleteSpansAround(editor: InputConnection?, editable: Editable?, start: Int, end: Int, inclusive: Boolean): Boolean {
            // start and end count units before and after the cursor, so negative counts are
            // rejected.
            if (editable == null || start < 0 || end < 0) {
                return false
            }
            var selectionStart = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)
            // Works only for a collapsed cursor. A missing selection or a selected range returns
            // false and leaves the text untouched.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            var rangeEnd = -1
            // Inclusive mode counts code points. A surrogate pair counts as one step, and a broken
            // pair makes the whole call return false.
            if (inclusive) {
                var remainingBefore = Math.max(start, 0)
                val length = editable.length
                var invalid = true
                if (selectionStart >= 0 && length >= selectionStart && remainingBefore >= 0) {
                    invalid = false
                    var done = false
                    while (!done) {
                        var surrogate = false
                        while (true) {
                            // Example: "ab😀c" with the cursor at 4 and start 1 reads a low
                            // surrogate at 3, then the high surrogate at 2, and stops with
                            // selectionStart 2.
                            if (remainingBefore == 0) {
                                done = true
                                break
                            }
                            // Walking past the start of the text clamps to 0, unless it stops
                            // between the halves of a pair.
                            selectionStart--
                            if (selectionStart < 0) {
                                if (surrogate) {
                                    invalid = true
                                } else {
                                    selectionStart = 0
                                }
                                done = true
                                break
                            }
                            val ch = editable[selectionStart]
                            if (surrogate) {
                                // After a low surrogate the previous char must be a high
                                // surrogate, otherwise the text holds a broken pair.
                                if (!Character.isHighSurrogate(ch)) {
                                    invalid = true
                                    done = true
                                    break
                                }
                                remainingBefore--
                                break
                            }
                            if (!Character.isSurrogate(ch)) {
                                remainingBefore--
                                continue
                            }
                            // A high surrogate met first, with no low surrogate after it, is
                            // unpaired, so the range is invalid.
                            if (Character.isHighSurrogate(ch)) {
                                invalid = true
                                done = true
                                break
                            }
                            surrogate = true
                        }
                    }
                }
                if (invalid) {
                    selectionStart = -1
                }
                // The forward walk mirrors the backward one. rangeEnd stays -1 whenever the walk
                // ends on a broken pair.
                val after = Math.max(end, 0)
                val textLength = editable.length
                if (selectionEnd >= 0 && textLength >= selectionEnd && after >= 0) {
                    var done = false
                    var remainingAfter = after
                    while (!done) {
                        var surrogate = false
                        while (true) {
                            if (remainingAfter == 0) {
                                rangeEnd = selectionEnd
                                done = true
                                break
                            }
                            // Running out of text clamps rangeEnd to the length, but only when the
                            // walk is not halfway through a pair.
                            if (selectionEnd >= textLength) {
                                if (!surrogate) {
                                    rangeEnd = textLength
                                }
                                done = true
                                break
                            }
                            val ch = editable[selectionEnd]
                            if (surrogate) {
                                // A high surrogate must be followed by a low one; otherwise the
                                // walk stops with rangeEnd still -1.
                                if (!Character.isLowSurrogate(ch)) {
                                    done = true
                                    break
                                }
                                remainingAfter--
                                selectionEnd++
                                break
                            }
                            if (!Character.isSurrogate(ch)) {
                                remainingAfter--
                                selectionEnd++
                                continue
                            }
                            // A low surrogate met first has no high surrogate before it in this
                            // walk, so it is treated as broken.
                            if (Character.isLowSurrogate(ch)) {
                                done = true
                                break
                            }
                            selectionEnd++
                            surrogate = true
                        }
                    }
                }
                // Either walk failing means the delete is not done here.
                if (selectionStart == -1 || rangeEnd == -1) {
                    return false
                }
            } else {
                // Non-inclusive mode uses raw char offsets clamped to the text. Cursor 5, start 2,
                // end 10 and length 8 give the range 3 to 8.
                selectionStart = Math.max(selectionStart - start, 0)
                rangeEnd = Math.min(selectionEnd + end, editable.length)
            }
            // getSpans returns every EmojiSpan overlapping the range. With none, the method
            // returns false and nothing is deleted.
            val spans = editable.getSpans(selectionStart, rangeEnd, EmojiSpan::class.java)
            if (spans == null || spans.isEmpty()) {
                return false
            }
            // The range grows to cover each touching span completely, so an emoji is never cut in
            // half by the delete.
            for (span in spans) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                selectionStart = Math.min(spanStart, selectionStart)
                rangeEnd = Math.max(spanEnd, rangeEnd)
            }
            val deleteStart = Math.max(selectionStart, 0)
            val deleteEnd = Math.min(rangeEnd, editable.length)
            // Wrapping the delete in a batch edit lets the input method see it as one change.
            editor!!.beginBatchEdit()
            editable.delete(deleteStart, deleteEnd)
            editor.endBatchEdit()
            return true
        }

        fun handlePurchases(result: BillingResult, purchases: List<Purchase>?) {
            // A null purchase list ends the call before the response code is read.
            if (purchases == null) {
                return
            }
            val code = result.responseCode
            // 0 is BillingResponseCode.OK and 1 is USER_CANCELED. Any other code is reported with
            // its debug message, and those purchases are not passed on.
            if (code != 0) {
                if (code != 1) {
                    val message = "ec=$code, em=${result.debugMessage}"
                    val exception = BillingException(2, message)
                    HeartInfoReporter.reportException(exception)
                    return
                }
                // A cancelled result still forwards the list, but nothing is consumed.
                BillingManager.handlePurchases(purchases)
                return
            }
            // Only items that are purchased and not yet acknowledged are collected for
            // consumption.
            val unacknowledged = ArrayList<Purchase>()
            for (o in purchases) {
                // purchaseState 1 is PurchaseState.PURCHASED, so pending purchases are skipped.
                if (o.purchaseState == 1 && !o.isAcknowledged) {
                    unacknowledged.add(o)
                }
            }
            for (r in unacknowledged) {
                val scope = CoroutineUtils.createScope()
                val context = IoDispatcher.INSTANCE
                // Each consume runs in its own coroutine on the IO dispatcher and is not awaited.
                scope.launch(context, CoroutineStart.DEFAULT) {
                    BillingManager.billingClient.consumePurchase(r.purchaseToken)
                }
            }
            // Runs immediately, so the handler can see the purchases before their consumes finish.
            BillingManager.handlePurchases(purchases)
        }

        fun isGoogleSignedPackage(info: PackageInfo?): Boolean {
            if (info == null) {
                return false
            }
            var trusted: Boolean
            // For these two package names, the full certificate list is used only when flags
            // include FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP (1 | 128 = 129). Otherwise the
            // restricted list is used. Every other package name gets the full list.
            if (info.packageName == "com.android.vending" || info.packageName == "com.google.android.gms") {
                trusted = true
                val applicationInfo: ApplicationInfo? = info.applicationInfo
                if (applicationInfo == null || (applicationInfo.flags and 129) == 0) {
                    trusted = false
                }
            } else {
                trusted = true
            }
            return try {
                // The catch below handles any IllegalArgumentException thrown in this block,
                // including the empty-history case.
                val allowed = if (trusted) GoogleSignatures.trustedCertificates else GoogleSignatures.restrictedCertificates
                val sdk = Build.VERSION.SDK_INT
                val certs: CertList
                // Before API 28, only a package with exactly one signature yields a certificate.
                // Zero or several give an empty list and so take the fallback path.
                if (sdk < 28) {
                    val signatures = info.signatures
                    var bs: ByteArray? = null
                    // On API 28 and above, signingInfo is filled only when the PackageInfo was
                    // requested with GET_SIGNING_CERTIFICATES. Otherwise certs ends up empty and
                    // the fallback checks info.signatures instead.
                    if (signatures != null && signatures.size == 1) {
                        bs = signatures.get(0).toByteArray()
                    }
                    if (bs != null) {
                        val elements = arrayOf<Any?>(bs)
                        MetadataDecoder.checkElementsNotNull(1, elements)
                        certs = CertList(1, elements)
                    } else {
                        certs = CertList.EMPTY
                    }
                } else {
                    if (sdk < 28) {
                        throw IllegalStateException()
                    }
                    val signingInfo: SigningInfo? = info.signingInfo
                    // Several signers also give an empty list. A single signer contributes its
                    // whole rotation history, and any certificate in that history may match.
                    if (signingInfo != null && !signingInfo.hasMultipleSigners() && signingInfo.signingCertificateHistory != null) {
                        var elements = arrayOfNulls<Any>(4)
                        val history: Array<Signature> = signingInfo.signingCertificateHistory
                        val historyLength = history.size
                        var index = 0
                        var count = 0
                        while (index < historyLength) {
                            val bs = history[index].toByteArray()
                            val capacity = elements.size
                            val newCount = count + 1
                            if (newCount < 0) {
                                throw IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements")
                            }
                            var newCapacity: Int
                            if (newCount <= capacity) {
                                newCapacity = capacity
                            } else {
                                // Capacity grows by half plus one, so adding the fifth certificate
                                // grows the array from 4 to 7 and adding the eighth grows it to
                                // 11.
                                newCapacity = (capacity shr 1) + capacity + 1
                                if (newCapacity < newCount) {
                                    val highestOneBit = Integer.highestOneBit(count)
                                    newCapacity = highestOneBit + highestOneBit
                                }
                                if (newCapacity < 0) {
                                    newCapacity = Int.MAX_VALUE
                                }
                            }
                            if (newCapacity > capacity) {
                                elements = Arrays.copyOf(elements, newCapacity)
                            }
                            elements[count] = bs
                            index++
                            count = newCount
                        }
                        certs = if (count == 0) CertList.EMPTY else CertList(count, elements)
                    } else {
                        certs = CertList.EMPTY
                    }
                }
                // An empty list is signalled by throwing so that the catch below can try the
                // signature-based match.
                if (certs.isEmpty()) {
                    throw IllegalArgumentException("Unable to obtain package certificate history.")
                }
                val list = certs.asList()
                // Returns true on the first byte-for-byte match between any certificate and any
                // allowed entry, and false only after every pair has been compared.
                for (item in list) {
                    val bs = item as ByteArray
                    val iterator = allowed.listIterator(0)
                    while (iterator.hasNext()) {
                        if (Arrays.equals(bs, iterator.next() as ByteArray)) {
                            return true
                        }
                    }
                }
                false
            } catch (e: IllegalArgumentException) {
                Log.i("GoogleSignatureVerifier", "package info is not set correctly")
                if (findMatchingSignature(info, *if (trusted) GoogleSignatures.signatureMatchers else arrayOf(GoogleSignatures.signatureMatchers[0])) == null) {
                    return false
                }
                true
            }
        }

        /**
         * Returns the first allowed matcher equal to the package's signature, or null if none
         * matches.
         */
        fun findMatchingSignature(info: PackageInfo, vararg allowed: SignatureMatcher): SignatureMatcher? {
            val signatures = info.signatures
            if (signatures != null) {
                // Any count other than one, an empty array included, is rejected with this
                // warning.
                if (signatures.size != 1) {
                    Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                    return null
                }
                // The comparison relies on the matcher's equals against this RawSignature, built
                // from the raw signature bytes.
                val candidate = RawSignature(signatures.get(0).toByteArray())
                for (entry in allowed) {
                    if (entry == candidate) {
                        return entry
                    }
                }
            }
            return null
        }
    }
}
