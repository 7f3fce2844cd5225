/*
 * Keeps the player's audio output in step with connected output devices. As Android reports sinks
 * added or removed, it stores or drops each sink's encoding flags, keyed by device id. It then
 * rebuilds one combined mask and passes it to the player through LibraryAccess, so
 * updateAudioOutput must run after every change to deviceEncodings.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.util.SparseArray;

import org.videolan.libvlc.MediaPlayer;

public final class AudioOutputTracker extends AudioDeviceCallback {

    public final MediaPlayer player;

    public final SparseArray<Long> deviceEncodings = new SparseArray<>();

    public AudioOutputTracker(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        MediaPlayer vlcPlayer = this.player;
        for (AudioDeviceInfo audioDeviceInfo : addedDevices) {
            if (audioDeviceInfo.isSink()) {
                // Flags come from the player's getEncodingFlags applied to the device's reported
                // encodings; a zero result stores nothing, so that sink adds nothing to the mask.
                long h = LibraryAccess.<Long>call(vlcPlayer, MediaPlayer.class, "getEncodingFlags", new Class<?>[] {int[].class}, (Object) audioDeviceInfo.getEncodings());
                if (h != 0) {
                    deviceEncodings.put(audioDeviceInfo.getId(), Long.valueOf(h));
                }
            }
        }
        updateAudioOutput();
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        for (AudioDeviceInfo deviceInfo : removedDevices) {
            if (deviceInfo.isSink()) {
                deviceEncodings.remove(deviceInfo.getId());
            }
        }
        updateAudioOutput();
    }

    public final void updateAudioOutput() {
        long forcedDigitalMask = 0;
        for (int i = 0; i < deviceEncodings.size(); i++) {
            forcedDigitalMask |= deviceEncodings.valueAt(i);
        }

        // Example: stored flags 2 and 8 give mask 10 and "pcm"; with no stored sinks the mask
        // stays 0 and "stereo" is sent.
        String outputFormat = forcedDigitalMask == 0 ? "stereo" : "pcm";

        MediaPlayer vlcPlayer = this.player;
        LibraryAccess.call(vlcPlayer, MediaPlayer.class, "updateAudioOutputDevice", new Class<?>[] {long.class, String.class}, forcedDigitalMask, outputFormat);
    }
}
