// Stand-in for the streaming SDK core (media.streaming.sdk.core, the part of the GoCoder-style SDK that is not in the tree and no registry serves): plain status, error, geometry and renderer pieces.
package media.streaming.sdk.core.api.profile;

/** The bitrate and frame rate a stream is encoded with. */
public class StreamProfile {
    private final int bitrate;
    private final int framerate;

    public StreamProfile(int bitrate, int framerate) {
        this.bitrate = bitrate;
        this.framerate = framerate;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getFramerate() {
        return framerate;
    }
}
