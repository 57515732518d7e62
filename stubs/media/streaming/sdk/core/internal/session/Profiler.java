// Stand-in for the streaming SDK core (media.streaming.sdk.core, the part of the GoCoder-style SDK that is not in the tree and no registry serves): plain status, error, geometry and renderer pieces.
package media.streaming.sdk.core.internal.session;

import android.os.SystemClock;

import app.broadcast.session.BroadcastSession;
import app.broadcast.session.EventLogger;
import app.broadcast.session.VideoBroadcaster;
import sdk.logging.SdkLog;

/** Times a broadcaster from the moment it is set; on in debug sessions only. */
public class Profiler {
    public interface Listener {
        void onProfileReady(String report);
    }

    private VideoBroadcaster broadcaster;
    private long startedAt;

    public static boolean isEnabled(EventLogger config) {
        return config != null && BroadcastSession.debugEnabled;
    }

    public void setBroadcaster(VideoBroadcaster broadcaster) {
        this.broadcaster = broadcaster;
        this.startedAt = SystemClock.elapsedRealtime();
    }

    /** A listener that logs the report it gets, prefixed with how long the broadcaster ran. */
    public Listener getListener() {
        final long ranFor = SystemClock.elapsedRealtime() - startedAt;
        final String status = broadcaster == null ? "none" : String.valueOf(broadcaster.getBroadcasterStatus());
        return report -> SdkLog.info("Profiler", "broadcaster " + status + " ran " + ranFor + " ms; " + report);
    }
}
