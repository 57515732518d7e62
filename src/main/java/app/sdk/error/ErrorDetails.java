/*
 * An error built from a code alone: messageFor chooses the message and passes it up to
 * ErrorReporter.
 */
package app.sdk.error;

import com.wowza.gocoder.sdk.support.licensing.LicenseManager;

/**
 * An SDK error known by its code alone; the message is looked up from the code.
 */
public class ErrorDetails extends ErrorReporter {
    public static final int ERROR_REPORTING_UNAVAILABLE = 3;

    public ErrorDetails(int code) {
        // messageFor is static, so it can run inside the super call before the object exists.
        super(code, messageFor(code));
    }

    static String messageFor(int code) {
        switch (code) {
            case ERROR_REPORTING_UNAVAILABLE:
                return "The SDK error reporting could not be initialized.";
            case LicenseManager.LICENSE_NOT_CHECKED:
                return "No license key has been checked.";
            case LicenseManager.LICENSE_KEY_MISSING:
                return "No license key was given.";
            case LicenseManager.LICENSE_KEY_MALFORMED:
                return "The license key is not in the GOSK-XXXX-XXXX-XXXX-XXXX-XXXX format.";
            case LicenseManager.LICENSE_KEY_NOT_VERIFIED:
                return "The license key could not be verified for this application.";
            // Any code without a case here gets "Unknown error.". The license cases must be
            // compile-time constants in LicenseManager for this switch to build.
            default:
                return "Unknown error.";
        }
    }
}
