// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk), which no registry serves: camera/audio devices as plain platform-camera wrappers; its licence check refuses every key.
package com.wowza.gocoder.sdk.support.licensing;

/**
 * Holds the outcome of the last licence check. A key can only be proven by the SDK vendor's
 * licence signature, which nothing here can check, so every key is refused: the SDK stays locked.
 */
public final class LicenseManager {
    public static final int LICENSE_VALID = 0;
    public static final int LICENSE_NOT_CHECKED = 100;
    public static final int LICENSE_KEY_MISSING = 101;
    public static final int LICENSE_KEY_MALFORMED = 102;
    public static final int LICENSE_KEY_NOT_VERIFIED = 103;

    private static final LicenseManager instance = new LicenseManager();

    private int licenseError = LICENSE_NOT_CHECKED;

    private LicenseManager() {
    }

    public static LicenseManager getInstance() {
        return instance;
    }

    /** Records a refusal found before verification (no key, malformed key). */
    public synchronized void refuse(int error) {
        licenseError = error;
    }

    /** Checks the key for the application package; no vendor signature can be checked here, so it is refused. */
    public synchronized int verify(String packageName, String licenseKey) {
        licenseError = LICENSE_KEY_NOT_VERIFIED;
        return licenseError;
    }

    public synchronized boolean isLicensed() {
        return licenseError == LICENSE_VALID;
    }

    public synchronized int getLicenseError() {
        return licenseError;
    }
}
