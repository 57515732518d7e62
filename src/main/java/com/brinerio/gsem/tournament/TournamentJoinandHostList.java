/*
 * Fragment that shows the user's hosted and joined tournaments in a DiscreteScrollView and loads
 * them from the "get-my-tournaments" API with the device key. Loading state goes to the parent
 * fragment through LoadingListener, which onCreateView attaches and onDetach clears. The fragment
 * also handles the coarse location permission: onStart either requests it or reads the last known
 * location into latitude and longitude. Location updates start in onStart and stop in onPause.
 * Requests carry the tag "LIST_TOURNAMENT" so onPause can cancel them when the activity finishes.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;

import com.google.android.gms.location.LocationRequest;
import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.HostedJoinedTournamentAdapter;
import com.brinerio.gsem.model.Tournament;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;

import org.json.JSONObject;

public class TournamentJoinandHostList extends Fragment  {

    /**
     * Only the coarse permission is checked here, while startLocationUpdates accepts either fine
     * or coarse.
     */
    private boolean hasCoarseLocationPermission() {
        int permissionState = android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Tells the parent that loading has started, then posts the request, and
     * JoinHostListResponseListener gets the reply along with this fragment. A failed put is
     * ignored, and the body then lacks the device key.
     */
    private void loadMyTournaments() {

        isLoading = false;
        setLoadingState(true);

        JSONObject myData = new JSONObject();
        try {
            myData.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));

        } catch (Exception e) {
        }

        AppHelper.callApi("Tournament", "get-my-tournaments", myData.toString(), tag, getContext(), new JoinHostListResponseListener(this));


    }

    private Location lastLocation;

    /**
     * Client for location requests.
     */
    private com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient;

    /**
     * Parameters for location update requests.
     */
    private LocationRequest locationRequest;

    /**
     * Callback for Location events.
     */
    private com.google.android.gms.location.LocationCallback locationCallback;

    /**
     * Empty until fetchLastLocation gets a non-null location, which it stores as decimal strings.
     */
    public String latitude = "";
    public String longitude = "";

    TextView txtMsg;
    DiscreteScrollView recyclerTournaments;
    ArrayList<Tournament> tournaments = new ArrayList<>();
    /**
     * Set by attachListener from the parent fragment and cleared in onDetach, so setLoadingState
     * does nothing while detached.
     */
    private TournamentJoinandHostList.LoadingListener listener = null;



    HostedJoinedTournamentAdapter tournamentAdapter;
    boolean isLoading = true;
    private String paramOne;
    private String paramTwo;
    String tag = "LIST_TOURNAMENT";

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Queued requests with this fragment's tag are cancelled only when the activity is finishing.
     * Any exception, such as one from having no attached activity, is logged rather than thrown.
     */
    @Override
    public void onPause() {
        stopLocationUpdates();
        super.onPause();
        try {
            if (getActivity().isFinishing()) {
                RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(tag);
            }
        } catch (Exception ex) {
            Log.e(tag, ex.toString());
        }

    }

    @Override
    public void onStart() {
        super.onStart();


        // Without the coarse permission, startLocationUpdates returns at once unless fine location
        // is granted, and the permission request follows. With the permission, the last location
        // is read and updates start.
        if (!hasCoarseLocationPermission()) {
            startLocationUpdates();
            requestLocationPermission();
        } else {
            fetchLastLocation();
            startLocationUpdates();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_host_and_join_list, container, false);
        ButterKnife.bind(this, view);

        // The parent fragment must implement LoadingListener or attachListener throws. A null
        // parent casts to a null listener, and loading state is then not reported.
        attachListener(getParentFragment());
        tournamentAdapter = new HostedJoinedTournamentAdapter(getContext(), tournaments,new JoinHostItemListener(TournamentJoinandHostList.this));
        recyclerTournaments.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        recyclerTournaments.setAdapter(tournamentAdapter);

        setLoadingState(true);

        loadMyTournaments();


        // A second load runs only when both coordinates are already non-empty here, for example
        // when this instance's view is recreated after a location arrived.
        if (latitude != null && longitude != null && !latitude.equals("") && !longitude.equals("")) {
            loadMyTournaments();
        }

        // Logs the page being opened
        AppHelper.trackScreen(getActivity(), "Tournament Join and Host");

        return view;
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // 14 matches the request code in launchPermissionRequest. An empty grantResults, which
        // Android passes when the request is interrupted, changes nothing. A denial shows a
        // snackbar whose action opens this app's settings page.
        if (requestCode == 14) {
            if (grantResults.length > 0){
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fetchLastLocation();
                } else {
                    showSnackbar(R.string.permission_denied_explanation,
                            R.string.settings, view -> {
                                // Build intent that displays the App settings screen.
                                Intent intent = new Intent();

                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The settings page is chosen by this literal package name, so it
                                // must match the app's application id.
                                Uri uri = Uri.fromParts("package", "com.brinerio.dya",
                                        null);
                                intent.setData(uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                            });
                }
            }

        }

    }

    private void showSnackbar(final int mainTextStringId, final int actionStringId,
                              final View.OnClickListener listener) {
        // The snackbar stays until it is dismissed or its action is tapped, and it needs an
        // attached activity for the content view.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                getString(mainTextStringId),
                Snackbar.LENGTH_INDEFINITE);

        snackbar.setAction(getString(actionStringId), listener).show();
    }

    public interface LoadingListener {
        void onLoadingChanged(boolean isLoading);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    void setLoadingState(boolean isLoading) {
        if (listener != null) {
            listener.onLoadingChanged(isLoading);
        }
    }

    public void attachListener(Fragment activity) {
        try {
            // The cast throws ClassCastException when the fragment does not implement
            // LoadingListener, and it is rethrown with a message naming the fragment.
            listener = (TournamentJoinandHostList.LoadingListener) activity;
        } catch (ClassCastException ignored) {
            throw new ClassCastException(activity.toString() + " must implement onTeamInfoSubmittedListener");
        }
    }

    /**
     * Asks for the coarse location permission, showing a rationale first if needed.
     */
    private void requestLocationPermission() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);

        // When Android says a rationale is due, the request waits until the user taps OK on the
        // snackbar.
        if (shouldProvideRationale) {
            showSnackbar(R.string.permission_required_toast,
                    android.R.string.ok, view -> launchPermissionRequest());
        } else {
            launchPermissionRequest();
        }
    }
    /**
     * Launches permission request.
     */
    private void launchPermissionRequest() {

        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                14);
    }
    /**
     * Starts the location updates when a location permission is granted.
     */
    private void startLocationUpdates() {

        // Either the fine or the coarse grant is enough, and with neither nothing is requested.
        // The client must also be non-null.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                &&
                android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        !=
                        PackageManager.PERMISSION_GRANTED)
            return;
        if (fusedLocationClient != null) {
            fusedLocationClient.requestLocationUpdates(locationRequest,
                    locationCallback, null);
        }
    }
    /**
     * Removes location updates.
     */
    private void stopLocationUpdates() {
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    private void showLocationError(String msg) {

    }

    /**
     * Gets the most recent location.
     */
    @SuppressWarnings("MissingPermission")
    private void fetchLastLocation() {
        if (fusedLocationClient != null) {

            // Tying the listener to the activity removes it when the activity stops. A null
            // result, which occurs when no location is known, goes to showLocationError.
            fusedLocationClient.getLastLocation().addOnCompleteListener(getActivity(), (OnCompleteListener<Location>) task -> {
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

    final void showToast(String message) {
        Context context = getContext();
        // getContext is null once the fragment is detached, so late calls show nothing.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }


    }
}
