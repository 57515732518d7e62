/*
 * Lets the user pick a tournament's main ground and extra grounds, then registers the main
 * location with the server. Picks come back from PlaceSelectActivity on request code 104, filling
 * the location view, its tag with the ground id, and the parallel lists of extra grounds and their
 * ids shown in a RecyclerView. The device's last known location can also supply coordinates, with
 * the platform Geocoder first and a web geocoding request as fallback. The next button checks for
 * a chosen place and sends an add-ground request whose reply goes to CreateMatchCallback.
 */
package com.brinerio.gsem.tournament;

import android.app.Activity;
import android.support.v4.app.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.google.android.gms.tasks.OnSuccessListener;

import com.brinerio.dya.R;
import com.brinerio.gsem.PlaceSelectActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.JsonObjectRequest;
import com.brinerio.gsem.helpers.RequestManager;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are injected by TournamentWhereFragment_ViewBinding, which also routes their clicks to the
 * public handler methods below.
 */
public class TournamentWhereFragment extends Fragment implements Serializable {

    /**
     * Zero in either coordinate counts as no place chosen in onClickTournamentTeamName.
     */
    public double latitude = 0.0, longitude = 0.0;

    TextView txtTournamentLocation;
    TextView txtTournamentPlaceNext;
    TextView addMultipleGroundLocation;
    RecyclerView showListOfLocation;

    LinearLayout changeHeightLayout;


    private String firstParam;
    private String secondParam;

    private LinearLayoutManager layoutManager;
    public TournamentWhereFragment.TournamentWhereListener listener;
    private com.google.android.gms.location.FusedLocationProviderClient locationClient;
    /**
     * Matched in onRequestPermissionsResult to resume fetching the location after the user answers
     * the permission prompt.
     */
    private int locationPermissionRequestCode = 1011;
    private String locationName, requestTag = "myTournamentWhere";
    LocationAdapter adapter;
    /**
     * selectedLocations and selectedLocationIds are kept in step: each added extra ground appends
     * to both, and the id list is what the duplicate check searches.
     */
    ArrayList<LocationItem> selectedLocations = new ArrayList<>();
    ArrayList<String> selectedLocationIds = new ArrayList<>();


    String groundId = "";

    public TournamentWhereFragment() {
    }


    /**
     * Below Android M permissions are granted at install, so it returns true; from M on, a missing
     * grant starts the prompt and returns false, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    private boolean hasLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION")
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{"android.permission.ACCESS_FINE_LOCATION"}, locationPermissionRequestCode);
                return false;
            } else {
                Log.v("TAG", "Permission is granted");
                return true;
            }


        }
        Log.v("TAG", "Permission is granted");
        return true;

    }


    @SuppressWarnings({"MissingPermission"})
    private void fetchCurrentLocation() {
        if (!hasLocationPermission()) {
            return;
        }
        // The last known location can be null when the device has no cached fix, in which case the
        // fields and view stay as they were.
        locationClient.getLastLocation().addOnSuccessListener(getActivity(), (OnSuccessListener<Location>) location -> {
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                updateAddressFromLocation(location.getLatitude(), location.getLongitude());
                txtTournamentLocation.setText(locationName);
                txtTournamentLocation.setBackgroundResource(0);
            }
        });
    }

    /**
     * Builds a fresh adapter over whatever list selectedLocations refers to now; onCreateView
     * calls it again after replacing that list from arguments, since the first adapter would still
     * show the old list.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        showListOfLocation.setLayoutManager(layoutManager);
        showListOfLocation.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        adapter = new LocationAdapter(getActivity(), selectedLocations, new TeamRemoveListener(this));
        showListOfLocation.setAdapter(adapter);
    }

    /**
     * Takes the first address line of the first Geocoder match; with no match locationName keeps
     * its previous value but is still written to the view.
     */
    private void updateAddressFromLocation(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());

        try {
            List<Address> addresses = geocoder.getFromLocation(latitude,
                    longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                locationName = addresses.get(0).getAddressLine(0);
            }
            txtTournamentLocation.setText(locationName);
            txtTournamentLocation.setBackgroundResource(0);
        } catch (IOException e) {
            // An IOException from the platform geocoder, such as when its service is unreachable,
            // switches to the asynchronous web lookup, which updates the view later on success.
            requestAddressFromWeb(latitude, longitude, 1);
        }
    }

    /**
     * Sends a GET to the geocoding web service for the coordinates and, when the reply has at
     * least one result, uses the first result's formatted_address; errors are only logged and
     * leave the view unchanged.
     */
    private void requestAddressFromWeb(double lat, double lng, int minRelevance) {
        String url = "http://maps.googleapis.com/maps/api/geocode/json?latlng=" + lat + "," + lng + "&sensor=false&language=US";
        try {
            // method 0 is GET
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(0, url, null,
                    response -> {
                        Log.v("Response", response.toString());
                        try {
                            JSONArray result = (JSONArray) response.get("results");
                            if (result.length() > 0) {
                                locationName = result.getJSONObject(0).getString("formatted_address");
                                txtTournamentLocation.setText(locationName);
                                txtTournamentLocation.setBackgroundResource(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }, error -> Log.v("Response", error.toString()));
            jsonObjectRequest.setPriority(Request.Priority.HIGH);
            RequestManager.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
        } catch (Exception ignored) {

        }
    }

    /**
     * The id array lists each extra ground in selection order and ends with the main ground id
     * from the location view's tag, e.g. extras 7 and 9 with main ground 3 give 7, 9, 3. The
     * request body itself carries only the address and coordinates with blank user, name,
     * description and paid fields; the array goes to CreateMatchCallback.
     */
    private void addGround(final String locationName, double lat, double lng) {

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < selectedLocations.size(); i++) {
            jsonArray.put(selectedLocations.get(i).getGroundId());
        }
        jsonArray.put(txtTournamentLocation.getTag());

        final String finalJsonArray = jsonArray.toString();
        JSONObject obj = new JSONObject();

        try {
            obj.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            obj.put("USER_ID", "");
            obj.put("ADDRESS", locationName);
            obj.put("GROUND_NAME", "");
            obj.put("GROUND_DESCRIPTION", "");
            obj.put("IS_PAID", "");
            obj.put("LATITUDE", lat);
            obj.put("LONGITUDE", lng);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Ground", "add-ground", obj.toString(), requestTag, getActivity(), new CreateMatchCallback(this, locationName, lat, lng, finalJsonArray));
    }

    /**
     * The parent fragment must implement TournamentWhereListener or a ClassCastException naming it
     * is thrown; a null parent casts without error and leaves listener null.
     */
    private void attachListener(Fragment parent) {

        try {
            listener = (TournamentWhereFragment.TournamentWhereListener) parent;

        } catch (ClassCastException ex) {

            throw new ClassCastException(parent.toString()
                    + " must implement onTeamSelectListener");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Views are bound before attachListener and setupRecyclerView touch them; saved arguments then
     * restore the coordinates, ground id, name and both ground lists, so the recycler is rebuilt
     * over the restored list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tournament_where, container, false);
        ButterKnife.bind(this, view);

        attachListener(getParentFragment());
        setupRecyclerView();

        if (getArguments() != null) {
            latitude = getArguments().getDouble("tm_lat", 0.0);
            longitude = getArguments().getDouble("tm_long", 0.0);
            // groundId falls back to "0" and the ground name to empty when their keys are missing.
            groundId = getArguments().getString("tm_gid", "0");
            locationName = getArguments().getString("tm_gname", "");
            selectedLocations = (ArrayList<LocationItem>) getArguments().getSerializable("SELECTED_ground_LIST");
            selectedLocationIds = (ArrayList<String>) getArguments().getSerializable("SELECTED_ground__LIST");
            setupRecyclerView();
            txtTournamentLocation.setText(locationName);

        }
        locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(getActivity());

        AppHelper.trackScreen(getActivity(), "Tournament Where");
        return view;
    }


    /**
     * Both pickers use request code 104, so the reply's For extra decides the branch: Match sets
     * the main ground and MoreLocation appends an extra one. Either branch overwrites
     * locationName, latitude, longitude and groundId, so those fields hold the last picked ground,
     * main or extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 104) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        if (bundle.getString("For").equals("Match")) {
                            locationName = bundle.getString("DATA");
                            latitude = bundle.getDouble("LAT");
                            longitude = bundle.getDouble("LNG");
                            groundId = bundle.getString("GROUNDID");

                            txtTournamentLocation.setText(locationName);
                            // The tag carries the main ground id for addGround and for the
                            // duplicate check on extra grounds.
                            txtTournamentLocation.setTag(groundId);
                            txtTournamentLocation.setBackgroundResource(0);

                            if (!txtTournamentLocation.getText().toString().isEmpty()) {
                                addMultipleGroundLocation.setVisibility(View.GONE);
                            }
                        } else if (bundle.getString("For").equals("MoreLocation")) {

                            locationName = bundle.getString("DATA");
                            latitude = bundle.getDouble("LAT");
                            longitude = bundle.getDouble("LNG");
                            groundId = bundle.getString("GROUNDID");

                            LocationItem locationItem = new LocationItem(locationName, groundId, latitude, longitude);

                            // A pick is rejected when its id is already among the extras or equals
                            // the main ground's tag, so the same ground cannot be listed twice.
                            if (selectedLocationIds.contains("" + locationItem.getGroundId()) || (txtTournamentLocation.getTag() != null && txtTournamentLocation.getTag().equals(groundId))) {
                                Toast.makeText(getActivity(), "This address already added", Toast.LENGTH_SHORT).show();
                            } else {
                                selectedLocations.add(locationItem);
                                selectedLocationIds.add("" + locationItem.getGroundId());
                            }
                            // From the fourth extra ground on, the list container is fixed at 300
                            // pixels high so it stops growing with the list.
                            if (selectedLocations.size() >= 4) {
                                final LinearLayout.LayoutParams params =
                                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                300);
                                changeHeightLayout.setLayoutParams(params);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // Any failure here, such as a missing For extra, only shows a retry toast.
                    Toast.makeText(getActivity(), "Error fetching location. Try clicking again.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for this fragment's request code restarts the fetch; a denial does nothing
        // further.
        if (requestCode == locationPermissionRequestCode && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fetchCurrentLocation();
        }
    }

    void addNewGround() {
        Intent intent = new Intent(getActivity(), PlaceSelectActivity.class);
        intent.putExtra("Flag", "ChooseMultipleLocation");
        startActivityForResult(intent, 104);
    }

    public void onClickTournamentTeamName() {

        // Both coordinates must be nonzero and the location text non-blank; e.g. latitude 0.0 from
        // an unchosen place shows the select place toast.
        if (latitude != 0.0 && longitude != 0.0 && !txtTournamentLocation.getText().toString().trim().equals("")) {
            // The next button is disabled for three seconds so repeated taps do not send duplicate
            // add-ground requests.
            txtTournamentPlaceNext.setClickable(false);
            new Handler().postDelayed(() -> txtTournamentPlaceNext.setClickable(true), 3000);
            addGround(locationName, latitude, longitude);
        } else {
            Toast.makeText(getActivity(), "select place", Toast.LENGTH_SHORT).show();
        }
    }

    public void onTeamLocationClicked() {
        // Locked for three seconds so a double tap does not open the picker twice.
        txtTournamentLocation.setClickable(false);
        new Handler().postDelayed(() -> txtTournamentLocation.setClickable(true), 3000);
        Intent intent = new Intent(getActivity(), PlaceSelectActivity.class);
        intent.putExtra("Flag", "Match");
        startActivityForResult(intent, 104);
    }

    public interface TournamentWhereListener {
        void onLocationSelected(String locationId, String locationName,
                                double lat, double lng, String gname
                , String gid, ArrayList<LocationItem> selected, ArrayList<String> selectedIds);
    }

}
