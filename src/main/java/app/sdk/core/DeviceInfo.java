/*
 * Captures the Android Build fields once, when the class loads, and exposes them through a shared
 * instance. getInfo copies them into a fresh InfoBundle on every call, and toString formats that
 * bundle, so each call rebuilds it.
 */
package app.sdk.core;

import android.os.Build;

import app.sdk.info.InfoBundle;

/**
 * Class that wraps information about the Android OS and device
 */
public class DeviceInfo {
    public static final String manufacturer = android.os.Build.MANUFACTURER;
    public static final String brand = android.os.Build.BRAND;
    public static final String model = android.os.Build.MODEL;
    public static final String device = android.os.Build.DEVICE;
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
    public static final String release = android.os.Build.VERSION.RELEASE;

    private static volatile DeviceInfo instance = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return instance;
    }

    public InfoBundle getInfo() {
        InfoBundle info = new InfoBundle();

        info.put("manufacturer", manufacturer);
        info.put("brand", brand);
        info.put("model", model);
        info.put("device", device);
        info.put("release", release);
        // sdkInt is stored as an int, unlike the other five entries, which are strings.
        info.put("sdk", sdkInt);

        return info;
    }

    @Override
    public String toString() {
        return getInfo().format(true);
    }
}
