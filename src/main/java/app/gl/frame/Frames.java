package app.gl.frame;

import android.os.Build;

/**
 * Frame pipeline helpers.
 */
public final class Frames {
    private Frames() {
    }

    /** Names the platform frames come from: the OS API level and the primary CPU ABI. */
    public static String getPlatformKey() {
        String abi = (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) ? Build.SUPPORTED_ABIS[0] : "unknown";
        return "android-" + Build.VERSION.SDK_INT + "-" + abi;
    }
}
