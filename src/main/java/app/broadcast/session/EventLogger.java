/*
 * Holds the settings of one broadcast in mutable fields with working defaults, set one at a time
 * through setters and read back through getters. load copies every setting from another instance
 * in one step. It leaves the session parts of the receiving instance (timer, sinks, profiler and
 * listeners) as they were. validateForBroadcast is the check to run before starting: it looks only
 * at host, port and stream name, and reports the first one that is missing or out of range. The
 * frame size lives in its own Size object, and the width and height setters change that object in
 * place.
 */
package app.broadcast.session;

import com.wowza.gocoder.sdk.api.data.WOWZDataMap;
import com.wowza.gocoder.sdk.api.devices.WOWZAudioDevice;

import media.streaming.sdk.core.api.errors.ErrorDetails;
import media.streaming.sdk.core.api.errors.ErrorReporter;
import media.streaming.sdk.core.api.geometry.Size;
import media.streaming.sdk.core.api.sinks.ErrorSink;
import media.streaming.sdk.core.api.sinks.EventSink;
import media.streaming.sdk.core.internal.session.Profiler;
import media.streaming.sdk.core.internal.timing.SessionTimer;

/**
 * The configuration of one broadcast: video source and audio device, encoding settings, the
 * streaming server to reach and the stream name, plus the session parts a running broadcast uses.
 */
public class EventLogger {

    private VideoBroadcaster videoBroadcaster;
    private WOWZAudioDevice audioSource;
    private boolean videoEnabled = true;
    private boolean audioEnabled = true;
    private boolean abrEnabled = true;
    private boolean hlsEnabled = false;
    private boolean useSSL = false;
    private String hlsBackupUrl;
    /**
     * The default frame is 1280x720. setFrameSize replaces the stored object, while the width and
     * height setters change one side of whichever object is stored.
     */
    private Size frameSize = new Size(1280, 720);
    private int videoFramerate = 30;
    private int audioSampleRate = 44100;
    private int audioChannels = 1;
    private int audioBitrate = 64000;
    private WOWZDataMap streamMetadata;
    private String hostAddress;
    /**
     * Connection defaults are port 1935 and application name "live". Host and stream name start
     * null, so validateForBroadcast fails until both are set.
     */
    private int portNumber = 1935;
    private String applicationName = "live";
    private String streamName;
    private String username;
    private String password;
    /** 0 follows the source, 1 forces landscape, 2 forces portrait. */
    private int orientation = 0;
    private int rotation = 0;

    /**
     * Session parts kept beside the settings. load never touches them, so each instance keeps its
     * own even after copying another's settings.
     */
    private SessionTimer sessionTimer;
    private ErrorSink errorSink;
    private EventSink eventSink;
    private Profiler profiler;
    private Profiler.Listener profilerListener;
    private ErrorListener errorListener;

    public EventLogger() {
    }

    /** Copies every setting of the other configuration. */
    public void load(EventLogger other) {
        // Every setting field is assigned from the other instance. Object fields other than the
        // frame size end up pointing at the same objects as the other's, so later changes inside,
        // for example, the shared metadata map are seen by both.
        videoBroadcaster = other.videoBroadcaster;
        audioSource = other.audioSource;
        videoEnabled = other.videoEnabled;
        audioEnabled = other.audioEnabled;
        abrEnabled = other.abrEnabled;
        hlsEnabled = other.hlsEnabled;
        useSSL = other.useSSL;
        hlsBackupUrl = other.hlsBackupUrl;
        // The frame size is the one field given a new Size, so a later setVideoFrameWidth on
        // either instance leaves the other's width as it was.
        frameSize = new Size(other.frameSize);
        videoFramerate = other.videoFramerate;
        audioSampleRate = other.audioSampleRate;
        audioChannels = other.audioChannels;
        audioBitrate = other.audioBitrate;
        streamMetadata = other.streamMetadata;
        hostAddress = other.hostAddress;
        portNumber = other.portNumber;
        applicationName = other.applicationName;
        streamName = other.streamName;
        username = other.username;
        password = other.password;
        orientation = other.orientation;
        rotation = other.rotation;
    }

    /** The first missing setting a broadcast needs, or null when it can start. */
    public ErrorReporter validateForBroadcast() {
        // The checks run in this order and stop at the first failure: a host of "  " trims to
        // empty and gives MISSING_HOST even when the port is also bad.
        if (hostAddress == null || hostAddress.trim().isEmpty())
            return new ErrorDetails(ErrorDetails.MISSING_HOST);
        // Accepted ports run from 1 to 65535; for example, 0 or 70000 gives INVALID_PORT.
        if (portNumber <= 0 || portNumber > 65535)
            return new ErrorDetails(ErrorDetails.INVALID_PORT);
        if (streamName == null || streamName.trim().isEmpty())
            return new ErrorDetails(ErrorDetails.MISSING_STREAM_NAME);
        // Null means every checked setting is usable; audio, video and encoding values are not
        // checked here.
        return null;
    }

    public VideoBroadcaster getVideoBroadcaster() {
        return videoBroadcaster;
    }

    public void setVideoBroadcaster(VideoBroadcaster videoBroadcaster) {
        this.videoBroadcaster = videoBroadcaster;
    }

    public WOWZAudioDevice getAudioSource() {
        return audioSource;
    }

    public void setAudioSource(WOWZAudioDevice audioSource) {
        this.audioSource = audioSource;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public void setABREnabled(boolean abrEnabled) {
        this.abrEnabled = abrEnabled;
    }

    public void setHLSEnabled(boolean hlsEnabled) {
        this.hlsEnabled = hlsEnabled;
    }

    public void setUseSSL(boolean useSSL) {
        this.useSSL = useSSL;
    }

    public void setHLSBackupURL(String hlsBackupUrl) {
        this.hlsBackupUrl = hlsBackupUrl;
    }

    public Size getFrameSize() {
        // Returns a new Size object on each call, so setting width or height on the returned
        // object does not change the stored one.
        return new Size(frameSize);
    }

    public void setFrameSize(Size frameSize) {
        // Stores a new Size built from the argument, so the caller's object and the stored one are
        // separate objects.
        this.frameSize = new Size(frameSize);
    }

    public void setVideoFrameWidth(int width) {
        // Changes only the width of the stored size: from the default 1280x720,
        // setVideoFrameWidth(640) leaves 640x720.
        frameSize.width = width;
    }

    public void setVideoFrameHeight(int height) {
        frameSize.height = height;
    }

    public void setVideoFramerate(int videoFramerate) {
        this.videoFramerate = videoFramerate;
    }

    public void setAudioSampleRate(int audioSampleRate) {
        this.audioSampleRate = audioSampleRate;
    }

    public void setAudioChannels(int audioChannels) {
        this.audioChannels = audioChannels;
    }

    public void setAudioBitrate(int audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    public void setStreamMetadata(WOWZDataMap streamMetadata) {
        this.streamMetadata = streamMetadata;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    public void setHostAddress(String hostAddress) {
        this.hostAddress = hostAddress;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setSessionTimer(SessionTimer sessionTimer) {
        this.sessionTimer = sessionTimer;
    }

    public ErrorSink getErrorSink() {
        return errorSink;
    }

    public void setErrorSink(ErrorSink errorSink) {
        this.errorSink = errorSink;
    }

    public EventSink getEventSink() {
        return eventSink;
    }

    public void setEventSink(EventSink eventSink) {
        this.eventSink = eventSink;
    }

    public void setProfiler(Profiler profiler) {
        this.profiler = profiler;
    }

    public Profiler.Listener getProfilerListener() {
        return profilerListener;
    }

    public void setProfilerListener(Profiler.Listener profilerListener) {
        this.profilerListener = profilerListener;
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }
}
