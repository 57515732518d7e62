/*
 * Lists teams near the device in a horizontal RecyclerView and reports picks, skips and
 * create-team taps to the parent fragment through SelectYourTeamListener. Each onResume checks
 * location permission and requests it when missing. A non-null last location then sends the
 * onboarding-team-list request, whose reply goes to SelectYourTeamCallback, and parseTeams turns a
 * reply object into teams. parseTeams refills the same list the adapter was built with, so
 * notifying the adapter is enough to redraw it. onCreateView must run first, since it creates the
 * location client, the adapter and the listener that later calls use.
 */
package com.brinerio.gsem.onboarding;

import android.support.v4.app.Fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.NearTeamAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Team;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectYourTeamFragment extends Fragment implements NearTeamAdapter.OnTeamClickListener {

    TextView btnCreateTeam;
    TextView txtSkip;
    RecyclerView recyclerView;
    public SelectYourTeamListener listener;
    private FusedLocationProviderClient locationClient;
    /**
     * Shared with the adapter by reference, which is why parseTeams clears and refills this list
     * instead of replacing it.
     */
    private List<Team> teams = new ArrayList<>();
    private NearTeamAdapter adapter;
    /**
     * Zero until a last location arrives. A request is sent only from inside the location
     * listener, so it always carries real coordinates.
     */
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Matched in onRequestPermissionsResult to recognise this fragment's own permission request.
     */
    private int permissionRequestCode = 1011;
    private String tag = "selectTeam";
    public interface SelectYourTeamListener {
        void onTeamSelected(int pos);
        void setLoading(boolean show);
        void onSkip();
        void onCreateTeamClicked();
    }

    /**
     * Besides checking, on API 23 and above it requests both fine and coarse location when neither
     * is granted and returns false, so the caller waits for onRequestPermissionsResult. Below API
     * 23 it returns true.
     */
    private boolean hasLocationPermission() {
        if (Build.VERSION.SDK_INT >= 23 && android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    permissionRequestCode);
            return false;
        } else {
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }

    private void setupRecyclerView() {
        adapter = new NearTeamAdapter(getActivity(), teams);
        // The layout is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        adapter.setOnTeamClickListener(this);
        // Clearing the pool drops any recycled row views before the new adapter is attached.
        recyclerView.getRecycledViewPool().clear();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setClickable(false);
        adapter.notifyDataSetChanged();
    }

    private void requestLocation() {
        if (!hasLocationPermission()) return;
        // A null last location sends nothing, and the list stays as it was until a later resume or
        // permission grant.
        locationClient.getLastLocation().addOnSuccessListener(getActivity(), (OnSuccessListener<Location>) location -> {
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                sendTeamRequest(latitude, longitude);
            }
        });
    }

    private void sendTeamRequest(double latitude, double longitude){
        listener.setLoading(true);
        String input = "{";
        input += "\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity()) + "\",";
        // Unlike the near-matches request, both coordinates are quoted strings, for example
        // "LATITUDE":"12.5".
        input += "\"LATITUDE\":\"" + latitude + "\",";
        input += "\"LONGITUDE\":\"" + longitude + "\"";
        // The closing brace is appended here to complete the JSON object, and the reply is handled
        // by SelectYourTeamCallback.
        AppHelper.callApi("Team","onboarding-team-list", input + "}", tag, getActivity(), new SelectYourTeamCallback(SelectYourTeamFragment.this));
    }

    /**
     * Throws JSONException if XSCData or any team key is missing. The list has already been
     * cleared by then and may be partly refilled, and the adapter is not notified. A non-empty
     * IMAGE_URL is prefixed with AppHelper.baseUrl and a slash, so "img/t1.png" becomes baseUrl +
     * "/img/t1.png", while an empty one stays empty.
     */
    void parseTeams(JSONObject jsonObject) throws JSONException {
        JSONArray jsonArray = jsonObject.getJSONArray("XSCData");
        teams.clear();
        if(jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                Team team = new Team();
                team.setTeamId(object.getInt("TEAM_ID"));
                team.setTeamName(object.getString("TEAM_NAME"));
                team.setAddress(object.getString("ADDRESS"));
                team.setDistance(object.getString("DISTANCE"));
                team.setImageUrl(object.getString("IMAGE_URL").isEmpty() ? "" : AppHelper.baseUrl + "/" + object.getString("IMAGE_URL"));
                teams.add(team);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The location and team request run again each time onResume() is called.
        requestLocation();
    }

    /**
     * listener is used without a null check, so skip and submit taps work only while the parent
     * listener is set.
     */
    public void OnClickSkip(View view) {
        listener.onSkip();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_join_team, container, false);
        ButterKnife.bind(this,dialogView);
        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        // The adapter is built before the listener is set. Team clicks use the listener, so they
        // rely on setListener having run by the time a row is tapped.
        setupRecyclerView();
        setListener(getParentFragment());
        AppHelper.trackScreen(getActivity(),"Select Your Team");
        return dialogView;
    }

    @Override
    public void onTeamClick(int position) {
        // NearTeamAdapter reports the tapped team's id, not its row.
        listener.onTeamSelected(position);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and it belongs to the fine-location permission. A
        // grant re-runs requestLocation, which checks permission again. If only coarse location is
        // granted, nothing is requested until the next onResume.
        if (requestCode == permissionRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) requestLocation();
    }

    /**
     * Clears loading before handing control to the create-team flow.
     */
    public void onClickSubmit(View view) {
        listener.setLoading(false);
        listener.onCreateTeamClicked();
    }
    /**
     * A null parent is stored as a null listener. A parent that does not implement the interface
     * throws a ClassCastException naming it.
     */
    public void setListener(Fragment listener) {

        try {
            // The host from getParentFragment() must implement SelectYourTeamListener.
            this.listener = (SelectYourTeamListener) listener;
        } catch (ClassCastException e) {
            throw new ClassCastException(listener.toString() + " must implement onTeamSelectListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
