package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import a.b.h.a.n;

import butterknife.ButterKnife;

import c.d.a.i;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import com.brinerio.gsem.tournament.TeamDetails;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Shows MVPs for either one match or one tournament. The team filter and team list are used only
 * in tournament mode.
 */
public class FragmentMostValuablePlayer extends n {
    public interface Listener { }
    TeamListAdapter teamAdapter;
    PlayerDetailsAdapter2 playerAdapter;
    i skeletonScreen;
    LinearLayout allTeams;
    RecyclerView teamRecyclerView;
    RecyclerView playerDetailsRecycler;
    FrameLayout filter;
    TextView no_value;
    ProgressBar progress_bar;
    LinearLayout teamRecyclerLayout;
    FrameLayout toolbar;
    FrameLayout back_button;

    ArrayList<TeamDetails> teams = new ArrayList<>();
    ArrayList<PlayerSixStats> players = new ArrayList<>();

    /**
     * matchId is used in match mode, and tournamentId and teamId in tournament mode. teamId 0
     * means all teams.
     */
    String matchId = "0";
    int tournamentId = 0, teamId = 0;

    private Listener listener;

    public FragmentMostValuablePlayer() {
        // Required empty public constructor
    }

    /**
     * Match mode loads once. Unlike loadTournamentMvp, it neither clears players nor touches
     * skeletonScreen.
     */
    private void loadMatchMvp() {
        JSONObject jsonObject = new JSONObject();
        try {
            String key = AppHelper.getDeviceKey(V());
            jsonObject.put("DEVICE_KEY", key);
            jsonObject.put("MATCH_ID", matchId);
        } catch (Exception e) { }
        AppHelper.sendRequest("MVP", "get-match-MVP", jsonObject.toString(), "MVP TeamList", V(), new MostValuablePlayersCallback(this));
    }


    /**
     * Also called from filterAll. It uses skeletonScreen and playerAdapter immediately, so both
     * must exist first.
     */
    final void loadTournamentMvp() {
        skeletonScreen.s();
        players.clear();
        playerAdapter.c();
        JSONObject jsonObject = new JSONObject();
        try {
            String key = AppHelper.getDeviceKey(V());
            jsonObject.put("DEVICE_KEY", key);
            jsonObject.put("TOURNAMENT_ID", tournamentId);
            jsonObject.put("TEAM_ID", teamId);
        } catch (Exception ignored) { }
        AppHelper.sendRequest("MVP", "get-tournament-MVP", jsonObject.toString(), "Player Statics", V(),
                new MostValuablePlayersRefreshCallback(this));
    }
    private void loadJoinedTeams() {
        JSONObject jsonObject = new JSONObject();
        try {
            String key = AppHelper.getDeviceKey(V());
            jsonObject.put("DEVICE_KEY", key);
            jsonObject.put("TOURNAMENT_ID", tournamentId);
        } catch (Exception e) { }
        AppHelper.sendRequest("Tournament", "get-tournament-joined-teams",
                jsonObject.toString(), "MVP TeamList", V(), new PlayerListCallback(this));
    }

    /**
     * Here "param1" holds an int, while newInstanceForMatch stores a String under the same key.
     * "param2" tells c(Bundle) which type to read.
     */
    public static FragmentMostValuablePlayer newInstance(int tournamentId) {
        FragmentMostValuablePlayer fragment = new FragmentMostValuablePlayer();
        Bundle args = new Bundle();
        args.putInt("param1", tournamentId);
        args.putString("param2", "Tournament");
        fragment.n(args);
        return fragment;
    }
    public static FragmentMostValuablePlayer newInstanceForMatch(String matchId) {
        FragmentMostValuablePlayer fragment = new FragmentMostValuablePlayer();
        Bundle args = new Bundle();
        args.putString("param1", matchId);
        args.putString("param2", "Match");
        fragment.n(args);
        return fragment;
    }
    @Override
    public void Ca() {
        super.Ca();
        this.listener = null;
    }
    @Override
    public View a(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_most_valuable_player, container, false);
        ButterKnife.bind(this, view);
        filter.setEnabled(false);
        teamRecyclerView.setHasFixedSize(true);
        playerDetailsRecycler.setHasFixedSize(true);
        LinearLayoutManager horizontalLayoutManagaer  = new LinearLayoutManager(O(),  LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager verticalLayoutManagaer  = new LinearLayoutManager(O());
        teamRecyclerView.setLayoutManager(horizontalLayoutManagaer);
        playerDetailsRecycler.setLayoutManager(verticalLayoutManagaer);
        teamAdapter = new TeamListAdapter(teams, V(),
                new PlayerStatsSelectListener2(this));
        playerAdapter = new PlayerDetailsAdapter2(players, V(),
                new MostValuablePlayerListener(this));
        teamRecyclerView.setAdapter(teamAdapter);
        playerDetailsRecycler.setAdapter(playerAdapter);
        filter.setOnClickListener(new TeamRecyclerToggleListener(this));
        // The mode is chosen by a non-zero tournamentId, not by "param2". A tournament created
        // with id 0 therefore takes the match branch.
        if (tournamentId != 0) {
            toolbar.setVisibility(View.VISIBLE);
            teamRecyclerLayout.setVisibility(View.VISIBLE);
            // Both branches build the same skeleton over the player list. It has to exist before
            // any loading starts.
            c.d.a.d_2.a_2 builder = c.d.a.f_2.a(playerDetailsRecycler);
            builder.d(R.layout.skeleton_leader_board);
            builder.a(playerAdapter);
            builder.a(true);
            builder.b(R.color.shimmer_color_for_image);
            builder.a(0);
            builder.c(500);
            skeletonScreen = builder.a();
            loadTournamentMvp();
            loadJoinedTeams();
        } else {
            // Match mode hides the toolbar and team filter and never requests the joined teams.
            toolbar.setVisibility(View.GONE);
            teamRecyclerLayout.setVisibility(View.GONE);
            c.d.a.d_2.a_2 builder = c.d.a.f_2.a(playerDetailsRecycler);
            builder.d(R.layout.skeleton_leader_board);
            builder.a(playerAdapter);
            builder.a(true);
            builder.b(R.color.shimmer_color_for_image);
            builder.a(0);
            builder.c(500);
            skeletonScreen = builder.a();
            loadMatchMvp();
        }
        back_button.setOnClickListener(new MostValuablePlayerBackListener(this));
        return view;
    }
    @Override
    public void a(Context context) {
        super.a(context);
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
    }
    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        if (T() != null) {
            // Any "param2" other than "Match", in any letter case, makes param1 be read as an int.
            if(T().getString("param2").equalsIgnoreCase("Match")){
                matchId = T().getString("param1");
            }
            else{
                tournamentId = T().getInt("param1");
            }
        }
    }
    public void filterAll() {
        // Only a tournament team filter triggers a reload. In match mode teamId is always 0, so
        // this does nothing.
        if(teamId != 0){
            teamId = 0;
            loadTournamentMvp();
        }
    }
}
