/*
 * Declares callbacks for the stages of a media load, each given a window index and a media period
 * id: start, completion, cancellation, error with its IOException and cancel flag, upstream
 * discard, and downstream format change with a track type.
 */
package unnamed;

import java.io.IOException;

public interface LoadEventListener {
    void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, RequestSpec requestSpec, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);

    void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, RequestSpec requestSpec, MediaLoadData mediaLoadData, int trackType);

    void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, RequestSpec requestSpec, MediaLoadData mediaLoadData);

    void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, RequestSpec requestSpec, MediaLoadData mediaLoadData);
}
