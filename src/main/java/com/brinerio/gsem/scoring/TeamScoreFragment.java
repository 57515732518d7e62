/*
 * Renders one team's innings scorecard from JSON passed in the fragment arguments. onCreateView
 * binds the views and clears the three row lists. It then parses "teamDetails", builds the
 * batting, bowling and fall-of-wickets lists, and fills the header totals. Player rows come next
 * through populateScores, then wicket rows through loadWicketsFallen. The recyclers must be set up
 * before any rows are added, because adding rows calls notifyDataSetChanged on the adapters that
 * setup creates. Any exception in that sequence stops the remaining steps and shows a toast, but
 * the view is still returned and the screen is still tracked.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamScoreFragment extends Fragment {

    /**
     * TeamScoreFragment_ViewBinding fills in these views when ButterKnife.bind runs in
     * onCreateView.
     */
    RecyclerView battingRecyclerView;

    RecyclerView bowlingRecyclerView;

    RecyclerView WicketFallenRecycler;

    LinearLayout wicketFallenLayout;

    TextView teamRuns;

    TextView teamWickets;

    TextView totalOvers;

    TextView extraRuns;

    TextView extrasInfo;

    TextView totalInfo;

    /**
     * These row lists are fields that outlive a destroyed view, so onCreateView clears them before
     * the first rows are re-added; without that, a second view creation would show each row twice.
     */
    private List<ScoreSettings> battingList = new ArrayList<>();
    private List<ScoreSummary> bowlingList = new ArrayList<>();
    private List<PlayerInfo> wicketList = new ArrayList<>();

    private WicketFallenAdapter wicketAdapter;
    private BattingScoreAdapter battingAdapter;
    private BowlingScoreAdapter bowlingAdapter;
    private JSONObject teamDetails;
    private String wicketDetails = "";

    /**
     * Builds the batting adapter over battingList and seeds it with the heading row, which sits at
     * index 0 because it goes in before any player rows. Nested scrolling is turned off so this
     * list does not scroll on its own inside its parent.
     */
    private void setupBattingRecycler() {
        battingAdapter = new BattingScoreAdapter(getContext(), battingList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        battingRecyclerView.setLayoutManager(mLayoutManager);
        battingRecyclerView.setItemAnimator(new DefaultItemAnimator());
        battingRecyclerView.setAdapter(battingAdapter);
        battingRecyclerView.setNestedScrollingEnabled(false);

        addDummyBatsman();
    }

    /**
     * Same steps as the batting setup, over bowlingList, with its own first row flagged active.
     */
    private void setupBowlingRecycler() {
        bowlingAdapter = new BowlingScoreAdapter(getContext(), bowlingList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        bowlingRecyclerView.setLayoutManager(mLayoutManager);
        bowlingRecyclerView.setItemAnimator(new DefaultItemAnimator());
        bowlingRecyclerView.setAdapter(bowlingAdapter);
        bowlingRecyclerView.setNestedScrollingEnabled(false);

        addDummyBowler();
    }

    /**
     * No first row here; the list stays empty unless loadWicketsFallen adds rows. The adapter gets
     * the activity as its context rather than getContext().
     */
    private void setupWicketRecycler() {
        wicketAdapter = new WicketFallenAdapter(getActivity(), wicketList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        WicketFallenRecycler.setLayoutManager(mLayoutManager);
        WicketFallenRecycler.setItemAnimator(new DefaultItemAnimator());
        WicketFallenRecycler.setAdapter(wicketAdapter);
        WicketFallenRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Must run after battingAdapter is assigned, or the notify call would throw
     * NullPointerException.
     */
    private void addDummyBatsman() {
        ScoreSettings entry = new ScoreSettings();
        entry.setHeading(true);

        battingList.add(entry);
        battingAdapter.notifyDataSetChanged();
    }

    private void addDummyBowler() {
        ScoreSummary entry = new ScoreSummary();
        entry.setActive(true);

        bowlingList.add(entry);
        bowlingAdapter.notifyDataSetChanged();
    }

    /**
     * Appends one row per batsman and one per bowler; empty arrays add nothing and skip the
     * notify, leaving only the first rows. Every number arrives as a string and is parsed, so a
     * RUNS value of "12.5" throws NumberFormatException. That is not a JSONException, so it
     * escapes to onCreateView unchanged. A missing key makes getString throw JSONException, which
     * is rewrapped below. Rows added before a failure stay in the list.
     */
    private void populateScores(JSONArray batsmanArray, JSONArray bowlerArray) throws Exception {
        try{
            if (batsmanArray.length() > 0) {
                for (int i = 0; i < batsmanArray.length(); i++) {
                    JSONObject json_obj = batsmanArray.getJSONObject(i);
                    ScoreSettings entry = new ScoreSettings();

                    entry.setLabel(json_obj.getString("FULL_NAME"));
                    entry.setRuns(Integer.valueOf(json_obj.getString("RUNS")));
                    entry.setBalls(Integer.valueOf(json_obj.getString("BALLS")));
                    entry.setFours(Integer.valueOf(json_obj.getString("4S")));
                    entry.setSixes(Integer.valueOf(json_obj.getString("6S")));
                    entry.setLevel(Float.valueOf(json_obj.getString("STRIKE_RATE")));
                    // "NOT OUT" is kept as is; otherwise HOW_OUT wins when present, else OUT_TEXT
                    // is used. For OUT_TEXT "run out" with no HOW_OUT key, the row gets "run out".
                    if (json_obj.getString("OUT_TEXT").equals("NOT OUT"))
                        entry.setImageUrl(json_obj.getString("OUT_TEXT"));
                    else if (json_obj.has("HOW_OUT"))
                        entry.setImageUrl(json_obj.getString("HOW_OUT"));
                    else
                        entry.setImageUrl(json_obj.getString("OUT_TEXT"));

                    battingList.add(entry);
                }
                battingAdapter.notifyDataSetChanged();
            }

            if (bowlerArray.length() > 0) {
                for (int i = 0; i < bowlerArray.length(); i++) {
                    JSONObject json_obj = bowlerArray.getJSONObject(i);
                    ScoreSummary entry = new ScoreSummary();

                    // Bowler values are parsed the same way as batting ones; each setter is paired
                    // with the key on its own line.
                    entry.setLabel(json_obj.getString("FULL_NAME"));
                    entry.setBalls(Integer.valueOf(json_obj.getString("RUNS")));
                    entry.setTarget(Float.valueOf(json_obj.getString("ECONOMY")));
                    entry.setWickets(Integer.valueOf(json_obj.getString("MAIDEN")));
                    entry.setRuns(Integer.valueOf(json_obj.getString("WICKETS")));
                    entry.setRunRate(Float.valueOf(json_obj.getString("OVERS")));

                    bowlingList.add(entry);
                }
                bowlingAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Only the message survives the rewrap, so onCreateView's catch sees a plain Exception
            // without the JSON cause.
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Stores both raw JSON strings unparsed; onCreateView parses them, so bad JSON surfaces only
     * when the view is created.
     */
    public static TeamScoreFragment newInstance(String teamDetails, String wicketDetails) {
        TeamScoreFragment teamScoreFragment = new TeamScoreFragment();

        Bundle args = new Bundle();
        args.putString("teamDetails", teamDetails);
        args.putString("wicketDetails", wicketDetails);

        teamScoreFragment.setArguments(args);
        return teamScoreFragment;
    }

    /**
     * Leaves out "wicketDetails", so getString returns null in onCreateView and loadWicketsFallen
     * hides the wickets section.
     */
    public static TeamScoreFragment newInstance(String teamDetails) {
        TeamScoreFragment teamScoreFragment = new TeamScoreFragment();

        Bundle args = new Bundle();
        args.putString("teamDetails", teamDetails);

        teamScoreFragment.setArguments(args);
        return teamScoreFragment;
    }

    /**
     * Hides the section for null or an empty array "[]" and shows it otherwise. Visibility is set
     * before the loop, so a malformed entry part way through leaves the section shown with the
     * rows added so far. That JSONException is only logged, never passed to onCreateView. Text
     * that is not a JSON array fails at parsing and leaves the visibility as it was.
     */
    private void loadWicketsFallen(String wickets) {
        JSONArray wickersArray;
        if (wickets == null) {
            wicketFallenLayout.setVisibility(View.GONE);
            return;
        }
        try {

            wickersArray = new JSONArray(wickets);
            if (wickersArray.length() <= 0) {
                wicketFallenLayout.setVisibility(View.GONE);
            } else
                wicketFallenLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < wickersArray.length(); i++) {
                JSONObject json_obj = wickersArray.getJSONObject(i);

                PlayerInfo info = new PlayerInfo(json_obj);

                wicketList.add(info);
                // Notifies once per added row rather than once after the loop.
                wicketAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_team_scores, container, false);
        ButterKnife.bind(this, view);

        battingList.clear();
        bowlingList.clear();
        wicketList.clear();

        try {
            // If getArguments() returns null this line throws inside the try, so a fragment built
            // without newInstance shows the error toast.
            teamDetails = new JSONObject(getArguments().getString("teamDetails"));
            wicketDetails = getArguments().getString("wicketDetails");

            // Must come before populateScores and loadWicketsFallen, which notify these adapters.
            setupBattingRecycler();
            setupBowlingRecycler();
            setupWicketRecycler();

            // Header values are read as strings; a missing key stops here, before any player rows
            // are added.
            teamRuns.setText(teamDetails.getString("runs"));
            teamWickets.setText(teamDetails.getString("wickets"));
            totalOvers.setText(teamDetails.getString("over_str"));
            extraRuns.setText(teamDetails.getString("extras"));
            // Joins extras and their breakdown with two spaces; for example, "12" and "(w 6, lb
            // 6)" give "12  (w 6, lb 6)".
            extrasInfo.setText(teamDetails.getString("extras") + "  " + teamDetails.getString("extras_by_types"));
            totalInfo.setText(teamDetails.getString("run_str"));

            populateScores(teamDetails.getJSONArray("batsman"), teamDetails.getJSONArray("bowler"));
            loadWicketsFallen(wicketDetails);
        } catch (Exception e) {
            e.printStackTrace();
            // Catches any failure above, whether from JSON, number parsing or missing arguments;
            // views and rows set before the failure keep their values.
            Toast.makeText(getContext(), "Some error occured. Try again later", Toast.LENGTH_SHORT).show();
        }

        // Runs even after an error, since it sits outside the try.
        AppHelper.trackScreen(getActivity(), "Team Score");
        return view;
    }

}
