package unnamed;

/** Told of the stream events of an AudioTrackSink's track. */
public interface AudioSinkListener {
    void onOffloadBufferEmptying();

    void onPresentationEnded();
}
