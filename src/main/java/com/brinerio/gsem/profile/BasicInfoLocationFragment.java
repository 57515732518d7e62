package com.brinerio.gsem.profile;

import android.support.v4.app.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.Rotate;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.LatLng;
import com.brinerio.dya.R;
import com.brinerio.gsem.PlaceSelectActivity;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.JsonObjectRequest;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.utils.LocationDialog;
import com.brinerio.gsem.utils.LocationUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Profile setup step where the user picks a location. It can come from fused-location updates
 * turned into an address or from PlaceSelectActivity. The host activity must implement
 * LocationSubmitListener.
 */
public class BasicInfoLocationFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private static final String TAG = BasicInfoLocationFragment.class.getSimpleName();
    /**
     * onActivityResult compares this value against returned results to take the place-result branch. The
     * requests shown here start with 101 (LocationDialog) or 104 (PlaceSelectActivity).
     */
    int requestCode = 1;
    ViewGroup transitionsContainer;
    TextView submitLocationBtn;
    TextView locationText;

    ImageView imgView;
    public List<Address> addresses;
    public String address;
    public double latitude, longitude;
    BasicInfoLocationFragment.LocationSubmitListener listener;
    /* Declare location helpers */
    // Bool to track whether the user is doing periodic location updates
    private boolean periodicUpdatesEnabled = false;
    // Intervals to be used for location updates
    private int updateIntervalMs = 10000;  // Update location every 10 seconds
    private int fastestIntervalMs = 5000;  // Every 5 seconds, if available
    // Threshold before notifying about a location change
    private int smallestDisplacementMeters = 10;
    // Instance of location client
    private GoogleApiClient googleApiClient;
    // Persists the state of the location request
    private LocationRequest locationRequest;
    /**
     * Set true when the view is created and false once a place is chosen. After that, location
     * updates no longer replace the address.
     */
    private Boolean isLocationRequested;
    SharedPreferences prefs;
    private Location lastLocation;
    /**
     * Decides what a successful LocationDialog result (101) does: "start_update" turns on updates,
     * and any other value calls proceedToMap.
     */
    private String locationAction = "start_update";

    /**
     * Returns true only when the availability result is 0. For some nonzero results a dialog is
     * shown with request code 100. Every nonzero result returns false.
     */
    private boolean checkPlayServices() {
        com.google.android.gms.common.GoogleApiAvailability apiAvailability = com.google.android.gms.common.GoogleApiAvailability.getInstance();

        int resultCode = apiAvailability.isGooglePlayServicesAvailable(getActivity());
        if (resultCode != 0) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(getActivity(), resultCode, 100).show();
            }
            return false;
        }
        return true;
    }

    //IN CASE STREET ADDRESS COULDN'T BE FETCHED THROUGH GOOGLE API
    private void reverseGeocodeWeb(double latitude, double longitude) {
        String url = "http://maps.googleapis.com/maps/api/geocode/json?latlng=" + latitude + "," + longitude + "&sensor=false&language=US"; //US to force location details in English.

        try {
            JsonObjectRequest jor = new JsonObjectRequest(0, url, null,
                    response -> {

                        Log.v("Response", response.toString());

                        try {

                            JSONArray add = (JSONArray) response.get("results");
                            // Only the first result's formatted_address is used. An empty results
                            // array leaves address and the text unchanged.
                            if (add.length() > 0) {
                                JSONObject rec = add.getJSONObject(0);

                                address = rec.getString("formatted_address");
                                locationText.setText(address);
                                showAddress();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, error -> Log.v("Response", error.toString()));

            jor.setPriority(Request.Priority.HIGH);
            RequestManager.getInstance(getActivity()).addToRequestQueue(jor);
        } catch (Exception e) {
            // Do nothing
        }

    }

    // use fused provider to fetch last location
    private void fetchLastLocation() {
        Context context = getActivity();
        if (context != null) {
            // Either the fine or the coarse location permission is enough. The denied text appears
            // only when both are missing.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // If permission not given
                locationText.setText(R.string.denied_location_text);
            } else {
                // This overwrites lastLocation with the value read from googleApiClient, including
                // the one just stored by onLocationChanged.
                lastLocation = com.google.android.gms.location.LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                if (lastLocation != null) {
                    latitude = lastLocation.getLatitude();
                    longitude = lastLocation.getLongitude();
                    reverseGeocode(latitude, longitude);
                } else {
                    locationText.setText("(Couldn't get the location. Make sure location is enabled on the device)");
                }
            }
        }
    }

    /**
     * Asks the device Geocoder for at most one address. When there is no result or an IOException,
     * it falls back to reverseGeocodeWeb. The lookup may wait on the network, so it runs on its own
     * thread and its result is used back on the main thread, unless a place was chosen or a newer
     * fix came meanwhile; there the address is shown, and the submit button with it by showAddress,
     * as the web path does.
     */
    private void reverseGeocode(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        new Thread(() -> {
            try {
                List<Address> found = geocoder.getFromLocation(latitude, longitude, 1);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!isLocationRequested || latitude != this.latitude || longitude != this.longitude) return;
                    addresses = found;
                    // No address found on the device, ask the web service instead
                    if (addresses == null || addresses.isEmpty()) {
                        reverseGeocodeWeb(latitude, longitude);
                        return;
                    }
                    address = addresses.get(0).getAddressLine(0);
                    locationText.setText(address);
                    showAddress();
                });
            } catch (IOException e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> reverseGeocodeWeb(latitude, longitude));
            }
        }).start();
    }

    /**
     * Runs one transition on transitionsContainer right away, then a second one after 1000 ms that
     * reveals imgView.
     */
    private void animateLocationIcon() {
        // Animate the image view
        TransitionManager.beginDelayedTransition(transitionsContainer, new Rotate());
        imgView.setRotation(360);

        // Show image after 1s
        new Handler().postDelayed(() -> {
            // Create new scene for animation
            TransitionSet set = new TransitionSet();
            set.addTransition(new com.transitionseverywhere.extra.Scale(0.7f));
            set.addTransition(new Fade());
            set.setInterpolator(new android.support.v4.view.animation.LinearOutSlowInInterpolator());
            TransitionManager.beginDelayedTransition(transitionsContainer, set);

            imgView.setVisibility(View.VISIBLE);
        }, 1000);
    }

    private void openLocationDialog() {
        Intent locationIntent = new Intent(getActivity(), LocationDialog.class);
        startActivityForResult(locationIntent, 101);
    }

    /**
     * Does nothing while address is null. Otherwise it shows the address and enables the submit
     * button.
     */
    private void showAddress() {
        if (address != null) {
            locationText.setText(address);
            setSubmitVisible(true);
            Slide scaleUp = new Slide(8388611);
            TransitionManager.beginDelayedTransition(transitionsContainer, scaleUp);
        }
    }

    /**
     * The flag is set even when isLocationRequested is false. Later checks that test both flags
     * then skip the request.
     */
    private void enableLocationUpdates() {
        periodicUpdatesEnabled = true;
        if (isLocationRequested) {
            requestLocationUpdates();
            Log.d(TAG, "Periodic location updates started!");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Consider showing gps status view in case above resultCode returned. onResume()
        // method is overriden to proceed to next screen one selecting OK
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (locationAction.equalsIgnoreCase("start_update")) {
                enableLocationUpdates();
            } else {
                proceedToMap();
            }
        } else if (requestCode == 101 && resultCode == 0) {
            locationText.setText(R.string.denied_location_text);
        } else if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // Choosing a place stops onLocationChanged from overwriting the chosen address.
            isLocationRequested = false;

            //Show the selected place here.
            com.google.android.gms.location.places.Place place = com.google.android.gms.location.places.ui.PlacePicker.getPlace(data, getActivity());
            address = place.getAddress().toString();
            LatLng latlng = place.getLatLng();
            latitude = latlng.latitude;
            longitude = latlng.longitude;
            showAddress();
        } else if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            isLocationRequested = false;

            Bundle extras = data.getExtras();
            // Missing extras leave the previous address in place, although isLocationRequested has
            // already been cleared.
            if (extras == null) {
                return;
            }

            address = extras.getString("DATA");
            // getDouble returns 0.0 for a missing key, so a reply without coordinates submits 0,0.
            latitude = extras.getDouble("LAT");
            longitude = extras.getDouble("LNG");

            showAddress();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This stops updates without clearing periodicUpdatesEnabled, so onResume can request them again
        // later.
        stopLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkPlayServices();
        if (googleApiClient != null) {
            // Updates restart only when the client reports connected and both flags are set.
            if (googleApiClient.isConnected() && periodicUpdatesEnabled && isLocationRequested) {
                requestLocationUpdates();
            }
        }

        // Hide keyboard
        AppHelper.hideKeyboard(getActivity(), null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // googleApiClient is null when the Play services check failed at view creation.
        if (googleApiClient != null)
            googleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    /* Handles location services response */
    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        // A failed connection is only logged. This method does not retry.
        Log.i(TAG, "Connection failed: ConnectionResult.getErrorCode() = "
                + connectionResult.getErrorCode());
    }

    /* Builds a GoogleApiClient. Uses the addApi() method to request the Location API. */
    protected synchronized void buildGoogleApiClient() {
        // Registers this fragment for both callback interfaces it implements and adds the location
        // API before building.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getActivity());
        builder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        builder.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
        builder.addApi((com.google.android.gms.common.api.Api) com.google.android.gms.location.LocationServices.API);
        googleApiClient = builder.build();
    }

    protected void createLocationRequest() {
        // Create a location request
        locationRequest = new LocationRequest();

        // Set locationClient request parameters
        locationRequest.setInterval(updateIntervalMs);
        locationRequest.setFastestInterval(fastestIntervalMs);
        // High accuracy priority
        locationRequest.setPriority(100);
        // Set the displacement threshold for the locationClient updates (in meters)
        locationRequest.setSmallestDisplacement(smallestDisplacementMeters);
    }

    void setSubmitVisible(boolean visible){
        submitLocationBtn.setEnabled(visible);
        // INVISIBLE keeps the button's layout space. It is also disabled, so the hidden button
        // cannot fire submitClicked.
        submitLocationBtn.setVisibility(visible? View.VISIBLE: View.INVISIBLE);
    }

    /* Proceed to the map location update screen */
    void proceedToMap() {
        // Run only if location is enabled in high accuracy mode
        int locationMode = LocationUtils.getLocationMode(getActivity());
        // The map opens only in high-accuracy mode. Any other mode opens LocationDialog with
        // "for_map_screen", so a successful result calls proceedToMap again.
        if (LocationUtils.isGpsEnabled(getActivity()) && locationMode == android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {

            // Google maps code here
            Intent mapIntent = new Intent(getActivity(), TabbedDashboardActivity.class);

            // Detect last location if it has been calculated
            if (lastLocation != null) {
                // The last location is passed as the "location" extra only when one is known.
                mapIntent.putExtra("location", lastLocation);
            }

            startActivity(mapIntent);
        } else {
            locationAction = "for_map_screen";
            openLocationDialog();
        }
    }

    /* Open the place selection screen */
    public void locationClicked(){
        // Prevent user from double clicking
        locationText.setClickable(false);
        // Clicks are blocked for 3000 ms. imgClicked opens the same screen without this delay.
        new Handler().postDelayed(() -> locationText.setClickable(true), 3000);

        startActivityForResult(new Intent(getContext(), PlaceSelectActivity.class), 104);
    }
    public void imgClicked(){
        startActivityForResult(new Intent(getContext(), PlaceSelectActivity.class), 104);
    }
    /* Submit the selected location */
    public void submitClicked() {
        // Whitespace-only addresses are rejected. listener is set during attach, which throws if
        // the activity does not implement the interface.
        if (address != null && address.trim().length() > 0)
            listener.onLocationSubmitted(address, latitude, longitude);
        else {
            Toast.makeText(getActivity().getApplicationContext(), "Please select your location", Toast.LENGTH_LONG).show();
        }
    }

    public void toggleLocationUpdates() {
        // When location mode is not high accuracy, LocationDialog opens with "start_update", so a
        // successful result turns updates on.
        if (!periodicUpdatesEnabled) {
            int locationMode = LocationUtils.getLocationMode(getActivity());
            if (LocationUtils.isGpsEnabled(getActivity()) && locationMode == android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                enableLocationUpdates();
            } else {
                locationAction = "start_update";
                openLocationDialog();
            }
        } else {
            // The flag is cleared before stopping, so onResume will not restart updates.
            periodicUpdatesEnabled = false;
            stopLocationUpdates();
            Log.d(TAG, "Periodic location updates stopped!");
        }
    }

    /* Makes a location updates request */
    protected void requestLocationUpdates() {
        // Update to new location at fixed interval
        if (getActivity() != null) {
            if ((android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                // If permission not given
                locationText.setText("Location permission for this app is not granted , click here to get your location.");
            }
            // If the location client is connected. Trigger the location updates
            else if (googleApiClient.isConnected()) {
                // If the client is not connected, a connect is started and the loading text is
                // shown. No update request is made on that path.
                com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
            } else if (googleApiClient != null) {
                // Connect the client
                locationText.setText(R.string.loading_location_text);
                googleApiClient.connect();
            }
        }
    }

    /* Removes location updates request */
    protected void stopLocationUpdates() {
        if (googleApiClient != null && googleApiClient.isConnected())
            com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
    }

    /* Google locationClient callback. Store the location in persistent storage, and update UI */
    @Override
    public void onLocationChanged(Location location) {
        // Continue to get the location updates until the user proceeds to the next screen
        if(isLocationRequested) {
            lastLocation = location;
            fetchLastLocation();
            showAddress();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_basic_info_location, container, false);
        // Start binding views
        ButterKnife.bind(this, view);

        // Must be set before toggleLocationUpdates below, because enableLocationUpdates reads it.
        // The submit button stays hidden until an address exists.
        isLocationRequested = true;
        setSubmitVisible(false);

        // Play animation
        animateLocationIcon();

        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("crickspace_lottiy_animation", "1");
        editor.apply();

        // The client and the request must exist before toggleLocationUpdates uses them. If Play
        // services are unavailable, none of the three run and googleApiClient stays null.
        if (checkPlayServices()) {
            buildGoogleApiClient();
            createLocationRequest();
            toggleLocationUpdates();
        }

        // Only the fine permission is checked here. Without it, the place screen opens straight
        // away.
        if ((android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            // If permission not given
            locationClicked();
        }

        AppHelper.trackScreen(getActivity(), "Basic Info Location");

        // Return
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            listener = (BasicInfoLocationFragment.LocationSubmitListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnLocationSubmitButtonClickListener");
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        googleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // This uses the same two-flag rule as onResume before requesting updates.
        if (periodicUpdatesEnabled && isLocationRequested) {
            requestLocationUpdates();
        }
    }

     @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Container Activity must implement this interface
    public interface LocationSubmitListener {
        void onLocationSubmitted(String address, double latitude, double longitude);
    }
}
