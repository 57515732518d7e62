/*
 * Draws a knockout bracket for one tournament from fixture JSON. fetchFixtures requests the
 * fixtures by tournament id and hands FixtureGraphDataCallback this fragment; applyFixtureJson
 * then runs buildRounds, which walks from the entry level to the final. For each slot it creates a
 * circular team image, and for each match before the final a connector box and a status button,
 * pinning them all with one shared ConstraintSet inside the top or bottom container. Rounds share
 * state through fields such as currentRound, currentMatch, matchJson, matchIndex, halfMatchCount,
 * boxWidth and teamColorKey, and every later round anchors its images to the previous round's
 * images kept in bracket. Tapping a button opens a schedule, scorecard or draw dialog chosen by
 * its label; closing a schedule dialog or updating a drawn match clears both containers, resets
 * the trimmed arrays and dimensions, and fetches again.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v4.app.DialogFragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.model.MatchDetails;
import com.brinerio.gsem.model.Squad;
import com.brinerio.gsem.model.Team;
import com.brinerio.gsem.model.Tournament;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.match.ViewFullScoreCardFrag;
import com.brinerio.gsem.utils.MultiTouchListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts must implement OnFragmentInteractionListener or onAttach throws; this fragment is also the
 * listener for the schedule and draw dialogs it opens, and onScheduleClosed and onMatchUpdated
 * rebuild the bracket from a fresh fetch.
 */
public class FixtureGraphFragment extends android.support.v4.app.Fragment implements TournamentScheduleFragment.ScheduleListener,
        MatchDrawDialogFragment.OnMatchUpdatedListener {

    /**
     * These view fields are package-private because FixtureGraphFragment_ViewBinding assigns them
     * when ButterKnife.bind runs in onCreateView; they are null before that and after unbinding.
     */
    LinearLayout wholeView;
    ConstraintLayout topView;
    ConstraintLayout bottomView;
    FrameLayout graphLoad;
    TextView finalMatchBtn;

    String tournamentId;

    /**
     * Set to 2^TOTAL_LEVEL and halved at the top of every round, so within a round it equals the
     * slots of the next round; with 3 levels it goes 8, then 4, 2, 1.
     */
    int matchCount;
    /**
     * Match count of the round being built; after each round it becomes matchCount / 2, so 3
     * levels give rounds of 4, 2 and 1 matches, and a value of 1 in a later round selects the
     * final branch.
     */
    private int halfMatchCount;
    /**
     * Reset to 0 per round and advanced once per team slot; in rounds after the entry level, slot
     * k is placed under match k of the previous round, so it must follow the build order exactly.
     */
    int matchIndex;

    /**
     * Connector width in pixels: loadDimensions sets dp(36) and buildRounds doubles it before
     * every round, so at density 2 the rounds get 144, 288 and 576 px; it must be reloaded before
     * each rebuild.
     */
    int boxWidth;
    int matchMargin;

    int teamImageWidth;
    int teamImageHeight;

    int connectorHeight;
    int connectorMargin;

    /**
     * Working values for the round and match being built: the builder methods write currentMatch
     * and read matchJson, and buildRounds reads currentMatch right after each call.
     */
    Squad currentRound;
    MatchDetails currentMatch;

    JSONObject matchJson;

    /**
     * Rounds built so far, in order; later rounds look up the previous round here by index to
     * anchor their team images.
     */
    Tournament bracket;

    /**
     * Bounds for view ids; generateViewId does not read them.
     */
    int idMin = 100000;
    int idMax = 999999;

    private JSONObject teamJson;
    private JSONObject matchesJson;

    private String requestTag = "fixtureGraph";

    /**
     * Replaced by four level names in onCreateView and on every rebuild; buildRounds slices and
     * prefixes it in place, so it must be reset before buildRounds runs again.
     */
    String[] levelNames = new String[5];
    private String redColor = "red";
    private String blueColor = "blue";
    private String yellowColor = "yellow";
    private String violetColor = "violet";
    private String greenColor = "green";
    /**
     * Colors from the earliest possible round to the final; buildRounds keeps the last TOTAL_LEVEL
     * entries, so the final is green and earlier rounds take the colors before it.
     */
    String[] teamColors = {blueColor, yellowColor, redColor, violetColor, greenColor};
    /**
     * Color of the round being built; getTeamColorRes and addTeamImage map it to resources, and
     * any value they do not test yields green.
     */
    String teamColorKey;
    private float textSize;

    /**
     * Reused for every view: each use first clones the target container's current constraints,
     * adds connections and applies them back.
     */
    ConstraintSet constraintSet = new ConstraintSet();
    OnFragmentInteractionListener listener;

    public interface OnFragmentInteractionListener {
        void onMatchSelected(String action);

        void onFixtureReset();
    }

    /**
     * The "tournamentID" key must match the key read back in onCreate.
     */
    public static FixtureGraphFragment newInstance(String tournamentId) {
        FixtureGraphFragment fragment = new FixtureGraphFragment();
        Bundle args = new Bundle();

        args.putString("tournamentID", tournamentId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound field such as graphLoad is touched below.
        View view = inflater.inflate(R.layout.fragment_tournament_fixture, container, false);
        ButterKnife.bind(this, view);

        FrameLayout contextMenu = view.findViewById(R.id.context_menu);
        FrameLayout backButton = view.findViewById(R.id.back_button);

        // buildRounds slices this array from index 5 - TOTAL_LEVEL, so with these four names 3
        // levels keep S-FINAL and FINAL.
        levelNames = new String[]{"R-1", "Q-FINAL", "S-FINAL", "FINAL"};

        // Must run before the fetch so boxWidth starts from its base value when buildRounds
        // doubles it.
        loadDimensions();

        constraintSet = new ConstraintSet();

        graphLoad.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(new FixtureGraphClickListener(FixtureGraphFragment.this));
        contextMenu.setOnClickListener(new FixtureGraphMenuListener(FixtureGraphFragment.this));

        // The bracket is built later from the API response, so the loader shown above stays until
        // a round is drawn or the JSON fails to parse.
        fetchFixtures();

        new MultiTouchListener().rotateEnabled = false;

        AppHelper.trackScreen(getActivity(), "Fixture Graph");

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here makes a host without the interface break at attach time rather than on
        // first use.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments tournamentId stays null, and JSONObject.put with a null value
            // drops TOURNAMENT_ID from the request.
            tournamentId = getArguments().getString("tournamentID");
        }
    }

    private void fetchFixtures() {
        JSONObject fixData = new JSONObject();

        try {
            // A failure here is only logged, so the request still goes out with whichever keys
            // were added.
            fixData.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            fixData.put("TOURNAMENT_ID", tournamentId);

        } catch (Exception e) {
            Log.d("FixtureFrag", e.getMessage());
        }

        // requestTag labels the request for the API helper; the reply goes to
        // FixtureGraphDataCallback, which is given this fragment.
        AppHelper.callApi("Tournament", "view-tournament-fixtures", fixData.toString(), requestTag, getContext(), new FixtureGraphDataCallback(this));
    }

    /**
     * Builds the whole bracket from one fixtures response: MATCHES maps each level code to an
     * array of match objects and TOTAL_LEVEL gives the round count. Both are read before any view
     * is built, so a missing key only hides the loader.
     */
    void applyFixtureJson(JSONObject fixtureData) {
        try {
            bracket = new Tournament();

            clearBracket();

            matchesJson = fixtureData.getJSONObject("MATCHES");
            buildRounds(fixtureData.getInt("TOTAL_LEVEL"));

            // setRotation is absolute, so rebuilds do not add up turns; children of bottomView are
            // turned back 180 degrees where they are created so images and labels read upright.
            bottomView.setRotation(180);

        } catch (JSONException e) {
            e.printStackTrace();
            graphLoad.setVisibility(View.GONE);
        }
    }

    /**
     * Converts every size to pixels with dp; it is also the reset point for boxWidth, which
     * buildRounds doubles in place.
     */
    private void loadDimensions() {
        matchMargin = dp(40);
        boxWidth = dp(36);

        teamImageHeight = dp(32);
        teamImageWidth = dp(32);

        connectorHeight = dp(62);
        connectorMargin = dp(46);

        textSize = dp(6);
        boxWidth = dp(36);
    }

    /**
     * Sets a 1dp stroke in the round's color on the drawable returned from resources; buildRounds
     * calls it once per round, before addConnectorView loads the same resource for that round's
     * connectors.
     */
    private void applyConnectorStroke() {
        Drawable unwrappedDrawable = getResources().getDrawable(R.drawable.rectangle_top_open);
        LayerDrawable layerDrawable = (LayerDrawable) unwrappedDrawable;
        GradientDrawable rectangleShape = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.stroke_layer);
        rectangleShape.setStroke(dp(1), getResources().getColor(getTeamColorRes()));
    }

    /**
     * Builds rounds strictly in order, because each later round reads the previous one from
     * bracket. roundCount must be 1 to 5: the slices start at 5 - roundCount, and a start outside
     * the four-name levelNames makes copyOfRange throw.
     */
    private void buildRounds(int roundCount) {
        // With 3 levels the names become S-FINAL, FINAL with ENTRY_LEVEL put first, and the colors
        // become red, violet, green, so both arrays hold one entry per round and line up by m.
        levelNames = Arrays.copyOfRange(levelNames, 5 - roundCount, levelNames.length);
        teamColors = Arrays.copyOfRange(teamColors, 5 - roundCount, teamColors.length);
        levelNames = (String[]) org.apache.commons.lang3.ArrayUtils.add(levelNames, 0, "ENTRY_LEVEL");

        // 2^roundCount entry slots, so halfMatchCount is the entry round's match count: 8 slots
        // and 4 matches for 3 levels.
        matchCount = (int) Math.pow(2, roundCount);
        halfMatchCount = matchCount / 2;

        for (int m = 0; m < levelNames.length; m++) {
            // Doubling before the round means even the entry round uses twice the loaded base
            // width.
            boxWidth *= 2;

            // connectTopTeam and populateFinalRound parse getName() as the round number, and
            // getMatchJson keys MATCHES by getCode(), so these two values must keep the forms
            // those reads expect.
            currentRound = new Squad(String.valueOf(m + 1), levelNames[m]);
            matchCount = matchCount / 2;
            matchIndex = 0;

            teamColorKey = teamColors[m];

            applyConnectorStroke();

            // The entry round is tested first, so a one-level tournament, whose single match also
            // has halfMatchCount 1, gets a created button rather than finalMatchBtn.
            if (m == 0) {

                for (int n = 0; n < halfMatchCount; n++) {
                    matchJson = getMatchJson(currentRound.getCode(), n);
                    // Matches below the midpoint go to the top container: with 4 matches, 0 and 1
                    // are top and 2 and 3 bottom.
                    String half = n < halfMatchCount / 2 ? "top" : "bottom";
                    // The flag marks the first match of each half (0 and 2 in that example);
                    // Math.max keeps the modulus at 1 when a single match makes halfMatchCount / 2
                    // zero.
                    buildMatchTeams(n, half, n % Math.max(1, halfMatchCount / 2) == 0);
                    // Stores the 0-based round index, which onMatchButtonClicked turns into
                    // LEVEL_m+1.
                    currentMatch.setWaitingPlayers(m);
                    currentRound.addPlayer(currentMatch);

                    // Connector and button span the two team images whose view ids were stored
                    // with setRanking, so they are added only after both images exist.
                    addConnectorView(half.equals("top") ? topView : bottomView, currentMatch.getPlayers().get(0).getRanking(), currentMatch.getPlayers().get(1).getRanking());
                    addMatchButton(half.equals("top") ? topView : bottomView, currentMatch.getPlayers().get(0).getRanking(), currentMatch.getPlayers().get(1).getRanking());
                }
            } else if (halfMatchCount == 1) {
                matchJson = getMatchJson(currentRound.getCode(), 0);

                // The final puts one team in each container and uses finalMatchBtn from the
                // layout.
                populateFinalRound();
                currentMatch.setWaitingPlayers(m);
                currentRound.addPlayer(currentMatch);

                // Same labels as addMatchButton: without a MATCH_ID it reads Schedule, else
                // COMPLETED, DRAW and ABANDONED give Match Over, Match Drawn and Abandoned, and
                // any other status gives Re-Schedule; onMatchButtonClicked dispatches on this
                // exact text.
                finalMatchBtn.setText(currentMatch.isOnHold() ? (!currentMatch.getMatchStatus().isEmpty() && currentMatch.getMatchStatus().equals("COMPLETED") ? "Match Over" : (!currentMatch.getMatchStatus().isEmpty() && currentMatch.getMatchStatus().equals("DRAW") ? "Match Drawn" : (!currentMatch.getMatchStatus().isEmpty() && currentMatch.getMatchStatus().equals("ABANDONED") ? "Abandoned" : "Re-Schedule"))) : "Schedule");
                // Hidden while LIVE or while either team id is 0; INVISIBLE keeps the layout
                // button's space, unlike the GONE used for created buttons.
                finalMatchBtn.setVisibility(((!currentMatch.getMatchStatus().isEmpty() && currentMatch.getMatchStatus().equals("LIVE")) || currentMatch.getPlayers().get(0).getTeamId() == 0 || currentMatch.getPlayers().get(1).getTeamId() == 0) ? View.INVISIBLE : View.VISIBLE);
                // The tag carries the match to the click handler, which reads its level, match id
                // and team ids.
                finalMatchBtn.setTag(currentMatch);
                // The view found by the clicked id is the clicked button itself, so its label
                // becomes the action.
                finalMatchBtn.setOnClickListener(view -> onMatchButtonClicked(((TextView) wholeView.findViewById(view.getId())).getText().toString(), view));
            } else {
                for (int n = 0; n < halfMatchCount; n++) {
                    matchJson = getMatchJson(currentRound.getCode(), n);
                    // Here halfMatchCount is at least 2, so with 2 matches match 0 goes top and
                    // match 1 bottom.
                    String half = n < halfMatchCount / 2 ? "top" : "bottom";
                    buildRoundMatch(half, n);
                    currentMatch.setWaitingPlayers(m);
                    currentRound.addPlayer(currentMatch);

                    addConnectorView(half.equals("top") ? topView : bottomView, currentMatch.getPlayers().get(0).getRanking(), currentMatch.getPlayers().get(1).getRanking());
                    addMatchButton(half.equals("top") ? topView : bottomView, currentMatch.getPlayers().get(0).getRanking(), currentMatch.getPlayers().get(1).getRanking());
                }
            }

            graphLoad.setVisibility(View.GONE);
            // The next round has half as many matches: 4, then 2, then 1.
            halfMatchCount = matchCount / 2;

            // Added last so the next round finds this round's matches in bracket at index m.
            bracket.addSquad(currentRound);
        }

    }

    /**
     * Builds one entry-round match from matchJson: every one of the two slots gets a team image
     * whatever TEAMS holds, and slots missing from TEAMS keep Team's defaults apart from the image
     * id. A missing TEAM_ID, TEAM_NAME or MATCH_STATUS throws JSONException, which stops the loop
     * and is only printed.
     */
    private void buildMatchTeams(int position, String half, boolean firstHalf) {
        currentMatch = new MatchDetails();

        try {
            if (matchJson.has("MATCH_ID")) {
                currentMatch.setMatchId(matchJson.getInt("MATCH_ID"));
                currentMatch.setPendingRequests(position);
                currentMatch.setMatchStatus(matchJson.getString("MATCH_STATUS"));
            }

            // On hold means the server already holds a match record, which switches the label from
            // Schedule to the status-based texts.
            currentMatch.setOnHold(matchJson.has("MATCH_ID"));

            JSONArray teams = matchJson.has("TEAMS") ? matchJson.getJSONArray("TEAMS") : new JSONArray();

            for (int n = 0; n < 2; n++) {
                Team team = new Team();
                teamJson = teams.length() > n ? teams.getJSONObject(n) : new JSONObject();

                // setRanking stores the new image's view id, not a rank; every constraint in the
                // bracket uses these ids as anchors, and a slot without TEAM_IMAGE_URL passes an
                // empty url.
                team.setRanking(addTeamImage(half, teamJson.length() > 0 && teamJson.has("TEAM_IMAGE_URL") ? teamJson.getString("TEAM_IMAGE_URL") : ""));

                if (teamJson.length() > 0) {
                    team.setTeamId(teamJson.getInt("TEAM_ID"));
                    team.setTeamName(teamJson.getString("TEAM_NAME"));
                }

                // The image is already in the container with an id, so the clone picks it up.
                constraintSet.clone(half.equals("top") ? topView : bottomView);

                connectTeamSlot(team, firstHalf, position, half, n);

                constraintSet.applyTo(half.equals("top") ? topView : bottomView);

                currentMatch.addPlayer(team);
                matchIndex++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chains entry-round images left to right. For the first team of a later match the previous
     * image is the second team of match position - 1, read from currentRound, so matches must be
     * built and added there in order. The bottom container's first image gets no margin; every
     * other link uses matchMargin.
     */
    private void connectTeamSlot(Team team, boolean firstHalf, int position, String half, int pos) {
        // The first team of a half starts at its container's left edge; every other team follows the previous one
        int parent = (firstHalf && pos == 0) ? (half.equals("top") ? topView : bottomView).getId()
                : (pos == 1 ? currentMatch.getPlayers().get(0) : currentRound.getPlayers().get(position - 1).getPlayers().get(1)).getRanking();

        constraintSet.connect(team.getRanking(),
                ConstraintSet.LEFT, parent, (firstHalf && pos == 0) ? ConstraintSet.LEFT : ConstraintSet.RIGHT,
                (firstHalf && pos == 0 && half.equals("bottom")) ? 0 : matchMargin);
    }

    /**
     * Builds one match of a middle round like buildMatchTeams, except that each team image sits
     * centred below a match of the previous round instead of in a chain.
     */
    private void buildRoundMatch(String half, int matchPosition) {
        try {
            currentMatch = new MatchDetails();

            if (matchJson.has("MATCH_ID")) {
                currentMatch.setMatchId(matchJson.getInt("MATCH_ID"));
                currentMatch.setPendingRequests(matchPosition);
                currentMatch.setMatchStatus(matchJson.getString("MATCH_STATUS"));
            }

            currentMatch.setOnHold(matchJson.has("MATCH_ID"));

            JSONArray teams = matchJson.has("TEAMS") ? matchJson.getJSONArray("TEAMS") : new JSONArray();

            for (int m = 0; m < 2; m++) {
                Team team = new Team();
                teamJson = teams.length() > m ? teams.getJSONObject(m) : new JSONObject();

                team.setRanking(addTeamImage(half, teamJson.length() > 0 && teamJson.has("TEAM_IMAGE_URL") ? teamJson.getString("TEAM_IMAGE_URL") : ""));

                if (teamJson.length() > 0) {
                    team.setTeamId(teamJson.getInt("TEAM_ID"));
                    team.setTeamName(teamJson.getString("TEAM_NAME"));
                }

                constraintSet.clone(half.equals("top") ? topView : bottomView);

                if (half.equals("top")) {
                    connectTopTeam(team);
                } else {
                    connectBottomTeam(team);
                }

                constraintSet.applyTo(half.equals("top") ? topView : bottomView);

                currentMatch.addPlayer(team);
                // Advancing per slot ties slot k to previous match k: in the second round, match 1
                // uses previous matches 2 and 3.
                matchIndex++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Places the image connectorMargin below the first team of previous-round match matchIndex and
     * ties its sides to that match's outer edges; with both sides constrained, ConstraintLayout
     * centres it between the two images.
     */
    private void connectTopTeam(Team team) {
        // getName() holds the 1-based round number, so minus 2 indexes the previous round in
        // bracket: round 2 reads index 0, the entry round.
        ArrayList<MatchDetails> finalMatches = bracket.getSquads().get(Integer.parseInt(currentRound.getName()) - 2).getPlayers();
        int parentOne = finalMatches.get(matchIndex).getPlayers().get(0).getRanking();
        int parentTwo = finalMatches.get(matchIndex).getPlayers().get(1).getRanking();

        constraintSet.connect(team.getRanking(),
                ConstraintSet.TOP, parentOne, ConstraintSet.BOTTOM, connectorMargin);
        constraintSet.connect(team.getRanking(),
                ConstraintSet.LEFT, parentOne, ConstraintSet.LEFT);
        constraintSet.connect(team.getRanking(),
                ConstraintSet.RIGHT, parentTwo, ConstraintSet.RIGHT);
    }

    /**
     * Applies the same connections as connectTopTeam to a team in the bottom container; since that
     * container is turned 180 degrees, the image shows above its feeder match on screen.
     */
    private void connectBottomTeam(Team team) {
        ArrayList<MatchDetails> finalMatches = bracket.getSquads().get(Integer.parseInt(currentRound.getName()) - 2).getPlayers();
        int parentOne = finalMatches.get(matchIndex).getPlayers().get(0).getRanking();
        int parentTwo = finalMatches.get(matchIndex).getPlayers().get(1).getRanking();

        constraintSet.connect(team.getRanking(),
                ConstraintSet.TOP, parentOne, ConstraintSet.BOTTOM, connectorMargin);
        constraintSet.connect(team.getRanking(),
                ConstraintSet.LEFT, parentOne, ConstraintSet.LEFT);
        constraintSet.connect(team.getRanking(),
                ConstraintSet.RIGHT, parentTwo, ConstraintSet.RIGHT);
    }

    /**
     * Builds the final from the previous round's two matches: team 0 goes in the top container
     * under previous match 0 and team 1 in the bottom container under previous match 1, matching
     * the halves buildRounds gave them.
     */
    private void populateFinalRound() {
        try {
            currentMatch = new MatchDetails();
            ArrayList<MatchDetails> finalMatches = bracket.getSquads().get(Integer.parseInt(currentRound.getName()) - 2).getPlayers();

            if (matchJson.has("MATCH_ID")) {
                currentMatch.setMatchId(matchJson.getInt("MATCH_ID"));
                // The final is the only match of its level, so its position is 0.
                currentMatch.setPendingRequests(0);
                currentMatch.setMatchStatus(matchJson.getString("MATCH_STATUS"));
            }

            currentMatch.setOnHold(matchJson.has("MATCH_ID"));

            JSONArray teams = matchJson.has("TEAMS") ? matchJson.getJSONArray("TEAMS") : new JSONArray();
            for (int n = 0; n < 2; n++) {
                Team team = new Team();
                teamJson = teams.length() > n ? teams.getJSONObject(n) : new JSONObject();

                String half = n == 0 ? "top" : "bottom";
                team.setRanking(addTeamImage(half, teamJson.length() > 0 && teamJson.has("TEAM_IMAGE_URL") ? teamJson.getString("TEAM_IMAGE_URL") : ""));

                if (teamJson.length() > 0) {
                    team.setTeamId(teamJson.getInt("TEAM_ID"));
                    team.setTeamName(teamJson.getString("TEAM_NAME"));
                }

                constraintSet.clone(half.equals("top") ? topView : bottomView);

                // Both branches of each choice give the same id, so the anchor depends only on n.
                int parentOne = half.equals("top") ? finalMatches.get(n).getPlayers().get(0).getRanking() : finalMatches.get(n).getPlayers().get(0).getRanking();
                int parentTwo = half.equals("top") ? finalMatches.get(n).getPlayers().get(1).getRanking() : finalMatches.get(n).getPlayers().get(1).getRanking();

                constraintSet.connect(team.getRanking(),
                        ConstraintSet.TOP, parentOne, ConstraintSet.BOTTOM, connectorMargin);
                constraintSet.connect(team.getRanking(),
                        ConstraintSet.LEFT, parentOne, ConstraintSet.LEFT);
                constraintSet.connect(team.getRanking(),
                        ConstraintSet.RIGHT, parentTwo, ConstraintSet.RIGHT);

                constraintSet.applyTo(half.equals("top") ? topView : bottomView);

                currentMatch.addPlayer(team);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds an open-topped box under two team images, from the left image's left edge to the right
     * image's right edge, connectorHeight tall with boxWidth as its requested width.
     */
    private void addConnectorView(ConstraintLayout parentView, int leftParent, int rightParent) {
        View connectorBox = new View(getContext());
        // Added before sizing because a new View has no layout params until a parent gives it
        // some.
        parentView.addView(connectorBox);
        connectorBox.requestLayout();
        connectorBox.getLayoutParams().height = connectorHeight;
        connectorBox.getLayoutParams().width = boxWidth;

        int viewId = generateViewId();
        // The id is set before the clone below, since ConstraintSet keys each child's constraints
        // by id.
        connectorBox.setId(viewId);

        // mutate gives this view its own drawable state instead of sharing it with other views
        // loaded from the same resource.
        connectorBox.setBackground(getContext().getDrawable(R.drawable.rectangle_top_open).mutate());

        constraintSet.clone(parentView);
        constraintSet.connect(viewId,
                ConstraintSet.TOP, leftParent, ConstraintSet.BOTTOM, 0);
        constraintSet.connect(viewId,
                ConstraintSet.LEFT, leftParent, ConstraintSet.LEFT);
        constraintSet.connect(viewId,
                ConstraintSet.RIGHT, rightParent, ConstraintSet.RIGHT);

        constraintSet.applyTo(parentView);
    }

    /**
     * Adds the current match's status button 3dp below the left image and centred between both
     * images, tinted with the round color and tagged with currentMatch for the click handler.
     */
    private void addMatchButton(ConstraintLayout parentView, int leftParent, int rightParent) {
        TextView matchBtn = new TextView(getContext());
        parentView.addView(matchBtn);

        matchBtn.setBackground(getResources().getDrawable(R.drawable.bg_rounded));
        matchBtn.setBackgroundTintList(getResources().getColorStateList(getTeamColorRes()));
        matchBtn.setTextColor(getResources().getColor(R.color.colorWhite));
        // The label is also the action key in onMatchButtonClicked, so each text here must match a
        // case there; a match without MATCH_ID reads Schedule.
        matchBtn.setText(currentMatch.isOnHold() ? (!currentMatch.getMatchStatus().isEmpty() && currentMatch.getMatchStatus().equals("COMPLETED") ? "Match Over" : (!currentMatch.getMatchStatus().isEmpty() && currentMatch.getMatchStatus().equals("DRAW") ? "Match Drawn" : (!currentMatch.getMatchStatus().isEmpty() && currentMatch.getMatchStatus().equals("ABANDONED") ? "Abandoned" : "Re-Schedule"))) : "Schedule");

        matchBtn.setTextSize(textSize);
        matchBtn.setPadding(dp(4), dp(2), dp(4), dp(2));

        // Buttons in the rotated bottom container are turned back so their text reads upright.
        if (parentView.getId() == bottomView.getId()) {
            matchBtn.setRotation(180);
        }

        int viewId = generateViewId();
        matchBtn.setId(viewId);
        matchBtn.setTag(currentMatch);

        constraintSet.clone(parentView);
        constraintSet.connect(viewId,
                ConstraintSet.TOP, leftParent, ConstraintSet.BOTTOM, dp(3));
        constraintSet.connect(viewId,
                ConstraintSet.LEFT, leftParent, ConstraintSet.LEFT);
        constraintSet.connect(viewId,
                ConstraintSet.RIGHT, rightParent, ConstraintSet.RIGHT);

        constraintSet.applyTo(parentView);

        // GONE while the match is LIVE or either team id is 0, so no action can start for such a
        // match.
        matchBtn.setVisibility(((!currentMatch.getMatchStatus().isEmpty() && currentMatch.getMatchStatus().equals("LIVE")) || currentMatch.getPlayers().get(0).getTeamId() == 0 || currentMatch.getPlayers().get(1).getTeamId() == 0) ? View.GONE : View.VISIBLE);
        matchBtn.setOnClickListener(view -> onMatchButtonClicked(((TextView) wholeView.findViewById(view.getId())).getText().toString(), view));
    }

    /**
     * Dispatches on the button label, and unknown labels do nothing. Schedule, Re-Schedule and
     * Abandoned open the knockout schedule dialog for the tagged match, Match Over opens its
     * scorecard and Match Drawn opens the draw dialog; each is made non-cancelable, and the
     * schedule and draw dialogs report back to this fragment.
     */
    private void onMatchButtonClicked(String action, View matchBtn) {
        switch (action) {
            case "Schedule":
            case "Re-Schedule":
                MatchDetails matchDetails = (MatchDetails) matchBtn.getTag();

                // Level keys are 1-based: the round index stored with setWaitingPlayers becomes
                // LEVEL_1 for the entry round.
                TournamentScheduleFragment k = TournamentScheduleFragment.newKnockOutInstance(tournamentId, "LEVEL_" + (matchDetails.getWaitingPlayers() + 1), matchDetails.getMatchId(), matchDetails.getPlayers().get(0).getTeamId(), matchDetails.getPlayers().get(1).getTeamId());
                k.show(getFragmentManager(), "Transfer To");

                k.setCancelable(false);
                k.setScheduleListener(this);
                break;
            case "Match Over":
                DialogFragment fullScoreCardFrag = ViewFullScoreCardFrag.newInstance(((MatchDetails) matchBtn.getTag()).getMatchId());
                fullScoreCardFrag.show(getFragmentManager(), "Full Scorecard");
                fullScoreCardFrag.setCancelable(false);
                break;
            case "Abandoned":
                MatchDetails abandonedMatch = (MatchDetails) matchBtn.getTag();

                TournamentScheduleFragment k2 = TournamentScheduleFragment.newKnockOutInstance(tournamentId, "LEVEL_" + (abandonedMatch.getWaitingPlayers() + 1), abandonedMatch.getMatchId(), abandonedMatch.getPlayers().get(0).getTeamId(), abandonedMatch.getPlayers().get(1).getTeamId());
                k2.show(getFragmentManager(), "Transfer To");

                k2.setCancelable(false);
                k2.setScheduleListener(this);
                break;
            case "Match Drawn":
                MatchDrawDialogFragment drawDialogFragment = MatchDrawDialogFragment.newInstance(((MatchDetails) matchBtn.getTag()).getMatchId(), tournamentId);
                drawDialogFragment.show(getFragmentManager(), "Full Scorecard");
                drawDialogFragment.setCancelable(false);
                drawDialogFragment.setListener(this);
                break;
        }
    }

    /**
     * Tests blue, yellow, violet and red in turn; every other key, green included, yields the
     * green resource.
     */
    private int getTeamColorRes() {
        return teamColorKey.equals(blueColor) ? R.color.fixtureBlueTeam :
                teamColorKey.equals(yellowColor) ? R.color.fixtureYellowTeam :
                        teamColorKey.equals(violetColor) ? R.color.fixtureVioletTeam :
                                teamColorKey.equals(redColor) ? R.color.fixtureRedTeam :
                                        R.color.fixtureGreenTeam;
    }

    /**
     * Returns an id that no other generated view shares.
     */
    private int generateViewId() {
        return ViewCompat.generateViewId();
    }

    private void clearBracket() {
    }

    /**
     * Multiplies by the system display density and truncates: at density 2.75, dp(36) gives 99 and
     * dp(6) gives 16. Being static and context-free, it works before the fragment is attached.
     */
    public static int dp(int value) {
        return (int) (value * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Adds a circular team image to the top or bottom container, turning it upright in the rotated
     * bottom one, loads imageArr with the round's placeholder drawable, sizes it and returns its
     * new view id, which callers store as the team's ranking and use as an anchor.
     */
    private int addTeamImage(String half, String imageArr) {
        ImageView teamImage = new CircleImageView(getContext());

        if (half.equals("top")) {
            topView.addView(teamImage);
        } else {
            bottomView.addView(teamImage);
            teamImage.setRotation(180);
        }

        teamImage.requestLayout();

        AppHelper.loadImageWithPlaceholder(getContext(), teamImage, imageArr,
                teamColorKey.equals(blueColor) ? R.drawable.fixture_blue_team :
                        teamColorKey.equals(yellowColor) ? R.drawable.fixture_yellow_team :
                                teamColorKey.equals(violetColor) ? R.drawable.fixture_violet_team :
                                        teamColorKey.equals(redColor) ? R.drawable.fixture_red_team :
                                                R.drawable.fixture_green_team);

        // Layout params exist here only because the image was added to a container above.
        teamImage.getLayoutParams().height = teamImageHeight;
        teamImage.getLayoutParams().width = teamImageWidth;

        teamImage.setId(generateViewId());

        return teamImage.getId();
    }

    @Override
    public void onScheduleUpdated(boolean isDone) {

    }

    /**
     * Rebuilds from scratch: views are removed, the arrays that buildRounds sliced regain full
     * length and loadDimensions resets boxWidth before fetching; skipping either reset would give
     * wrong slices or ever wider connectors.
     */
    @Override
    public void onScheduleClosed() {
        topView.removeAllViews();
        bottomView.removeAllViews();

        levelNames = new String[]{"R-1", "Q-FINAL", "S-FINAL", "FINAL"};
        teamColors = new String[]{blueColor, yellowColor, redColor, violetColor, greenColor};

        loadDimensions();

        fetchFixtures();
    }

    @Override
    public void onMatchUpdated() {
        // Same rebuild as onScheduleClosed, run when the draw dialog reports a change.
        topView.removeAllViews();
        bottomView.removeAllViews();

        levelNames = new String[]{"R-1", "Q-FINAL", "S-FINAL", "FINAL"};
        teamColors = new String[]{blueColor, yellowColor, redColor, violetColor, greenColor};

        loadDimensions();

        fetchFixtures();
    }

    /**
     * Returns match position of the level's array in MATCHES; a missing level or an index out of
     * range is printed and gives an empty object, which the builders treat as a match without
     * MATCH_ID and with two empty slots.
     */
    private JSONObject getMatchJson(String levelCode, int position) {
        JSONObject mJson = new JSONObject();

        try {
            mJson = matchesJson.getJSONArray(levelCode).getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mJson;
    };
}
