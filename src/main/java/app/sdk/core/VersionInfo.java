/*
 * Reads version numbers from a resource bundle once, when the shared instance is built, and serves
 * them as an InfoBundle or as a dotted string. If loading fails, the fields keep their defaults:
 * zeros and a null pre-release tag.
 */
package app.sdk.core;

import app.sdk.info.InfoBundle;
import sdk.logging.SdkLog;

import java.util.Locale;
import java.util.ResourceBundle;

public class VersionInfo {
    private int majorVersion = 0;
    private int minorVersion = 0;
    private int revision = 0;
    private int buildNumber = 0;
    private String preRelease = null;

    private static volatile VersionInfo instance = new VersionInfo();

    VersionInfo() {
        try {
            // load the version resources
            ResourceBundle versionBundle = ResourceBundle.getBundle("VersionInfo", Locale.getDefault());

            // Fields are assigned one by one, so a parse failure part way keeps the values already
            // read; for example, a bad revision leaves major and minor set but revision and build
            // number at 0.
            majorVersion = Integer.parseInt(versionBundle.getString("majorVersion"));
            minorVersion = Integer.parseInt(versionBundle.getString("minorVersion"));
            revision = Integer.parseInt(versionBundle.getString("revision"));
            buildNumber = Integer.parseInt(versionBundle.getString("buildNumber"));
            preRelease = versionBundle.getString("preRelease");
        }
        catch (Exception e) {
            // ignore any exception while initializing, just use default version
            SdkLog.warn("Version information couldn't be loaded.");
        }
    }

    public static VersionInfo getInstance() {
        return instance;
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public InfoBundle getInfo() {
        InfoBundle info = new InfoBundle();

        info.put("majorVersion", majorVersion);
        info.put("minorVersion", minorVersion);
        info.put("revision", revision);
        info.put("buildNumber", buildNumber);

        // The pre-release entry is left out when it is null, so the bundle holds four or five
        // entries.
        if (preRelease != null) {
            info.put("preRelease", preRelease);
        }

        return info;
    }

    public String getInfoString() {
        return getInfo().format(true);
    }

    @Override
    public String toString() {
        // The build number is never part of this string. With major 2, minor 1, revision 0 and
        // pre-release "b3", the result is "2.1.0b3", and a negative revision is dropped.
        StringBuilder sb = new StringBuilder()
            .append(String.valueOf(majorVersion))
            .append(".")
            .append(String.valueOf(minorVersion))
            .append((revision >= 0) ? "."+String.valueOf(revision) : "")
            .append((preRelease != null && preRelease.length() > 0) ? preRelease : "");

        return sb.toString();
    }
}
