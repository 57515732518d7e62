/*
 * Shows the teams a player can use to create a match, or the teams that can be challenged, and
 * reports the team the user picks to the parent fragment. onCreate reads FLAG and MATCHID, and
 * onCreateView then binds the views, sets the parent as TeamSelectListener and requests one of two
 * team lists from the server through AppHelper.callApi. Each response is turned into Team objects
 * by populateTeams, which fills a horizontal RecyclerView or shows a create-team prompt. Team taps
 * come back from CreateMatchTeamsAdapter through onTeamSelected and are forwarded to the listener.
 */
package com.brinerio.gsem.match;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.CreateMatchTeamsAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Team;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateMatchFragment extends android.support.v4.app.Fragment implements CreateMatchTeamsAdapter.TeamSelectionListener {
    RecyclerView recyclerView;

    LinearLayout noMatchLay;

    LinearLayout teamLay;
    TextView matchChallenge;

    TextView matchPlay;

    TextView creatTeam;

    ProgressBar loadTeams;

    public String teamName = "";
    private List<Team> teams = new ArrayList<>();
    private CreateMatchTeamsAdapter adapter;

    /**
     * "Challenge" (in any letter case) selects the challenge list in onCreateView, and the value
     * is also passed to the listener along with a picked team.
     */
    private String flag = "";
    private int matchId = 0;
    /**
     * Used as the public value of any team whose name and id do not both match the preselected
     * team.
     */
    private boolean teamPreselected = false;
    private String selectedTeamName = "";


    private String selectedTeamId = "";
    SharedPreferences prefs;

    private String requestTag = "createMatch";

    public CreateMatchFragment() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener after detach means a late onTeamSelected call does nothing instead
        // of reaching a parent that is gone.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_create_match, container, false);
        ButterKnife.bind(this, view);
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // The parent fragment must implement TeamSelectListener, and this must run before
        // showMessage on the next line, which uses the listener.
        setListener(getParentFragment());
        listener.showMessage("create_match");
        // flag already holds its argument here because onCreate runs before onCreateView.
        if (flag != null && flag.equalsIgnoreCase("Challenge")) {
            matchChallenge.setVisibility(View.VISIBLE);
            matchPlay.setVisibility(View.GONE);
            loadChallengeTeams();
        } else {
            loadCreateMatchTeams();
        }
        if (getArguments() != null) {
            // populateTeams compares each returned team against these two values to mark the
            // preselected team.
            selectedTeamName = getArguments().getString("TeamName");
            selectedTeamId = getArguments().getString("TeamId");

        }

        AppHelper.trackScreen(getActivity(), "Create Match");
        AppHelper.sendUserActivity(getContext(), "CREATE MATCH","11");

        return view;
    }


    private void loadChallengeTeams() {
        recyclerView.setVisibility(View.GONE);
        loadTeams.setVisibility(View.VISIBLE);
        String url = "player-challenge-team-list";
        // The request body is built as a JSON string by hand, giving an object with DEVICE_KEY and
        // MATCH_ID, where the match id is sent as a quoted string.
        String body = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity()) + "\"";

        body += ",\"MATCH_ID\":\"" + matchId + "\"";
        body += "}";

        String tag = this.requestTag;
        String method = "Team";

        // Both list requests share requestTag, and the reply goes to a callback object that holds
        // this fragment.
        AppHelper.callApi(method, url, body, tag, getActivity(), new ChallengeTeamsCallback(this));

    }

    private void loadCreateMatchTeams() {
        recyclerView.setVisibility(View.GONE);
        loadTeams.setVisibility(View.VISIBLE);
        String url = "create-match-team-list";
        String body = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity()) + "\"";

        body += "}";

        String tag = this.requestTag;
        String method = "Match";


        AppHelper.callApi(method, url, body, tag, getActivity(), new CreateMatchTeamsCallback(this));

    }

    // An empty flag lists teams for a new match, otherwise teams that can be challenged
    void populateTeams(JSONArray response, String flag) throws JSONException {
        // The teams list is cleared and refilled from the response. An empty array shows the
        // no-team layout with a create-team link instead of the list.
        this.teams.clear();
        if (response.length() > 0) {
            if (flag.isEmpty()) {
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject = response.getJSONObject(i);
                    Team teams = new Team();
                    // A team is marked public when its name matches selectedTeamName ignoring case
                    // and its integer TEAM_ID, turned into text, equals selectedTeamId; for
                    // example TEAM_ID 7 matches only the id "7".
                    teams.setPublic(jsonObject.getString("TEAM_NAME").equalsIgnoreCase(selectedTeamName) && String.valueOf(jsonObject.getInt("TEAM_ID")).equalsIgnoreCase(selectedTeamId) ? true : teamPreselected);
                    teams.setTeamId(jsonObject.getInt("TEAM_ID"));
                    teams.setTeamName(jsonObject.getString("TEAM_NAME"));
                    teams.setImageUrl(jsonObject.getString("IMAGE_URL").isEmpty() ? "" : jsonObject.getString("IMAGE_URL"));
                    this.teams.add(teams);
                }
            } else {

                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject = response.getJSONObject(i);
                    Team myTeam = new Team();
                    myTeam.setTag("Challenge");
                    myTeam.setTeamId(jsonObject.getInt("TEAM_ID"));
                    myTeam.setTeamName(jsonObject.getString("TEAM_NAME"));
                    myTeam.setCode(jsonObject.getString("CAN_CHALLENGE_REASON"));
                    // Only the exact string "1" in CAN_CHALLENGE marks the team as selected, and
                    // CAN_CHALLENGE_REASON is kept as the team code.
                    myTeam.setSelected(jsonObject.getString("CAN_CHALLENGE").equals("1"));
                    myTeam.setImageUrl(jsonObject.getString("IMAGE_URL").isEmpty() ? "" : jsonObject.getString("IMAGE_URL"));
                    this.teams.add(myTeam);
                }
            }

            // A new adapter and layout manager are created on every call, so the list always shows
            // only the latest response.
            adapter = new CreateMatchTeamsAdapter(getContext(), teams);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            adapter.setListener(this);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        } else {
            noMatchLay.setVisibility(View.VISIBLE);
            // The create-team link is wired only when the response is empty, and it passes the tap
            // straight to the listener.
            creatTeam.setOnClickListener(view1 -> listener.onCreateTeamClicked());
            teamLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTeamSelected(final int team_id, final String team_name) {
        // The listener gets two calls in a row, first with the full pick (team, flag, match id),
        // then with just the name and id.
        if (listener != null) {
            listener.onTeamPicked(team_id, team_name, flag, matchId);
            listener.onTeamChosen(team_name, team_id);
        }
    }

    private void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public TeamSelectListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    public void setListener(android.support.v4.app.Fragment fragment) {
        try {
            // A cast from a null fragment succeeds and leaves listener null; a parent of the wrong
            // type is turned into a ClassCastException naming that parent.
            listener = (TeamSelectListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString()
                    + " must implement onTeamSelectListener");
        }
    }

    /**
     * A missing FLAG gives "" and a missing MATCHID gives 0; when getArguments() is null both keep their
     * field defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            flag = getArguments().getString("FLAG", "");

            matchId = getArguments().getInt("MATCHID");
        }

    }

    public interface TeamSelectListener {
        void onTeamPicked(int teamId, String teamName, String type, int matchId);

        void showMessage(String type);

        void onCreateTeamClicked();

        void onTeamChosen(String chosenTeam, int chosenTeamId);
    }

    @Override
    public void onChallengeSelected(String message) {
        // The adapter calls this with a message that is shown as a short toast.
        showToast(message);
    }

}
