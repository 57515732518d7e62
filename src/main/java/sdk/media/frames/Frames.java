package sdk.media.frames;

/**
 * Frames passed along the render pipeline.
 */
public final class Frames {
    private Frames() {
    }

    /** One video frame: the texture holding it and its presentation time. */
    public static class Frame {
        public final int textureId;
        public final long timestampNanos;

        public Frame(int textureId, long timestampNanos) {
            this.textureId = textureId;
            this.timestampNanos = timestampNanos;
        }
    }
}
