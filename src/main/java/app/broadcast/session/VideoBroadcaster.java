/*
 * Broadcaster that also exposes the video source configuration used for framing.
 */
package app.broadcast.session;

import media.streaming.sdk.core.api.config.FrameSizePresets;

public interface VideoBroadcaster extends Broadcaster {
    
    FrameSizePresets getVideoSourceConfig();
}
