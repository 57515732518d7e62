/*
 * Lists a tournament's fielding leaderboard, optionally narrowed to one team chosen from a
 * horizontal picker. onCreateView binds the views through FragmentBestFielder_ViewBinding,
 * attaches adapters to the shared teams and players lists, builds the skeleton shimmer, and then
 * starts loadStatistics and loadTeams as separate server calls. Tapping a team stores its id in
 * teamId and reloads. allTeams(), called when the allTeams view is clicked, puts teamId back to 0
 * and reloads. Each statistics reply is applied only if its request number is still the latest.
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

public class FragmentBestFielder extends android.support.v4.app.Fragment {
    /**
     * Package-private so the binding class can set them. They are null before binding and again
     * after unbind.
     */
    RecyclerView teamRecyclerView;
    RecyclerView playerDetailsRecycler;
    BestFielderAdapter playerAdapter;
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
     * Both lists are handed to the adapters once. The load methods then refill them in place and
     * call notifyDataSetChanged.
     */
    ArrayList<PlayerSixStats> players = new ArrayList<>();
    int tournamentId = 0;
    /**
     * TEAM_ID for the statistics call: 0 initially and after allTeams(), otherwise the id of the
     * last team tapped.
     */
    int teamId = 0;

    /** Incremented by each loadStatistics call; only the latest request's response is applied. */
    int statisticsRequest = 0;

    private Listener listener;

    public FragmentBestFielder() {
        // Required empty public constructor
    }

    public static FragmentBestFielder newInstance(int tournamentId) {
        FragmentBestFielder fragment = new FragmentBestFielder();
        Bundle args = new Bundle();
        // "param1" has to match the key read in onCreate(Bundle). Without arguments, tournamentId stays 0
        // and is sent as TOURNAMENT_ID.
        args.putInt("param1", tournamentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_best_fielder, container, false);
        // Fills in all the view fields used below, so it has to come first.
        ButterKnife.bind(FragmentBestFielder.this, v);
        // loadTeams enables this only after a successful team list, which keeps the picker shut
        // while there are no teams.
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
                // position is an index into teams, which this adapter shows. The team's id
                // replaces the filter, the picker hides and the leaderboard reloads.
                teamId = teams.get(position).getTeamId();
                teamRecyclerLayout.setVisibility(View.GONE);
                loadStatistics();
            }

            public void onNoOpSelected() {
            }
        });

        playerAdapter = new BestFielderAdapter(players, getContext(), new BestFielderAdapter.BestFielderClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        teamRecyclerView.setAdapter(teamAdapter);

        playerDetailsRecycler.setAdapter(playerAdapter);

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the picker unless it is currently VISIBLE, in which case it hides it with
                // GONE.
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
        // shimmer has to exist before the loadStatistics call below, whose first step is
        // shimmer.show().
        shimmer = shimmerBuilder.show();

        // Both calls are in flight at once and can return in any order. The first leaderboard is
        // for teamId 0.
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
     * Posts DEVICE_KEY, TEAM_ID and TOURNAMENT_ID to get-tournament-statistics and rebuilds
     * players from leader_board_data.fielders. Meanwhile the skeleton is shown and the old rows
     * are removed.
     */
    final void loadStatistics() {
        shimmer.show();
        // If two teams are tapped in a row, the calls get numbers 1 and 2. The first reply then
        // fails the check in onResult, because statisticsRequest is already 2.
        final int request = ++statisticsRequest;
        players.clear();
        playerAdapter.notifyDataSetChanged();
        JSONObject data = new JSONObject();
        try {
            data.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            data.put("TEAM_ID", teamId);
            data.put("TOURNAMENT_ID", tournamentId);
        } catch (Exception ex) {
        }
        AppHelper.callApi("Tournament", "get-tournament-statistics", data.toString(), "Player Statics", getContext(), new JSONCallback() {
            @Override
            public void onResult(Object result) {
                if (request != statisticsRequest) {
                    return;
                }
                // Placed ahead of the try, so the loading views are also hidden for a non-zero ret
                // or a parse failure. In those cases players stays cleared and no_value is not
                // touched.
                shimmer.hide();
                progress_bar.setVisibility(View.GONE);
                try {
                    JSONObject res = (JSONObject) result;
                    if (res.getInt("ret") == 0) {
                        JSONObject leaderBoard = res.getJSONObject("leader_board_data");
                        // Building a separate list means an exception midway through the array
                        // leaves players empty, not partly filled.
                        ArrayList<PlayerSixStats> fielders = new ArrayList<>();
                        JSONArray scoreArray = leaderBoard.getJSONArray("fielders");
                        for (int i = 0; i < scoreArray.length(); i++) {
                            JSONObject playerData = scoreArray.getJSONObject(i);
                            fielders.add(new PlayerSixStats(playerData));
                        }
                        players.clear();
                        players.addAll(fielders);
                        playerAdapter.notifyDataSetChanged();
                        // no_value appears for an empty fielders array and is hidden for any
                        // non-empty one.
                        if (fielders.size() == 0) {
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
     * Loads the joined teams for the picker. It has no stale-reply check, and onCreateView is its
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
                        // Only a ret of 0 with every entry parsed gets here, so any other reply
                        // leaves the filter disabled.
                        filter.setEnabled(true);
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Shares its name with the allTeams view field and is invoked from that view's click handler
     * in the binding. It does nothing when teamId is already 0; otherwise it drops the team filter
     * and reloads, without hiding the picker.
     */
    public void allTeams() {
        if (teamId != 0) {
            teamId = 0;
            loadStatistics();
        }
    }
}
