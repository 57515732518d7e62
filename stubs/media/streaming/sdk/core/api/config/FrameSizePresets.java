// Stand-in for the streaming SDK core (media.streaming.sdk.core, the part of the GoCoder-style SDK that is not in the tree and no registry serves): plain status, error, geometry and renderer pieces.
package media.streaming.sdk.core.api.config;

import media.streaming.sdk.core.api.geometry.Size;

/** The frame size and rotation a video source delivers. */
public class FrameSizePresets {
    private Size frameSize;
    private int rotation;

    public FrameSizePresets(Size frameSize, int rotation) {
        this.frameSize = new Size(frameSize);
        this.rotation = rotation;
    }

    public Size getFrameSize() {
        return new Size(frameSize);
    }

    public void setFrameSize(Size frameSize) {
        this.frameSize = new Size(frameSize);
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public static boolean isPortrait(int rotation) {
        return ((rotation % 360) + 360) % 180 == 90;
    }

    public static boolean isLandscape(int rotation) {
        return ((rotation % 360) + 360) % 180 == 0;
    }
}
