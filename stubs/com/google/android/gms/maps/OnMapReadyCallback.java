// Stand-in for Google Maps (play-services-maps): every served version is AndroidX-based and its SupportMapFragment cannot live in this support-library app.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
