/*
 * Shows a tournament's player list through a BestSixesAdapter, with a horizontal team row for
 * narrowing it to one team. newInstance puts the tournament id in the arguments, onCreate reads it
 * back, and onCreateView binds the views, sets up the adapters and the skeleton placeholder, then
 * asks for statistics and joined teams. The response handlers receive the fragment, so they work
 * on the same teams and players lists, adapters and teamId. filterAll() clears the team filter by
 * setting teamId to 0 and reloading the statistics.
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

public class FragmentLeaderBoardSix extends Fragment {
    public interface Listener { }

    LinearLayout allTeams;
    RecyclerView teamRecyclerView;
    RecyclerView playerDetailsRecycler;
    FrameLayout headingLayout;
    FrameLayout filter;
    TextView no_value;
    FrameLayout back_button;
    TextView noOfSixesTwo;
    TextView noOfSixesThree;
    TextView noOfSixesOne;
    LinearLayout teamRecyclerLayout;
    ProgressBar progress_bar;
    NestedScrollView root_view;

    TeamListAdapter teamAdapter;
    BestSixesAdapter playerAdapter;
    ArrayList<TeamDetails> teams = new ArrayList<>();
    /**
     * Given to the adapters in onCreateView; loadStatistics clears players in place and then
     * notifies the adapter.
     */
    ArrayList<PlayerSixStats> players = new ArrayList<>();
    private Listener listener;
    /**
     * tournamentId comes from the arguments. teamId 0 means all teams and is sent as TEAM_ID on
     * each statistics request.
     */
    int tournamentId = 0, teamId = 0;

    SkeletonScreen skeletonScreen;

    public FragmentLeaderBoardSix() {
        // Required empty public constructor
    }

    /**
     * Runs on every filter change. It uses skeletonScreen and playerAdapter at once, so it must
     * not run before both are created in onCreateView(LayoutInflater, ...).
     */
    final void loadStatistics() {
        skeletonScreen.show();
        // The list is emptied on screen before the request is sent, so rows from the previous
        // filter do not linger.
        players.clear();
        playerAdapter.notifyDataSetChanged();
        JSONObject jsonObject = new JSONObject();
        // If building the JSON throws, the exception is swallowed and the call still goes out with
        // the keys put so far.
        try {
            String key = AppHelper.getDeviceKey(getContext());
            jsonObject.put("DEVICE_KEY", key);
            jsonObject.put("TOURNAMENT_ID", tournamentId);
            jsonObject.put("TEAM_ID", teamId);
        } catch (Exception e) { }
        // filterAll() cancels the same "Player Statics" string before it calls this method again.
        AppHelper.callApi("Tournament", "get-tournament-statistics",
                jsonObject.toString(), "Player Statics", getContext(),
                new SixesResponseHandler(this));
    }
    private void loadJoinedTeams() {
        JSONObject jsonObject = new JSONObject();
        try {
            String key = AppHelper.getDeviceKey(getContext());
            jsonObject.put("DEVICE_KEY", key);
            jsonObject.put("TOURNAMENT_ID", tournamentId);
        } catch (Exception e) { }
        AppHelper.callApi("Tournament", "get-tournament-joined-teams", jsonObject.toString(), "MVP TeamList", getContext(),
                new FilterResponseHandler(this));
    }
    /**
     * The id is passed through the arguments Bundle under "param1" and read back in onCreate(Bundle),
     * which relies on the empty public constructor.
     */
    public static FragmentLeaderBoardSix newInstance(int tournamentId) {
        FragmentLeaderBoardSix fragment = new FragmentLeaderBoardSix();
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
        View view = inflater.inflate(R.layout.fragment_leaderboard_six, container, false);
        ButterKnife.bind(this, view);

        // Disabled before its listener is attached below; this class never enables it again.
        filter.setEnabled(false);

        teamRecyclerView.setHasFixedSize(true);
        playerDetailsRecycler.setHasFixedSize(true);
        LinearLayoutManager horizontalLayoutManagaer  = new LinearLayoutManager(getActivity(),  LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager verticalLayoutManagaer  = new LinearLayoutManager(getActivity());
        teamRecyclerView.setLayoutManager(horizontalLayoutManagaer);
        playerDetailsRecycler.setLayoutManager(verticalLayoutManagaer);

        teamAdapter = new TeamListAdapter(teams, getContext(),
                new PlayerStatsItemClickListener(this));
        playerAdapter = new BestSixesAdapter(players, getContext(),
                new FragmentLeaderBoardSixListener(this));

        teamRecyclerView.setAdapter(teamAdapter);
        playerDetailsRecycler.setAdapter(playerAdapter);

        filter.setOnClickListener(new LeaderBoardSixTeamListToggleListener(this));

        // The skeleton wraps the whole scroll view. It must be assigned before loadStatistics()
        // below, which calls skeletonScreen.show().
        com.ethanhua.skeleton.ViewSkeletonScreen.Builder builder = com.ethanhua.skeleton.Skeleton.bind(root_view);
        builder.load(R.layout.skeleton_boundary);
        builder.shimmer(true);
        builder.color(R.color.shimmer_color_for_image);
        builder.angle(0);
        builder.duration(500);
        skeletonScreen = builder.show();


        // teamId is still 0 here, so the first request covers all teams.
        loadStatistics();
        loadJoinedTeams();
        back_button.setOnClickListener(new BackClickListener(this));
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
            // getInt gives 0 if "param1" is absent, so tournamentId keeps its default.
            tournamentId = getArguments().getInt("param1");
        }
    }
    public void filterAll() {
        // Example: with teamId 3 it becomes 0, requests tagged "Player Statics" are cancelled, and
        // the unfiltered list is requested. If teamId is already 0, nothing is sent, so a repeat
        // tap is ignored.
        if(teamId != 0){
            teamId = 0;
            RequestManager.getInstance(getActivity()).getRequestQueue().cancelAll("Player Statics");
            loadStatistics();
        }
    }
}
