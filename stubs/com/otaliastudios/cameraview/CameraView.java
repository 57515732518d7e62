// Stand-in for CameraView 1.x (com.otaliastudios:cameraview): the only served version, 2.7, is AndroidX/Kotlin-only.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Previews the platform camera of the chosen facing on a SurfaceView and hands captured JPEGs to
 * its listeners; errors (no such camera, camera busy) go to onCameraError.
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surfaceView;
    private final List<CameraListener> listeners = new ArrayList<>();
    private Facing facing = Facing.BACK;
    private Camera camera;
    private boolean started;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML attributes such as cameraFacing are not read here, unlike CameraView, so the view
        // always starts facing BACK whatever the layout sets.
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addCameraListener(CameraListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public Facing getFacing() {
        return facing;
    }

    public void setFacing(Facing facing) {
        if (this.facing == facing) return;
        this.facing = facing;
        if (started) {
            closeCamera();
            openCamera();
        }
    }

    public void start() {
        if (started) return;
        started = true;
        openCamera();
    }

    public void stop() {
        if (!started) return;
        started = false;
        closeCamera();
    }

    public void destroy() {
        stop();
        listeners.clear();
    }

    /** Takes a JPEG with the open camera; the bytes go to onPictureTaken. */
    public void capturePicture() {
        if (camera == null) {
            dispatchError(new CameraException("Camera is not open", null));
            return;
        }
        try {
            camera.takePicture(null, null, (data, cam) -> {
                for (CameraListener l : new ArrayList<>(listeners)) l.onPictureTaken(data);
                if (camera != null) {
                    try {
                        camera.startPreview();
                    } catch (RuntimeException ignored) {
                    }
                }
            });
        } catch (RuntimeException e) {
            dispatchError(new CameraException("Could not take the picture", e));
        }
    }

    private int cameraId() {
        int wanted = facing == Facing.FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) return i;
        }
        return -1;
    }

    private void openCamera() {
        int id = cameraId();
        if (id < 0) {
            dispatchError(new CameraException("No camera facing " + facing, null));
            return;
        }
        try {
            camera = Camera.open(id);
            if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid())
                camera.setPreviewDisplay(surfaceView.getHolder());
            // No display orientation or preview size is set before startPreview, so in portrait
            // the preview shows rotated, whereas CameraView turns and sizes it to fit the view.
            camera.startPreview();
        } catch (Exception e) {
            closeCamera();
            dispatchError(new CameraException("Could not open the camera", e));
            return;
        }
        CameraOptions options = new CameraOptions(facing);
        for (CameraListener l : new ArrayList<>(listeners)) l.onCameraOpened(options);
    }

    private void closeCamera() {
        if (camera == null) return;
        try {
            camera.stopPreview();
        } catch (RuntimeException ignored) {
        }
        camera.release();
        camera = null;
        for (CameraListener l : new ArrayList<>(listeners)) l.onCameraClosed();
    }

    private void dispatchError(CameraException e) {
        for (CameraListener l : new ArrayList<>(listeners)) l.onCameraError(e);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (Exception e) {
                dispatchError(new CameraException("Could not start the preview", e));
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
