// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk), which no registry serves: camera/audio devices as plain platform-camera wrappers; its licence check refuses every key.
package com.wowza.gocoder.sdk.api.devices;

import android.hardware.Camera;

import java.util.List;

/** One platform camera: its torch and focus capabilities and settings. */
public class WOWZCamera {
    public static final int TORCH = 1;
    public static final int FOCUS_MODE_CONTINUOUS = 3;

    private final int cameraId;
    private Camera camera;
    private boolean torchOn;

    WOWZCamera(int cameraId) {
        this.cameraId = cameraId;
    }

    void attach(Camera camera) {
        this.camera = camera;
    }

    public boolean hasCapability(int capability) {
        if (camera == null) return false;
        Camera.Parameters p = camera.getParameters();
        if (capability == TORCH) {
            List<String> modes = p.getSupportedFlashModes();
            return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH);
        }
        if (capability == FOCUS_MODE_CONTINUOUS) {
            List<String> modes = p.getSupportedFocusModes();
            return modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        return false;
    }

    public void setFocusMode(int mode) {
        if (camera == null || mode != FOCUS_MODE_CONTINUOUS) return;
        Camera.Parameters p = camera.getParameters();
        p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        camera.setParameters(p);
    }

    public void setTorchOn(boolean on) {
        if (camera == null || !hasCapability(TORCH)) return;
        Camera.Parameters p = camera.getParameters();
        p.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(p);
        torchOn = on;
    }

    public boolean isTorchOn() {
        return torchOn;
    }
}
