// Stand-in for the streaming SDK core (media.streaming.sdk.core, the part of the GoCoder-style SDK that is not in the tree and no registry serves): plain status, error, geometry and renderer pieces.
package media.streaming.sdk.core.internal.timing;

import android.os.SystemClock;

public class SessionTimer {
    private long startedAt = -1L;
    private long elapsed;

    public synchronized void start() {
        startedAt = SystemClock.elapsedRealtime();
        elapsed = 0;
    }

    public synchronized void stop() {
        if (startedAt < 0) return;
        elapsed = SystemClock.elapsedRealtime() - startedAt;
        startedAt = -1L;
    }

    public synchronized boolean isRunning() {
        return startedAt >= 0;
    }

    public synchronized long getElapsedMillis() {
        return startedAt >= 0 ? SystemClock.elapsedRealtime() - startedAt : elapsed;
    }
}
