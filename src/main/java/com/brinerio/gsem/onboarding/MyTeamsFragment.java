/*
 * Shows the player's teams in a horizontal list so that one can be picked as the team to invite
 * to. onCreate reads PLAYER_ID. onCreateView binds the views, finds the parent listener, sets up
 * the adapter over the shared teams list and starts loadTeams. parseTeams fills the list from the
 * API response. A tap either shows a toast explaining why that team can't be chosen or passes the
 * team and player to the parent's TeamSelectListener. The create-team view forwards to the same
 * listener.
 */
package com.brinerio.gsem.onboarding;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.MyTeamsToJoinAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Team;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTeamsFragment extends Fragment {
    /**
     * The adapter holds this same list, so parseTeams changes it in place and then notifies the
     * adapter.
     */
    private List<Team> teams = new ArrayList<>();
    private MyTeamsToJoinAdapter adapter;
    public TeamSelectListener listener;

    RecyclerView recyclerView;
    LinearLayout noMatchLay;
    LinearLayout teamLay;
    TextView matchChallenge;
    TextView matchPlay;
    ProgressBar progressBar;
    TextView creatTeam;

    /**
     * Bundle.getInt returns 0 when PLAYER_ID is absent, so the player id stays 0 without
     * arguments.
     */
    private int playerId = 0;
    private String screenName = "myTeam";

    public MyTeamsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void attachListener(Fragment fragment) {
        try {
            listener = (TeamSelectListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString()
                    + " must implement onTeamSelectListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playerId = getArguments().getInt("PLAYER_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_create_match, container, false);
        ButterKnife.bind(this, v);
        // The parent fragment must implement TeamSelectListener, otherwise a ClassCastException is
        // thrown.
        attachListener(getParentFragment());
        matchPlay.setText("To which team you want to invite?");
        progressBar.setVisibility(View.VISIBLE);

        // The checks run in order, and only the first flag that is set picks the toast. archived
        // comes from IS_REQUEST_SENT, pending from IS_PLAYER_JOINED and locked from
        // IS_REQUEST_RECEIVED, so a team with both sent and joined set shows "Request Send
        // Already". Only a team with none of these set reaches the listener.
        adapter = new MyTeamsToJoinAdapter(getContext(), teams, position -> {
            Team team = teams.get(position);
            String message = null;
            if (team.isArchived()) {
                message = "Request Send Already";
            } else if (team.isPending()) {
                message = "Player Already in this team";
            } else if (team.isLocked()) {
                message = "Player requested to join, Please accept";
            }
            if (message != null) {
                showToast(message);
            } else if (listener != null) {
                listener.onTeamSelected(team.getTeamId(),team.getTeamName(),playerId);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        loadTeams();
        // Forwarded only while a listener is attached, and it is cleared in onDetach.
        creatTeam.setOnClickListener(v12 -> {
            if (listener!=null){
                listener.onCreateTeamClicked();
            }
        });
        AppHelper.trackScreen(getActivity(), "My Teams");
        return v;
    }


    /**
     * Loads the player's teams from the API
     */
    private void loadTeams() {
        // The reply goes to MyTeamsResponseHandler, which gets this fragment. playerId is sent as
        // a quoted string, so 12 becomes "12".
        String deviceKey = AppHelper.getDeviceKey(getActivity());
        //create a json to pass to API
        String params = "{\"DEVICE_KEY\":\"" + deviceKey + "\"";
        params += ",\"PLAYER_ID\":\"" + playerId + "\"";
        params += "}";
        AppHelper.callApi("Team", "player-team-list", params, screenName, getActivity(), new MyTeamsResponseHandler(this));
    }

    /**
     * Parses the teams and adds them to the list, or shows the empty state when there are none
     */
    void parseTeams(JSONArray jsonData) throws JSONException {
        // Clears teams first, so a second successful load replaces the earlier list.
        teams.clear();
        if (jsonData.length() > 0) {
            for (int i = 0; i < jsonData.length(); i++) {
                JSONObject jsonObject = jsonData.getJSONObject(i);
                Team team = new Team();
                team.setTeamId(jsonObject.getInt("TEAM_ID"));
                team.setTeamName(jsonObject.getString("TEAM_NAME"));
                team.setImageUrl(!jsonObject.getString("IMAGE_URL").isEmpty() ? jsonObject.getString("IMAGE_URL") : "");
                team.setAddress(jsonObject.getString("ADDRESS"));
                team.setArchived(jsonObject.getBoolean("IS_REQUEST_SENT"));
                team.setLocked(jsonObject.getBoolean("IS_REQUEST_RECEIVED"));
                team.setPending(jsonObject.getBoolean("IS_PLAYER_JOINED"));
                team.setMemberCount(jsonObject.getInt("TEAM_PLAYER_ID"));
                teams.add(team);
            }

            adapter.notifyDataSetChanged();

        } else {
            // An empty array swaps the team layout for the no-match layout.
            noMatchLay.setVisibility(View.VISIBLE);
            teamLay.setVisibility(View.GONE);
        }
    }

    private void showToast(String message) {
        // Skips the toast when the fragment no longer has a context.
        if (getContext() != null)
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    public interface TeamSelectListener {
        void onTeamSelected(int teamId, String teamName, int playerId);

        void onCreateTeamClicked();
    }

}
