// Stand-in for CameraView 1.x (com.otaliastudios:cameraview): the only served version, 2.7, is AndroidX/Kotlin-only.
package com.otaliastudios.cameraview;

public class CameraOptions {
    private final Facing facing;

    CameraOptions(Facing facing) {
        this.facing = facing;
    }

    public Facing getFacing() {
        return facing;
    }
}
