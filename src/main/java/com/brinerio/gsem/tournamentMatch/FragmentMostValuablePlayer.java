/*
 * Shows a most-valuable-player list in one of two modes picked from its arguments. Tournament mode
 * has a toolbar and a team filter row; match mode hides both and shows one match's list.
 * newInstance or newInstanceForMatch writes the arguments, onCreate(Bundle) reads matchId or
 * tournamentId from them, and onCreateView uses tournamentId != 0 to choose the layout and the
 * requests to send. The callbacks get the fragment itself and share its lists, adapters and
 * teamId; filterAll() reloads the tournament list without a team filter.
 */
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

import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.ethanhua.skeleton.SkeletonScreen;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;

import com.brinerio.gsem.tournament.TeamDetails;

import java.util.ArrayList;

import org.json.JSONObject;

public class FragmentMostValuablePlayer extends Fragment {
    public interface Listener { }
    TeamListAdapter teamAdapter;
    MostValuablePlayerAdapter playerAdapter;
    SkeletonScreen skeletonScreen;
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
    /**
     * Passed to the adapters in onCreateView; loadTournamentMvp clears players in place before
     * each request.
     */
    ArrayList<PlayerSixStats> players = new ArrayList<>();

    /**
     * A String because newInstanceForMatch stores one; it stays "0" in tournament mode.
     */
    String matchId = "0";
    /**
     * teamId 0 means no team filter and is sent as TEAM_ID by loadTournamentMvp.
     */
    int tournamentId = 0, teamId = 0;

    private Listener listener;

    public FragmentMostValuablePlayer() {
        // Required empty public constructor
    }

    /**
     * Unlike loadTournamentMvp(), it neither clears players nor shows the skeleton; it runs only
     * from onCreateView, right after the skeleton is shown.
     */
    private void loadMatchMvp() {
        JSONObject jsonObject = new JSONObject();
        try {
            String key = AppHelper.getDeviceKey(getContext());
            jsonObject.put("DEVICE_KEY", key);
            jsonObject.put("MATCH_ID", matchId);
        } catch (Exception e) { }
        // Sent with "MVP TeamList", so filterAll()'s cancelAll("Player Statics") leaves it alone.
        AppHelper.callApi("MVP", "get-match-MVP", jsonObject.toString(), "MVP TeamList", getContext(), new MostValuablePlayersCallback(this));
    }


    /**
     * Needs skeletonScreen and playerAdapter from onCreateView. It runs there once in tournament
     * mode and again from filterAll().
     */
    final void loadTournamentMvp() {
        skeletonScreen.show();
        players.clear();
        playerAdapter.notifyDataSetChanged();
        JSONObject jsonObject = new JSONObject();
        try {
            String key = AppHelper.getDeviceKey(getContext());
            jsonObject.put("DEVICE_KEY", key);
            jsonObject.put("TOURNAMENT_ID", tournamentId);
            jsonObject.put("TEAM_ID", teamId);
        } catch (Exception ignored) { }
        AppHelper.callApi("MVP", "get-tournament-MVP", jsonObject.toString(), "Player Statics", getContext(),
                new MostValuablePlayersRefreshCallback(this));
    }
    private void loadJoinedTeams() {
        JSONObject jsonObject = new JSONObject();
        try {
            String key = AppHelper.getDeviceKey(getContext());
            jsonObject.put("DEVICE_KEY", key);
            jsonObject.put("TOURNAMENT_ID", tournamentId);
        } catch (Exception e) { }
        AppHelper.callApi("Tournament", "get-tournament-joined-teams",
                jsonObject.toString(), "MVP TeamList", getContext(), new PlayerListCallback(this));
    }

    /**
     * Here "param1" holds an int, while newInstanceForMatch stores a String under the same key.
     * "param2" tells onCreate(Bundle) which type to read.
     */
    public static FragmentMostValuablePlayer newInstance(int tournamentId) {
        FragmentMostValuablePlayer fragment = new FragmentMostValuablePlayer();
        Bundle args = new Bundle();
        args.putInt("param1", tournamentId);
        args.putString("param2", "Tournament");
        fragment.setArguments(args);
        return fragment;
    }
    public static FragmentMostValuablePlayer newInstanceForMatch(String matchId) {
        FragmentMostValuablePlayer fragment = new FragmentMostValuablePlayer();
        Bundle args = new Bundle();
        args.putString("param1", matchId);
        args.putString("param2", "Match");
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
        View view = inflater.inflate(R.layout.fragment_most_valuable_player, container, false);
        ButterKnife.bind(this, view);
        filter.setEnabled(false);
        teamRecyclerView.setHasFixedSize(true);
        playerDetailsRecycler.setHasFixedSize(true);
        LinearLayoutManager horizontalLayoutManagaer  = new LinearLayoutManager(getActivity(),  LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager verticalLayoutManagaer  = new LinearLayoutManager(getActivity());
        teamRecyclerView.setLayoutManager(horizontalLayoutManagaer);
        playerDetailsRecycler.setLayoutManager(verticalLayoutManagaer);
        teamAdapter = new TeamListAdapter(teams, getContext(),
                new MostValuablePlayerTeamSelectListener(this));
        playerAdapter = new MostValuablePlayerAdapter(players, getContext(),
                new MostValuablePlayerListener(this));
        teamRecyclerView.setAdapter(teamAdapter);
        playerDetailsRecycler.setAdapter(playerAdapter);
        filter.setOnClickListener(new TeamRecyclerToggleListener(this));
        // Example: newInstance(12) sets tournamentId 12 and takes this branch.
        // newInstanceForMatch("40") leaves tournamentId at 0 and takes the else branch.
        // newInstance(0) also reaches the else branch, and matchId is then still "0".
        if (tournamentId != 0) {
            toolbar.setVisibility(View.VISIBLE);
            teamRecyclerLayout.setVisibility(View.VISIBLE);
            // The skeleton wraps playerDetailsRecycler and is given playerAdapter, which it puts
            // back when the skeleton is hidden.
            com.ethanhua.skeleton.RecyclerViewSkeletonScreen.Builder builder = com.ethanhua.skeleton.Skeleton.bind(playerDetailsRecycler);
            builder.load(R.layout.skeleton_leader_board);
            builder.adapter(playerAdapter);
            builder.shimmer(true);
            builder.color(R.color.shimmer_color_for_image);
            builder.angle(0);
            builder.duration(500);
            skeletonScreen = builder.show();
            loadTournamentMvp();
            loadJoinedTeams();
        } else {
            // Match mode hides the toolbar and team row and never loads joined teams. teamId
            // therefore stays 0 unless something else sets it, and filterAll() then does nothing.
            toolbar.setVisibility(View.GONE);
            teamRecyclerLayout.setVisibility(View.GONE);
            com.ethanhua.skeleton.RecyclerViewSkeletonScreen.Builder builder = com.ethanhua.skeleton.Skeleton.bind(playerDetailsRecycler);
            builder.load(R.layout.skeleton_leader_board);
            builder.adapter(playerAdapter);
            builder.shimmer(true);
            builder.color(R.color.shimmer_color_for_image);
            builder.angle(0);
            builder.duration(500);
            skeletonScreen = builder.show();
            loadMatchMvp();
        }
        back_button.setOnClickListener(new MostValuablePlayerBackListener(this));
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
            // Compared ignoring case, so "match" also works; any other value, including
            // "Tournament", reads "param1" as an int.
            if(getArguments().getString("param2").equalsIgnoreCase("Match")){
                matchId = getArguments().getString("param1");
            }
            else{
                tournamentId = getArguments().getInt("param1");
            }
        }
    }
    public void filterAll() {
        // Example: with teamId 4 it becomes 0, requests tagged "Player Statics" are cancelled, and
        // the tournament list is reloaded for all teams. With teamId 0 nothing is sent.
        if(teamId != 0){
            teamId = 0;
            RequestManager.getInstance(getActivity()).getRequestQueue().cancelAll("Player Statics");
            loadTournamentMvp();
        }
    }
}
