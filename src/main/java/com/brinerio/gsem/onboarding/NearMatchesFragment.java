/*
 * Shows onboarding matches near the device in a discrete scroll view and reports the user's
 * choices to the parent fragment through NearMatchesListener. onCreateView binds the views, asks
 * for a last known location, and otherwise falls back to coordinates saved in shared preferences,
 * sending the match-list request only if coordinates exist. When none exist, locationPending stays
 * true and the first update that reaches NearMatchesLocationCallback sends the request. The reply
 * is parsed into MatchDetails and shown on the UI thread, and loading state goes to the listener.
 * Location updates are started in onStart and onResume and stopped in onPause, and onStart asks
 * for coarse location when it is not held.
 */
package com.brinerio.gsem.onboarding;

import android.support.v4.app.Fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.NearMatchesAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.MatchDetails;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NearMatchesFragment extends Fragment {

    /**
     * The fragment returned by getParentFragment() must implement this, or setListener throws.
     */
    public interface NearMatchesListener {
        void onMatchSelected(String matchName);
        void onItemMoved(int fromPos, int toPos);
        void onCreateMatch();
        void onSkipAll();
        void onLoadingChanged(boolean loading);
    }

    /**
     * Null after onDetach(). The helpers in this class check for null before calling it.
     */
    NearMatchesListener listener;
    /**
     * These views are assigned by NearMatchesFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, and its unbind sets them back to null.
     */
    DiscreteScrollView recyclerView;
    TextView btnCreateMatch;
    TextView txtSkip;

    TextView txtMsg;

    NearMatchesAdapter adapter;
    /**
     * Coordinates are kept as text so they can be spliced straight into the request JSON, and an
     * empty string means unknown. They are written by the last-location listeners, by
     * NearMatchesLocationCallback and by the prefs fallback.
     */
    public String latitude="",longitude="";
    /**
     * Stays true until sendNearMatchesRequest runs, and nothing sets it back, so at most the first
     * location update after a missing start location triggers a request.
     */
    boolean locationPending=true;

    public NearMatchesFragment() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Builds a fresh adapter for each result list and swaps it in. An empty list hides the
     * scroller and shows txtMsg, and a non-empty list does the reverse. It touches views, which is
     * why the response path posts it with runOnUiThread.
     */
    void showNearMatches(ArrayList<MatchDetails> list)
    {

        // The same list goes to the click bridge so that join taps map adapter positions back to
        // these MatchDetails.
        adapter = new NearMatchesAdapter(getContext(),list, new NearMatchesAdapterListenerImpl(this, list));

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        if (list.size()>0)
        {
            recyclerView.setVisibility(View.VISIBLE);
            txtMsg.setVisibility(View.INVISIBLE);
        }
        else
        {
            recyclerView.setVisibility(View.GONE);
            txtMsg.setVisibility(View.VISIBLE);
        }


    }

    Dialog dialog=null;
    void setLoading(boolean show)
    {
    // Null-safe, so repeated calls from the response paths do nothing harmful after onDetach().
    if(listener!=null)
            listener.onLoadingChanged(show);
    }

    /**
     * Opened in onCreateView and read there for the sp_mylat and sp_mylong fallback coordinates.
     */
    SharedPreferences prefs;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_near_matches, container, false);
        ButterKnife.bind(this,dialogView);

        prefs= getContext().getSharedPreferences(AppHelper.PREFS_NAME,Context.MODE_PRIVATE);

        // The listener is resolved before the setLoading calls below, because setLoading does
        // nothing while listener is null.
        setListener(getParentFragment());

        try
        {
            // The client is kept for requestLastLocation and for starting and stopping updates.
            // Those methods skip their work while it is null, for example if this block threw.
            locationClient =  LocationServices.getFusedLocationProviderClient(getActivity());
            if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                // The result comes back through a Task listener and may land after the coordinate
                // check below. It only updates latitude and longitude and sends no request.
                locationClient.getLastLocation().addOnSuccessListener(getActivity(), (OnSuccessListener<Location>) location -> {
                    if(location!=null)
                    {
                        latitude=String.valueOf(location.getLatitude());
                        longitude=String.valueOf(location.getLongitude());
                    }
                });

            }

            // Updates are asked for every 5000 ms and accepted as often as every 1000 ms. The
            // request and the callback are consumed by startLocationUpdates.
            locationRequest = LocationRequest.create();
            locationRequest.setInterval(5000L);
            locationRequest.setFastestInterval(1000L);
            locationRequest.setPriority(100);
            locationCallback = new NearMatchesLocationCallback(this);

        }
        catch (Exception ex)
        {
            // A failure here leaves locationClient or the request objects null, and the prefs
            // fallback below still runs.
            ex.printStackTrace();
        }
        // Loading is switched on before any request. If no coordinates are found, it stays on
        // until a location update sends the request and its reply arrives.
        setLoading(true);

        // On first entry the coordinates are normally still empty, so the saved values are tried.
        // If either saved value is empty, nothing is sent and locationPending leaves the request
        // to the first location update.
        if (latitude==null || longitude==null || latitude.equals("") || longitude.equals(""))
        {
            latitude =prefs.getString("sp_mylat","");
            longitude=prefs.getString("sp_mylong","");
            if (latitude!=null && !latitude.equals("") && !longitude.equals(""))
            {
                sendNearMatchesRequest();
            }
        }
        else
        {
            sendNearMatchesRequest();
        }

        AppHelper.trackScreen(getActivity(),"Near Matches");
        return dialogView;
    }

    private String tag="nearMatches";

    /**
     * Clears locationPending first so that later location updates do not resend. It then builds
     * the request JSON by string concatenation and calls the onboarding-match-list API under the
     * nearMatches tag.
     */
    void sendNearMatchesRequest() {
        locationPending=false;
        setLoading(true);
        String input = "{";
        input += "\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\",";
        // LATITUDE is inserted unquoted, as a JSON number, while LONGITUDE is quoted. For example,
        // latitude "12.5" and longitude "77.6" give "LATITUDE":12.5 and "LONGITUDE":"77.6".
        input += "\"LATITUDE\":" + latitude + ",";
        input += "\"REQUEST_TYPE\":\"Sent\",";
        input += "\"LONGITUDE\":\"" + longitude + "\"}";

        AppHelper.callApi("Match", "onboarding-match-list", input, tag, getContext(), new ResponseListener() {
            @Override
            public void onMessage(String msg) {
                setLoading(false);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Each XSCData entry becomes one MatchDetails. A missing required key throws
                // JSONException, which is caught below, so no list is shown for that reply.
                try {
                    setLoading(false);;
                    JSONArray jsonArray = jsonObject.getJSONArray("XSCData");
                    final ArrayList<MatchDetails> list = new ArrayList<>();
                    if (jsonArray.length()>0)
                    {
                        for (int i=0;i<jsonArray.length();i++)
                        {
                            JSONObject _obj = jsonArray.getJSONObject(i);
                            MatchDetails matchDetails = new MatchDetails();
                            matchDetails.setMatchId(_obj.getInt("MATCH_ID"));
                            matchDetails.setTimeUnit(_obj.getString("TIME_UNIT"));
                            matchDetails.setLocation(_obj.getString("LOCATION"));
                            matchDetails.setTimeSlot(_obj.getString("TIME_SLOT"));
                            matchDetails.setTeamAId(_obj.getInt("USER_TEAM_ID"));
                            matchDetails.setTeamAName(_obj.getString("USER_TEAM_NAME"));
                            matchDetails.setTeamAImageUrl(_obj.getString("USER_TEAM_IMAGE"));
                            matchDetails.setCreatedBy(_obj.getString("CREATED_BY"));
                            matchDetails.setCreatedDate(_obj.getString("CREATED_ON"));
                            matchDetails.setMatchStatus(_obj.getString("MATCH_STATUS"));
                            matchDetails.setFacilityRequired(_obj.getString("FACILITY_REQUIRED"));
                            matchDetails.setAddress(_obj.getString("ADDRESS"));
                            matchDetails.setAvailablePlayers(_obj.getInt("AVAILABLE_PLAYERS"));
                            matchDetails.setTotalPlayers(_obj.getInt("TOTAL_PLAYERS"));
                            matchDetails.setRequiredPlayers(_obj.getInt("REQUIRED_PLAYERS"));
                            // Team B fields are read only when OTHER_TEAM_ID is present and are
                            // left unset otherwise.
                            if(_obj.has("OTHER_TEAM_ID")) {
                                matchDetails.setTeamBId(_obj.getInt("OTHER_TEAM_ID"));
                                matchDetails.setTeamBName(_obj.getString("OTHER_TEAM_NAME"));
                                matchDetails.setTeamBImageUrl(_obj.getString("OTHER_TEAM_IMAGE"));
                            }
                            list.add(matchDetails);
                        }
                        // Both branches post the same call. An empty list still reaches
                        // showNearMatches so that the empty-state message appears.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showNearMatches(list);
                            }
                        });
                    }
                    else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showNearMatches(list);
                            }
                        });
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                finally {
                    // The finally block clears the loading state even when parsing throws.
                    setLoading(false);
                }
            }

            @Override
            public void onError(String err) {
                setLoading(false);
                // Null or empty error text produces no toast, but loading has already been cleared
                // above.
                if (err!=null && !err.equals("")) {
                    // The toast is posted only while getActivity() returns non-null.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(err);


                            }
                        });
                    }
                }
            }
        });
    }

    private FusedLocationProviderClient locationClient;
    private Location lastLocation;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;

    /**
     * Checks only the coarse permission, which onStart uses to decide whether to ask.
     * startLocationUpdates accepts either the fine or the coarse permission.
     */
    private boolean hasLocationPermission() {
        return android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Refreshes the stored coordinates from the fused provider without sending a request. A failed
     * or empty result goes to showLocationError, whose body is empty, so nothing is shown.
     */
    private void requestLastLocation() {
        if (locationClient != null) {
            locationClient.getLastLocation().addOnCompleteListener(getActivity(), (com.google.android.gms.tasks.OnCompleteListener<Location>) task -> {
                if (task.isSuccessful() && task.getResult() != null) {
                    lastLocation = task.getResult();
                    latitude = String.valueOf(lastLocation.getLatitude());
                    longitude = String.valueOf(lastLocation.getLongitude());
                } else {
                    showLocationError(getString(R.string.no_location_detected));
                }
            });
        }
    }

    private void showLocationError(String error) {
    }

    void showToast(String message)
    {
        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
    }

    /**
     * When the system reports that a rationale should be shown, the permission request waits
     * behind the snackbar's OK action. Otherwise it is requested at once.
     */
    private void checkLocationPermission() {
        if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            showSnackbar(R.string.permission_required_toast,
                    android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestLocationPermission();
                        }
                    });
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Request code 14 is the value that onRequestPermissionsResult matches.
     */
    private void requestLocationPermission() {
        requestPermissions(
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                14);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                  String[] permissions,
                  int[] grantResults) {

        // Only the first grant result is read, since only coarse location is requested. A grant
        // fetches the last location, and a denial shows a snackbar that opens the app's system
        // settings page. An empty result array does nothing.
        if (requestCode == 14) {
            if (grantResults.length > 0) {

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLastLocation();
                } else {
                    showSnackbar(R.string.permission_denied_explanation,
                            R.string.settings, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent();
                                    intent.setAction(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // The package name is fixed in code, so the settings page
                                    // opened is the one for com.brinerio.dya.
                                    Uri uri = Uri.fromParts("package", "com.brinerio.dya", null);
                                    intent.setData(uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            });
                }
                return;
            }
        }
    }

    @Override
    public void onPause() {
        // Updates are removed before the pause, and onResume starts them again.
        stopLocationUpdates();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startLocationUpdates();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without coarse permission, the start call only has an effect if fine location is held,
        // and the user is then asked for coarse access. With coarse permission, the last location
        // is refreshed and updates start. onResume calls startLocationUpdates again after this.
        if (!hasLocationPermission()) {
            startLocationUpdates();
            checkLocationPermission();
        } else {
            requestLastLocation();
            startLocationUpdates();
        }
    }

    /**
     * Does nothing unless fine or coarse permission is held and the client exists. Delivered
     * locations reach NearMatchesLocationCallback.
     */
    private void startLocationUpdates() {
        if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission
                .ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission
                .ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            //Request location updates:
            if (locationClient != null) {
                locationClient.requestLocationUpdates(
                        locationRequest, locationCallback, null);
            }
        }
    }

    private void stopLocationUpdates() {
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Anchors the snackbar to the activity's content view, so it needs an attached activity. The
     * two string ids supply the message and the action label.
     */
    private void showSnackbar(final int mainTextStringId, final int actionStringId,
                              View.OnClickListener listener) {
        Snackbar.make(getActivity().findViewById(android.R.id.content),
                getString(mainTextStringId),
                -2)
                .setAction(getString(actionStringId), listener).show();
    }

    /**
     * A non-null fragment that does not implement NearMatchesListener fails the cast, and a new
     * ClassCastException naming it is thrown. A null fragment is stored as a null listener.
     */
    public void setListener(Fragment listener) {

        try {
            this.listener = (NearMatchesListener) listener;
        } catch (ClassCastException e) {
            throw new ClassCastException(listener.toString() + " must implement onTeamInfoSubmittedListener");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void createNewMatch() {
        if(listener != null)
            listener.onCreateMatch();
    }

    void skipAll() {
        if(listener != null)
            listener.onSkipAll();
    }

}
