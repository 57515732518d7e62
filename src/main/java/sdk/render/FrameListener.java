/*
 * Callbacks for each processed frame: start, ready (with buffer, size, index and timestamp) and
 * end, plus an isActive check.
 */
package sdk.render;

import sdk.media.frames.Frames;
import sdk.geometry.Size;

/**
 * Listener for frame processing.
 */
public interface FrameListener {

  boolean isActive();

  void onFrameStart(Frames.Frame frame);

  void onFrameReady(Frames.Frame pixelBuffer, Size size, int frameIndex, long timestamp);

  void onFrameEnd(Frames.Frame frame);

}
