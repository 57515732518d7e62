/*
 * Holds the frame size and frame rate shared by render configurations, with value equality.
 */
package sdk.render;

import sdk.geometry.Size;

import java.util.Objects;

/**
 * The settings every render configuration shares: the frame size and frame rate.
 */
public class ConfigBase {
    protected Size frameSize;
    protected int frameRate;

    public ConfigBase() {
        frameSize = new Size(0, 0);
        frameRate = 0;
    }

    public void set(ConfigBase config) {
        // set builds a new Size instead of sharing config's, so later changes to that Size object
        // do not reach this configuration.
        frameSize = new Size(config.frameSize.width, config.frameSize.height);
        frameRate = config.frameRate;
    }

    @Override
    public boolean equals(Object obj) {
        // Any ConfigBase subclass instance can compare equal here, since only these two fields are
        // checked.
        return (obj instanceof ConfigBase) && frameSize.equals(((ConfigBase) obj).frameSize)
                && frameRate == ((ConfigBase) obj).frameRate;
    }

    @Override
    public int hashCode() {
        return Objects.hash(frameSize, frameRate);
    }

    @Override
    public String toString() {
        return "frameSize      : " + frameSize + "\nframeRate      : " + frameRate;
    }
}
