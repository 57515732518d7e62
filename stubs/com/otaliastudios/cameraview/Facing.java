// Stand-in for CameraView 1.x (com.otaliastudios:cameraview): the only served version, 2.7, is AndroidX/Kotlin-only.
package com.otaliastudios.cameraview;

public enum Facing {BACK, FRONT}
