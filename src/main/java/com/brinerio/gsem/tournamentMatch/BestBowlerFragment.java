/*
 * Shows one tournament award picker. The title passed in sets the heading and image, and a spinner
 * lists the tournament's joined teams behind a "Select Team" entry. Choosing a team loads that
 * team's players into a horizontal list. Team and player replies, row selection and the next
 * button are handled by separate listener and callback classes that work on this fragment's
 * fields.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.scoring.PlayerScoreCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BestBowlerFragment extends InteractionFragment{
  LinearLayout linearRecyclerItems;
  ImageView awardImage;
  ProgressBar progressBar;
  TextView textTitle;
  RecyclerView.Adapter playersAdapter;
  private String matchKey;
  private String awardCode;
  ArrayList<PlayerScoreCard> playerList = new ArrayList<>();
  TextView nextButton;
  int selectedIndex;
  private RecyclerView playersList;
  String selectedTeamName;
  Spinner teamSpinner;
  int selectedPosition = 0;
  int defaultLimit = 6;
  String logTag = "myTeamView";
  int selectedTeamId = 0;
  String filterText = "";
  List<FixtureGroup> teamList = new ArrayList<>();
  TeamSpinnerAdapter teamSpinnerAdapter;
  String subtitle;
  int awardTeamId;
  String awardTitle;
  String playerName;
  String tournamentId;


  public BestBowlerFragment() {
  }

  /**
   * Needs tournamentId from onCreate, and JSON put errors are swallowed. The reply goes to
   * BestBowlerTeamsCallback.
   */
  private void loadJoinedTeams() {
    JSONObject tournamentMap = new JSONObject();
    try {
      tournamentMap.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
      tournamentMap.put("TOURNAMENT_ID", tournamentId);

    } catch (Exception e) {
    }
    AppHelper.callApi("Tournament", "get-tournament-joined-teams", tournamentMap.toString(), logTag, getActivity(), new BestBowlerTeamsCallback(this));
  }

  /**
   * Keys do not follow parameter order: param1 is stored as "param2" and read back as
   * tournamentId, param2 as "param5" (awardTitle), and param3 as "param4" (awardTeamId).
   * ActivityTournMatchFlow passes the award's message as param2 and its code as param3.
   */
  public static BestBowlerFragment newInstance(String param1,String param2, int param3) {
    BestBowlerFragment fragment = new BestBowlerFragment();
    Bundle args = new Bundle();
    args.putString("param2", param1);
    args.putInt("param4", param3);
    args.putString("param5", param2);
    fragment.setArguments(args);
    return fragment;
  }

  // Lets the team spinner listener start the private players request.
  static void requestTeamPlayers(BestBowlerFragment fragment, int teamId) {
    fragment.loadTeamPlayers(teamId);
  }

  /**
   * Requests the players of one team in this tournament; the reply goes to
   * BestBowlerPlayersCallback.
   */
  void loadTeamPlayers(int teamid) {
    JSONObject tournamentMap = new JSONObject();
    try {
      tournamentMap.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
      tournamentMap.put("TOURNAMENT_ID", tournamentId);
      tournamentMap.put("TEAM_ID", teamid);
    } catch (Exception e) {
    }
    AppHelper.callApi("Tournament", "tournament-joined-team-players", tournamentMap.toString(), logTag, getContext(), new BestBowlerPlayersCallback(this));

  }
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View myView=  inflater.inflate(R.layout.fragment_best_bowler, container, false);
    // Binding fills textTitle, awardImage, progressBar and linearRecyclerItems, so it has to run
    // before they are used below.
    ButterKnife.bind(this, myView);
    nextButton=myView.findViewById(R.id.next_btn);
    teamSpinner  = myView.findViewById(R.id.all_players_list);
    textTitle.setText(awardTitle);
    // Exact, case-sensitive title match; any other title keeps the layout's default background.
    // awardTitle must not be null here, and onCreate sets it only when arguments exist.
    if(awardTitle.equals("Man of the tournament")){
      awardImage.setBackgroundResource(R.drawable.manofthematch);
    }else if(awardTitle.equals("Best Batsman")){
      awardImage.setBackgroundResource(R.drawable.bestbatsman);
    }else if(awardTitle.equals("Best Bowler")){
      awardImage.setBackgroundResource(R.drawable.bestbowler);
    }
    progressBar.setVisibility(View.GONE);
    nextButton.setOnClickListener(new AwardSubmitListener(this));
    playersList = myView.findViewById(R.id.players_list);
    playersList.setNestedScrollingEnabled(true);
    LinearLayoutManager mLinearLayoutManagerL = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    playersList.setLayoutManager(mLinearLayoutManagerL);
    playersList.setHorizontalScrollBarEnabled(true);
    // Added before any fetched team, so the placeholder sits at position 0 with id 0.
    teamList.add(new FixtureGroup("Select Team", 0, new JSONArray()));
    loadJoinedTeams();
    teamSpinnerAdapter = new TeamSpinnerAdapter(getActivity(), R.layout.custom_spinner_teams_list, teamList);
    teamSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
    teamSpinner.setAdapter(teamSpinnerAdapter);
    playersAdapter = new BestBowlerAdapter(getActivity(),playerList,new BowlerRowSelectListener(this));
    playersList.setAdapter(playersAdapter);
    teamSpinner.setOnItemSelectedListener(new BestBowlerSpinnerListener(this));
    AppHelper.trackScreen(getActivity(), "Best Bowler");

    return myView;
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // newInstance never writes "param1" or "param3", so matchKey and awardCode stay null for
    // fragments built there.
    if (getArguments() != null) {
      matchKey = getArguments().getString("param1");
      awardCode = getArguments().getString("param3");
      tournamentId = getArguments().getString("param2");
      awardTeamId = getArguments().getInt("param4");
      awardTitle = getArguments().getString("param5");
    }
  }
}
