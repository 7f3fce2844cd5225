package unnamed;

import androidx.core.content.res.ResourcesCompat;

/** Told when a font resource has been fetched or could not be. */
public abstract class TypefaceCallback extends ResourcesCompat.FontCallback {
}
