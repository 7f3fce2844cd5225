package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.lang.ref.SoftReference
import java.net.URL

/** The qrcode info: text and QR image URL for the regular page and for the pay page. */
class PurchaseResult(
    val regularText: String,
    val regularImageUrl: String,
    val subscriptionText: String,
    val subscriptionImageUrl: String
)  {
    var imageCache: SoftReference<Bitmap?>? = null

    companion object {
        fun fetch(url: String): Bitmap? = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
    }
}
