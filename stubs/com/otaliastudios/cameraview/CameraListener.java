// Stand-in for CameraView 1.x (com.otaliastudios:cameraview): the only served version, 2.7, is AndroidX/Kotlin-only.
package com.otaliastudios.cameraview;

public abstract class CameraListener {
    public void onCameraOpened(CameraOptions options) {
    }

    public void onCameraClosed() {
    }

    public void onCameraError(CameraException exception) {
    }

    public void onPictureTaken(byte[] jpeg) {
    }
}
