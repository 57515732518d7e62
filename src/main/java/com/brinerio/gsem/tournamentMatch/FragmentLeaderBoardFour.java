/*
 * Shows a tournament's player list through a BestFoursAdapter, with a horizontal row of teams
 * above it for narrowing the list to one team. newInstance stores the tournament id, onCreate
 * reads it back, and onCreateView binds the views, builds both adapters and the skeleton
 * placeholder, then sends the statistics and joined-teams requests. The callback objects get the
 * fragment itself, so they share its lists, adapters and teamId. filterAll() goes back to all
 * teams by resetting teamId to 0 and requesting the statistics again.
 */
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

import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.ethanhua.skeleton.SkeletonScreen;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;

import com.brinerio.gsem.tournament.TeamDetails;

import java.util.ArrayList;

import org.json.JSONObject;

public class FragmentLeaderBoardFour extends Fragment {
    public interface Listener { }

    TeamListAdapter teamAdapter;
    BestFoursAdapter playerAdapter;
    SkeletonScreen skeletonScreen;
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
    /**
     * Both lists go to their adapters in onCreateView; loadStatistics empties players in place and
     * then notifies the adapter.
     */
    ArrayList<TeamDetails> teams = new ArrayList<>();
    ArrayList<PlayerSixStats> players = new ArrayList<>();

    /**
     * tournamentId comes from the arguments. teamId 0 means no team filter, and it is sent as
     * TEAM_ID with each statistics request.
     */
    int tournamentId = 0, teamId = 0;

    private Listener listener;

    public FragmentLeaderBoardFour() {
        // Required empty public constructor
    }
    /**
     * Runs on every filter change. It dereferences skeletonScreen and playerAdapter, so it must
     * not run before onCreateView(LayoutInflater, ...) has built both.
     */
    final void loadStatistics() {
        skeletonScreen.show();
        // Clearing and notifying first empties the list on screen before the new request goes out,
        // so rows from the previous filter do not stay visible.
        players.clear();
        playerAdapter.notifyDataSetChanged();
        JSONObject jsonObject = new JSONObject();
        // If building the JSON throws, the exception is dropped and the request still goes out
        // with whichever keys were already put.
        try {
            String key = AppHelper.getDeviceKey(getContext());
            jsonObject.put("DEVICE_KEY", key);
            jsonObject.put("TOURNAMENT_ID", tournamentId);
            jsonObject.put("TEAM_ID", teamId);
        } catch (Exception e) { }
        // "Player Statics" is the same string filterAll() passes to cancelAll before calling this
        // method again.
        AppHelper.callApi("Tournament", "get-tournament-statistics", jsonObject.toString(), "Player Statics", getContext(),
                new LeaderBoardFourCallback(this));
    }
    private void loadJoinedTeams() {
        JSONObject jsonObject = new JSONObject();
        try {
            String key = AppHelper.getDeviceKey(getContext());
            jsonObject.put("DEVICE_KEY", key);
            jsonObject.put("TOURNAMENT_ID", tournamentId);
        } catch (Exception e) { }
        AppHelper.callApi("Tournament", "get-tournament-joined-teams",
                jsonObject.toString(), "MVP TeamList", getContext(), new LeaderBoardFourJoinedTeamsCallback(this));
    }
    /**
     * The tournament id travels in the arguments Bundle under "param1" and is read back in
     * onCreate(Bundle). This is why the empty public constructor has to stay.
     */
    public static FragmentLeaderBoardFour newInstance(int tournamentId) {
        FragmentLeaderBoardFour fragment = new FragmentLeaderBoardFour();
        Bundle args = new Bundle();
        args.putInt("param1", tournamentId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leaderboard_four, container, false);
        ButterKnife.bind(this, view);
        // The filter is disabled before its listener is attached further down; nothing in this
        // class enables it again.
        filter.setEnabled(false);
        teamRecyclerView.setHasFixedSize(true);
        playerDetailsRecycler.setHasFixedSize(true);
        LinearLayoutManager horizontalLayoutManagaer  = new LinearLayoutManager(getActivity(),  LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager verticalLayoutManagaer  = new LinearLayoutManager(getActivity());
        teamRecyclerView.setLayoutManager(horizontalLayoutManagaer);
        playerDetailsRecycler.setLayoutManager(verticalLayoutManagaer);
        teamAdapter = new TeamListAdapter(teams, getContext(),
                new PlayerStatsSelectListener(this));
        playerAdapter = new BestFoursAdapter(players, getContext(),
                new LeaderBoardEmptyListener(this));
        teamRecyclerView.setAdapter(teamAdapter);
        playerDetailsRecycler.setAdapter(playerAdapter);

        filter.setOnClickListener(new TeamListToggleListener(this));



        // The skeleton covers the whole scroll view. It must exist before loadStatistics() runs
        // below, because that method calls skeletonScreen.show().
        com.ethanhua.skeleton.ViewSkeletonScreen.Builder builder = com.ethanhua.skeleton.Skeleton.bind(root_view);

        builder.load(R.layout.skeleton_boundary);
        builder.shimmer(true);
        builder.color(R.color.shimmer_color_for_image);
        builder.angle(0);
        builder.duration(500);
        skeletonScreen = builder.show();

        // At this point teamId is still 0, so the first list covers all teams.
        loadStatistics();
        loadJoinedTeams();


        back_button.setOnClickListener(new LeaderBoardBackListener(this));
        return view;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when "param1" is absent, which leaves tournamentId at its default.
            tournamentId = getArguments().getInt("param1");
        }
    }
    public void filterAll() {
        // Example: with teamId 7 it becomes 0, queued requests tagged "Player Statics" are
        // cancelled, and the full list is requested. With teamId already 0 nothing happens, so a
        // second tap sends no duplicate request.
        if(teamId != 0){
            teamId = 0;
            RequestManager.getInstance(getActivity()).getRequestQueue().cancelAll("Player Statics");
            loadStatistics();
        }
    }
}
