// Stand-in for the streaming SDK core (media.streaming.sdk.core, the part of the GoCoder-style SDK that is not in the tree and no registry serves): plain status, error, geometry and renderer pieces.
package media.streaming.sdk.core.api.errors;

/** An error known by its code; the message comes from the code. */
public class ErrorDetails extends ErrorReporter {
    public static final int INVALID_STATE = 64;
    public static final int MISSING_HOST = 65;
    public static final int MISSING_STREAM_NAME = 66;
    public static final int CONNECTION_FAILED = 67;
    public static final int INVALID_PORT = 68;

    public ErrorDetails(int code) {
        super(code, messageFor(code), null);
    }

    public ErrorDetails(int code, Throwable exception) {
        super(code, messageFor(code), exception);
    }

    static String messageFor(int code) {
        switch (code) {
            case INVALID_STATE: return "A broadcast can only start from the idle state.";
            case MISSING_HOST: return "No host address was given for the streaming server.";
            case MISSING_STREAM_NAME: return "No stream name was given.";
            case CONNECTION_FAILED: return "The streaming server could not be reached.";
            case INVALID_PORT: return "The streaming server port is not valid.";
            default: return "Error code " + code + ".";
        }
    }
}
