/*
 * Holds player state for a view and derives a delay from a playlist file on disk.
 * readTargetDurationDelay scans the file line by line for the first #EXT-X-TARGETDURATION tag with
 * a numeric value and returns a quarter of that duration in milliseconds. A read error, parse
 * error or missing tag falls back to 1000 ms.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlinx.coroutines.Job;

public final class PlayerViewModel extends ViewModel {

    public final MutableLiveData taskQueue = new MutableLiveData();

    public Job playlistSource;

    public static final long readTargetDurationDelay(PlayerViewModel viewModel, File m3u8Path) {
        String line;
        String str;
        try {
            Charset charset = StandardCharsets.UTF_8;
            InputStreamReader reader = new InputStreamReader(new FileInputStream(m3u8Path), charset);
            BufferedReader bufferedReader = new BufferedReader(reader, 8192);
            Long delay = null;
            try {
                Iterator iterator = TextStreamsKt.lineSequence(bufferedReader).iterator();
                while (iterator.hasNext()) {
                    line = (String) iterator.next();
                    // A tag whose value fails isNumeric is skipped and scanning continues with the
                    // next line.
                    if (StringUtils.startsWith(line, "#EXT-X-TARGETDURATION:")) {
                        str = StringUtils.substringAfter(line, ":");
                        String value = StringUtils.trim(str).toString();
                        value.getClass();
                        Double seconds = null;
                        try {
                            if (StringUtils.isNumeric(value)) {
                                seconds = Double.parseDouble(value);
                            }
                        } catch (NumberFormatException exception) {
                        }
                        if (seconds != null) {
                            double netMs = seconds;
                            // The delay is a quarter of the target duration: for
                            // #EXT-X-TARGETDURATION:6 it is 6 * 250 = 1500 ms.
                            long delayMs = (long) (netMs * 250.0);
                            Log.d("VLCPlayerViewModel", "Found #EXT-X-TARGETDURATION: " + seconds + " s. Setting delay to " + delayMs + " ms.");
                            delay = delayMs;
                            break;
                        }
                    }
                }
            } catch (Throwable e) {
                // On any error the reader is closed, with any close failure attached, and the
                // error is rethrown to the outer catch, which logs it and uses the default.
                CloseableKt.closeFinally(bufferedReader, e);
                throw e;
            }
            bufferedReader.close();
            if (delay != null) {
                return delay;
            }
        }
        catch (Exception e) {
            Log.e("VLCPlayerViewModel", "Failed to read or parse M3U8 for target duration.", e);
        }
        Log.d("VLCPlayerViewModel", "No #EXT-X-TARGETDURATION found. Using default delay of 1000 ms.");
        return 1000L;
    }

}
