// Stand-in for the streaming SDK core (media.streaming.sdk.core, the part of the GoCoder-style SDK that is not in the tree and no registry serves): plain status, error, geometry and renderer pieces.
package media.streaming.sdk.core.api.errors;

public class ErrorReporter {
    private final int code;
    private final String message;
    private final Throwable exception;

    public ErrorReporter(String message) {
        this(0, message, null);
    }

    public ErrorReporter(String message, Throwable exception) {
        this(0, message, exception);
    }

    protected ErrorReporter(int code, String message, Throwable exception) {
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }

    @Override
    public String toString() {
        return (code != 0 ? "Error " + code + ": " : "") + message + (exception != null ? " (" + exception + ")" : "");
    }
}
