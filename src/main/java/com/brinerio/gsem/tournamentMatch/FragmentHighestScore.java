/*
 * Presents a tournament's highest-score leaderboard through PlayerRankAdapter, with a horizontal
 * team picker that narrows it to one team. onCreateView binds the views via
 * FragmentHighestScore_ViewBinding, attaches adapters to the shared teams and players lists,
 * builds a shimmer from skeleton_highestscore, and then starts loadStatistics and loadTeams in
 * parallel. A team tap sets teamId and reloads. allTeams(), wired to the allTeams view's click,
 * resets teamId to 0 and reloads. A statistics reply takes effect only while its request number is
 * still the newest.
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

public class FragmentHighestScore extends android.support.v4.app.Fragment {

    /**
     * Package-private so the binding class can fill them in. They are null before binding and
     * after unbind.
     */
    RecyclerView teamRecyclerView;
    RecyclerView playerDetailsRecycler;
    PlayerRankAdapter playerAdapter;
    TeamListAdapter teamAdapter;
    SkeletonScreen shimmer;
    FrameLayout filter;
    LinearLayout teamRecyclerLayout;
    LinearLayout allTeams;
    FrameLayout back_button;

    TextView no_value;
    LinearLayout headingLayout;
    ProgressBar progress_bar;

    /*DATA  */
    ArrayList<TeamDetails> teams = new ArrayList<>();
    /**
     * The adapters keep these lists from construction. The load methods clear and refill them in
     * place, then notify the matching adapter.
     */
    ArrayList<PlayerSixStats> players = new ArrayList<>();
    int tournamentId = 0;
    /**
     * Goes out as TEAM_ID: 0 at first and after allTeams(), otherwise the id of the team last
     * tapped.
     */
    int teamId = 0;

    /** Incremented by each loadStatistics call; only the latest request's response is applied. */
    int statisticsRequest = 0;

    private Listener listener;

    public FragmentHighestScore() {
        // Required empty public constructor
    }

    public static FragmentHighestScore newInstance(int tournamentId) {
        FragmentHighestScore fragment = new FragmentHighestScore();
        Bundle args = new Bundle();
        // The "param1" key must match what onCreate(Bundle) reads. A fragment created without arguments
        // keeps tournamentId 0 and sends it as TOURNAMENT_ID.
        args.putInt("param1", tournamentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_highest_score, container, false);
        // Every view field used below is assigned here, so nothing may touch them earlier.
        ButterKnife.bind(FragmentHighestScore.this, v);
        // Enabled by loadTeams only after a successful team reply, so the picker stays closed
        // while no teams are loaded.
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
                // position points into teams, the list this adapter renders. Its team id becomes
                // the filter, the picker hides and the leaderboard reloads.
                teamId = teams.get(position).getTeamId();
                teamRecyclerLayout.setVisibility(View.GONE);
                loadStatistics();
            }

            public void onNoOpSelected() {

            }
        });

        playerAdapter = new PlayerRankAdapter(players, getContext(), new PlayerRankAdapter.PlayerRankClickListener() {
            @Override
            public void onPlayerClick(int position) {
            }
        });
        teamRecyclerView.setAdapter(teamAdapter);

        playerDetailsRecycler.setAdapter(playerAdapter);

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VISIBLE switches to GONE, and any other state, INVISIBLE included, switches to
                // VISIBLE.
                teamRecyclerLayout.setVisibility(teamRecyclerLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });


        // skeleton placeholder shown over the player list while it loads
        com.ethanhua.skeleton.RecyclerViewSkeletonScreen.Builder shimmerBuilder = com.ethanhua.skeleton.Skeleton.bind(playerDetailsRecycler);
        shimmerBuilder.load(R.layout.skeleton_highestscore);
        shimmerBuilder.adapter(playerAdapter);
        shimmerBuilder.shimmer(true);
        shimmerBuilder.color(R.color.shimmer_color_for_image);
        shimmerBuilder.angle(0);
        shimmerBuilder.duration(500);
        // This assignment must come before the loadStatistics call below, since loadStatistics
        // starts with shimmer.show(). This screen uses its own skeleton_highestscore layout.
        shimmer = shimmerBuilder.show();

        // The two calls are independent and can complete in either order. The first leaderboard
        // request uses teamId 0.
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
     * Shows the skeleton, clears the rows, and posts DEVICE_KEY, TOURNAMENT_ID and TEAM_ID to
     * get-tournament-statistics. players is rebuilt from leader_board_data.highest_score.
     */
    final void loadStatistics() {
        shimmer.show();
        // Numbers each call. Tapping two teams quickly yields 1 then 2, so the reply for 1 meets
        // statisticsRequest 2 in onResult and is dropped.
        final int request = ++statisticsRequest;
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
                if (request != statisticsRequest) {
                    return;
                }
                // Runs before the try, so the loading views disappear even for a non-zero ret or a
                // parse error. players then stays empty from the earlier clear, and no_value is
                // left unchanged.
                shimmer.hide();
                progress_bar.setVisibility(View.GONE);
                try {
                    JSONObject res = (JSONObject) result;
                    if (res.getInt("ret") == 0) {
                        JSONObject leaderBoard = res.getJSONObject("leader_board_data");
                        // A separate list keeps players empty, rather than partial, if an entry
                        // throws while parsing.
                        ArrayList<PlayerSixStats> rank = new ArrayList<>();
                        JSONArray scoreArray = leaderBoard.getJSONArray("highest_score");
                        for (int i = 0; i < scoreArray.length(); i++) {
                            JSONObject playerData = scoreArray.getJSONObject(i);
                            rank.add(new PlayerSixStats(playerData));
                        }
                        players.clear();
                        players.addAll(rank);
                        playerAdapter.notifyDataSetChanged();
                        // An empty highest_score array shows no_value; any non-empty result hides
                        // it.
                        if (rank.size() == 0) {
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
     * Populates the picker from get-tournament-joined-teams. There is no request counter here, and
     * it is only called from onCreateView.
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
                        // Reached only on ret 0 with all teams parsed, so a failed reply leaves
                        // the picker unreachable.
                        filter.setEnabled(true);
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Has the same name as the allTeams view field and runs from that view's click handler in the
     * binding. It skips the reload when teamId is already 0; otherwise it clears the filter and
     * refetches, without closing the picker.
     */
    public void allTeams() {
        if (teamId != 0) {
            teamId = 0;
            loadStatistics();
        }
    }
}
