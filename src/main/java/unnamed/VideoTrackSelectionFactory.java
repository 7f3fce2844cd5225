/*
 * Builds one VideoTrackInfo per format in a group and flags whether each fits a pixel limit taken
 * from the viewport. The viewport is maxSize when given, otherwise the size from
 * SelectionParameters. A first pass finds the smallest pixel count among formats that nearly fill
 * the viewport, and a second pass marks the formats at or below that count.
 */
package unnamed;

import android.graphics.Point;

public final class VideoTrackSelectionFactory implements RendererFactory {
    public final SelectionParameters format;
    public final Point maxSize;
    public final int[] formatIndices;
    public final String label;

    public VideoTrackSelectionFactory(SelectionParameters format, String label, int[] formatIndices, Point maxSize) {
        this.format = format;
        this.label = label;
        this.formatIndices = formatIndices;
        this.maxSize = maxSize;
    }

    @Override
    public final FrozenList createTracks(int rendererIndex, FormatGroup groupArray, int[] supportLevels) {
        int formatIndex = this.formatIndices[rendererIndex];
        int maxWidth = maxSize != null ? maxSize.x : format.viewportWidth;
        int maxHeight = maxSize != null ? maxSize.y : format.viewportHeight;
        boolean orientationMayChange = format.viewportOrientationMayChange;
        int minVideoPixelsToCheckFraction = Integer.MAX_VALUE;
        // A viewport of Integer.MAX_VALUE on either side sets no limit, so every format passes.
        if (maxWidth != Integer.MAX_VALUE
                && maxHeight != Integer.MAX_VALUE) {
            for (int i = 0; i < groupArray.length; i++) {
                Metadata format = groupArray.formats[i];
                int width = format.width;
                int height = format.height;
                if (width > 0 && height > 0) {
                    // Swap the viewport when its orientation may follow the video's.
                    int viewportWidth;
                    int viewportHeight;
                    // For example, a portrait 1080x1920 video is checked against a 1920x1080
                    // viewport as 1080x1920 when the orientation may change.
                    if (orientationMayChange && (width > height) != (maxWidth > maxHeight)) {
                        viewportWidth = maxHeight;
                        viewportHeight = maxWidth;
                    } else {
                        viewportWidth = maxWidth;
                        viewportHeight = maxHeight;
                    }
                    Point maxDimensions;
                    // The video is fitted into the viewport at its own aspect ratio: for 1280x720
                    // in 1920x1080 both products are 1,382,400, which gives 1920x1080.
                    if (width * viewportHeight >= height * viewportWidth) {
                        maxDimensions = new Point(viewportWidth, Utils.ceilDivide(height * viewportWidth, width));
                    } else {
                        maxDimensions = new Point(Utils.ceilDivide(width * viewportHeight, height), viewportHeight);
                    }
                    int maxPixelsPerVideo = width * height;

                    // A format qualifies when both sides reach 98% of the fitted size: 1920x1080
                    // does, with 2,073,600 pixels, but 1280x720 does not, since 1280 is under
                    // 1881.
                    boolean isWithinMaxConstraints =
                            width >= (int) (maxDimensions.x * 0.98f)
                                    && height >= (int) (maxDimensions.y * 0.98f);

                    if (isWithinMaxConstraints
                            && maxPixelsPerVideo < minVideoPixelsToCheckFraction) {
                        minVideoPixelsToCheckFraction = maxPixelsPerVideo;
                    }
                }
            }
        }
        FrozenListBuilder trackQualities = FrozenLists.builder();
        for (int i = 0; i < groupArray.length; i++) {
            Metadata format = groupArray.formats[i];
            int pixelsPerVideo = (format.width != -1 && format.height != -1) ? (format.width * format.height) : -1;

            // With that limit, 1280x720 and 1920x1080 pass while 3840x2160 fails, and formats of
            // unknown size (-1) fail whenever a limit exists.
            boolean isWithinVideoLimits =
                    (minVideoPixelsToCheckFraction == Integer.MAX_VALUE)
                    || ((pixelsPerVideo != -1) && (pixelsPerVideo <= minVideoPixelsToCheckFraction));
            VideoTrackInfo trackQuality = new VideoTrackInfo(rendererIndex, groupArray,
                            i, this.format, supportLevels[i], this.label, formatIndex, isWithinVideoLimits);
            trackQualities.add(trackQuality);
        }
        return trackQualities.build();
    }

}
