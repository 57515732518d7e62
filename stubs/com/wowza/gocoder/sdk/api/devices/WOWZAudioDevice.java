// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk), which no registry serves: camera/audio devices as plain platform-camera wrappers; its licence check refuses every key.
package com.wowza.gocoder.sdk.api.devices;

/** The microphone a broadcast takes its sound from. */
public class WOWZAudioDevice {
    public WOWZAudioDevice() {
    }
}
