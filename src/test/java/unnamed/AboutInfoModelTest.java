/*
 * Checks that the text and bitmap AboutInfoModel saves for an info type are what a fresh model's
 * refresh shows, with the text read back from preferences after the copy in AppContext is cleared.
 */
package unnamed;

import static com.evdatra.tv.MainActivityTest.await;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AboutInfoModelTest {
    @Test
    public void aSavedTextAndPictureAreWhatTheNextRefreshShowsFirst() throws Exception {
        AboutInfoModel saving = new AboutInfoModel();
        AboutInfoModel.saveText(saving, "saved WeChat text", InfoType.Wechat);
        AboutInfoModel.saveBitmap(saving, Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888), InfoType.Wechat);
        // Saving is asynchronous: the wait ends once the picture file has bytes and
        // AppContext.wechatInfo holds the text.
        await(() -> AboutInfoModel.getPictureFile(InfoType.Wechat).length() > 0 && AppContext.wechatInfo != null ? true : null);
        // the text comes back from its preference, as after a new start
        AppContext.wechatInfo = null;
        AboutInfoModel model = new AboutInfoModel();
        model.refresh(InfoType.Wechat);
        // The expected string joins secondary's text with the width of primary's bitmap, 24 from
        // the saved 24 x 24 bitmap; the wait gives null until both are set.
        assertEquals("saved WeChat text 24", await(() -> model.secondary.getValue() == null || model.primary.getValue() == null ? null
                : model.secondary.getValue() + " " + ((Bitmap) model.primary.getValue()).getWidth()));
    }
}
