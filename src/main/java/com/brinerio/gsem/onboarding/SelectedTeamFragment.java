/*
 * onCreate reads the team id from the TEAMID argument. onCreateView binds views, takes the parent
 * fragment as its TeamSelectionListener and requests the team details, which TeamDetailsCallback
 * feeds back into populateTeam. Join clicks send a request answered through JoinRequestCallback,
 * while cancel clicks go straight to the listener. Every request carries logTag, so onDestroy can
 * cancel pending ones when the activity is finishing.
 */
package com.brinerio.gsem.onboarding;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment showing the details of a selected team, lets the player send a join request or cancel
 *
 */
public class SelectedTeamFragment extends Fragment {

    TextView teamName;
    TextView teamAddress;

    TextView teamTotalPlayers;

    TextView matchCount;
    /**
     * This is set from the parent fragment in onCreateView. Every callback in this flow reports
     * loading and results through it, so it must be set before any request is sent.
     */
    public TeamSelectionListener listener;

    /**
     * Stays 0 when the fragment has no arguments, and 0 is then sent as TEAM_ID.
     */
    private int teamId;
    /**
     * The tag attached to every request from this fragment, which onDestroy uses to cancel queued
     * requests.
     */
    private String logTag="selectedTeamFragment";
    TextView cancelJoinTeam;
    TextView joinTeam;
    CircleImageView teamImage;



    /**
     * Implemented by the parent fragment. setLoading brackets each request, onJoinSucceeded
     * follows a successful join request, and onCancelSelection follows the cancel click.
     */
    public interface TeamSelectionListener {
        void onJoinSucceeded();

        void setLoading(boolean loading);

        void onCancelSelection();
    }

    private void initViews() {
    }

    void populateTeam(JSONObject teamObject) throws JSONException {
        // An empty team object leaves every view as it was. In a non-empty one, a missing key
        // makes getString throw, and views after that key are not updated.
        if(teamObject.length()>0){
            teamName.setText(teamObject.getString("TEAM_NAME"));
            teamAddress.setText(teamObject.getString("ADDRESS"));
            teamTotalPlayers.setText(teamObject.getString("PLAYERS_COUNT"));
            matchCount.setText(teamObject.getString("MATCHES_COUNT"));

            // IMAGE_URL is appended to AppHelper.baseUrl to form the load address. An empty value
            // shows the bundled placeholder.
            if(!teamObject.getString("IMAGE_URL").isEmpty()){
                Glide.with(getActivity()).load(AppHelper.baseUrl+teamObject.getString("IMAGE_URL")).into(teamImage);
            }else{
                teamImage.setImageResource(R.drawable.no_team_image_icon_blue);
            }


        }

    }

    private void fetchTeamDetails(int teamId){
        // Loading is turned on here and turned off by TeamDetailsCallback in every outcome.
        listener.setLoading(true);
        // The body is a JSON string holding the device key and the team id as a string, for
        // example "TEAM_ID":"12".
        com.brinerio.gsem.helpers.AppHelper.callApi("Team", "get-team-details",
                "{\"DEVICE_KEY\":\"" + com.brinerio.gsem.helpers.AppHelper.getDeviceKey(this.getActivity()) + "\"" +
                        ",\"TEAM_ID\":\"" + teamId + "\"" + "}", logTag, this.getActivity(),
                new TeamDetailsCallback(this));
    }

    private void sendJoinRequest(int teamId){
        listener.setLoading(true);
        // Same body as the details request plus REQUEST_TYPE Received. JoinRequestCallback turns
        // loading off again.
        com.brinerio.gsem.helpers.AppHelper.callApi("Team", "send-request",
                "{\"DEVICE_KEY\":\"" + com.brinerio.gsem.helpers.AppHelper.getDeviceKey(this.getActivity()) + "\"" +
                        ",\"TEAM_ID\":\"" + teamId + "\"" + ",\"REQUEST_TYPE\":\"" + "Received" + "\"" + "}", logTag, this.getActivity(),
                new JoinRequestCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Requests are cancelled only when the activity is finishing. getActivity() can be
            // null after detach, and the catch absorbs that along with any other exception.
            if (getActivity().isFinishing()) {
                RequestManager.getInstance(this.getContext()).getRequestQueue().cancelAll(logTag);
            }
        }catch (Exception e){
            Log.e(logTag, "exce " + e);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_team_details, container, false);
        // Binding runs first so that populateTeam finds its views when the details arrive.
        ButterKnife.bind(this, view);
        // The parent fragment must implement TeamSelectionListener. It is attached before
        // fetchTeamDetails because that call uses listener immediately.
        attachListener(this.getParentFragment());
        fetchTeamDetails(teamId);
        initViews();
        AppHelper.trackScreen(getActivity().getApplicationContext(), "Selected Team ");
        return view;
    }



    public void attachListener(Fragment fragment) {
        try {
            this.listener = (TeamSelectionListener)fragment;
        } catch (ClassCastException e) {
            // The exception is rethrown with the parent's toString so the failing parent can be
            // identified.
            throw new ClassCastException(fragment.toString() + " must implement onTeamSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments()!=null){
            // If TEAMID is missing from a non-null bundle, getInt returns 0.
            teamId=getArguments().getInt("TEAMID");
        }

    }



    public void onClickCancel(View view) {
        listener.onCancelSelection();
    }

    public void onClickJoin(View view) {
        sendJoinRequest(teamId);
    }

}
