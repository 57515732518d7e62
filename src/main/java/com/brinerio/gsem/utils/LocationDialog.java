/*
 * Checks through Google Play services whether the device's location settings can serve a location
 * request, and hands the outcome back to the calling activity through setResult. The first
 * onResume builds the request and a GoogleApiClient, then connects; onConnected starts the
 * settings check, and onResult either finishes at once or opens the system resolution dialog. The
 * dialog's answer comes back through onActivityResult, which maps it onto the same two results: -1
 * (RESULT_OK) and 0 (RESULT_CANCELED). apiClient is shared by these callbacks and is disconnected
 * in onDestroy.
 */
package com.brinerio.gsem.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationRequest;
import com.brinerio.dya.R;

public class LocationDialog extends Activity
        implements com.google.android.gms.common.api.ResultCallback<com.google.android.gms.location.LocationSettingsResult>,
        com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {
    /**
     * Stays null until the first onResume; onResume and onDestroy both use that null to tell
     * whether a client exists.
     */
    com.google.android.gms.common.api.GoogleApiClient apiClient;
    private LocationRequest locationRequest;
    private com.google.android.gms.location.LocationSettingsRequest settingsRequest;

    /**
     * Fills both request fields, and requestLocationUpdates later reads settingsRequest. The
     * intervals are in milliseconds: updates every 10 s, and never faster than every 5 s.
     */
    protected void buildLocationRequest() {
        this.locationRequest = LocationRequest.create();
        this.locationRequest.setPriority(100);
        this.locationRequest.setInterval(10000L);
        this.locationRequest.setFastestInterval(5000L);
        com.google.android.gms.location.LocationSettingsRequest.Builder builder = new com.google.android.gms.location.LocationSettingsRequest.Builder();
        builder.addLocationRequest(this.locationRequest);
        builder.setAlwaysShow(true);
        this.settingsRequest = builder.build();
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
    }

    @Override
    public void onResult(com.google.android.gms.location.LocationSettingsResult locationSettingsResult) {
        Status status = locationSettingsResult.getStatus();
        locationSettingsResult.getLocationSettingsStates();
        // Each branch that finishes sends an empty Intent with -1 (RESULT_OK) or 0
        // (RESULT_CANCELED). Any code not listed returns without a result and leaves the activity
        // open.
        switch (status.getStatusCode()) {
            case 0:
                setResult(-1, new Intent());
                finish();
                return;
            case 6:
                // the user can fix the settings, so show the system dialog
                try {
                    // Request code 1 comes back to onActivityResult, but that method switches only
                    // on the result code and ignores the request code.
                    status.startResolutionForResult(this, 1);
                    return;
                } catch (IntentSender.SendIntentException e) {
                    // If the dialog cannot be launched, the activity stays open and no result is
                    // set.
                    return;
                }
            case 8502:
                setResult(0, new Intent());
                finish();
                return;
            default:
                return;
        }
    }

    /**
     * onConnected calls requestLocationUpdates, which reads settingsRequest, so buildLocationRequest runs
     * before the client is built.
     */
    public void connectApiClient() {
        buildLocationRequest();
        com.google.android.gms.common.api.GoogleApiClient.Builder clientBuilder = new com.google.android.gms.common.api.GoogleApiClient.Builder(this);
        clientBuilder.addApi((Api) com.google.android.gms.location.LocationServices.API);
        clientBuilder.addConnectionCallbacks((com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks) this);
        clientBuilder.addOnConnectionFailedListener((com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener) this);
        this.apiClient = clientBuilder.build();
        this.apiClient.connect();
    }

    /**
     * The check runs asynchronously, and the answer arrives in onResult because this activity is
     * the callback. It needs a connected client, which is why onConnected is the caller.
     */
    public void requestLocationUpdates() {
        com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(this.apiClient, this.settingsRequest).setResultCallback(this);
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    /**
     * Every successful connect runs a fresh settings check, including a reconnect from onResume.
     */
    @Override
    public void onConnected(Bundle bundle) {
        requestLocationUpdates();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: the user accepts the dialog, so resultCode is -1 and the caller gets RESULT_OK;
        // declining gives 0 and RESULT_CANCELED. Other codes leave the activity open.
        switch (resultCode) {
            case -1:
                setResult(-1, new Intent());
                finish();
                return;
            case 0:
                setResult(0, new Intent());
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; the client is built in onResume, which runs after onCreate.
        setContentView(R.layout.activity_locationdialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is still null if the activity is destroyed before its first onResume.
        if (this.apiClient != null) {
            this.apiClient.disconnect();
        }
    }

    /**
     * The client is built once and kept until onDestroy. The null branch keeps a second client
     * from being built; a later resume only calls connect() when isConnected() is false.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (this.apiClient != null && !this.apiClient.isConnected()) {
            this.apiClient.connect();
        } else if (this.apiClient == null) {
            connectApiClient();
        }
    }
}
