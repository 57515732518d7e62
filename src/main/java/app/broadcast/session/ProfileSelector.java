/*
 * Chooses a bitrate or framerate from a stream profile given a step.
 */
package app.broadcast.session;

import media.streaming.sdk.core.api.profile.StreamProfile;

public interface ProfileSelector {
    
    int pickBitrate(StreamProfile profile, int delta);
    
    int pickFramerate(StreamProfile profile, int delta);
}
