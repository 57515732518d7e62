/*
 * Shows a tournament's batting leaderboard in a vertical list, with a horizontal team picker that
 * narrows it to one team. onCreateView binds the views through FragmentBestBatsman_ViewBinding,
 * builds both adapters on the shared teams and players lists, creates the skeleton shimmer, and
 * then starts two independent server calls: loadStatistics for the batsman entries and loadTeams
 * for the picker. Tapping a team sets teamId and reloads the statistics. filterAll, reached from
 * the allTeams view's click handler, puts teamId back to 0 and reloads. A statistics reply is
 * applied only when its request number is still the latest, so a slow earlier reply cannot
 * overwrite a newer one.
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

public class FragmentBestBatsman extends android.support.v4.app.Fragment {
    /**
     * These view fields are package-private so FragmentBestBatsman_ViewBinding can assign them.
     * They are null until onCreateView binds the layout, and null again after unbind.
     */
    RecyclerView teamRecyclerView;
    RecyclerView playerDetailsRecycler;
    BatsmanAdapter playerAdapter;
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
     * teams and players are the lists the two adapters were built with. loadTeams and
     * loadStatistics clear and refill these same instances, then notify the adapter, rather than
     * assigning new lists.
     */
    ArrayList<PlayerSixStats> players = new ArrayList<>();
    int tournamentId = 0;
    /**
     * Sent as TEAM_ID. It is 0 at start and after filterAll; otherwise it holds the id of the team
     * last tapped in the picker.
     */
    int teamId = 0;

    /** Incremented by each loadStatistics call; only the latest request's response is applied. */
    int statisticsRequest = 0;

    private Listener listener;

    public FragmentBestBatsman() {
        // Required empty public constructor
    }

    public static FragmentBestBatsman newInstance(int tournamentId) {
        FragmentBestBatsman fragment = new FragmentBestBatsman();
        Bundle args = new Bundle();
        // "param1" must match the key read back in onCreate(Bundle). A fragment built without these
        // arguments keeps tournamentId at 0 and sends that as TOURNAMENT_ID.
        args.putInt("param1", tournamentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_best_batsman, container, false);
        // Assigns every view field used below, so any use of filter, teamRecyclerView or the
        // others before this line would hit null.
        ButterKnife.bind(FragmentBestBatsman.this, v);
        // Stays disabled until loadTeams gets a successful reply and enables it, so the picker
        // can't be opened on an empty team list.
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
                // position indexes teams, the list this adapter displays. The chosen team's id
                // becomes the filter, the picker closes and the statistics reload for that team.
                teamId = teams.get(position).getTeamId();
                teamRecyclerLayout.setVisibility(View.GONE);
                loadStatistics();
            }

            public void onNoOpSelected() {
            }
        });

        playerAdapter = new BatsmanAdapter(players, getContext(), new BatsmanAdapter.OnBatsmanClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        teamRecyclerView.setAdapter(teamAdapter);

        playerDetailsRecycler.setAdapter(playerAdapter);

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the picker: VISIBLE becomes GONE, and any other state, including
                // INVISIBLE, becomes VISIBLE.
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
        // shimmer must be assigned before the first loadStatistics call below, because
        // loadStatistics calls shimmer.show() as its first step.
        shimmer = shimmerBuilder.show();

        // The two requests run independently and may finish in either order. The first statistics
        // load uses teamId 0, since no team can be chosen yet.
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
        // listener is set only when the host implements Listener, and onDetach clears it.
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
     * Shows the skeleton, empties the list, and posts DEVICE_KEY, TEAM_ID and TOURNAMENT_ID to
     * get-tournament-statistics. The reply's leader_board_data.batsman array becomes the new list.
     */
    final void loadStatistics() {
        shimmer.show();
        // Stamps this call with a number. Picking team A then team B gives requests 1 and 2, so
        // when A's reply arrives statisticsRequest is already 2 and the check in onResult drops
        // it.
        final int request = ++statisticsRequest;
        // Clearing here removes the previous selection's rows at once, and the skeleton covers the
        // list until the reply arrives.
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
                // These run before parsing, so the skeleton and progress bar go away even when ret
                // is not 0 or parsing throws. In those cases players stays empty from the clear
                // above, and no_value keeps whatever visibility it had.
                shimmer.hide();
                progress_bar.setVisibility(View.GONE);
                try {
                    JSONObject res = (JSONObject) result;
                    if (res.getInt("ret") == 0) {
                        JSONObject leaderBoard = res.getJSONObject("leader_board_data");
                        // Entries are collected in a separate list first, so a parse error partway
                        // through leaves players empty instead of half filled.
                        ArrayList<PlayerSixStats> batsman = new ArrayList<>();
                        JSONArray scoreArray = leaderBoard.getJSONArray("batsman");
                        for (int i = 0; i < scoreArray.length(); i++) {
                            JSONObject playerData = scoreArray.getJSONObject(i);
                            batsman.add(new PlayerSixStats(playerData));
                        }
                        players.clear();
                        players.addAll(batsman);
                        playerAdapter.notifyDataSetChanged();
                        // An empty batsman array shows no_value; a non-empty one hides it again
                        // after an earlier empty result.
                        if (batsman.size() == 0) {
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
     * Fills the team picker from get-tournament-joined-teams. Unlike loadStatistics it has no
     * request counter, and onCreateView is its only caller.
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
                        // Reached only when ret is 0 and every team parsed; otherwise filter stays
                        // disabled and the picker cannot be opened.
                        filter.setEnabled(true);
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Called from the allTeams click handler in the binding class. When teamId is already 0 it
     * returns without reloading; otherwise it clears the team filter and refetches, leaving the
     * picker's visibility as it is.
     */
    public void filterAll() {
        if (teamId != 0) {
            teamId = 0;
            loadStatistics();
        }
    }
}
