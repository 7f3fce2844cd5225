/*
 * Keeps the mutable state for reading one media stream. It holds track and sample tables keyed by
 * int, a current and a next SampleInfo, and a 128-byte scratch buffer with an AudioFormat reader
 * built over it. It also holds counters, timestamps, a byte position and flags for key frames,
 * seeking, end of stream and release. Every field is public, so callers update the state directly.
 */
package unnamed;

import android.util.SparseArray;

public final class StreamState {
    public int frameCount;
    public final boolean hasAudio;
    public final boolean hasVideo;
    public boolean keyFrameSeen;
    public long lastTimestamp;
    public final SampleOutput source;
    public final SparseArray trackTable;
    public final SparseArray sampleTable;
    public SampleInfo currentSample;
    public SampleInfo nextSample;
    public byte[] buffer;
    public final AudioFormat bufferReader;
    public boolean seeking;

    public StreamState(SampleOutput sampleOutput, boolean hasVideo, boolean hasAudio) {
        this.source = sampleOutput;
        this.hasVideo = hasVideo;
        this.hasAudio = hasAudio;
        this.trackTable = new SparseArray();
        this.sampleTable = new SparseArray();
        this.currentSample = new SampleInfo();
        this.nextSample = new SampleInfo();
        // buffer and bufferReader start out on the same array. Assigning a new array to buffer
        // later does not rebind the array already passed to the reader.
        byte[] bytes = new byte[128];
        this.buffer = bytes;
        this.bufferReader = new AudioFormat(bytes, 0, 0);
        this.seeking = false;
        this.released = false;
        // The next sample starts flagged as neither discardable nor a key frame.
        SampleInfo sample = this.nextSample;
        sample.discardable = false;
        sample.keyFrame = false;
    }

    public long firstTimestamp;
    public int sampleCount;
    public long duration;
    public long bytePosition;
    public boolean endOfStream;
    public boolean released;
}
