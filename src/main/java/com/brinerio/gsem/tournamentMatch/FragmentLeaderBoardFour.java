package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
 * Leaderboard of fours for one tournament, optionally narrowed to a single team. teamId 0 is the
 * unfiltered state and is sent as TEAM_ID 0.
 */
public class FragmentLeaderBoardFour extends n {
    public interface Listener { }

    TeamListAdapter teamAdapter;
    BestFoursAdapter playerAdapter;
    i skeletonScreen;
    LinearLayout allTeams;
    RecyclerView teamRecyclerView;
    RecyclerView playerDetailsRecycler;
    FrameLayout filter;
    FrameLayout back_button;
    FrameLayout headingLayout;
    TextView noOfFoursOne;
    TextView noOfFoursTwo;
    TextView noOfFoursThree;
    TextView no_value;
    ProgressBar progress_bar;
    NestedScrollView root_view;
    LinearLayout teamRecyclerLayout;
    ArrayList<TeamDetails> teams = new ArrayList<>();
    ArrayList<PlayerSixStats> players = new ArrayList<>();

    int tournamentId = 0, teamId = 0;

    private Listener listener;

    public FragmentLeaderBoardFour() {
        // Required empty public constructor
    }
    /**
     * Runs on every filter change. It dereferences skeletonScreen and playerAdapter, so it must
     * not run before a(LayoutInflater, ...) has built both.
     */
    final void loadStatistics() {
        skeletonScreen.s();
        // Drops the previous filter's rows before the new request goes out.
        players.clear();
        playerAdapter.c();
        JSONObject jsonObject = new JSONObject();
        try {
            String key = AppHelper.getDeviceKey(V());
            jsonObject.put("DEVICE_KEY", key);
            jsonObject.put("TOURNAMENT_ID", tournamentId);
            jsonObject.put("TEAM_ID", teamId);
        } catch (Exception e) { }
        AppHelper.sendRequest("Tournament", "get-tournament-statistics", jsonObject.toString(), "Player Statics", V(),
                new LeaderBoardFourCallback(this));
    }
    private void loadJoinedTeams() {
        JSONObject jsonObject = new JSONObject();
        try {
            String key = AppHelper.getDeviceKey(V());
            jsonObject.put("DEVICE_KEY", key);
            jsonObject.put("TOURNAMENT_ID", tournamentId);
        } catch (Exception e) { }
        AppHelper.sendRequest("Tournament", "get-tournament-joined-teams",
                jsonObject.toString(), "MVP TeamList", V(), new LeaderBoardFourCallback2(this));
    }
    /**
     * The tournament id travels in the arguments Bundle under "param1" and is read back in
     * c(Bundle). This is why the empty public constructor has to stay.
     */
    public static FragmentLeaderBoardFour newInstance(int tournamentId) {
        FragmentLeaderBoardFour fragment = new FragmentLeaderBoardFour();
        Bundle args = new Bundle();
        args.putInt("param1", tournamentId);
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
        View view = inflater.inflate(R.layout.fragment_leaderboard_four, container, false);
        // ButterKnife fills the view fields here, and every use of them below depends on this
        // running first.
        ButterKnife.bind(this, view);
        filter.setEnabled(false);
        teamRecyclerView.setHasFixedSize(true);
        playerDetailsRecycler.setHasFixedSize(true);
        LinearLayoutManager horizontalLayoutManagaer  = new LinearLayoutManager(O(),  LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager verticalLayoutManagaer  = new LinearLayoutManager(O());
        teamRecyclerView.setLayoutManager(horizontalLayoutManagaer);
        playerDetailsRecycler.setLayoutManager(verticalLayoutManagaer);
        teamAdapter = new TeamListAdapter(teams, V(),
                new PlayerStatsSelectListener(this));
        playerAdapter = new BestFoursAdapter(players, V(),
                new LeaderBoardEmptyListener(this));
        teamRecyclerView.setAdapter(teamAdapter);
        playerDetailsRecycler.setAdapter(playerAdapter);

        filter.setOnClickListener(new TeamListToggleListener(this));



        c.d.a.l.a_2 builder = c.d.a.f_2.a(root_view);

        builder.d(R.layout.skeleton_boundary);
        builder.a(true);
        builder.b(R.color.shimmer_color_for_image);
        builder.a(0);
        builder.c(500);
        // Built before loadStatistics, which uses skeletonScreen straight away.
        skeletonScreen = builder.a();

        loadStatistics();
        loadJoinedTeams();


        back_button.setOnClickListener(new LeaderBoardBackListener(this));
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
            // Without arguments, tournamentId stays 0.
            tournamentId = T().getInt("param1");
        }
    }
    public void filterAll() {
        // Reloads only when a team filter is active, so a repeat tap on allTeams sends no request.
        if(teamId != 0){
            teamId = 0;
            loadStatistics();
        }
    }
}
