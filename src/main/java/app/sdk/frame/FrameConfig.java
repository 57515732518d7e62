/*
 * Holds a broadcast frame's width, height, frame rate and bitrate, filled either from a
 * FrameSizePresets entry or field by field from another FrameConfig.
 */
package app.sdk.frame;

/**
 * The video frame settings the SDK starts a broadcast with.
 */
public class FrameConfig {
    private int width;
    private int height;
    private int framerate;
    private int bitrate;

    public FrameConfig(FrameSizePresets preset) {
        width = preset.width;
        height = preset.height;
        framerate = preset.framerate;
        bitrate = preset.bitrate;
    }

    public FrameConfig(FrameConfig other) {
        width = other.width;
        height = other.height;
        framerate = other.framerate;
        bitrate = other.bitrate;
    }
}
