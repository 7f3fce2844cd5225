/*
 * Shows the subscribe QR overlay. Each SubscriptionEvent on events starts a coroutine in the
 * view's lifecycle. The coroutine waits for the first WeChat info, builds the title and QR bitmap
 * on the IO dispatcher, and then sets them on the views.
 */
package unnamed

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jupitermedia.TvBoxIndependent.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The WeChat subscribe overlay: a title and the QR code to scan, shown once a SubscriptionEvent
 * arrives. BACK dismisses it (ScreenKeyHandler).
 */
class SubscribeFragment : BaseFragment() {
    @JvmField val events = MessageChannel<SubscriptionEvent>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = inflater.inflate(R.layout.fragment_wx_subscribe, container, false)
        // Each !! throws if the inflated layout lacks that view.
        val titleView = root.findViewById<TextView>(R.id.wx_subscribe_title)!!
        val qrImage = root.findViewById<ImageView>(R.id.wx_subscribe_qr)!!
        root.setOnKeyListener(ScreenKeyHandler(4, this))
        // Keys go to the focused view, so the root must hold focus for its key listener to fire.
        root.requestFocus()
        events.observe(viewLifecycleOwner) {
            // The coroutine is cancelled together with the fragment's view.
            viewLifecycleOwner.lifecycleScope.launch {
                // Suspends until infoFlow emits, so the overlay stays blank until WeChat info
                // exists.
                val wechat = WechatEvents.infoFlow.first()
                // BackgroundSuspendLambda variant 16 builds the QR code off the main thread.
                @Suppress("UNCHECKED_CAST")
                val shown = withContext(Dispatchers.IO, BackgroundSuspendLambda(WxSubsInfo(wechat.code, wechat.url), null, 16)
                        as suspend CoroutineScope.() -> Any?) as Pair<String?, Bitmap?>
                // lifecycleScope resumes on the main thread after withContext, so views are set on
                // the UI thread.
                titleView.text = shown.first
                qrImage.setImageBitmap(shown.second)
            }
        }
        return root
    }
}
