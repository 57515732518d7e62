// Stand-in for Google Maps (play-services-maps): every served version is AndroidX-based and its SupportMapFragment cannot live in this support-library app.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** Holds the camera position and shows it on the map fragment's view; each camera move ends in onCameraIdle. */
public final class GoogleMap {
    private final TextView view;
    private CameraPosition position = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private boolean myLocationEnabled;
    private OnCameraIdleListener onCameraIdleListener;

    GoogleMap(TextView view) {
        this.view = view;
        show();
    }

    private void show() {
        if (view != null)
            view.setText(position.target.latitude + ", " + position.target.longitude + " (zoom " + position.zoom + ")");
    }

    public CameraPosition getCameraPosition() {
        return position;
    }

    public void moveCamera(CameraUpdate update) {
        position = update.change.apply(position);
        show();
        if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }
}
