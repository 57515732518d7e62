// Stand-in for the streaming SDK core (media.streaming.sdk.core, the part of the GoCoder-style SDK that is not in the tree and no registry serves): plain status, error, geometry and renderer pieces.
package media.streaming.sdk.core.api.status;

import android.os.Build;

import media.streaming.sdk.core.api.errors.ErrorDetails;
import media.streaming.sdk.core.api.errors.ErrorReporter;

/**
 * A broadcast status: 0 idle, 1 starting, 2 ready, 3 running, 4 stopping, with the last error.
 */
public class LicenseState {
    public static final int IDLE = 0;
    public static final int STARTING = 1;
    public static final int READY = 2;
    public static final int RUNNING = 3;
    public static final int STOPPING = 4;

    private int status;
    private ErrorReporter error;

    public LicenseState(int status) {
        this.status = status;
    }

    public LicenseState(int status, ErrorReporter error) {
        this.status = status;
        this.error = error;
    }

    public LicenseState(LicenseState other) {
        this.status = other.status;
        this.error = other.error;
    }

    public synchronized int getStatus() {
        return status;
    }

    public synchronized void setStatus(int status) {
        this.status = status;
        notifyAll();
    }

    /** Sets the status and the error of that code; code 0 clears the error. */
    public synchronized void setStatus(int status, int errorCode) {
        this.status = status;
        this.error = errorCode == 0 ? null : new ErrorDetails(errorCode);
        notifyAll();
    }

    public synchronized void update(LicenseState other) {
        status = other.getStatus();
        error = other.getError();
        notifyAll();
    }

    /** Blocks until the status has reached the given one (set from another thread). */
    public synchronized void advanceTo(int target) {
        while (status < target) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                status = target;
            }
        }
    }

    public synchronized ErrorReporter getError() {
        return error;
    }

    public synchronized void setError(ErrorReporter error) {
        this.error = error;
    }

    public synchronized void clearError() {
        error = null;
    }

    public synchronized boolean canStart() {
        return status == IDLE;
    }

    public synchronized boolean isBroadcasting() {
        return status == STARTING || status == READY || status == RUNNING;
    }

    /** The encoder needs MediaCodec surface input, present from API 18. */
    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= 18;
    }

    @Override
    public synchronized String toString() {
        String[] names = {"Idle", "Starting", "Ready", "Running", "Stopping"};
        String name = status >= 0 && status < names.length ? names[status] : "Unknown (" + status + ")";
        return error == null ? name : name + " (" + error.getMessage() + ")";
    }
}
