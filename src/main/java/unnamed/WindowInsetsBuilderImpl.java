/*
 * Fills a platform WindowInsets.Builder through WindowInsetsBuilders and wraps the result as
 * WindowInsetsCompat. It starts from a given WindowInsetsCompat's platform insets when there are
 * any, or else from an empty builder. Each setter converts Insets2 to platform Insets and forwards
 * it. build copies the base class's insets array, bounding rects and overlay rects onto the
 * result.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderImpl extends BuilderBase {
	
    public final WindowInsets.Builder builder;

	public WindowInsetsBuilderImpl(final WindowInsetsCompat windowInsetsCompat) {
		super(windowInsetsCompat);
        final WindowInsets windowInsets = windowInsetsCompat.toWindowInsets();
		// toWindowInsets can return null, and then the empty builder is used instead.
		this.builder = ((windowInsets != null) ? WindowInsetsBuilders.newBuilder(windowInsets) : WindowInsetsBuilders.newBuilder());
	}
	
	/**
	 * Starts from empty insets, with no source WindowInsetsCompat passed to the base class.
	 */
	public WindowInsetsBuilderImpl() {
		this.builder = WindowInsetsBuilders.newBuilder();
	}
	
	@Override
	public WindowInsetsCompat build() {
		prepareBuild();
		final WindowInsetsCompat create = WindowInsetsCompat.create(null, this.builder.build());
		create.impl.setInsetsArray(this.insetsArray);
		// The result's display cutout is explicitly set to null, whatever the source insets held.
		create.impl.setDisplayCutout(null);
		create.impl.setBoundingRects(super.boundingRects);
		create.impl.setOverlayRects(super.overlayRects);
		return create;
	}
	
	@Override
	public void setMandatorySystemGestureInsets(final Insets2 insets) {
		// Each setter writes straight into builder, so a later call for the same insets type
		// replaces an earlier one.
		WindowInsetsBuilders.setMandatorySystemGestureInsets(this.builder, insets.toInsets());
	}
	
	@Override
	public void setStableInsets(final Insets2 insets) {
		WindowInsetsBuilders.setStableInsets(this.builder, insets.toInsets());
	}
	
	@Override
	public void setSystemGestureInsets(final Insets2 insets) {
		WindowInsetsBuilders.setSystemGestureInsets(this.builder, insets.toInsets());
	}
	
	@Override
	public void setSystemWindowInsets(final Insets2 insets) {
		WindowInsetsBuilders.setSystemWindowInsets(this.builder, insets.toInsets());
	}
	
	@Override
	public void setTappableElementInsets(final Insets2 insets) {
		WindowInsetsBuilders.setTappableElementInsets(this.builder, insets.toInsets());
	}
}
