package app.sdk.frame;

/**
 * Named video frame sizes with the frame rate and bitrate that suit them.
 */
public final class FrameSizePresets {
    /** 1280x720 at 30 frames a second and 1.5 Mbit/s. */
    public static final FrameSizePresets DEFAULT = new FrameSizePresets(1280, 720, 30, 1500000);

    public final int width;
    public final int height;
    public final int framerate;
    public final int bitrate;

    private FrameSizePresets(int width, int height, int framerate, int bitrate) {
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        this.bitrate = bitrate;
    }
}
