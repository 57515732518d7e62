package com.brinerio.gsem.utils;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.wowza.gocoder.sdk.api.devices.WOWZCamera;
import com.wowza.gocoder.sdk.api.devices.WOWZCameraView;

/**
 * Gesture listener for the broadcast camera preview: a double tap puts the active camera back
 * into continuous focus when it supports it.
 */
public class CameraViewListener extends GestureDetector.SimpleOnGestureListener {
    final Activity activity;
    final WOWZCameraView cameraView;

    public CameraViewListener(Activity activity, WOWZCameraView cameraView) {
        this.activity = activity;
        this.cameraView = cameraView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (cameraView != null) {
            WOWZCamera activeCamera = cameraView.getCamera();
            if (activeCamera != null && activeCamera.hasCapability(WOWZCamera.FOCUS_MODE_CONTINUOUS)) {
                activeCamera.setFocusMode(WOWZCamera.FOCUS_MODE_CONTINUOUS);
                return true;
            }
        }
        return false;
    }
}
