package app.sdk.build;

import app.sdk.core.VersionInfo;

/**
 * The tag the SDK build is known by: its version string prefixed with "v".
 */
public final class BuildTag {
    private BuildTag() {
    }

    public static String getTag() {
        return "v" + VersionInfo.getInstance().toString();
    }
}
