package app.sdk.license;

import app.sdk.error.ErrorDetails;
import app.sdk.error.ErrorReporter;

/**
 * The SDK's license status: the error of the last license check, or none when licensed.
 */
public class LicenseState {
    private ErrorReporter error;

    /** Unchecked until the first update. */
    public LicenseState() {
        error = new ErrorDetails(com.wowza.gocoder.sdk.support.licensing.LicenseManager.LICENSE_NOT_CHECKED);
    }

    public LicenseState(LicenseState other) {
        error = other.error;
    }

    /** Takes the license manager's error code; 0 means licensed. */
    public void update(int licenseError) {
        error = licenseError == 0 ? null : new ErrorDetails(licenseError);
    }

    public ErrorReporter getError() {
        return error;
    }
}
