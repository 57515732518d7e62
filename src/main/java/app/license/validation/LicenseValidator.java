package app.license.validation;

import com.wowza.gocoder.sdk.support.licensing.LicenseManager;

/**
 * Checks a license key before the SDK starts and leaves the outcome with the LicenseManager:
 * a missing or malformed key is refused at once, a well-formed one goes to verification.
 */
public final class LicenseValidator {
    private LicenseValidator() {
    }

    public static void validate(String packageName, String licenseKey) {
        LicenseManager manager = LicenseManager.getInstance();
        String key = licenseKey == null ? "" : licenseKey.trim().toUpperCase();
        if (key.isEmpty()) {
            manager.refuse(LicenseManager.LICENSE_KEY_MISSING);
        } else if (!key.matches("GOSK(-[0-9A-F]{4}){5}")) {
            manager.refuse(LicenseManager.LICENSE_KEY_MALFORMED);
        } else {
            manager.verify(packageName, key);
        }
    }
}
