package unnamed

import android.graphics.Bitmap
import java.lang.ref.SoftReference

/** The WeChat subscribe screen's title and QR code text; bitmapRef keeps the code built from it. */
class WxSubsInfo(@JvmField val title: String?, @JvmField val qrContent: String?) {
    @JvmField var bitmapRef: SoftReference<Bitmap?>? = null
}
