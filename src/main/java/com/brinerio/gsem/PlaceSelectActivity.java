/*
 * Lets the user pick a place and hands it back to the calling screen through setResult, with DATA,
 * LAT and LNG extras plus GROUNDID and For in ground flows. The "Flag" intent extra picks the
 * mode: Match or ChooseMultipleLocation shows a searchable ground list backed by the app's own
 * API, while no flag shows a map whose camera centre is turned into an address. Typed text runs
 * AutocompleteTask, then PredictionsParseTask, which fills placePredictions for
 * predictionsAdapter; tapping a prediction runs PlaceDetailsTask to get coordinates. Ground lists
 * arrive through AppHelper.callApi and are written into groundResults by handleGroundResponse.
 * Both lists are shared with their adapters and are only changed in place and then notified.
 */
package com.brinerio.gsem;

import android.support.v4.app.FragmentActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.JsonObjectRequest;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.adapters.GroundSelectAdapter;
import com.brinerio.gsem.adapters.PlaceSelectAdapter;
import com.brinerio.gsem.model.Venue;
import com.brinerio.gsem.utils.CustomAutoCompleteTextView;
import com.brinerio.gsem.utils.PlacePredictionParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity registers itself as the listener for both adapters, the map, the GoogleApiClient
 * and fused location updates, so every callback lands back on this one instance.
 */
public class PlaceSelectActivity extends FragmentActivity implements PlaceSelectAdapter.OnPlaceSelectListener, GroundSelectAdapter.LocationSelectListener,
        OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.location.LocationListener {

    private String logTag = "***" + "PlaceSelectActivity";
    PlaceSelectActivity activity = this;
    /**
     * Only PlaceDetailsTask writes this field, from its background thread.
     */
    private LatLng selectedLatLng = null;
    private int maxAttempts = 2;
    private com.google.android.gms.maps.GoogleMap googleMap;
    GoogleApiClient apiClient;
    Location lastLocation;
    com.google.android.gms.maps.model.Marker marker;
    LocationRequest locationRequest;
    /**
     * Filled by geocodeLocation, which asks the Geocoder for at most one match.
     */
    public List<Address> addresses;
    private com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient;
    private int permissionRequestCode = 0x3F3;
    /**
     * Looked up with findViewById in onCreate rather than bound by ButterKnife, and wired to this
     * activity through setParentActivity.
     */
    public CustomAutoCompleteTextView placesAutoComplete; //AutoCompleteTextView
    @BindView(R.id.grd_places)
    CustomAutoCompleteTextView grd_places; //GrdAutoCompleteTextView
    /**
     * Backing list handed to predictionsAdapter in onCreate; it is cleared and refilled in place,
     * never reassigned, so the adapter keeps seeing the same object.
     */
    private List<Venue> placePredictions = new ArrayList<>();
    /**
     * Backing list for groundsAdapter, with the same in-place rule as placePredictions.
     */
    private List<Venue> groundResults = new ArrayList<>();
    private RecyclerView placesRecycler;
    @BindView(R.id.grdRecyclerView)
    RecyclerView grdRecyclerView;
    private PlaceSelectAdapter predictionsAdapter;
    private GroundSelectAdapter groundsAdapter;
    @BindView(R.id.progressbar)
    FrameLayout progress_bar;
    public PredictionsParseTask predictionsTask;
    AutocompleteTask autocompleteTask;
    String currentAddress;
    @BindView(R.id.address_Grdlay)
    LinearLayout address_Grdlay;
    @BindView(R.id.map_lay)
    RelativeLayout mapfragment;
    @BindView(R.id.add_lay)
    LinearLayout address_lay;
    @BindView(R.id.btnLocation)
    TextView btnLocation;
    /**
     * Every backend call is tagged with this value, so onPause can cancel all of them together
     * through the shared request queue.
     */
    String requestTag = "placeSelect";
    @BindView(R.id.no_data)
    TextView no_data;

    /**
     * Last device fix stored by searchNearby; both stay 0.0 until a last-known location has been
     * delivered.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    ImageView markerImg;
    /**
     * Copied from the "Flag" extra in onCreate; an empty value means plain map mode, and the
     * result paths compare it case-sensitively to choose the "For" extra.
     */
    String flag = "";
    public String placeName="";

    public ImageView goBackButton;

    /**
     * Returns true below API 23 or when fine location is already granted; otherwise it starts a
     * permission request with permissionRequestCode and returns false so the caller stops, because
     * the user's answer only arrives later through onRequestPermissionsResult.
     */
    private boolean checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                android.support.v4.app.ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        permissionRequestCode);
                return false;
            }
        }
        Log.v("TAG", "Permission is granted");
        return true;
    }

    /**
     * Web fallback for geocodeLocation: a Volley GET (method 0) to the Geocoding service that uses
     * the first result's formatted_address. With click 0 the address and coordinates are returned
     * and the activity finishes; with click 1 only the text field is updated. An empty results
     * array changes nothing, and network or parse errors are only logged.
     */
    private void reverseGeocode(final double latitude, final double longitude, final int click) {
        String url = "https://maps.googleapis.com/maps/api/geocode/json?key=" + AppHelper.googleApiKey + "&latlng=" + latitude + "," + longitude +
                "&sensor=false&language=US";
        try {

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(0,
                    url,
                    null,
                    response -> {
                        Log.v("Response", response.toString());
                        try {
                            final JSONArray jsonGoogleMap = (JSONArray) response.get("results");
                            if (jsonGoogleMap.length() > 0) {
                                String fullAddress = jsonGoogleMap.getJSONObject(0).getString("formatted_address");
                                placesAutoComplete.setText(fullAddress);
                                if (click == 0) {
                                    Intent i = new Intent();
                                    i.putExtra("DATA", fullAddress);
                                    i.putExtra("LAT", latitude);
                                    i.putExtra("LNG", longitude);
                                    setResult(RESULT_OK, i);
                                    activity.finish();

                                } else if (click == 1) {
                                    placesAutoComplete.setText(fullAddress);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    },
                    error -> Log.v("Response", error.toString())
            );
            // HIGH priority lets this lookup move ahead of lower-priority requests on the shared
            // RequestManager queue.
            jsonObjReq.setPriority(com.android.volley.Request.Priority.HIGH);
            RequestManager.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
        } catch (Exception ex) {

        }
    }

    /**
     * Registers an address with the backend's add-ground endpoint, leaving user, name, description
     * and paid flag as empty strings. The click value, address and coordinates go to
     * PlaceNearbyCallback so the response can be matched to this call. The progress bar is shown
     * before the request is queued.
     */
    private void addGround(final int click, String fullAddress, double latitude, double longitude) {
        showProgress(true);
        JSONObject api_params = new JSONObject();
        try {
            api_params.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
            api_params.put("USER_ID", "");
            api_params.put("ADDRESS", fullAddress);
            api_params.put("GROUND_NAME", "");
            api_params.put("GROUND_DESCRIPTION", "");
            api_params.put("IS_PAID", "");
            api_params.put("LATITUDE", latitude);
            api_params.put("LONGITUDE", longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Ground",
                "add-ground",
                api_params.toString(), requestTag, getApplicationContext(), new PlaceNearbyCallback(activity, click, fullAddress, latitude, longitude));
    }

    /**
     * Handles two response shapes. When click is 1 and html is 0, XSCData is read as a string
     * ground id and the activity finishes with it. In every other case XSCData must be an object
     * whose GROUNDS array is turned into Venue rows. groundResults is cleared first in both
     * branches.
     */
    final void handleGroundResponse(int html, JSONObject response, int click, String fullAddress, double latitude, double longitude) {
        groundResults.clear();
        try {
            if (click == 1 && html == 0) {
                Intent i = new Intent();
                i.putExtra("DATA", fullAddress);
                i.putExtra("LAT", latitude);
                i.putExtra("LNG", longitude);
                i.putExtra("GROUNDID", response.getString("XSCData"));
                // The "For" extra is Match for flag "Match" and MoreLocation for
                // "ChooseMultipleLocation"; any other flag adds no "For" extra.
                if (flag.equals("Match")) {
                    i.putExtra("For", "Match");
                } else if (flag.equals("ChooseMultipleLocation")) {
                    i.putExtra("For", "MoreLocation");
                }
                setResult(RESULT_OK, i);
                activity.finish();

            } else {
                JSONArray venuesArray = response.getJSONObject("XSCData").getJSONArray("GROUNDS");
                for (int i = 0; i < venuesArray.length(); i++) {
                    JSONObject dataObj = venuesArray.getJSONObject(i);
                    Venue acctVenue = new Venue();
                    // The setter names do not match the keys: region holds NAME, name holds
                    // ADDRESS, city holds GROUND_ID, zip code holds LOCATION and address holds
                    // DISTANCE. Any code that reads these Venue objects has to use the same
                    // mapping.
                    acctVenue.setRegion(dataObj.getString("NAME"));           // NAME
                    acctVenue.setName(dataObj.getString("ADDRESS"));          // ADDRESS
                    acctVenue.setCity(dataObj.getString("GROUND_ID"));        // GROUND_ID
                    acctVenue.setZipCode(dataObj.getString("LOCATION"));      // LOCATION
                    acctVenue.setAddress(dataObj.getString("DISTANCE"));      // DISTANCE
                    acctVenue.setLatitude(dataObj.getDouble("LATITUDE"));     // LATITUDE
                    acctVenue.setLongitude(dataObj.getDouble("LONGITUDE"));   // LONGITUDE
                    groundResults.add(acctVenue);
                }

                // An empty GROUNDS array hides the list and shows the no_data label instead.
                if (groundResults.size() > 0) {
                    no_data.setVisibility(View.GONE);
                    grdRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                    grdRecyclerView.setVisibility(View.GONE);
                }
                groundsAdapter.notifyDataSetChanged();
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * Resolves a position to an address with the platform Geocoder on the calling thread, which is
     * the UI thread for both shown callers. It falls back to reverseGeocode when the Geocoder
     * throws an IOException, or when it finds no address and neither coordinate is zero.
     * currentAddress is reset first so an earlier lookup cannot leak into this one.
     */
    private void geocodeLocation(double latitude, double longitude, int click) {
        currentAddress = null;
        try {
            Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                currentAddress = addresses.get(0).getAddressLine(0);
                placesAutoComplete.setText(currentAddress);
            }
        } catch (IOException je) {
            je.printStackTrace();
            reverseGeocode(latitude, longitude, click);
        }
        // With click 0 in Match or ChooseMultipleLocation mode, the address is sent to addGround
        // and the backend response decides what happens next. Other flags return the Intent and
        // finish right away.
        if (currentAddress != null && !currentAddress.equals("")) {
            if (click == 0) {
                Intent i = new Intent();
                i.putExtra("DATA", currentAddress);
                i.putExtra("LAT", latitude);
                i.putExtra("LNG", longitude);
                if (flag.equals("Match") || flag.equals("ChooseMultipleLocation")) {
                    addGround(click, currentAddress, latitude, longitude);
                } else {
                    setResult(RESULT_OK, i);
                    activity.finish();
                }
            } else if (click == 1) {
                placesAutoComplete.setText(currentAddress);
            }
        } else if (latitude != 0 && longitude != 0) {
            reverseGeocode(latitude, longitude, click);
        }
    }

    /**
     * Asks the backend ground-list endpoint for grounds that match the query near the given point,
     * five per page (sent as the string "5"). PlaceFetchCallback gets the query and coordinates to
     * process the response.
     */
    void fetchGrounds(final String query, double latitude, double longitude) {
        showProgress(true);
        JSONObject api_params = new JSONObject();
        try {
            api_params.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
            api_params.put("USER_ID", "");
            api_params.put("SEARCH_KEY", query);
            api_params.put("ITEMS_PER_PAGE", "5");
            api_params.put("LATITUDE", latitude);
            api_params.put("LONGITUDE", longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Ground",
                "ground-list",
                api_params.toString(), requestTag, getApplicationContext(), new PlaceFetchCallback(activity, query, latitude, longitude));
    }

    /**
     * Blocking HTTP GET that returns the whole body. It must run off the main thread, which
     * AutocompleteTask does. On an exception it logs the error and returns "", because data is
     * only assigned after a full read.
     */
    private String downloadUrl(String strUrl) throws IOException {
        Log.i(logTag, "Begin downloadUrl()");
        String data = "";
        InputStream inputStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            inputStream = urlConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer strBuffer = new StringBuffer();
            String line = "";
            // Lines are joined without separators, which keeps JSON intact but drops the line
            // breaks.
            while ((line = bufferedReader.readLine()) != null) {
                strBuffer.append(line);
            }
            data = strBuffer.toString();
            bufferedReader.close();
        } catch (Exception e) {
            Log.e(logTag + " downloadUrl() ", e.toString());
        } finally {
            inputStream.close();
            urlConnection.disconnect();
        }
        Log.i(logTag, "Begin downloadUrl()");
        return data;
    }

    // Fetching nearby location
    void searchNearby(final String query) {
        // Without permission nothing is fetched here; onRequestPermissionsResult calls this again after a grant.
        if (!checkLocationPermission()) {
            return;
        }
        // getLastLocation can deliver null when the device has no cached fix; in that case no
        // ground search is started. A non-null fix also updates the latitude and longitude fields.
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, (com.google.android.gms.tasks.OnSuccessListener<Location>) location -> {
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                fetchGrounds(query, latitude, longitude);
            }
        });
    }

    /**
     * Connecting is asynchronous: onConnected runs later and starts location updates, and
     * onConnectionFailed receives failures.
     */
    protected synchronized void buildApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        builder.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
        builder.addApi(com.google.android.gms.location.LocationServices.API);
        apiClient = builder.build();
        apiClient.connect();
    }

    /**
     * Both branches send the same request with code 99, which onRequestPermissionsResult handles.
     * Returns true only when the permission is already held; otherwise it returns false while the
     * dialog is pending.
     */
    public boolean requestLocationPermission() {
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                android.support.v4.app.ActivityCompat.requestPermissions(
                        this,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        99);
            } else {
                android.support.v4.app.ActivityCompat.requestPermissions(
                        this,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        99);
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
    }

    /**
     * Stores the map. When the permission is held, it disconnects any earlier client before
     * building a new one, so each call to onMapReady, from onCreate or the back button, leaves a
     * single connected client. The camera-idle listener is attached whether or not the permission
     * is granted.
     */
    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap map) {
        googleMap = map;
        if (Build.VERSION.SDK_INT < 23 || android.support.v4.content.ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (apiClient != null) {
                apiClient.disconnect();
            }
            buildApiClient();
            googleMap.setMyLocationEnabled(true);
        }
        // Each time the camera stops, the new centre is geocoded with click 1. That only refreshes
        // the text field and never closes the screen.
        googleMap.setOnCameraIdleListener(() -> {
            LatLng target = googleMap.getCameraPosition().target;
            double centerLat = target.latitude;
            double centerLng = target.longitude;
            geocodeLocation(centerLat, centerLng, 1);
        });
    }

    /**
     * Called from GroundSelectAdapter when a ground row is picked; it returns that ground,
     * including its id, and finishes at once with no backend call.
     */
    @Override
    public void onLocationSelected(String placeName, Double latitude, Double longitude, String GROUND_ID) {
        Intent i = new Intent();
        i.putExtra("DATA", placeName);
        i.putExtra("LAT", latitude);
        i.putExtra("LNG", longitude);
        i.putExtra("GROUNDID", GROUND_ID);
        if (flag.equals("Match")) {
            i.putExtra("For", "Match");
        } else if (flag.equals("ChooseMultipleLocation")) {
            i.putExtra("For", "MoreLocation");
        }

        setResult(RESULT_OK, i);
        activity.finish();
    }

    // Show progress bar
    void showProgress(boolean flag) {
        progress_bar.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlaceSelected(String placeId, String description) {
        PlaceDetailsTask placeDetailsTask = new PlaceDetailsTask(activity, placeId, description);
        placeDetailsTask.execute();
    }

    @Override
    public void onConnectionSuspended(int connString) {
    }

    /**
     * Asks for updates every second, but onLocationChanged removes them after the first fix, so in
     * practice this centres the map once per connection. Updates are only requested if the
     * permission is still held.
     */
    @Override
    public void onConnected(Bundle bundle) {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000L);
        locationRequest.setFastestInterval(1000L);
        locationRequest.setPriority(102);
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        }
    }

    /**
     * Looks up a place id with the Places Details web service off the main thread and yields its
     * LatLng, or null when the connection cannot be opened or the JSON lacks
     * result.geometry.location.
     */
    private class PlaceDetailsTask extends AsyncTask<String, String, LatLng> {
        private PlaceSelectActivity activity;
        private String placeId, description;
        PlaceDetailsTask(PlaceSelectActivity act, String placeId, String description) {
            Log.i(logTag, "Begin GetLatLngTask()");
            activity = act;
            this.placeId = placeId;
            this.description = description;
            Log.i(logTag, "End GetLatLngTask()");

        }

        @Override
        protected LatLng doInBackground(String... params) {

            Log.i(logTag, "Begin GetLatLngTask doInBackground");
            LatLng ret = null;
            AppHelper.defaultLatLng = null;
            StringBuilder strBuilder = new StringBuilder();
            HttpURLConnection urlConnection = null;
            try {
                StringBuilder strBuilderUrl = new StringBuilder("https://maps.googleapis.com/maps/api/place/details/json");
                // The place id is URL-encoded, and region=IN is sent with the request.
                strBuilderUrl.append("?placeid=" + URLEncoder.encode(placeId, "utf8"));
                strBuilderUrl.append("&key=" + AppHelper.googleApiKey);
                strBuilderUrl.append("&region=IN");
                URL url = new URL(strBuilderUrl.toString());
                Log.e(logTag, "getLatLng() Url => " + url.getPath());
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuffer strBuffer = new StringBuffer();
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    strBuilder.append(line);
                }
                bufferedReader.close();

            } catch (Exception e) {
                Log.e(logTag + " getLatLng() ", e.toString());
                // If the connection was opened but reading failed, the code still goes on to
                // parsing. Whatever was read, possibly an empty string, then fails JSON parsing
                // and the task returns null.
                if (urlConnection == null) {
                    return null;
                }
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            try { // Receive a JSON response from the place search.
                JSONObject jsonObj = new JSONObject(strBuilder.toString());
                Log.e(logTag, "getLatLng() " + strBuilder.toString());
                JSONObject geometryObj = jsonObj.getJSONObject("result").getJSONObject("geometry").getJSONObject("location");
                Double lng = Double.valueOf(geometryObj.getDouble("lng"));
                Double lat = Double.valueOf(geometryObj.getDouble("lat"));
                ret = new LatLng(lat, lng);
            } catch (JSONException je) {
                Log.e(logTag, "getLatLng() Cannot process JSON results " + je.getMessage());
                return null;
            }
            Log.i(logTag, "GetLatLngTask " + ret.toString());
            // selectedLatLng is written on the background thread; onPostExecute uses the
            // returned value.
            selectedLatLng = ret;
            return ret;
        }


        /**
         * With coordinates, it registers the description as a ground with click 0. Without
         * coordinates, the result still carries the description with 0.0, 0.0. setResult only
         * records the reply; this method does not finish the activity.
         */
        @Override
        protected void onPostExecute(LatLng latlng) {
            final Intent i = new Intent();
            double latitude = 0.0, longitude = 0.0;
            if (latlng != null) {
                latitude = latlng.latitude;
                longitude = latlng.longitude;
                addGround(0, description, latitude, longitude);
            }
            i.putExtra("DATA", description);
            i.putExtra("LAT", latitude);
            i.putExtra("LNG", longitude);
            setResult(RESULT_OK, i);
        }
    }

    /**
     * The constructor ignores its argument; the task works on the outer activity's fields.
     */
    private class PredictionsParseTask extends AsyncTask<String, Integer, List<HashMap<String, String>>> {

        PredictionsParseTask(Activity activity) {
        }

        protected List<HashMap<String, String>> doInBackground(String... jsonData) {
            JSONObject jObject;
            List<HashMap<String, String>> places = null;
            PlacePredictionParser placePredictionParser = new PlacePredictionParser(); //Google Parser
            try {
                // Any failure, including the empty string downloadUrl returns on error, yields
                // null. onPostExecute then clears placePredictions, so a failed lookup empties the
                // list.
                jObject = new JSONObject(jsonData[0]);
                places = placePredictionParser.getPredictions(jObject);
            } catch (Exception e) {
            }
            return places;
        }

        @Override
        protected void onPostExecute(List<HashMap<String, String>> result) {
            // The list is cleared before refilling, so a null or empty parse also empties what is
            // shown. Entries without both place_id and description are skipped, and the "" +
            // prefix turns a null value into the text "null".
            placePredictions.clear();
            if (result != null && result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    HashMap<String, String> hmPrediction = result.get(i);
                    if (hmPrediction.containsKey("place_id") && hmPrediction.containsKey("description")) {
                        String placeId = "" + hmPrediction.get("place_id");
                        String description = "" + hmPrediction.get("description");
                        Venue place = new Venue(placeId, description);
                        placePredictions.add(place);
                    }
                }
            }
            predictionsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a Places Autocomplete URL from the typed text, downloads it in the background with
     * downloadUrl, and then chains PredictionsParseTask on the UI thread to parse the reply.
     */
    class AutocompleteTask extends AsyncTask<String, Void, String> {
        private Activity activity;

        AutocompleteTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected String doInBackground(String... place) {
            String ret = "";
            String strKey = "key=" + AppHelper.googleApiKey;

            String strPlace = "";
            try {
                // The encoder turns spaces into "+": "new
                // delhi" is sent as "new+delhi".
                strPlace = "input=" + URLEncoder.encode(place[0].trim(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Log.e(logTag, "PlacesTask UnsupportedEncodingException " + e.getMessage());
            }
            String strSensor = "sensor=false";
            // For input "delhi" this gives input=delhi&sensor=false&key=...&region=IN. If encoding
            // fails, strPlace stays "" and the parameters start with "&sensor".
            String strParams = strPlace + "&" + strSensor + "&" + strKey + "&region=IN";
            String strUrl = "https://maps.googleapis.com/maps/api/place/autocomplete/json?" + strParams;
            try {
                ret = downloadUrl(strUrl);
            } catch (Exception e) {
            }
            return ret;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Each completed download replaces this reference, but earlier parse tasks keep
            // running and each one rewrites placePredictions when it completes.
            predictionsTask = new PredictionsParseTask(activity);
            predictionsTask.execute(result);
        }
    }

    /**
     * Only request code 99 is handled. On a grant it builds the API client if none exists, runs an
     * empty-query nearby search and turns on the my-location layer. That last step needs googleMap
     * to have been set by onMapReady already.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 99:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (android.support.v4.content.ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        if (apiClient == null) {
                            buildApiClient();
                        }
                        searchNearby("");
                        googleMap.setMyLocationEnabled(true);
                    }
                } else {
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                }
                return;
        }
    }

    /**
     * Only request code 102 is acted on, and only by showing a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102) {
            Toast.makeText(this, "Helper.PLACE_AUTOCOMPLETE_REQUEST_CODE" , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Views are bound before the Flag branch because that branch toggles bound views. The adapters
     * are created after the click listeners that use them, which works because those listeners
     * only run on later user input.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_select);
        ButterKnife.bind(this);
        placesAutoComplete = findViewById(R.id.atv_places);
        placesAutoComplete.setParentActivity(activity);
        placesAutoComplete.setThreshold(1);
        TextView closeButton = findViewById(R.id.pickmap);
        placesRecycler = findViewById(R.id.recycler_view);

        goBackButton = findViewById(R.id.goBackBtn);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm!=null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        // A non-null Flag with a value other than Match or ChooseMultipleLocation leaves the
        // layout visibilities as they are in the layout file.
        if (getIntent().getStringExtra("Flag") != null) {
            flag = getIntent().getStringExtra("Flag");
            if (flag.equalsIgnoreCase("Match") || flag.equalsIgnoreCase("ChooseMultipleLocation")) {
                address_Grdlay.setVisibility(View.VISIBLE);
                placesAutoComplete.setVisibility(View.GONE);
                grd_places.setVisibility(View.VISIBLE);
                mapfragment.setVisibility(View.GONE);
                address_lay.setVisibility(View.GONE);
            }
        } else {
            address_Grdlay.setVisibility(View.GONE);
            placesAutoComplete.setVisibility(View.VISIBLE);
            grd_places.setVisibility(View.GONE);
            mapfragment.setVisibility(View.VISIBLE);
            address_lay.setVisibility(View.GONE);

            InputMethodManager imme = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imme!=null) {
                imme.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }

        fusedLocationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(getApplicationContext());
        // On API 23 and above the permission dialog may still be pending here, so the searchNearby
        // call at the end of onCreate returns early until the grant arrives.
        if (Build.VERSION.SDK_INT >= 23) {
            requestLocationPermission();
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs once the map is available, so googleMap is null until then.
        mapFragment.getMapAsync(this);

        btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Falls back to 0.0, 0.0 when there is no camera target, which geocodeLocation
                // treats as no position.
                double Latitude = 0.0, Longitude = 0.0;
                if (googleMap.getCameraPosition().target != null) {
                    Latitude = googleMap.getCameraPosition().target.latitude;
                    Longitude = googleMap.getCameraPosition().target.longitude;
                }
                geocodeLocation(Latitude, Longitude, 0);
            }
        });
        // Tapping the search field clears the text and the old predictions, then opens the
        // prediction panel.
        placesAutoComplete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                placesAutoComplete.setText("");
                placePredictions.clear();
                predictionsAdapter.notifyDataSetChanged();
                placesRecycler.setVisibility(View.VISIBLE);
                address_lay.setVisibility(View.VISIBLE);
            }
        });

        placesAutoComplete.addTextChangedListener(new PlaceSearchWatcher(this));
        grd_places.addTextChangedListener(new PlaceQueryWatcher(this));

        // Back has three steps: if the prediction panel is open, it closes it and reloads the map;
        // if the map is shown in a flagged mode, it returns to the ground list; otherwise it does
        // a normal back press.
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (address_lay.getVisibility() == View.VISIBLE) {
                    InputMethodManager ime = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (ime!=null) {
                        ime.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                    address_lay.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= 23) {
                        requestLocationPermission();
                    }
                    SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                    mapFragment.getMapAsync(activity);
                } else if (address_lay.getVisibility() == View.GONE && mapfragment.getVisibility() == View.VISIBLE && !flag.isEmpty()) {
                    mapfragment.setVisibility(View.GONE);
                    address_Grdlay.setVisibility(View.VISIBLE);
                    placesAutoComplete.setVisibility(View.GONE);
                    grd_places.setVisibility(View.VISIBLE);
                    grdRecyclerView.setVisibility(View.VISIBLE);
                    placePredictions.clear();
                } else {
                    onBackPressed();
                }
            }
        });

        closeButton.setOnClickListener(new SearchCloseListener(this));
        // The ground list gets its own layout manager, divider and the groundsAdapter, with this
        // activity as the row listener.
        LinearLayoutManager grdLayoutManager = new LinearLayoutManager(getApplicationContext());
        groundsAdapter = new GroundSelectAdapter(groundResults);
        groundsAdapter.setListener(this);
        grdRecyclerView.setLayoutManager(grdLayoutManager);
        grdRecyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        grdRecyclerView.addItemDecoration(new android.support.v7.widget.DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        grdRecyclerView.setAdapter(groundsAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        predictionsAdapter = new PlaceSelectAdapter(placePredictions);
        predictionsAdapter.setListener(this);
        placesRecycler.setLayoutManager(layoutManager);
        placesRecycler.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        placesRecycler.addItemDecoration(new android.support.v7.widget.DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        placesRecycler.setAdapter(predictionsAdapter);
        // Starts an empty-query ground search near the device as soon as the screen opens, when
        // permission is already held.
        String query = "";
        searchNearby(query);

        AppHelper.trackScreen(getApplication(), "Place Select");
    }

    /**
     * Moves the camera to the new fix, zooms to level 18, and then removes the location updates.
     */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        if (marker != null) {
            marker.remove();
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        //move map camera
        googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng));
        googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(18.0F));

        //stop location updates
        if (apiClient != null) {
            com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }
    }

    /**
     * Requests are cancelled only when the activity is really finishing; other pauses, such as
     * going to the background, leave queued calls running.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            RequestManager.getInstance(getApplicationContext()).getRequestQueue().cancelAll(requestTag);
        }
    }

    /**
     * Disconnects the API client before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
        super.onDestroy();
    }
}
