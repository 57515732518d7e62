/*
 * Bottom sheet that lists live tournaments for one address in a horizontal list and can send a
 * tournament verification request. onCreateDialog reads the address id from the first argument and
 * sets up the fused location client, request and callback. It then binds the views and adapter,
 * and starts a load only if coordinates are already set. Permission is requested in onStart, and
 * location updates start in onStart and onResume and stop in onPause. The host activity must
 * implement TournamentActionListener and receives loading changes. All requests share requestTag.
 */
package com.brinerio.gsem.dashboard;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.gms.location.LocationRequest;
import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.NearTournamentsAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.model.Tournament;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TournamentLisBottomSheetFragment extends android.support.design.widget.BottomSheetDialogFragment {

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult to pick out this
     * sheet's permission reply.
     */
    public static final int REQUEST_LOCATION_PERMISSION_REQUEST_CODE = 14;

    RecyclerView recyclerTournaments;

    TextView txtMsg;

    LinearLayout matchCountLayout;

    TextView matchCount;

    TextView matchCountText;

    NearTournamentsAdapter tournamentAdapter;

    /**
     * The two newInstance arguments, read back in onCreate. addressArgs holds a JSON string.
     */
    private String addressArgs, secondaryArg;

    private com.google.android.gms.location.FusedLocationProviderClient locationClient;

    private LocationRequest locationRequest;

    private Location lastLocation;

    private com.google.android.gms.location.LocationCallback locationCallback;

    ArrayList<Tournament> tournaments=new ArrayList<>();

    /**
     * The host activity, set in onAttach and nulled in onDetach. setLoading checks it for null.
     */
    TournamentActionListener listener;

    /**
     * Kept as strings and "" until a location arrives. They gate the first load in onCreateDialog
     * but are not put in the loadTournaments body.
     */
    public String latitude="";
    public String longitude="";

    /**
     * Set false by both loadTournaments and verifyTournament.
     */
    boolean firstLoad=true;

    /**
     * Every request from this sheet uses this one tag, so the single cancel by requestTag in onDetach()
     * drops list and verification requests together.
     */
    String requestTag="LIST_TOURNAMENT";

    /**
     * Stays "" unless the first argument parses as JSON with an addressId. It is sent as
     * ADDRESS_ID.
     */
    private String addressId="";
    private BottomSheetBehavior bottomSheetBehavior;

    public TournamentLisBottomSheetFragment() {
        // Required empty public constructor
    }

    /**
     * Checks only coarse location, while startLocationUpdates accepts either fine or coarse.
     */
    private boolean hasLocationPermission() {
        return android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Turns loading on, then posts DEVICE_KEY, ADDRESS_ID and TYPE to the venue-items call under
     * requestTag. The reply goes to a TournamentsResponseListener built with this fragment.
     */
    void loadTournaments(){
        firstLoad=false;
        setLoading(true);

        JSONObject postParam=new JSONObject();
        try {
            postParam.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            postParam.put("ADDRESS_ID", addressId);
            postParam.put("TYPE", "LIVE-TOURNAMENT");
        }catch (Exception e){}
        AppHelper.callApi("Map", "venue-items", postParam.toString(), requestTag, getContext(), new TournamentsResponseListener(this));

    }

    /**
     * Stores the most recent location, if it is available.
     */
    @SuppressWarnings("MissingPermission")
    private void fetchLastLocation() {
        // Does nothing if the client was not created in onCreateDialog.
        if (locationClient != null) {
            // The listener is scoped to the activity, so it is removed when that activity stops.
            locationClient.getLastLocation().addOnCompleteListener(getActivity(), (OnCompleteListener<Location>) task -> {
                if (task.isSuccessful() && task.getResult() != null) {
                    lastLocation = task.getResult();
                    // Only a successful task with a non-null result updates the stored
                    // coordinates.
                    latitude=String.valueOf(lastLocation.getLatitude());
                    longitude=String.valueOf(lastLocation.getLongitude());

                } else {
                    onLocationError(getString(R.string.no_location_detected));
                }
            });
        }
    }

    private void onLocationError(String message) {
    }

    private void requestLocationPermissionWithRationale() {
        // If the system asks for a rationale, an indefinite snackbar is shown and its OK action
        // makes the request. Otherwise the request is made at once.
        if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Provide an additional rationale to the user in a snackbar
            // Request permission.

            showSnackbar(
                    R.string.permission_required_toast,
                    android.R.string.ok,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestLocationPermission();
                        }
                    });
        } else {
            requestLocationPermission();
        }
    }

    private void requestLocationPermission(){
        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                REQUEST_LOCATION_PERMISSION_REQUEST_CODE);
    }

    @SuppressWarnings("MissingPermission")
    private void startLocationUpdates(){

        // Returns unless fine or coarse location is granted.
        if(android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED &&
                android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;

        // The client can be null if setup in onCreateDialog threw.
        if (locationClient != null) {
            locationClient.requestLocationUpdates(locationRequest, locationCallback, null);

        }

    }

    private void showSnackbar(final int mainTextStringId, final int actionStringId,
                              View.OnClickListener listener) {
        // The snackbar is anchored to the activity's content view and stays up until its action
        // runs or it is dismissed.
        Snackbar.make(getActivity().findViewById(android.R.id.content),
                getString(mainTextStringId),
                Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(actionStringId), listener).show();
    }

    // asks the server to verify the tournament for the given number of teams
    void verifyTournament(int tournamentId, int position, String teamName, int teamCount){
        // Only TOURNAMENT_ID and NO_OF_TEAMS go to the server with the device key. position and
        // teamName are kept in the listener for handling the reply.
        firstLoad=false;
        setLoading(true);

        JSONObject postParam=new JSONObject();
        try {
            postParam.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            postParam.put("TOURNAMENT_ID", tournamentId);
            postParam.put("NO_OF_TEAMS", teamCount);
        }catch (Exception e){}
        AppHelper.callApi("Tournament", "tournament-verification", postParam.toString(), requestTag, getContext(),
                new TournamentJoinResponseListener(this, tournamentId, position, teamName));
    }


   private void stopLocationUpdates(){
        // Removes the same callback object that startLocationUpdates registered.
        if(locationClient!=null)
            locationClient.removeLocationUpdates(locationCallback);

   }

    /**
     * param1 is expected to be a JSON string with an addressId. For example, {"addressId":"12"}
     * gives addressId "12".
     */
    public static TournamentLisBottomSheetFragment newInstance(String param1,String param2){
        TournamentLisBottomSheetFragment fragment = new TournamentLisBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only forwards to the listener. While detached, nothing happens.
     */
    void setLoading(boolean isLoading){
        if(listener!=null)
            listener.onLoadingChanged(isLoading);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor, which leaves
        // both strings null and addressId "".
        if (getArguments() != null) {
            addressArgs = getArguments().getString("param1");
            secondaryArg = getArguments().getString("param2");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.design.widget.BottomSheetDialog dialog = (android.support.design.widget.BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // load the view
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_tournament_list, null);
        // Binding must come before any use of recyclerTournaments and the other bound views below.
        ButterKnife.bind(this, contentView);

        // read the address id from the first argument
        if(addressArgs !=null) {
            try {
                JSONObject response = new JSONObject(addressArgs);
                // A parse error or a missing key is printed, and addressId keeps its "" default.
                addressId = response.getString("addressId");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // The whole location setup is in one try. If any step throws, the fields assigned
            // after it stay null.
            locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(getActivity());


            // Either fine or coarse permission is enough to read the last location here.
            if(android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED ||
                    android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                locationClient.getLastLocation().addOnSuccessListener(getActivity(), (OnSuccessListener<Location>) location -> {
                    if (location != null) {
                        latitude=String.valueOf(location.getLatitude());
                        longitude=String.valueOf(location.getLongitude());
                    }
                });
            }

            locationRequest = LocationRequest.create();
            // Updates are asked for every 5000 ms, accepted as often as every 1000 ms, at high
            // accuracy.
            locationRequest.setInterval(5000);
            locationRequest.setFastestInterval(1000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            locationCallback=new TournamentLocationCallback(this);



        }catch (Exception e){
            e.printStackTrace();
        }

        //initialize the adapter and recycler view

        tournamentAdapter = new NearTournamentsAdapter(getContext(),tournaments,
        new TournamentItemHandler(this));
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerTournaments.setLayoutManager(mLayoutManager);
        recyclerTournaments.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        recyclerTournaments.setAdapter(tournamentAdapter);

        // Loading is reported on even when no load starts below.
        setLoading(true);
        // A load starts here only if both strings are already non-empty at this point.
        if(latitude!=null&&longitude!=null) {
            if (!latitude.equals("") && !longitude.equals(""))
                loadTournaments();
        }


        // The content must be set into the dialog first, because the parent view read below exists
        // only after that.
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(getResources()
                .getColor(android.R.color.transparent));

        // The behavior is taken from the dialog's container view, which is the content's parent.
        bottomSheetBehavior = BottomSheetBehavior.from((View) contentView
                .getParent());

        // disable dimming behind the dialog
        Window window = dialog.getWindow();
        if (null != window) {
            // Clearing the dim flag leaves the screen behind the sheet undimmed.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        AppHelper.trackScreen(getActivity().getApplication(), "Match Bottomsheet");
        return dialog;
    }

    /**
     * Detaches the listener and cancels all pending requests of this screen.
     */
    @Override
    public void onDetach() {
        // The listener is dropped first, then every request under requestTag is cancelled,
        // including list and verification calls.
        super.onDetach();
        listener=null;
        RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(requestTag);
    }

    @Override
    public void onPause() {
        // Updates are stopped before the superclass call; onResume() starts them again.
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
        // Without coarse permission the updates call still runs, but its own check returns early
        // unless fine location is granted.
        if(!hasLocationPermission()) {
            startLocationUpdates();
            requestLocationPermissionWithRationale();
        }
        else{
            fetchLastLocation();
            startLocationUpdates();
        }

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_LOCATION_PERMISSION_REQUEST_CODE) {
            // Empty results leave everything as it is.
            if (grantResults.length <= 0) {

            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted.
                fetchLastLocation();
                startLocationUpdates();
            } else {
                // Permission denied.
                showSnackbar(R.string.permission_denied_explanation, R.string.settings,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Build intent that displays the App settings screen.
                                Intent intent = new Intent();
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // Opens the app-details settings page for package
                                // "com.brinerio.dya" in a new task.
                                Uri uri = Uri.fromParts("package",
                                        "com.brinerio.dya", null);
                                intent.setData(uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement TournamentActionListener throws at once.
        if (context instanceof TournamentActionListener)
            listener=(TournamentActionListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement LiveScoreDialogInterface");
    }

    final void showToast(String message) {
        Context context = getContext();
        // Skips the toast when the fragment has no context.
        if (context != null) {
            android.widget.Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public interface TournamentActionListener {
        void onLoadingChanged(boolean loading);
        void onTournamentVerified(int teamId, int pTeamId, JSONObject response, int memberCount, String teamName);
        void onTournamentStatusChanged(int tournamentId, boolean locked);
    }
}
