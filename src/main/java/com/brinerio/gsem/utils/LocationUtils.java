/*
 * Reports whether location is on in two independent ways: getLocationMode reads the secure setting
 * LOCATION_MODE on KitKat and later, or infers a value from the allowed-providers string on older
 * versions, while isGpsEnabled asks the LocationManager about the GPS provider directly; the
 * methods share no state.
 */
package com.brinerio.gsem.utils;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

public class LocationUtils {

    /**
     * Returns the system location mode, or 999 if it cannot be read. Before KitKat,
     * returns 3 when the GPS provider is allowed and 1000 otherwise.
     */
    public static int getLocationMode(Activity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = 999;
            try {
                // If the setting is missing, the exception is only printed and the 999 set above
                // is returned.
                locationMode = Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            return locationMode;
        } else {
            String locationProviders = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // Matching is by lowercase substring, so any provider list containing "gps" yields 3;
            // a null string falls through to 1000.
            if (locationProviders != null && locationProviders.toString().toLowerCase().contains("gps")) {
                return 3;
            }
        }
        // Reached only before KitKat, because the KitKat branch always returns on its own.
        return 1000;

    }

    public static boolean isGpsEnabled(Context context ) {
        LocationManager service = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // The branch returns the same boolean isProviderEnabled gave.
        if(!enabled) {
            return false;
        } else return true;
    }
}
