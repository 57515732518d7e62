package app.camera.attrs;

/**
 * IDs and indices of each custom XML View Attribute of the camera view.
 */
public final class CameraViewAttrs {
    public static final int[] WOWZCameraView;
    public static final int WOWZCameraView_defaultCamera;
    public static final int WOWZCameraView_frameSizePreset;
    public static final int WOWZCameraView_scaleMode;

    public CameraViewAttrs() {
    }

    static {
        // attribute resource ids for defaultCamera, frameSizePreset and scaleMode
        WOWZCameraView = new int[]{2130968804, 2130968995, 2130969466};
        // The index constants are positions in the array above. If the array is reordered, these
        // constants must be updated to match.
        WOWZCameraView_defaultCamera = 0;
        WOWZCameraView_frameSizePreset = 1;
        WOWZCameraView_scaleMode = 2;
    }
}
