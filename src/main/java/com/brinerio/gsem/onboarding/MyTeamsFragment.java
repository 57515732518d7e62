package com.brinerio.gsem.onboarding;

import a.b.h.a.n;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ha;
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

/**
 * Shows the player's teams in a horizontal list, so a team can be chosen to invite the player to,
 * or a new team can be created.
 */
public class MyTeamsFragment extends n {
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

    private int playerId = 0;
    private String screenName = "myTeam";

    public MyTeamsFragment() {
        // Required empty public constructor
    }

    @Override
    public void a(Context context) {
        super.a(context);
    }

    public void attachListener(n fragment) {
        try {
            listener = (TeamSelectListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString()
                    + " must implement onTeamSelectListener");
        }
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        if (T() != null) {
            // Bundle.getInt returns 0 when "PLAYER_ID" is absent, and 0 is then sent to the API.
            playerId = T().getInt("PLAYER_ID");
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_create_match, container, false);
        ButterKnife.bind(this, v);
        attachListener(fa());
        matchPlay.setText("To which team you want to invite?");
        progressBar.setVisibility(View.VISIBLE);

        // The checks run in order archived, pending, locked; the first match wins. Any match shows
        // its toast and blocks onTeamSelected.
        adapter = new MyTeamsToJoinAdapter(V(), teams, position -> {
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(V(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new ha());
        recyclerView.setAdapter(adapter);
        loadTeams();
        creatTeam.setOnClickListener(v12 -> {
            if (listener!=null){
                listener.onCreateTeamClicked();
            }
        });
        AppHelper.a(O(), "My Teams");
        return v;
    }


    /**
     * Loads the player's teams from the API
     */
    private void loadTeams() {
        String deviceKey = AppHelper.a(O());
        //create a json to pass to API
        String params = "{\"DEVICE_KEY\":\"" + deviceKey + "\"";
        // The id is sent as a quoted string: 42 becomes "PLAYER_ID":"42".
        params += ",\"PLAYER_ID\":\"" + playerId + "\"";
        params += "}";
        AppHelper.a("Team", "player-team-list", params, screenName, O(), new MyTeamsResponseHandler(this));
    }

    /**
     * Parses the teams and adds them to the list, or shows the empty state when there are none
     */
    private void parseTeams(JSONArray jsonData) throws JSONException {
        // Appends to teams without clearing it, so a second successful load would list each team
        // twice.
        if (jsonData.length() > 0) {
            for (int i = 0; i < jsonData.length(); i++) {
                JSONObject jsonObject = jsonData.getJSONObject(i);
                Team team = new Team();
                // Every key is required. A missing key or wrong type throws JSONException partway
                // through, leaving the teams parsed so far in the list without a redraw.
                team.setTeamId(jsonObject.getInt("TEAM_ID"));
                team.setTeamName(jsonObject.getString("TEAM_NAME"));
                team.setImageUrl(!jsonObject.getString("IMAGE_URL").isEmpty() ? jsonObject.getString("IMAGE_URL") : "");
                team.setAddress(jsonObject.getString("ADDRESS"));
                team.setRequestSent(jsonObject.getBoolean("IS_REQUEST_SENT"));
                team.setRequestReceived(jsonObject.getBoolean("IS_REQUEST_RECEIVED"));
                team.setPlayerJoined(jsonObject.getBoolean("IS_PLAYER_JOINED"));
                team.setTeamPlayerId(jsonObject.getInt("TEAM_PLAYER_ID"));
                teams.add(team);
            }

            adapter.c();

        } else {
            // An empty array swaps the team list for the no-match layout.
            noMatchLay.setVisibility(View.VISIBLE);
            teamLay.setVisibility(View.GONE);
        }
    }

    private void showToast(String message) {
        if (V() != null)
            Toast.makeText(V(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Clearing listener makes later team clicks and create-team clicks do nothing.
     */
    @Override
    public void Ca() {
        super.Ca();

        listener = null;
    }

    public interface TeamSelectListener {
        void onTeamSelected(int teamId, String teamName, int playerId);

        void onCreateTeamClicked();
    }

}
