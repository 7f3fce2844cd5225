package unnamed;

import android.content.Context;

import com.google.android.material.resources.MaterialResources;

/** The font scale of a context's configuration. */
public final class FontScaleUtil {
    public static boolean isLargeFontScale(Context context) {
        return MaterialResources.isFontScaleAtLeast1_3(context);
    }
}
