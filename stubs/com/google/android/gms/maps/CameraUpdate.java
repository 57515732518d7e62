// Stand-in for Google Maps (play-services-maps): every served version is AndroidX-based and its SupportMapFragment cannot live in this support-library app.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final LatLngOrZoom change;

    CameraUpdate(LatLngOrZoom change) {
        this.change = change;
    }

    interface LatLngOrZoom {
        CameraPosition apply(CameraPosition from);
    }
}
