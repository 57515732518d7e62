/*
 * Lists tournaments near the device's location and shows the host-tournament controls to admins
 * only. onCreateView gets the fused location client, builds a high-accuracy LocationRequest and
 * fills latitude and longitude from the last known location. Updates then run from onStart and
 * onResume until onPause stops them. fetchNearbyTournaments clears the list, shows the progress
 * bar through setLoading and posts the coordinates to the get-nearby-tournaments API under logTag,
 * so pending requests can be cancelled when the activity finishes. onStart asks for coarse
 * location permission with request code 14, and onRequestPermissionsResult handles the answer.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.location.LocationRequest;
import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.NearTournamentsVerticalAdapter;
import com.brinerio.gsem.model.Tournament;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;

import java.util.ArrayList;

import org.json.JSONObject;

public class TournamentListFragment extends Fragment {
    private String paramOne;
    private String paramTwo;
    RecyclerView recyclerTournaments;
    NearTournamentsVerticalAdapter tournamentAdapter;
    ProgressBar progressBar;
    TextView hostButton,txtMsg;
    LinearLayout hostTourLayout, myProfileLayout;
    private SharedPreferences prefs;
    /**
     * Backing list of tournamentAdapter, cleared in place by fetchNearbyTournaments, so the
     * adapter must be notified after each change.
     */
    ArrayList<Tournament> tournaments = new ArrayList<>();
    TournamentListListener listener;
    /**
     * Coordinates are kept as the strings String.valueOf gives, for example 12.5 becomes "12.5".
     * An empty string means no fix yet, and fetchNearbyTournaments sends the strings unchanged.
     */
    public String latitude = "";
    public String longitude = "";
    private Location lastLocation;
    private com.google.android.gms.location.FusedLocationProviderClient locationClient;
    private LocationRequest locationRequest;
    private com.google.android.gms.location.LocationCallback locationCallback;
    /**
     * Starts true and is set to false once a fetch or a verification has been started.
     */
    boolean initialLoad = true;
    /**
     * Also used as the request tag passed to AppHelper.callApi, so onPause can cancel this
     * fragment's requests with cancelAll(logTag).
     */
    String logTag = "LIST_TOURNAMENT";
    /**
     * Read from the shared preferences key sp_is_admin in onCreateView, defaulting to false.
     */
    boolean isAdmin = false;
    public TournamentListFragment() {
    }

    public static TournamentListFragment newInstance(String param1, String param2) {
        TournamentListFragment fragment = new TournamentListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TournamentListListener) {
            listener = (TournamentListListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        // Updates are stopped before super.onPause(), while locationClient and locationCallback are
        // still set.
        stopLocationUpdates();

        super.onPause();
        try {
            // Pending requests are cancelled only when the activity is finishing, not on a plain
            // pause. The catch also covers getActivity() returning null.
            if (getActivity().isFinishing()) {
                RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(logTag);
            }
        } catch (Exception ex) {
            Log.e(logTag, ex.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onStart, which already started updates, and restarts them after onPause has
        // stopped them.
        startLocationUpdates();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both branches call startLocationUpdates, but that method returns early without fine or
        // coarse permission. In the first branch it therefore does something only when fine
        // location alone was granted.
        if (!hasCoarseLocationPermission()) {
            startLocationUpdates();
            requestLocationPermission();
        } else {
            requestLastLocation();
            startLocationUpdates();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 14 is the request code askLocationPermission uses. An empty grantResults, as when the
        // request is interrupted, is ignored.
        if (requestCode == 14 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On grant, only the last location is fetched here; updates begin on the next call
                // to startLocationUpdates.
                requestLastLocation();
            } else {
                // On denial, the snackbar action opens this app's details page in system settings,
                // where the permission can be turned on by hand.
                showSnackbarWithAction(R.string.permission_denied_explanation, R.string.settings,
                        view -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", "com.brinerio.dya", null);
                            intent.setData(uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        });
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View MyFragmentView = inflater.inflate(R.layout.fragment_tournament_list, container, false);
        ButterKnife.bind(this, MyFragmentView);

        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // isAdmin decides the visibility of the host button and both layouts below, and only for
        // admins does hostButton get a click listener.
        isAdmin =  prefs.getBoolean("sp_is_admin", false);


        // These views are looked up by hand rather than by ButterKnife, on the view inflated
        // above.
        hostButton  = MyFragmentView.findViewById(R.id.btnHostTournament);
        myProfileLayout = MyFragmentView.findViewById(R.id.linearForMyProfile);
        hostTourLayout = MyFragmentView.findViewById(R.id.hostTour);


        if(isAdmin){
            hostTourLayout.setVisibility(View.VISIBLE);
            myProfileLayout.setVisibility(View.VISIBLE);
            hostButton.setVisibility(View.VISIBLE);

            hostButton.setOnClickListener(new TournamentListClickListener(this));
        }
        else {
            hostButton.setVisibility(View.GONE);
            hostTourLayout.setVisibility(View.GONE);
            myProfileLayout.setVisibility(View.GONE);

        }

        try {

            // Everything in this try is best effort: an exception is only printed, and
            // locationClient, locationRequest or locationCallback may then stay null.
            locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(getActivity());

            Task<Location> location = null;
            // Either fine or coarse permission is enough. getLastLocation may complete with null
            // when no fix is cached, and the listener then leaves the coordinates unchanged.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                location = locationClient.getLastLocation();


                location.addOnSuccessListener(getActivity(), (OnSuccessListener<Location>) location1 -> {
                    if (location1 != null) {
                        latitude = String.valueOf(location1.getLatitude());
                        longitude = String.valueOf(location1.getLongitude());
                    }

                });

            }

            // Create the location request to start receiving updates
            locationRequest = LocationRequest.create();
            // Updates are requested every 5000 ms but accepted as often as every 1000 ms.
            locationRequest.setInterval(5 * 1000);
            locationRequest.setFastestInterval(1 * 1000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            locationCallback = new TournamentLocationCallback(this);

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        tournamentAdapter = new NearTournamentsVerticalAdapter(getContext(), tournaments, new TournamentRowClickListener(this));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerTournaments.setLayoutManager(layoutManager);
        recyclerTournaments.setAdapter(tournamentAdapter);

        // The last-location listener above runs later, so on a first creation the coordinates are
        // normally still empty here. The fetch starts at once only when latitude and longitude
        // were already set, for example when the view is recreated for the same fragment instance.
        if (latitude != null && longitude != null && !latitude.equals("") && !longitude.equals("")) {
            fetchNearbyTournaments();
        }

        AppHelper.trackScreen(getActivity(), "Tournament List ");

        return MyFragmentView;
    }

    /**
     * progressBar is filled by the ButterKnife binding, so this must only be called while the view
     * is bound.
     */
    void setLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        // listener is null after onDetach() or when the host does not implement TournamentListListener.
        if (listener != null) {
            listener.onLoadingChanged(isLoading);
        }
    }

    final void fetchNearbyTournaments() {
        initialLoad = false;
        setLoading(true);

        // Old rows are cleared and the adapter is told before the request goes out, so the list
        // stays empty while loading instead of showing stale entries.
        tournaments.clear();
        tournamentAdapter.notifyDataSetChanged();

        final JSONObject jsonData = new JSONObject();
        try {
            // A JSONException from put is swallowed, so the request is still sent, possibly
            // without some keys.
            jsonData.put( "DEVICE_KEY", AppHelper.getDeviceKey( this.getContext() ) );
            jsonData.put("LATITUDE", latitude);
            jsonData.put("LONGITUDE", longitude);
        } catch (Exception e) {
        }

        // The response goes to TournamentListCallback, which is given this fragment, and logTag
        // tags the request so onPause can cancel it.
        AppHelper.callApi("Tournament", "get-nearby-tournaments", jsonData.toString(), logTag, this.getContext(), new TournamentListCallback(this));
    }

    /**
     * Checks coarse permission only, while startLocationUpdates and onCreateView accept fine or
     * coarse. With only fine granted, onStart still asks for coarse.
     */
    private boolean hasCoarseLocationPermission() {
        return (PackageManager.PERMISSION_GRANTED ==
                ContextCompat.checkSelfPermission(this.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    private void requestLastLocation() {
        if (locationClient != null) {
            locationClient.getLastLocation()
                    .addOnCompleteListener(this.getActivity(), (OnCompleteListener<Location>) task -> {
                        // A failed task and a successful task with no cached location both go to
                        // onLocationError, which ignores them, so the old coordinates stay in
                        // place.
                        if (task.isSuccessful() && task.getResult() != null) {
                            lastLocation = task.getResult();
                            latitude = String.valueOf(lastLocation.getLatitude());
                            longitude = String.valueOf(lastLocation.getLongitude());
                        } else {
                            onLocationError(getString(R.string.no_location_detected));
                        }
                    });
        }
    }

    private void requestLocationPermission() {
        // When ActivityCompat.shouldShowRequestPermissionRationale returns true, the permission request waits until the user taps OK on an
        // indefinite snackbar; otherwise it is made at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            showSnackbarWithAction(R.string.permission_required_toast, android.R.string.ok,
                    view -> askLocationPermission());
        } else {
            askLocationPermission();
        }
    }

    private void askLocationPermission() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                14);
    }

    private void onLocationError(String message) {
        // Location errors are not shown to the user.
    }

    private void startLocationUpdates() {
        // requestLocationUpdates throws a SecurityException without either permission, so the call
        // is skipped in that case.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
           return;
        }

        if (locationClient != null) {
            // A null Looper makes the callbacks arrive on the calling thread, which is the main
            // thread when this is called from the lifecycle methods.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    private void stopLocationUpdates() {
        if (locationClient != null) {
            // Removes the same callback object that startLocationUpdates registered, so both must
            // keep using locationCallback.
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    private void showSnackbarWithAction(int messageId, int actionTextId, View.OnClickListener listener) {
        // LENGTH_INDEFINITE keeps the snackbar shown until its action is tapped or it is
        // dismissed. It is anchored to the activity's content view, so getActivity() must be
        // non-null.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), getString(messageId),
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(actionTextId), listener);
        snackbar.show();
    }



    final void showToast( String message ) {
        // getContext() is null once the fragment is detached, and the toast is then skipped.
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Only the id and maxTeams go into the request; playersPerTeam and entryFee go to the callback.
     */
    void verifyTournament(int tournamentId, int playersPerTeam, String entryFee, int maxTeams) {


        initialLoad = false;
        setLoading(true);

        final JSONObject jsonData = new JSONObject();
        try {
            jsonData.put( "DEVICE_KEY", AppHelper.getDeviceKey( this.getContext() ) );
            jsonData.put("TOURNAMENT_ID", tournamentId);
            jsonData.put("NO_OF_TEAMS", maxTeams);
        } catch (Exception e) { }

        // TournamentListJoinCallback also receives the players-per-team count and the entry fee,
        // which the request itself does not carry.
        AppHelper.callApi("Tournament", "tournament-verification", jsonData.toString(), logTag, this.getContext(), new TournamentListJoinCallback(this, tournamentId, playersPerTeam, entryFee));


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the public constructor is used directly, paramOne and
        // paramTwo stay null.
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }

    void backClicked() {
        // Hands off to the activity's back handling; the binding's frameback view names this
        // method in its description string.
        getActivity().onBackPressed();
    }

    public void getMyTournaments() {
        // listener is set only in onAttach(Context), and only when the host implements
        // TournamentListListener.
        listener.getMyTournaments();
    }

    /**
     * Contract for the host activity. In this class, only onLoadingChanged (from setLoading) and
     * getMyTournaments are called.
     */
    public interface TournamentListListener {
        void onRefresh();
        void onStatusChanged(int tournamentId, boolean isActive);
        void onTournamentVerified(int tournamentId, int status, JSONObject jsonData , int playersPerTeam , String entryFee );
        void onLoadingChanged(boolean isLoading);
        void getMyTournaments();
    }
}
