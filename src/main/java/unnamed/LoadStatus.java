package unnamed;

/**
 * State of one network check. TrackLabelFormatter.showStatusIcon picks its icon by ordinal:
 * 1 checking, 2 success, 3 issue, 4 failed.
 */
public enum LoadStatus {
    IDLE,
    UNKNOWN,
    SUCCESS,
    ISSUE,
    FAILED,
    LIVING_SPEED_1,
    LIVING_SPEED_2,
    LIVING_SPEED_3,
    LIVING_SPEED_4,
    LIVING_SPEED_5
}
