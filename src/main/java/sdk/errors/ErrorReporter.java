package sdk.errors;

/**
 * An error the SDK logs: its message and the exception behind it, if any.
 */
public class ErrorReporter {
    private final String message;
    private final Throwable exception;

    public ErrorReporter(String message, Throwable exception) {
        this.message = message;
        this.exception = exception;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }
}
