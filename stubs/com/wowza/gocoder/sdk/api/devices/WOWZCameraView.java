// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk), which no registry serves: camera/audio devices as plain platform-camera wrappers; its licence check refuses every key.
package com.wowza.gocoder.sdk.api.devices;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import app.broadcast.session.EventLogger;
import app.broadcast.session.VideoBroadcaster;
import media.streaming.sdk.core.api.color.Color;
import media.streaming.sdk.core.api.config.FrameSizePresets;
import media.streaming.sdk.core.api.errors.ErrorReporter;
import media.streaming.sdk.core.api.geometry.Size;
import media.streaming.sdk.core.api.status.LicenseState;

/**
 * Previews a platform camera and is the video source of a broadcast: it is ready once a preview
 * runs and running while the broadcast takes its frames.
 */
public class WOWZCameraView extends FrameLayout implements VideoBroadcaster, SurfaceHolder.Callback {
    private final SurfaceView surfaceView;
    private int cameraIndex = 0;
    private WOWZCamera activeCamera;
    private Camera camera;
    private boolean previewing;
    private boolean paused;
    private Size frameSize = new Size(1280, 720);
    private Color backgroundColor = Color.BLACK;
    private final LicenseState status = new LicenseState(LicenseState.IDLE);

    public WOWZCameraView(Context context) {
        this(context, null);
    }

    public WOWZCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoBackgroundColor(Color color) {
        backgroundColor = color;
        setBackgroundColor(color.toArgb());
    }

    public Size getFrameSize() {
        return new Size(frameSize);
    }

    public WOWZCamera getCamera() {
        return activeCamera;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public boolean isPreviewPaused() {
        return paused;
    }

    public void startPreview() {
        if (previewing) return;
        int count = Camera.getNumberOfCameras();
        if (count == 0) return;
        cameraIndex = cameraIndex % count;
        try {
            camera = Camera.open(cameraIndex);
        } catch (RuntimeException e) {
            camera = null;
            return;
        }
        activeCamera = new WOWZCamera(cameraIndex);
        activeCamera.attach(camera);
        Camera.Size preview = camera.getParameters().getPreviewSize();
        if (preview != null) frameSize = new Size(preview.width, preview.height);
        try {
            if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid())
                camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception ignored) {
        }
        previewing = true;
        paused = false;
    }

    public void pausePreview() {
        if (!previewing || camera == null) return;
        camera.stopPreview();
        paused = true;
    }

    public void continuePreview() {
        if (!paused || camera == null) return;
        camera.startPreview();
        paused = false;
    }

    public void stopPreview() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
        }
        camera = null;
        previewing = false;
        paused = false;
    }

    /** Moves the preview to the next camera and returns it. */
    public WOWZCamera switchCamera() {
        boolean wasPreviewing = previewing;
        stopPreview();
        int count = Camera.getNumberOfCameras();
        cameraIndex = count == 0 ? 0 : (cameraIndex + 1) % count;
        if (wasPreviewing) startPreview();
        else activeCamera = count == 0 ? null : new WOWZCamera(cameraIndex);
        return activeCamera;
    }

    @Override
    public FrameSizePresets getVideoSourceConfig() {
        return new FrameSizePresets(frameSize, 0);
    }

    @Override
    public LicenseState start() {
        if (status.getStatus() != LicenseState.READY) return new LicenseState(LicenseState.IDLE, new ErrorReporter("The camera is not ready to broadcast."));
        status.setStatus(LicenseState.RUNNING);
        return new LicenseState(status);
    }

    @Override
    public LicenseState startWithConfig(EventLogger config) {
        if (!previewing) return new LicenseState(LicenseState.IDLE, new ErrorReporter("The camera preview is not running."));
        status.setStatus(LicenseState.READY);
        return new LicenseState(status);
    }

    @Override
    public LicenseState stop() {
        status.setStatus(LicenseState.IDLE);
        return new LicenseState(status);
    }

    @Override
    public LicenseState getBroadcasterStatus() {
        return new LicenseState(status);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                if (!paused) camera.startPreview();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
