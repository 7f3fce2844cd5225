/*
 * Decodes a 32-bit MPEG audio frame header into version, layer, sample rate, bitrate, samples per
 * frame, frame size and channel count, looking rates up in AtomicHelper tables. parseHeader
 * returns false on a bad sync or a reserved field value, and then leaves the fields untouched. On
 * success it overwrites all seven fields.
 */
package unnamed;

import java.io.Serializable;

public final class MpegAudioHeader {
    public int bitrate;
    public int channels;
    public int frameSize;
    public Serializable layer;
    public int sampleRate;
    public int samplesPerFrame;
    public int version;

    public boolean parseHeader(int n) {
        // the top 11 bits form the frame sync and must all be set
        if ((n & -2097152) != -2097152) {
            return false;
        }
        // Bits 19-20 hold the version: 3 is MPEG-1, 2 is MPEG-2, 0 is MPEG-2.5, and 1 is reserved.
        int n2 = n >>> 19 & 3;
        if (n2 == 1) {
            return false;
        }
        int n3 = n >>> 17 & 3;
        if (n3 == 0) {
            return false;
        }
        // The bitrate index in bits 12-15 must not be 0 or 15, because the tables are read at n4 -
        // 1.
        int n4 = n >>> 12 & 15;
        if (n4 != 0 && n4 != 0xF) {
            int n5 = n >>> 10 & 3;
            if (n5 == 3) {
                return false;
            }
            this.version = n2;
            this.layer = AtomicHelper.LAYERS[3 - n3];
            int rate = AtomicHelper.SAMPLE_RATES[n5];
            this.sampleRate = rate;
            if (n2 == 2) {
                this.sampleRate = rate / 2;
            } else if (n2 == 0) {
                this.sampleRate = rate / 4;
            }
            int padding = n >>> 9 & 1;
            int n6 = 1152;
            if (n3 != 1) {
                if (n3 != 2) {
                    if (n3 != 3) {
                        Errors.unexpected();
                        return false;
                    }
                    n6 = 384;
                }
            } else if (n2 != 3) {
                n6 = 576;
            }
            this.samplesPerFrame = n6;
            if (n3 == 3) {
                int[] nArray = n2 == 3 ? AtomicHelper.BITRATE_TABLE_1 : AtomicHelper.BITRATE_TABLE_2;
                this.bitrate = nArray[n4 - 1];
                this.frameSize = (this.bitrate * 12 / this.sampleRate + padding) * 4;
            } else if (n2 == 3) {
                int[] nArray = n3 == 2 ? AtomicHelper.BITRATE_TABLE_3 : AtomicHelper.BITRATE_TABLE_4;
                this.bitrate = nArray[n4 - 1];
                // For example, a bitrate of 128000 at 44100 Hz without padding gives 144 * 128000
                // / 44100 = 417 bytes after integer division.
                this.frameSize = this.bitrate * 144 / this.sampleRate + padding;
            } else {
                int n7 = n3 == 1 ? 72 : 144;
                this.bitrate = AtomicHelper.BITRATE_TABLE_5[n4 - 1];
                this.frameSize = n7 * this.bitrate / this.sampleRate + padding;
            }
            // Channel mode 3 in bits 6-7 means a single channel; every other mode counts as two
            // channels.
            this.channels = (n >> 6 & 3) == 3 ? 1 : 2;
            return true;
        }
        return false;
    }
}
