/*
 * Shows a tournament's bowling leaderboard through BowlerAdapter, with a horizontal team picker
 * that filters it to one team. onCreateView binds views via the binding class, sets up adapters
 * over the shared teams and players lists, builds the shimmer, and then launches loadStatistics
 * and loadTeams as separate server calls. Choosing a team sets teamId and reloads. filterAll, run
 * when the allTeams view is clicked, resets teamId to 0 and reloads. statsRequest numbers each
 * statistics call so that only the newest reply is applied.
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

import butterknife.ButterKnife;

import com.ethanhua.skeleton.SkeletonScreen;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.tournament.TeamDetails;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentLeaderBoardBestBowler extends android.support.v4.app.Fragment {

    /**
     * Package-private so the generated binding can assign them. They are null until binding and
     * after unbind.
     */
    RecyclerView teamRecyclerView;
    RecyclerView playerDetailsRecycler;
    BowlerAdapter playerAdapter;
    TeamListAdapter teamAdapter;
    SkeletonScreen shimmer;
    FrameLayout filter;
    LinearLayout teamRecyclerLayout;
    LinearLayout allTeams;
    FrameLayout back_button;
    TextView no_value;
    ProgressBar progress_bar;

    /*DATA  */
    ArrayList<TeamDetails> teams = new ArrayList<>();
    /**
     * The adapters were built on these two lists. The load methods empty and refill the same
     * instances and then notify the adapter.
     */
    ArrayList<PlayerSixStats> players = new ArrayList<>();
    int tournamentId = 0;
    /**
     * Sent as TEAM_ID: 0 at first and after filterAll, otherwise the id of the last team picked.
     */
    int teamId = 0;
    /** Number of the latest statistics request; only its response is applied. */
    int statsRequest = 0;

    private Listener listener;

    public FragmentLeaderBoardBestBowler() {
        // Required empty public constructor
    }

    public static FragmentLeaderBoardBestBowler newInstance(int tournamentId) {
        FragmentLeaderBoardBestBowler fragment = new FragmentLeaderBoardBestBowler();
        Bundle args = new Bundle();
        // "param1" must match the key read in onCreate(Bundle). With no arguments, tournamentId stays 0
        // and goes out as TOURNAMENT_ID.
        args.putInt("param1", tournamentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_leaderboard_best_bowler, container, false);
        // Must precede every line below that uses a view field, since this is what assigns them.
        ButterKnife.bind(FragmentLeaderBoardBestBowler.this, v);

        // Only a successful loadTeams reply enables it, so the picker stays closed while the team
        // list is empty.
        filter.setEnabled(false);

        teamRecyclerView.setHasFixedSize(true);
        playerDetailsRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager teamLayoutManger =
                new LinearLayoutManager(getActivity(),
                        LinearLayoutManager.HORIZONTAL, false);
        RecyclerView.LayoutManager playerLayoutManger = new LinearLayoutManager(getActivity());
        teamRecyclerView.setLayoutManager(teamLayoutManger);
        playerDetailsRecycler.setLayoutManager(playerLayoutManger);

        teamAdapter = new TeamListAdapter(teams, getContext(), new TeamListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes teams, which this adapter displays. That team's id becomes the
                // filter, the picker is hidden and the bowler list reloads.
                teamId = teams.get(position).getTeamId();
                teamRecyclerLayout.setVisibility(View.GONE);
                loadStatistics();
            }

            public void onNoOpSelected() {
            }
        });

        playerAdapter = new BowlerAdapter(players, getContext(), new BowlerAdapter.OnBowlerClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        teamRecyclerView.setAdapter(teamAdapter);

        playerDetailsRecycler.setAdapter(playerAdapter);

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker from any non-VISIBLE state and closes it with GONE when it is
                // VISIBLE.
                teamRecyclerLayout.setVisibility(teamRecyclerLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        // skeleton placeholder shown over the player list while it loads
        com.ethanhua.skeleton.RecyclerViewSkeletonScreen.Builder shimmerBuilder = com.ethanhua.skeleton.Skeleton.bind(playerDetailsRecycler);
        shimmerBuilder.load(R.layout.skeleton_leader_board);
        shimmerBuilder.adapter(playerAdapter);
        shimmerBuilder.shimmer(true);
        shimmerBuilder.color(R.color.shimmer_color_for_image);
        shimmerBuilder.angle(0);
        shimmerBuilder.duration(500);
        // shimmer must be built before the loadStatistics call below, because loadStatistics
        // begins with shimmer.show().
        shimmer = shimmerBuilder.show();

        // The two requests proceed independently and may return in any order. The first statistics
        // call is made with teamId 0.
        loadStatistics();
        loadTeams();

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        return v;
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
            tournamentId = getArguments().getInt("param1");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface Listener {
    }

    /**
     * Posts DEVICE_KEY, TOURNAMENT_ID and TEAM_ID to get-tournament-statistics and replaces
     * players with leader_board_data.bowler. Meanwhile the skeleton shows and the old rows are
     * cleared.
     */
    final void loadStatistics() {
        // Two quick team taps produce requests 1 and 2. When reply 1 arrives, statsRequest is
        // already 2, so the check in onResult discards it.
        final int request = ++statsRequest;
        shimmer.show();
        players.clear();
        playerAdapter.notifyDataSetChanged();
        JSONObject data = new JSONObject();
        try {
            data.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            data.put("TOURNAMENT_ID", tournamentId);
            data.put("TEAM_ID", teamId);
        } catch (Exception ex) {
        }
        AppHelper.callApi("Tournament", "get-tournament-statistics", data.toString(), "Player Statics", getContext(), new JSONCallback() {
            @Override
            public void onResult(Object result) {
                if (request != statsRequest) {
                    return;
                }
                // These sit before the try, so the loading views close even when ret is non-zero
                // or parsing throws. players then remains empty and no_value is not updated.
                shimmer.hide();
                progress_bar.setVisibility(View.GONE);
                try {
                    JSONObject res = (JSONObject) result;
                    if (res.getInt("ret") == 0) {
                        JSONObject leaderBoard = res.getJSONObject("leader_board_data");
                        // Parsing into a separate list means a bad entry leaves players empty
                        // rather than half filled.
                        ArrayList<PlayerSixStats> bowler = new ArrayList<>();
                        JSONArray scoreArray = leaderBoard.getJSONArray("bowler");
                        for (int i = 0; i < scoreArray.length(); i++) {
                            JSONObject playerData = scoreArray.getJSONObject(i);
                            bowler.add(new PlayerSixStats(playerData));
                        }
                        players.clear();
                        players.addAll(bowler);
                        playerAdapter.notifyDataSetChanged();
                        // no_value is shown for an empty bowler array and hidden for a non-empty
                        // one.
                        if (bowler.size() == 0) {
                            no_value.setVisibility(View.VISIBLE);
                        } else {
                            no_value.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the joined teams for the picker without any stale-reply check. onCreateView is its
     * only caller.
     */
    private void loadTeams() {
        JSONObject data = new JSONObject();
        try {
            data.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            data.put("TOURNAMENT_ID", tournamentId);
        } catch (Exception ex) {
        }
        AppHelper.callApi("Tournament", "get-tournament-joined-teams", data.toString(), "MVP TeamList", getContext(), new JSONCallback() {
            @Override
            public void onResult(Object result) {
                try {
                    JSONObject teamList = (JSONObject) result;
                    if (teamList.getInt("ret") == 0) {
                        ArrayList<TeamDetails> newTeam = new ArrayList<>();
                        JSONArray teamarr = teamList.getJSONArray("team_list");
                        for (int i = 0; i < teamarr.length(); i++) {
                            JSONObject teamObj = teamarr.getJSONObject(i);
                            newTeam.add(new TeamDetails(teamObj));
                        }
                        teams.clear();
                        teams.addAll(newTeam);
                        teamAdapter.notifyDataSetChanged();
                        // Only reached for ret 0 with every team parsed, so on failure the filter
                        // remains disabled.
                        filter.setEnabled(true);
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Runs from the allTeams click handler in the binding. With teamId already 0 it does nothing;
     * otherwise it drops the filter and refetches, leaving the picker's visibility untouched.
     */
    public void filterAll() {
        if (teamId != 0) {
            teamId = 0;
            loadStatistics();
        }
    }
}
