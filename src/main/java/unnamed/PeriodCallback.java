package unnamed;

/** Told when a period is prepared and when it asks to continue loading. */
public interface PeriodCallback {
    void onContinueLoadingRequested(SequenceItem sequenceItem);

    void onPrepared(SelectablePeriod mediaPeriod);
}
