/*
 * Lets the user set a team's location during team creation, then hands the address and coordinates
 * to the parent fragment. When the view is created it checks the fine-location permission and
 * reads the last known fix. It turns that fix into an address with the platform Geocoder, and
 * falls back to a web geocoding request on the Volley queue if that fails. Tapping the location
 * text opens PlaceSelectActivity, and tapping the create button submits through
 * TeamLocationListener. latitude, longitude and locationAddress are shared by all of these paths,
 * and whichever writes last wins.
 */
package com.brinerio.gsem.onboarding;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Request.Priority;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.brinerio.dya.R;
import com.brinerio.gsem.PlaceSelectActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.JsonObjectRequest;
import com.brinerio.gsem.helpers.RequestManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public class CreateTeamLocationFragment extends Fragment {
    TextView teamLocation;
    TextView btnCreateTeam;
    /**
     * Matched in onRequestPermissionsResult so the location lookup resumes after the user grants
     * access.
     */
    private int locationRequestCode = 1011;
    private String locationAddress;

    public TeamLocationListener listener;

    private String teamName;
    private byte[] teamImage;
    Bitmap teamBitmap;
    /**
     * 0 means no location yet, and onClickCreateTeam refuses to submit until both coordinates are
     * nonzero.
     */
    private double latitude = 0, longitude = 0;
    private FusedLocationProviderClient locationClient;

    /**
     * attachListener casts the parent fragment to this type, so a parent that does not implement
     * it makes onCreateView throw ClassCastException.
     */
    public interface TeamLocationListener {
        public void onLocationSubmitted(String request_tag, String locAdd, double lat, double lng);
        public void showMessage(String screen);
    }

    /**
     * Below Android M permissions are granted at install, so the runtime check only runs on newer
     * versions. There a missing grant starts the system request and returns false, so the caller
     * stops.
     */
    private boolean hasLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
                return false;
            }
        }
        Log.v("TAG", "Permission is granted");
        return true;
    }

    /**
     * After a later grant, onRequestPermissionsResult calls this again. getLastLocation can report
     * null when there is no cached fix, and then the coordinates stay 0.
     */
    private void requestCurrentLocation() {
        if (!hasLocationPermission()) return;
        locationClient.getLastLocation().addOnSuccessListener(getActivity(), location -> {
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                fetchAddress(location.getLatitude(), location.getLongitude());
            }
        });
    }

    /**
     * Asks for at most one address, and if none is found the text shows whatever locationAddress
     * already held. An IOException shows a prompt and retries through the web service.
     */
    private void fetchAddress(double lat, double lng) {
        Geocoder mapAPI = new Geocoder(getContext(), Locale.getDefault());
        try {
            List<Address> addressess = mapAPI.getFromLocation(lat, lng, 1);
            if (addressess.size() > 0) {
                locationAddress = addressess.get(0).getAddressLine(0);
            }
            teamLocation.setText(locationAddress);
        } catch (IOException ex) {
            teamLocation.setText("Choose your Location ");
            fetchAddressOnline(lat, lng, 1);
        }
    }

    /**
     * The query is built from the raw doubles, so 12.5 and 77.25 give latlng=12.5,77.25. The
     * address is read from formatted_address of the first entry in results. Parse failures are
     * only printed, so the prompt text stays.
     */
    private void fetchAddressOnline(double lat, double lng, int returnCount) {
        String url = "http://maps.googleapis.com/maps/api/geocode/json?latlng=" + lat + "," + lng + "&sensor=false&language=US";
        try {
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
                Log.v("Response", response.toString());
                try {
                    JSONArray results = (JSONArray) response.get("results");
                    if (results.length() > 0) {
                        locationAddress = results.getJSONObject(0).getString("formatted_address");
                        teamLocation.setText(locationAddress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, error -> Log.v("Response", error.toString()));
            // HIGH lets Volley dispatch this ahead of normal-priority requests in the same queue.
            jsObjRequest.setPriority(Priority.HIGH);
            RequestManager.getInstance(getContext()).addToRequestQueue(jsObjRequest);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_create_team_location, container, false);
        ButterKnife.bind(this, rootView);
        // onCreate has already run and read teamImage from the arguments, so the bytes are
        // available here.
        if(teamImage != null) {
            teamBitmap = BitmapFactory.decodeByteArray(teamImage, 0, teamImage.length);
        }
        attachListener(getParentFragment());
        // The client must exist before requestCurrentLocation, which uses it straight away.
        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        requestCurrentLocation();
        listener.showMessage("create_team_location");
        AppHelper.trackScreen(getActivity(), "Create Team Location");
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 104 is the code used by onTeamLocationClicked, and a cancelled pick changes nothing. The
        // picker's DATA, LAT and LNG extras replace whatever the last-known fix produced.
        if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            try {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    locationAddress = bundle.getString("DATA");
                    latitude = bundle.getDouble("LAT");
                    longitude = bundle.getDouble("LNG");
                    teamLocation.setText(locationAddress);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), "Error fetching location. Try clicking again.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request is handled here. A denial leaves the coordinates at 0, so the
        // create button stays inert until a place is picked.
        if (requestCode == locationRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestCurrentLocation();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Called with the parent fragment, not the host activity, so this fragment has to be nested
     * inside a fragment that implements TeamLocationListener.
     */
    public void attachListener(Fragment fragment) {
        try {
            listener = (TeamLocationListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement onTeamLocationSubmittedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            teamName = getArguments().getString("teamName");
            teamImage = getArguments().getByteArray("teamImage");
        }
    }

    /**
     * Hides and disables the button for 3000 ms, then restores it, so a burst of taps sends one
     * submit. The submit goes out under the tag create_match.
     */
    public void onClickCreateTeam() {
        if (latitude != 0 && longitude != 0) {
            btnCreateTeam.setClickable(false);
            btnCreateTeam.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(() -> {
                btnCreateTeam.setVisibility(View.VISIBLE);
                btnCreateTeam.setClickable(true);
            }, 3000);
            listener.onLocationSubmitted("create_match", locationAddress, latitude, longitude);
        }
    }

    /**
     * Locks the location text for 3000 ms so repeated taps do not launch several pickers. The
     * result returns in onActivityResult with code 104.
     */
    public void onTeamLocationClicked() {
        teamLocation.setClickable(false);
        new Handler().postDelayed(() -> {
            teamLocation.setClickable(true);
        }, 3000);
        startActivityForResult(new Intent(getActivity(), PlaceSelectActivity.class), 104);
    }
}
