/*
 * Lets the user pick teams for a tournament from a horizontal list. onCreateView takes teams
 * either from a TEAM_LIST JSON string in the arguments, together with TOURNAMENT_ID, or from a
 * serialized list under tm_teams. It binds them to TeamSelectAdapter and wires up the continue and
 * back controls. Taps toggle each team's public flag through TeamToggleListener.
 * ContinueTeamClickListener then reports the flagged teams to the parent fragment, which must
 * implement OnTeamSelectedListener.
 */
package com.brinerio.gsem.tournamentJoin;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Team;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentSelectTeamFragment extends android.support.v4.app.Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TeamSelectAdapter adapter;
    /**
     * The adapter is built on this list object, so later loads fill it in place; parseTeamList
     * adds to it rather than replacing it.
     */
    ArrayList<Team> teams = new ArrayList<>();
    /**
     * ContinueTeamClickListener sets this to the same object as teams.
     */
    ArrayList<Team> selectedTeams = new ArrayList<>();
    RecyclerView recyclerView;

    int tournamentId;
    private String param1;
    private String param2;
    TextView titleView;
    ImageView backButton;

    OnTeamSelectedListener listener;

    private String teamListJson = "";
    /**
     * Only set when TEAM_LIST is supplied. When tm_teams is used it stays null and is passed to
     * onTeamsSelected as null.
     */
    public String tournamentIdText;

    public TournamentSelectTeamFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Adds each TEAM_LIST element as a Team, then refreshes the adapter. A JSON error stops at the
     * failing element, keeps the teams parsed so far and skips the refresh.
     */
    private void parseTeamList(String teamList) {
        try {
            JSONObject jResponse = new JSONObject(teamList);
            JSONArray teamArray = jResponse.getJSONArray("TEAM_LIST");

            Team mTeam;

            for (int i = 0; i < teamArray.length(); i++) {
                mTeam = new Team(teamArray.getJSONObject(i));
                teams.add(mTeam);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tournament_select_team, container, false);
        // Runs before the views are used, so a parent that does not implement the interface makes
        // view creation fail at once.
        attachListener(getParentFragment());
        recyclerView = view.findViewById(R.id.recyclerView);
        titleView = view.findViewById(R.id.txtTmNext);
        backButton = view.findViewById(R.id.backoption);

        if (getArguments() != null) {
            if (getArguments().getString("TEAM_LIST") != null) {
                teamListJson = getArguments().getString("TEAM_LIST");
                tournamentId = getArguments().getInt("TOURNAMENT_ID", 0);
                tournamentIdText = String.valueOf(tournamentId);
            } else {
                // This replaces the list object, but it happens before the adapter is created, so
                // the adapter still receives it. If the key is absent, teams becomes null.
                teams = (ArrayList<Team>) getArguments().getSerializable("tm_teams");
            }
        }
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new TeamSelectAdapter(getContext(), teams, new TeamToggleListener(this));
        recyclerView.setAdapter(adapter);

        // Parsing waits until the adapter exists, because parseTeamList calls notifyDataSetChanged
        // on it. Clearing first stops a second onCreateView on this instance from duplicating
        // entries.
        if (getArguments() != null && getArguments().getString("TEAM_LIST") != null) {
            teams.clear();
            parseTeamList(teamListJson);
        }

        // The view with id txtTmNext, held as titleView, acts as the continue control.
        titleView.setOnClickListener(new ContinueTeamClickListener(this));

        // The backoption image reports "select_team_join_tournament" to the listener through
        // TeamJoinClickListener.
        backButton.setOnClickListener(new TeamJoinClickListener(this));
        AppHelper.trackScreen(getActivity(), "Tournament Select Team");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Casting a null parent succeeds and leaves listener null.
     */
    public void attachListener(android.support.v4.app.Fragment fragment) {
        try {
            listener = (OnTeamSelectedListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement onTeamInfoSubmittedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * onTeamsSelected receives the flagged teams as JSON, their ids as a comma-separated string,
     * the whole teams list and the id text. onJoinSelected receives a tag that names the screen
     * that raised it.
     */
    public interface OnTeamSelectedListener {
        void onTeamsSelected(JSONArray teamArray, String teamList, ArrayList<Team> selectedTeams, String tournamentId);

        void onJoinSelected(String type);
    }
}
