// Stand-in for the streaming SDK core (media.streaming.sdk.core, the part of the GoCoder-style SDK that is not in the tree and no registry serves): plain status, error, geometry and renderer pieces.
package media.streaming.sdk.core.internal.session;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.WeakHashMap;

import app.broadcast.session.EventLogger;
import app.broadcast.session.VideoBroadcaster;
import media.streaming.sdk.core.api.errors.ErrorDetails;
import media.streaming.sdk.core.api.errors.ErrorReporter;
import media.streaming.sdk.core.api.events.PendingEvent;
import media.streaming.sdk.core.api.status.LicenseState;

/**
 * Moves one broadcast from idle to ready (server connection open, video source prepared), from
 * ready to running (video source started), and back (source stopped, connection closed).
 */
public final class StateMachine {
    private static final Map<EventLogger, Socket> connections = new WeakHashMap<>();

    private StateMachine() {
    }

    public static LicenseState prepare(EventLogger config) {
        ErrorReporter invalid = config.validateForBroadcast();
        if (invalid != null) return fail(config, invalid);
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(config.getHostAddress(), config.getPortNumber()), 10000);
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            return fail(config, new ErrorDetails(ErrorDetails.CONNECTION_FAILED, e));
        }
        synchronized (connections) {
            connections.put(config, socket);
        }
        VideoBroadcaster video = config.isVideoEnabled() ? config.getVideoBroadcaster() : null;
        if (video != null) {
            LicenseState state = video.startWithConfig(config);
            if (state.getError() != null) return fail(config, state.getError());
        }
        event(config, "ready");
        return new LicenseState(LicenseState.READY);
    }

    public static LicenseState startRunning(EventLogger config) {
        VideoBroadcaster video = config.isVideoEnabled() ? config.getVideoBroadcaster() : null;
        if (video != null) {
            LicenseState state = video.start();
            if (state.getError() != null) return fail(config, state.getError());
        }
        event(config, "running");
        return new LicenseState(LicenseState.RUNNING);
    }

    public static void finish(EventLogger config) {
        VideoBroadcaster video = config.isVideoEnabled() ? config.getVideoBroadcaster() : null;
        if (video != null) video.stop();
        Socket socket;
        synchronized (connections) {
            socket = connections.remove(config);
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        event(config, "finished");
        if (config.getProfilerListener() != null) config.getProfilerListener().onProfileReady("stream " + config.getStreamName() + " finished");
    }

    private static LicenseState fail(EventLogger config, ErrorReporter error) {
        if (config.getErrorSink() != null) config.getErrorSink().onError("session", error);
        return new LicenseState(LicenseState.IDLE, error);
    }

    private static void event(EventLogger config, String name) {
        if (config.getEventSink() != null) config.getEventSink().onEvent("session", new PendingEvent(name, config.getStreamName()));
    }
}
