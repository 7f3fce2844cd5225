/*
 * Holds a media period id and a selectable period together as two public final fields, set once in
 * the constructor.
 */
package unnamed;

public final class ServicePair {
    public final MediaPeriodId a;
    public final SelectablePeriod b;

    public ServicePair(MediaPeriodId mediaPeriodId, SelectablePeriod selectablePeriod) {
        this.a = mediaPeriodId;
        this.b = selectablePeriod;
    }
}
