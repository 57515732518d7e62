/*
 * An activity that asks Google Play services whether the device's location settings satisfy a
 * location request, and shows the system prompt to change them when they do not. onResume connects
 * a GoogleApiClient, onConnected sends the settings check, and onResult either finishes with
 * RESULT_OK or RESULT_CANCELED or starts the resolution prompt. The prompt's outcome comes back
 * through onActivityResult, which finishes the activity with the same result. A caller that
 * started it for a result therefore sees OK or CANCELED; status codes other than the three handled
 * leave the activity open.
 */
package com.brinerio.gsem.helpers;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationRequest;
import com.brinerio.dya.R;

public class LocationDialog extends Activity
	implements 	com.google.android.gms.common.api.ResultCallback<com.google.android.gms.location.LocationSettingsResult>,
				com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, 
				com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {
		
	/**
	 * Set to the most recently created activity, and cleared in onDestroy only by that same
	 * activity.
	 */
	public static LocationDialog instance;
	
	private com.google.android.gms.common.api.GoogleApiClient googleApiClient;
    /**
     * Location request and the settings request built from it.
     */
    private LocationRequest mLocationRequest;
    private com.google.android.gms.location.LocationSettingsRequest mLocationSettingsRequest;
    private boolean mResolvingError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locationdialog);
        LocationDialog.instance = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An existing client is reused when isConnected() is false. A new one is built through connect()
        // only when none exists yet.
        if (googleApiClient != null && !googleApiClient.isConnected()) {
        	googleApiClient.connect();
        } else if(googleApiClient == null) {
        	connect();
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    	super.onActivityResult(requestCode, resultCode, intent);
    	
    	// Only the result code is read; the request code is ignored. A code other than OK or
    	// CANCELED returns without finishing, so the activity stays shown.
    	switch (resultCode) {
		case Activity.RESULT_OK:
			// Both outcomes attach an empty Intent, so the caller gets only the result code.
			setResult(Activity.RESULT_OK, new Intent());
			break;
		case Activity.RESULT_CANCELED:
			setResult(Activity.RESULT_CANCELED, new Intent());
			break;
		default:
			return;
		}
    	
    	finish();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops an older activity, destroyed after a newer one was created,
        // from clearing the newer one's reference.
        if (LocationDialog.instance == this)
        	LocationDialog.instance = null;
        if(googleApiClient!=null)
        	googleApiClient.disconnect();
    }
    
    /**
     * Set new location settings
     */
    protected void createLocationRequest() {
        // Create the location request
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(100);
        // Intervals are in milliseconds: updates every 10 seconds, and no faster than every 5.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);

        com.google.android.gms.location.LocationSettingsRequest.Builder builder = new com.google.android.gms.location.LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);

        // The built request is what checkLocationSettings sends, so createLocationRequest must run
        // before the client connects.
        mLocationSettingsRequest = builder.build();
    }
    
    @Override
    public void onConnectionFailed(ConnectionResult result) {}

    @Override
	public void onResult(com.google.android.gms.location.LocationSettingsResult result) {
    	final Status status = result.getStatus();
        result.getLocationSettingsStates();
        switch (status.getStatusCode()) {
            case 0: { // success
            	setResult(RESULT_OK, new Intent());
            	finish();
            	break;
            }
            case 6: { // resolution required
                try {
                    // Show the resolution dialog; its result arrives in onActivityResult().
                    status.startResolutionForResult(this, 1);
                } catch (IntentSender.SendIntentException e) {
                    // Ignore the error.
                }
                break;
            }
            case 8502: { // settings change unavailable
            	setResult(RESULT_CANCELED, new Intent());
            	finish();
            	break;
            }
        } // end switch
	} // end func onResult

    public void connect() {
        // Building the settings request first means it is ready when onConnected fires and calls
        // checkLocationSettings.
        LocationDialog.this.createLocationRequest();
        googleApiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this)
    	        .addApi(com.google.android.gms.location.LocationServices.API)
    	        .addConnectionCallbacks((com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks)this)
    	        .addOnConnectionFailedListener((com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener)this)
    	        .build();
        googleApiClient.connect();
    } // end func connect

    public void checkLocationSettings() {
        // The answer arrives asynchronously in onResult, because this activity is registered as
        // the result callback.
        com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(googleApiClient, mLocationSettingsRequest).setResultCallback(this);
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        checkLocationSettings();
    }
}
