package com.brinerio.gsem.helpers;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.b_2;
import com.google.android.gms.location.LocationRequest;
import com.brinerio.dya.R;

public class LocationDialog extends Activity
	implements 	com.google.android.gms.common.api.k<com.google.android.gms.location.h_2>,
				com.google.android.gms.common.api.f_2.b_2, 
				com.google.android.gms.common.api.f_2.c_2 {
		
	/**
	 * Holds the most recently created instance, assigned in onCreate.
	 */
	public static LocationDialog instance;
	
	private com.google.android.gms.common.api.f_2 googleApiClient;
    /**
     * Location request and the settings request built from it.
     */
    private LocationRequest mLocationRequest;
    private com.google.android.gms.location.g_2 mLocationSettingsRequest;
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
        // An existing client is reused when d() is false. A new one is built through connect()
        // only when none exists yet.
        if (googleApiClient != null && !googleApiClient.d()) {
        	googleApiClient.a();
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
    	
    	// The request code is not checked, so every result arrives here. Only OK and CANCELED are
    	// forwarded and close the activity. Any other code leaves it open with no result set.
    	switch (resultCode) {
		case Activity.RESULT_OK:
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
        if(googleApiClient!=null)
        	googleApiClient.b();
    }
    
    /**
     * Set new location settings
     */
    protected void createLocationRequest() {
        // Create the location request
        mLocationRequest = LocationRequest.j();
        mLocationRequest.i(100);
        mLocationRequest.c(10000);
        mLocationRequest.b(5000);

        com.google.android.gms.location.g_2.a_2 builder = new com.google.android.gms.location.g_2.a_2();
        builder.a(mLocationRequest);
        builder.a(true);

        mLocationSettingsRequest = builder.a();
    }
    
    @Override
    public void a(b_2 result) {}

    @Override
	public void a(com.google.android.gms.location.h_2 result) {
    	final Status status = result.h();
        result.j();
        // Status codes without a case here set no result and leave the activity open.
        switch (status.j()) {
            case 0: { // success
            	setResult(RESULT_OK, new Intent());
            	finish();
            	break;
            }
            case 6: { // resolution required
                try {
                    // Show the resolution dialog; its result arrives in onActivityResult().
                    status.a(this, 1);
                } catch (IntentSender.SendIntentException e) {
                    // Ignore the error.
                }
                // If sending fails, nothing is set and the activity stays open.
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
        // Must run before the client is built, because checkLocationSettings() reads
        // mLocationSettingsRequest.
        LocationDialog.this.createLocationRequest();
        googleApiClient = new com.google.android.gms.common.api.f_2.a_2(this)
    	        .a(com.google.android.gms.location.f_2.c)
    	        .a((com.google.android.gms.common.api.f_2.b_2)this)
    	        .a((com.google.android.gms.common.api.f_2.c_2)this)
    	        .a();
        googleApiClient.a();
    } // end func connect

    public void checkLocationSettings() {
        com.google.android.gms.location.f_2.f.a(googleApiClient, mLocationSettingsRequest).a(this);
    }

    @Override
    public void i(int cause) {
    }

    @Override
    public void j(Bundle connectionHint) {
        // Relies on connect() having built mLocationSettingsRequest. The field is null before
        // that.
        checkLocationSettings();
    }
}
