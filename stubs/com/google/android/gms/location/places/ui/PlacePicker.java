// Stand-in for the Places API (play-services-places), which no registry reachable here serves.
package com.google.android.gms.location.places.ui;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

/** Reads the place a picker returned: extras place_name, place_address and the LatLng place_latlng. */
public class PlacePicker {
    public static final String EXTRA_NAME = "place_name";
    public static final String EXTRA_ADDRESS = "place_address";
    public static final String EXTRA_LATLNG = "place_latlng";

    /**
     * Unlike the real picker, which fills the result from its own screen, this stub builds the
     * place from three plain extras the caller sets.
     */
    public static Place getPlace(Context context, Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_LATLNG)) return null;
        final String name = intent.getStringExtra(EXTRA_NAME);
        final String address = intent.getStringExtra(EXTRA_ADDRESS);
        final LatLng latLng = intent.getParcelableExtra(EXTRA_LATLNG);
        return new Place() {
            @Override
            public CharSequence getName() {
                return name;
            }

            @Override
            public CharSequence getAddress() {
                return address;
            }

            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }

    @Deprecated
    public static Place getPlace(Intent intent, Context context) {
        return getPlace(context, intent);
    }
}
