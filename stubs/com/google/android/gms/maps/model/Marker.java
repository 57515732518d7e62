// Stand-in for Google Maps (play-services-maps): every served version is AndroidX-based and its SupportMapFragment cannot live in this support-library app.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private LatLng position;

    Marker(List<Marker> owner, LatLng position) {
        this.owner = owner;
        this.position = position;
    }

    public void remove() {
        owner.remove(this);
    }
}
