package app.sdk.error;

/**
 * An SDK error: a code with its message. The messages are named after the error domain set by
 * initialize.
 */
public class ErrorReporter {
    private static String domain = "SDKError";

    private final int code;
    private final String message;

    /** Sets the domain the error messages are reported under; a blank domain is refused. */
    public static void initialize(String errorDomain) throws Exception {
        if (errorDomain == null || errorDomain.trim().isEmpty())
            throw new IllegalArgumentException("An error domain is required");
        domain = errorDomain;
    }

    public ErrorReporter(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return domain + " " + code + ": " + message;
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
