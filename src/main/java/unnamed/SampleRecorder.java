package unnamed;

/** Records a sample event into running statistics. */
public interface SampleRecorder {
    void recordSample(Object obj);
}
