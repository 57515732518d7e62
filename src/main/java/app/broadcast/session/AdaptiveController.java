/*
 * Contract for reading adaptive bitrate and framerate and adjusting them by a step.
 */
package app.broadcast.session;

public interface AdaptiveController {
    
    int getAdaptiveBitrate();
    
    int getAdaptiveFramerate();
    
    void setBitrateStep(int delta);
    
    void setFramerateStep(int delta);
}
