/*
 * Same frame callbacks as FrameListener, except onFrameReady receives no timestamp.
 */
package sdk.render;

import sdk.media.frames.Frames;
import sdk.geometry.Size;

/**
 * Listener for frame processing.
 */
public interface SessionListener {

  boolean isActive();

  void onFrameStart(Frames.Frame frame);

  void onFrameReady(Frames.Frame pixelBuffer, Size size, int frameIndex);

  void onFrameEnd(Frames.Frame frame);
}
