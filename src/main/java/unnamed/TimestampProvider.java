package unnamed;

/** Provides the timestamp shifter of each program. */
public class TimestampProvider {
}
