/*
 * Renders text as a square black-on-white QR bitmap with ZXing, and shows a long toast when a
 * screen finds no network.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.jupitermedia.TvBoxIndependent.R;

/** QR codes for the subscribe screens, and the notice shown when a screen opens offline. */
public final class QrCodeUtils {
    private static final int SIZE = 400;

    public static Bitmap createQrCode(String content) throws WriterException {
        // encode throws WriterException when the content cannot be encoded, so the caller must
        // handle it.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE);
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // BitMatrix is read as (x, y) but pixels are row-major, so row y starts at y *
                // SIZE; a set module becomes black.
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
    }

    public static void handleOffline(Activity activity) {
        Toast.makeText(activity, R.string.network_unavailable, Toast.LENGTH_LONG).show();
    }
}
