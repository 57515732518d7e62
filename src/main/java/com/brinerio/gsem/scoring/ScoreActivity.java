/*
 * Runs the scoring screen for a single match. It loads match details and scorecard state from the
 * MatchScore API, shows batting, bowling and current-over lists, and lets a scorer build each ball
 * from a keypad of runs, extras and wicket keys. The package-visible apply and parse methods take
 * JSON results and refill the shared lists and status fields. The button handlers and popup menu
 * then read those fields, with matchStatus deciding what the single action button offers. A ball
 * is built in selection fields, converted by updateBallInfo, optionally routed through the wicket
 * sheet and the wagon wheel screen, and posted by sendBallUpdate, while local broadcast receivers
 * feed outside updates back in.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.DialogFragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinerio.dya.R;
import com.brinerio.gsem.BaseActivity;
import com.brinerio.gsem.LiveStreamBottomSheet;
import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.PenaltyRunsFragment;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.WebViewActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.onboarding.OnboardingFragment;
import com.brinerio.gsem.rematch.ActivityReMatch;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreActivity extends BaseActivity implements SelectScorePlayersFragment.PlayersSelectedListener, DialogScoringFragment.ScoringDialogHost,
    OnboardingFragment.OnboardingDismissListener, LiveStreamBottomSheet.Listener, RetiredHurtFragment.OnFragmentInteractionListener,
        AddScoreSettingsDialogFragment.SettingsCallback, AddWagonWheelSettingsDialogFragment.WagonSettingsListener {

    /**
     * Shared ButterKnife action that clears the activated state of each view in a group. The
     * keypad handlers apply it to a whole group before re-activating only the tapped key, so at
     * most one key per group stays selected.
     */
    static final ButterKnife.Action<View> DEACTIVATE_ACTION = (view, index) -> view.setActivated(false);
    String matchDate;
    String totalPlayers;
    String ballType;
    private String userRole;
    /**
     * Compared against TOURNAMENT throughout and overwritten from match_type by applyMatchState.
     * TOURNAMENT changes how awards, re-match and scorer changes are handled.
     */
    String matchType = "MATCH";
    String logTag = "score_activity";
    /**
     * Request code used when starting the wagon wheel screen from openSecondaryForRuns;
     * onActivityResult acts only on results carrying this same code.
     */
    private int requestCode = 1;
    @BindView(R.id.scroll_id) LinearLayout scroll_id;
    @BindView(R.id.team_name_b) TextView teamBName;
    @BindView(R.id.card_view) CardView showBothMatchInfo;
    @BindView(R.id.second_inning_info_card) CardView showSecondInningInfo;
    @BindView(R.id.batting_list) RecyclerView battingRecyclerView;
    @BindView(R.id.bowling_list) RecyclerView bowlingRecyclerView;
    @BindView(R.id.team_name_a) TextView teamAName;
    @BindView(R.id.current_over_info) LinearLayout currentOverInfo;
    /**
     * Looked up by hand in onCreate instead of being bound. Its label switches between Next Ball,
     * Next Over and Re-ball as the ball being built changes, and its enabled and clickable flags
     * are toggled to hold back repeated submissions.
     */
    TextView addScoresButton;
    @BindView(R.id.score_keyboard) LinearLayout scoreKeyboard;
    @BindView(R.id.score_zero) TextView scoreZero;
    @BindView(R.id.score_one) TextView scoreOne;
    @BindView(R.id.score_two) TextView scoreTwo;
    @BindView(R.id.score_three) TextView scoreThree;
    @BindView(R.id.score_four) TextView scoreFour;
    @BindView(R.id.score_five) TextView scoreFive;
    @BindView(R.id.score_six) TextView scoreSix;
    @BindView(R.id.score_seven) TextView scoreSeven;
    @BindView(R.id.score_wide) TextView scoreWide;
    @BindView(R.id.score_nb) TextView scoreNoBall;
    @BindView(R.id.score_wicket) TextView scoreWicket;
    @BindView(R.id.score_byes) TextView scoreByes;
    @BindView(R.id.score_leg_byes) TextView scoreLegByes;
    @BindView(R.id.current_ball_info_layout) LinearLayout currentBallInfoLayout;
    @BindView(R.id.current_ball_info) TextView currentBallInfo;
    @BindView(R.id.score_penalty) TextView scorePenalty;
    @BindView(R.id.teamA_score) TextView teamAScore;
    @BindView(R.id.teamB_score) TextView teamBScore;
    @BindView(R.id.match_result) TextView resultForMatch;
    @BindView(R.id.result_for_match) LinearLayout resultForMatchInfo;
    @BindView(R.id.undoCurrentBallInfo) TextView undoCurrentBallInfo;
    @BindView(R.id.undoBall) TextView undoBall;
    @BindView(R.id.scoreActionButton) Button scoreActionButton;
    @BindView(R.id.nestedScroll) NestedScrollView nestedScroll;
    @BindView(R.id.pageTitle) TextView pageTitle;
    @BindView(R.id.list) RecyclerView overInformation;
    @BindView(R.id.openPopupMenu) FrameLayout openPopupMenu;
    @BindView(R.id.begin_delay) LinearLayout pageLoading;
    @BindView(R.id.hide_touch) LinearLayout hide_touch;
    @BindView(R.id.action_match_complete) Button actionMatchComplete;
    /**
     * Rows for the batting card. parseScorecardPlayers appends to this list and resetScoringState
     * clears it and adds a heading placeholder, so reloading rows without clearing first would
     * duplicate them.
     */
    private ArrayList<ScoreSettings> battingEntries = new ArrayList<>();
    private BattingScoreAdapterNew battingAdapter;
    /**
     * Rows for the bowling card, filled and cleared the same way as battingEntries.
     */
    private ArrayList<ScoreSummary> bowlingEntries = new ArrayList<>();
    /**
     * Balls of the current over, filled by parseOvers in reverse of the server order and shown by
     * CurrentOverAdapter.
     */
    private ArrayList<ScoreModel> overBalls = new ArrayList<>();
    private BowlingScoreAdapterNew bowlingAdapter;
    private CurrentOverAdapter overAdapter;
    /**
     * Candidates for the cameraman chooser, refilled by parseFielders from records of USER_ID,
     * IMAGE_URL and FULL_NAME.
     */
    ArrayList<PlayerScoreCard> fielders = new ArrayList<>();
    /**
     * Key groups for the run buttons, the first extras row and the second extras row; each group
     * is deactivated and recoloured as a whole by the click handlers and the reset helpers.
     */
    List<TextView> scoreRuns;
    List<TextView> scoreExtras;
    List<TextView> scoreExtras1;
    /**
     * Score settings read by updateBallInfo: when wideAllowed is true a wide adds one run on top
     * of the runs taken, and when noBallAllowed is true a no-ball records one extra run instead of
     * none.
     */
    Boolean wideAllowed = false;
    Boolean freeHit = false;
    Boolean noBallAllowed = false;
    Boolean legByesAllowed = false;
    Boolean flagG = false;
    Boolean flagH = false;
    Boolean flagI = false;
    /**
     * Ids of the first two batting rows, captured by showChooseStriker when the server marks both
     * rows or neither row as striker.
     */
    int batsman1Id = 0;
    int batsman2Id = 0;
    Boolean scoreSettingsFlag = false;
    /**
     * Per-team ids from applyMatchInfo, stored through PlayerScoreInfo setters: team_id via
     * setBalls, match_team_id via setRuns and match_score_id via setWickets. addPenaltyRuns reads
     * the batting side's getWickets and retireBowler the fielding side's getRuns.
     */
    PlayerScoreInfo teamA = new PlayerScoreInfo();
    PlayerScoreInfo teamB = new PlayerScoreInfo();
    int matchId = 0;
    private int unusedInt = 0;
    /**
     * Passed as text to the striker dialog in onScoringAction under the key canDeclare.
     */
    String canDeclare = "false";
    String tournamentId = "0";
    String matchStatus = "";
    /**
     * Both squads as first parsed; applyMatchInfo fills it once while isInitialLoad is true and
     * nothing in this class clears it.
     */
    ArrayList<PlayerScoreCard> allPlayers = new ArrayList<>();
    /**
     * Offered as candidates when the scorer of a tournament match is changed from the popup menu.
     */
    ArrayList<PlayerScoreCard> scorerPlayers = new ArrayList<>();
    Boolean isInitialLoad = true;
    /**
     * Squads of the sides batting and bowling in the current inning, rebuilt by parseBatsmen and
     * parseBowlers with selectable players moved to the front. They feed the striker, bowler,
     * wicket, award and broadcaster dialogs.
     */
    ArrayList<PlayerScoreCard> battingPlayers = new ArrayList<>();
    ArrayList<PlayerScoreCard> bowlingPlayers = new ArrayList<>();
    /**
     * Working values for the ball being built. selectedRuns is the tapped run key, and ballRuns is
     * what gets sent as RUNS once updateBallInfo has moved byes, leg byes and plain wides into the
     * extras.
     */
    private int ballRuns = 0;
    private int selectedRuns = 0;
    View lastClickedView;
    /**
     * Extras for the ball being built; the fields ending in 1 hold a second extra, a bye or leg
     * bye added on top of a wide, no-ball or penalty.
     */
    int extraRuns = 0;
    int extraRuns1 = 0;
    /**
     * Tags of the selected extra keys, compared against b, lb, wd, nb and p in updateBallInfo; an
     * empty string means no extra is selected.
     */
    private String selectedExtra = "";
    private String selectedExtra1 = "";
    private String extrasType = "";
    private String extrasType1 = "";
    /**
     * Wagon wheel coordinates returned by the secondary screen. AXIS is sent only when both are
     * non-empty, and sendBallUpdate clears them after every ball.
     */
    private String axisX = "", axisY = "";
    /**
     * Set when applyMatchState sees COMPLETED and whenever openReMatch runs.
     */
    boolean matchEnded = false;
    Context appContext;
    SharedPreferences preferences;
    DialogScoringFragment scoringDialog;
    /**
     * Inning in progress, from current_inning. It is compared with firstInning, which is 1, to
     * decide which side bats: team A in that inning, team B otherwise.
     */
    private int currentInning;
    private int firstInning = 1;
    /**
     * Batter and bowler ids from the scorecard, sent with each ball. bowlerId ends up holding the
     * last entry of the bowler array.
     */
    private int strikerId = 0;
    private int nonStrikerId = 0;
    private int bowlerId = 0;
    /**
     * Dismissal details set by onWicketSelected and sent as FIELDER, HOW_OUT and WHO_OUT by
     * sendBallUpdate.
     */
    int fielderId = 0;
    int whoOutId = 0;
    String howOut = "";
    private Integer overs;
    /**
     * Next ball in the over.ball form sent by the server as next_ball, for example 3.6;
     * updateNextLabel splits it on the dot and compares the part after it with 6.
     */
    private float overValue = 0.1f;
    private String strikerName = "";
    String location = "";
    int groundId = 0;
    double latitude = 0;
    double longitude = 0;
    /**
     * From the scorer flag in match info. It decides whether finishToLiveScore hands over to the
     * live view and which popup entries appear, and it is copied to battingAdapter.hasNonStriker.
     */
    private boolean isScorer = false;
    int scorerId = 0;
    /**
     * Delay in milliseconds before inningsRunnable runs in the second inning; 5000 is five
     * seconds.
     */
    int refreshDelay = 5000;
    /**
     * Created together with the activity, so it posts to the main thread. applyMatchInfo removes
     * any pending inningsRunnable before posting again so that only one copy is ever queued.
     */
    final Handler handler = new Handler();
    String userId = "0";
    int totalPlayersCount = 0;
    boolean teamASubstitutesSet = false;
    boolean teamBSubstitutesSet = false;
    Runnable inningsRunnable;
    int spareCounterA = 0;
    int spareCounterB = 0;
    int spareCounterC = 0;
    int spareCounterD = 0;
    /**
     * wagonWheelEnabled comes from the app setting read in onCreate. wagonForRuns and
     * wagonForDotBalls choose which balls open the wagon wheel in checkDialogBeforeBall.
     */
    boolean wagonWheelEnabled = false;
    boolean wagonForRuns = false;
    boolean wagonForDotBalls = false;
    /**
     * Batting style of the current striker from the scorecard, passed to the wagon wheel screen as
     * OnSideOrOffSide.
     */
    String battingStyle = "";
    boolean hasTournamentAwards = false;
    String pendingNote;
    String secondaryNote;
    AlertDialog alertDialog;
    ViewGroup rootView;
    LinearLayout itemLayout;
    TextView shuttleText;
    TextView itemFromText;

    ViewGroup rootContainer;
    /**
     * Toggled by the wicket key. It sends a ball through the wicket sheet in submitBall and
     * becomes WICKET 1 or 0 in sendBallUpdate.
     */
    boolean isWicketSelected;

    /**
     * Hides the scoring controls and, for non-scorers, hands over to the live score view
     */
    final void finishToLiveScore() {
        // The over strip is made visible first and is hidden again only for non-scorers, so a
        // scorer's view is left as it was.
        currentOverInfo.setVisibility(View.VISIBLE);
        if(!isScorer) {
            currentBallInfoLayout.setVisibility(View.GONE);
            scoreKeyboard.setVisibility(View.GONE);
            scoreActionButton.setVisibility(View.GONE);
            currentOverInfo.setVisibility(View.GONE);

            try {
                // A local broadcast carrying the match id asks a LIVE_SCORE_DIALOG receiver to
                // take over, and the activity then closes. A failure is only logged, which leaves
                // this activity open with its controls hidden.
                Intent intent = new Intent("LIVE_SCORE_DIALOG");
                intent.putExtra("match_id", matchId);
                LocalBroadcastManager.getInstance(ScoreActivity.this).sendBroadcast(intent);
                finish();
            } catch (Exception e) {
                Log.e("error", e.toString());
            } }
    }

    private void updateNextLabel() {
        // Splits the float text on the dot. Example: 3.6 gives over 3 and ball 6, so the label
        // reads Next Over, while 3.2 gives ball 2 and the label reads Next Ball.
        String[] partValue = String.valueOf(overValue).split("\\.");
        String over = partValue[0];
        String ball = partValue[1];
        if (ball.equals("6")) {
            addScoresButton.setText("Next Over");
        } else {
            addScoresButton.setText("Next Ball");
        }
    }

    // to load score settings
    void loadScoreSettings(Boolean noLoad) {
        // With true, the settings are requested from the API and handed to ExtrasSettingsListener.
        // With false, the settings dialog opens with scoreSettingsFlag and cannot be dismissed
        // with back or an outside tap.
        if (noLoad) {
            // to load score settings API
            String params = "";
            try {
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
                jsonParams.put("MATCH_ID", matchId);
                params = jsonParams.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AppHelper.callApi("MatchScore", "get-scorecard-settings", params, logTag, getApplicationContext(), new ExtrasSettingsListener(ScoreActivity.this));

        } else {
            DialogFragment dialogFragment = AddScoreSettingsDialogFragment.newInstance(matchId, scoreSettingsFlag);
            dialogFragment.show(getSupportFragmentManager(), "Score Settings");
            dialogFragment.setCancelable(false);
        }
    }

    /**
     * Each flag drives one key: the first enables or disables the byes key, the second the
     * leg-byes key.
     */
    void setExtrasEnabled(Boolean noExtras, Boolean oneExtra) {
        if (noExtras) {
            scoreByes.setEnabled(true);
        } else {
            scoreByes.setEnabled(false);
        }
        if (oneExtra) {
            scoreLegByes.setEnabled(true);
        } else {
            scoreLegByes.setEnabled(false);
        }

    }

    private void showChooseStriker(JSONArray battingPlayers) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        final View mView = getLayoutInflater().inflate(R.layout.layout_choose_stricker, null);

        CircleImageView playerOne = mView.findViewById(R.id.imgPlayer_one);
        CircleImageView playerTwo = mView.findViewById(R.id.imgPlayer_two);
        TextView txtPlayerOne = mView.findViewById(R.id.player_one_name);
        TextView txtplayerTwo = mView.findViewById(R.id.player_two_name);
        mBuilder.setView(mView);
        String imageOne = "";
        String imageTwo = "";
        String nameOne = "";
        String nameTwo = "";
        try {
            // Reads the first two rows. If a key is missing the remaining reads are skipped,
            // leaving empty names and placeholder images, while any id read before the failure
            // stays set.
            batsman1Id = battingPlayers.getJSONObject(0).getInt("BATSMAN");
            batsman2Id = battingPlayers.getJSONObject(1).getInt("BATSMAN");
            imageOne = battingPlayers.getJSONObject(0).getString("IMAGE_URL");
            imageTwo = battingPlayers.getJSONObject(1).getString("IMAGE_URL");
            nameOne = battingPlayers.getJSONObject(0).getString("FULL_NAME");
            nameTwo = battingPlayers.getJSONObject(1).getString("FULL_NAME");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        txtPlayerOne.setText(nameOne);
        txtplayerTwo.setText(nameTwo);
        AppHelper.loadImageWithPlaceholder(this, playerOne, imageOne, R.drawable.default_player_list_item);
        AppHelper.loadImageWithPlaceholder(this, playerTwo, imageTwo, R.drawable.default_player_list_item);
        // Each picture gets its own listener holding this activity, and the dialog is kept in
        // alertDialog so that code outside this method can reach it.
        playerOne.setOnClickListener(new FirstStrikerClickListener(this));
        playerTwo.setOnClickListener(new SecondStrikerClickListener(this));
        // Builder.show already creates and shows the dialog; its reference is stored before the
        // second show call.
        alertDialog = mBuilder.show();
        alertDialog.show();

    }

    private void parseScorecardPlayers(JSONArray batsmen, JSONArray bowlers) throws Exception {
        try {
            // Rows are appended, not replaced: this method never clears battingEntries or
            // bowlingEntries.
            if (batsmen.length() > 0) {
                for (int i = 0; i < batsmen.length(); i++) {
                    JSONObject bat = batsmen.getJSONObject(i);
                    ScoreSettings battingEntry = new ScoreSettings();
                    // MATCH_BATTING_ID is stored through setTeamId, FULL_NAME through setLabel and
                    // IMAGE_URL through setName.
                    battingEntry.setTeamId(bat.getInt("MATCH_BATTING_ID"));
                    battingEntry.setLabel(bat.getString("FULL_NAME"));
                    battingEntry.setName(bat.getString("IMAGE_URL"));
                    battingEntry.setStriker(bat.getInt("STRIKER") == 1);
                    battingEntry.setBatsmanId(bat.getInt("BATSMAN"));

                    // The flagged striker sets strikerId, battingStyle and strikerName, which the
                    // wagon wheel screen receives. Every other row overwrites nonStrikerId, so
                    // with more than two rows the last non-striker wins.
                    if (bat.getInt("STRIKER") == 1) {
                        strikerId = bat.getInt("BATSMAN");
                        battingStyle = bat.getString("BATTING_STYLE");
                        strikerName = bat.getString("FULL_NAME");
                    } else {
                        nonStrikerId = bat.getInt("BATSMAN");
                    }
                    // These numbers arrive as strings. A non-numeric value throws
                    // NumberFormatException, which is not a JSONException, so it leaves this
                    // method without the rewrap below.
                    battingEntry.setRuns(Integer.valueOf(bat.getString("RUNS")));
                    battingEntry.setFours(Integer.valueOf(bat.getString("4S")));
                    battingEntry.setSixes(Integer.valueOf(bat.getString("6S")));
                    battingEntry.setBalls(Integer.valueOf(bat.getString("BALLS")));
                    battingEntry.setLevel(Float.valueOf(bat.getString("STRIKE_RATE")));
                    battingEntries.add(battingEntry);
                }
                battingAdapter.notifyDataSetChanged();
            }
            // With two or more batters, an ambiguous striker opens the picker using the first two
            // rows. Example: STRIKER values 1 and 1, or 0 and 0, open it; 1 and 0 do not.
            if (batsmen.length() > 1) {
                if (batsmen.getJSONObject(0).getInt("STRIKER") == 1 && (batsmen.getJSONObject(1).getInt("STRIKER") == 1)) {
                    showChooseStriker(batsmen);
                }
                if (batsmen.getJSONObject(0).getInt("STRIKER") == 0 && (batsmen.getJSONObject(1).getInt("STRIKER") == 0)) {
                    showChooseStriker(batsmen);
                }
            }
            if (bowlers.length() > 0) {
                for (int i = 0; i < bowlers.length(); i++) {
                    JSONObject bowl = bowlers.getJSONObject(i);
                    ScoreSummary bowlingEntry = new ScoreSummary();
                    bowlingEntry.setPlayerName(bowl.getString("IMAGE_URL"));
                    bowlingEntry.setInnings(bowl.getInt("MATCH_BOWLING_ID"));
                    // Overwritten on every pass, so after the loop it holds the last bowler in the
                    // array.
                    bowlerId = bowl.getInt("BOWLER");
                    bowlingEntry.setLabel(bowl.getString("FULL_NAME"));
                    // RUNS is stored through setBalls, MAIDEN through setWickets, WICKETS through
                    // setRuns and OVERS through setRunRate; each optional key is applied only when
                    // present.
                    bowlingEntry.setBalls(Integer.valueOf(bowl.getString("RUNS")));
                    if (bowl.has("ECONOMY")) {
                        bowlingEntry.setTarget(Float.valueOf(bowl.getString("ECONOMY")));
                    }
                    if (bowl.has("MAIDEN")) {
                        bowlingEntry.setWickets(Integer.valueOf(bowl.getString("MAIDEN")));
                    }
                    if (bowl.has("WICKETS")) {
                        bowlingEntry.setRuns(Integer.valueOf(bowl.getString("WICKETS")));
                    }
                    // A bowler without an OVERS key is read but never added to the list.
                    if (bowl.has("OVERS")) {
                        bowlingEntry.setRunRate(Float.valueOf(bowl.getString("OVERS")));
                        bowlingEntries.add(bowlingEntry);
                    }
                }
                bowlingAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new Exception(e.getMessage());
        }
    }

    void parseOvers(JSONArray ballDetails, boolean isLastOver) throws Exception {
        // The list is rebuilt from scratch, and each ball is inserted at index 0, which reverses
        // the JSON order. Example: balls a, b, c become c, b, a.
        overBalls.clear();
        try {
            for (int i = 0; i < ballDetails.length(); i++) {
                JSONObject o = ballDetails.getJSONObject(i);
                ScoreModel ball = new ScoreModel();
                if (o.has("OVER")) {
                    ball.setRatio(Float.valueOf(o.getString("OVER")));
                }
                if (o.has("RUNS")) {
                    ball.setCount(Integer.valueOf(o.getString("RUNS")));
                }
                if (o.has("TOTAL_RUNS")) {
                    ball.setOffset(Integer.valueOf(o.getString("TOTAL_RUNS")));
                }
                if (o.has("WICKET")) {
                    ball.setFlag(o.getString("WICKET").equals("1"));
                }
                if (o.has("EXTRAS")) {
                    ball.setValue(Integer.valueOf(o.getString("EXTRAS")));
                }
                if (o.has("EXTRAS_TYPE")) {
                    ball.setLabel(o.getString("EXTRAS_TYPE"));
                }
                if (o.has("EXTRAS1")) {
                    ball.setIndex(Integer.valueOf(o.getString("EXTRAS1")));
                }
                if (o.has("EXTRAS_TYPE1")) {
                    ball.setTag(o.getString("EXTRAS_TYPE1"));
                }
                // Only the first JSON ball, which ends up last in the list, can be enabled, and
                // only when isLastOver is true; every other ball is disabled.
                if (i == 0) {
                    ball.setEnabled(isLastOver);
                } else {
                    ball.setEnabled(false);
                }
                overBalls.add(0, ball);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e.getMessage());
        }
        // The adapter is told about the new list only after the whole array has parsed.
        overAdapter.notifyDataSetChanged();
    }

    // to apply current score/match state
    void applyMatchState(JSONObject result) throws Exception {
        try {
            // The scorecard rows are parsed first, so a bad batsman or bowler array aborts before
            // any status field or control changes.
            parseScorecardPlayers(result.getJSONArray("batsman"), result.getJSONArray("bowler"));
            if (result.has("match_type")) {
                matchType = result.getString("match_type");
            }
            if (result.has("tournament_id")) {
                tournamentId = result.getString("tournament_id");
            }
            // status_str is required, and a missing key throws before the controls are reset. The
            // value stored here is what applyMatchInfo's TOSS check, onScoringAction and the popup
            // menu read later.
            matchStatus = result.getString("status_str");

            if (result.has("TOURNAMENT_COMPLETED")) {
                tournamentCompleted = result.getBoolean("TOURNAMENT_COMPLETED");
            }
            if (result.has("AWARD_AVAILABLE")) {
                awardAvailable = result.getBoolean("AWARD_AVAILABLE");
            }
            if (result.has("AWARD_ISSUED")) {
                awardIssued = result.getBoolean("AWARD_ISSUED");
            }
            // All controls are hidden before the switch so each status only turns on what it
            // needs. An unmapped status leaves c at -1, so no case matches and only the over strip
            // stays visible.
            scoreKeyboard.setVisibility(View.GONE);

            currentBallInfoLayout.setVisibility(View.GONE);
            currentOverInfo.setVisibility(View.VISIBLE);
            scoreActionButton.setVisibility(View.GONE);
            // Statuses are mapped to codes first and to actions second. Example: INNINGS-BREAK
            // gives 5, so the button reads Start match (Innings Break).
            byte c = -1;
            switch (matchStatus) {
                case "DELAYED":
                    c = 6;
                    break;
                case "STRIKER":
                    c = 2;
                    break;
                case "YET-TO-START":
                    c = 0;
                    break;
                case "INNINGS-BREAK":
                    c = 5;
                    break;
                case "NON-STRIKER":
                    c = 3;
                    break;
                case "LIVE":
                    c = 8;
                    break;
                case "SYNC":
                    c = 9;
                    break;
                case "TOSS":
                    c = 1;
                    break;
                case "BREAK":
                    c = 7;
                    break;
                case "COMPLETED":
                    c = 10;
                    break;
                case "BOWLER":
                    c = 4;
                    break;
            }
            switch (c) {
                case 0:
                    scoreActionButton.setText("Yet to start");
                    scoreActionButton.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    scoreActionButton.setText("Toss");
                    scoreActionButton.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    scoreActionButton.setText("Choose Striker");
                    scoreActionButton.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    scoreActionButton.setText("Choose non striker");
                    scoreActionButton.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    scoreActionButton.setText("Choose Bowler");
                    scoreActionButton.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    scoreActionButton.setText("Start match (Innings Break)");
                    scoreActionButton.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    scoreActionButton.setText("Start match (delayed)");
                    scoreActionButton.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    scoreActionButton.setText("Resume (break)");
                    scoreActionButton.setVisibility(View.VISIBLE);
                    break;
                // SYNC and COMPLETED both show COMPLETED and then let updateActionButtonText
                // replace it with the award state; only COMPLETED also sets matchEnded.
                case 9:
                    scoreActionButton.setText("COMPLETED");
                    scoreActionButton.setVisibility(View.VISIBLE);
                    updateActionButtonText();
                    break;
                case 8:
                    // LIVE is the only status that shows the keypad; the action button stays
                    // hidden.
                    scoreKeyboard.setVisibility(View.VISIBLE);

                    currentBallInfoLayout.setVisibility(View.GONE);
                    currentOverInfo.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    matchEnded = true;
                    scoreActionButton.setText("COMPLETED");
                    scoreActionButton.setVisibility(View.VISIBLE);
                    updateActionButtonText();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e.getMessage());
        }
    }

    private void showLoading(boolean noLoading) {
        // Only ever shows the loading view: false does nothing, and nothing in this method hides
        // it.
        if (noLoading)
            pageLoading.setVisibility(View.VISIBLE);
    }

    void parseBatsmen(JSONArray players) throws Exception {
        try {
            // The list is rebuilt on each call. PLAYER_ID is stored through setRuns, USER_ID
            // through setBalls, MATCH_TEAM_PLAYER_ID through setWickets, FULL_NAME through
            // setPlayerId and IMAGE_URL through setTeamName. RUNS, BALLS and STRIKE_RATE go to
            // setFours, setSixes and setAverage.
            battingPlayers.clear();

            for (int index = 0; index < players.length(); index++) {
                JSONObject object = players.getJSONObject(index);
                PlayerScoreCard playerInfo = new PlayerScoreCard();
                playerInfo.setRuns(object.getInt("PLAYER_ID"));
                playerInfo.setBalls(object.getInt("USER_ID"));
                playerInfo.setWickets(object.getInt("MATCH_TEAM_PLAYER_ID"));
                playerInfo.setPlayerId(object.getString("FULL_NAME"));
                playerInfo.setTeamName(object.getString("IMAGE_URL"));
                playerInfo.setStriker(object.getInt("STRIKER") == 1);
                playerInfo.setFours(Integer.valueOf(object.getString("RUNS")));
                playerInfo.setBattingStatus(object.getString("OUT_TEXT"));
                playerInfo.setSixes(Integer.valueOf(object.getString("BALLS")));
                playerInfo.setAverage(Float.valueOf(object.getString("STRIKE_RATE")));
                playerInfo.setBowling(true);

                // to check match batting id or not
                if (object.has("MATCH_BATTING_ID")) {
                    playerInfo.setScore(object.getInt("MATCH_BATTING_ID"));
                }

                // Players still able to bat are placed at the front so dialogs list them first;
                // because each goes to index 0, they end up in reverse of their server order.
                if (playerInfo.getBattingStatus().equals("YET TO BAT") || playerInfo.getBattingStatus().equals("RETIRED HURT")) {
                    battingPlayers.add(0, playerInfo);
                } else {
                    battingPlayers.add(playerInfo);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new Exception(ex.getMessage());
        }
    }

    // to apply match details
    void applyMatchInfo(JSONObject result) throws Exception {
        try {
            // A response containing title is handled as a full load that refreshes match details,
            // team ids and squads; without it, only the inning, next ball, result and score lines
            // change.
            if (result.has("title")) {
                pageTitle.setText(result.getString("title"));
                location = result.getString("location");
                ballType = result.getString("ball_type");
                matchDate = result.getString("date");
                totalPlayers = result.getString("total_players");
                overs = result.getInt("overs");
                userRole = result.getString("user");
                isScorer = result.getBoolean("scorer");
                scorerId = result.getInt("scorer_id");
                if (result.has("ground_id")) {
                    groundId = result.getInt("ground_id");
                }
            }
            // Copied on every load, so the batting adapter follows the scorer flag from the latest
            // full load.
            battingAdapter.hasNonStriker = isScorer;
            currentInning = result.getInt("current_inning");
            // In the second inning inningsRunnable is rescheduled after refreshDelay; removing it
            // first keeps repeated loads from queuing several copies.
            if (currentInning == 2) {
                handler.removeCallbacks(inningsRunnable);
                handler.postDelayed(inningsRunnable, refreshDelay);
            }
            // Parsed as a float, so a non-numeric next_ball throws NumberFormatException rather
            // than the JSONException handled below.
            overValue = Float.valueOf(result.getString("next_ball"));
            String resultText = result.getString("result").trim();
            updateNextLabel();
            resultForMatch.setText(resultText);
            resultForMatchInfo.setVisibility(View.VISIBLE);
            JSONObject teams = result.getJSONObject("team");
            // This local shadows the teamA field, so the field is reached through this.teamA;
            // teamB below works the same way.
            JSONObject teamA = teams.getJSONObject("teamA");
            if (result.has("title")) {
                this.teamA.setName(teamA.getString("name"));
                this.teamA.setImageUrl(teamA.getString("logo"));
                this.teamA.setBalls(teamA.getInt("team_id"));
                this.teamA.setRuns(teamA.getInt("match_team_id"));
                teamAName.setText(teamA.getString("name"));
                if (teamA.has("match_score_id")) {
                    this.teamA.setWickets(teamA.getInt("match_score_id"));
                }
            }
            teamAScore.setText(teamA.getString("run_str") + " " + teamA.getString("over_str"));
            JSONObject teamB = teams.getJSONObject("teamB");
            if (result.has("title")) {
                this.teamB.setName(teamB.getString("name"));
                this.teamB.setImageUrl(teamB.getString("logo"));
                this.teamB.setBalls(teamB.getInt("team_id"));
                this.teamB.setRuns(teamB.getInt("match_team_id"));
                teamBName.setText(teamB.getString("name"));
                if (teamB.has("match_score_id")) {
                    this.teamB.setWickets(teamB.getInt("match_score_id"));
                }
            }
            teamBScore.setText(teamB.getString("run_str") + " " + teamB.getString("over_str"));
            // A side with no runs and no overs, formatted exactly as 0/0 (0.0 Ovs), is shown as
            // Yet to bat instead.
            if ((teamB.getString("run_str") + " " + teamB.getString("over_str")).equals("0/0 (0.0 Ovs)")) {
                teamBScore.setText("Yet to bat");
            }
            if (result.has("title")) {
                // Squads are skipped at the toss stage. matchStatus here is whatever
                // applyMatchState last stored, so the order in which the two are called decides
                // which status is seen.
                if (!matchStatus.equals("TOSS")) {
                    JSONArray battingPlayers = new JSONArray();
                    JSONArray bowlingPlayers = new JSONArray();
                    if (teamA.has("players")) {
                        battingPlayers = teamA.getJSONArray("players");
                    }
                    if (teamB.has("players")) {
                        bowlingPlayers = teamB.getJSONArray("players");
                    }
                    // Team A bats in the first inning and bowls in the second, and the ternaries
                    // swap the arrays to match. Example: currentInning 2 makes team B's players
                    // the batsmen and team A's the bowlers.
                    parseBatsmen(currentInning == firstInning ? battingPlayers : bowlingPlayers);
                    parseBowlers(currentInning == firstInning ? bowlingPlayers : battingPlayers);
                    // Filled only once, from the first squads parsed; later loads do not rebuild
                    // it.
                    if (isInitialLoad) {
                        allPlayers.addAll(this.battingPlayers);
                        allPlayers.addAll(this.bowlingPlayers);
                        isInitialLoad = false;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new Exception(e.getMessage());
        }
    }

    /**
     * MATCH_SCORE_ID is the batting side's match_score_id, stored through setWickets in
     * applyMatchInfo: team A in the first inning, team B otherwise. RefreshCallback handles the
     * reply.
     */
    private void addPenaltyRuns(String status, String addlInfo, String runs) {
        showLoading(true);
        String params = "";
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
            jsonParams.put("ADDL_INFO", addlInfo);
            jsonParams.put("RUNS", runs);
            jsonParams.put("MATCH_SCORE_ID", currentInning == firstInning ? teamA.getWickets() : teamB.getWickets());
            jsonParams.put("MATCH_ID", String.valueOf(matchId));
            params = jsonParams.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("MatchScore", "add-penalty-runs", params, logTag, getApplicationContext(), new RefreshCallback(ScoreActivity.this));
    }

    /**
     * Rebuilds the bowling squad. ECONOMY is stored through setStrikeRate, OVERS through
     * setEconomy, RUNS through setFours, WICKETS through setMaidens and BALLS through setSixes,
     * with the same id mapping as parseBatsmen.
     */
    private void parseBowlers(JSONArray players) throws Exception {
        try {
            bowlingPlayers.clear();
            for (int index = 0; index < players.length(); index++) {
                JSONObject object = players.getJSONObject(index);
                PlayerScoreCard playerInfo = new PlayerScoreCard();
                playerInfo.setRuns(object.getInt("PLAYER_ID"));
                playerInfo.setBalls(object.getInt("USER_ID"));
                playerInfo.setWickets(object.getInt("MATCH_TEAM_PLAYER_ID"));
                playerInfo.setPlayerId(object.getString("FULL_NAME"));
                playerInfo.setTeamName(object.getString("IMAGE_URL"));
                playerInfo.setStrikeRate(Float.valueOf(object.getString("ECONOMY")));
                playerInfo.setEconomy(object.getString("OVERS"));
                playerInfo.setFours(Integer.valueOf(object.getString("RUNS")));
                playerInfo.setMaidens(Integer.valueOf(object.getString("WICKETS")));
                playerInfo.setSixes(Integer.valueOf(object.getString("BALLS")));
                playerInfo.setBowling(false);
                // CAN_BOWL defaults to true when it is absent. When present, it sets both the card
                // flag, through setCanBat, and the local flag that decides ordering.
                boolean canBowl = true;
                if (object.has("CAN_BOWL")) {
                    playerInfo.setCanBat(object.getBoolean("CAN_BOWL"));
                    canBowl = object.getBoolean("CAN_BOWL");
                }

                // REASON is kept as the remarks text, and the check below can turn a false
                // CAN_BOWL back to true.
                if (object.has("REASON")) {
                    playerInfo.setRemarks(object.getString("REASON"));
                    // to add max over exception condition
                    if (playerInfo.getRemarks().equals("Maximum overs reached") && playerInfo.getWickets() < 24) {
                        // When REASON reads Maximum overs reached and the value stored from
                        // MATCH_TEAM_PLAYER_ID is below 24, the player is marked as able to bowl
                        // again.
                        playerInfo.setCanBat(true);
                        canBowl = true;
                    }
                }
                // Bowlers who may bowl go to the front, each at index 0, so they appear ahead of
                // the rest in reverse server order.
                if (canBowl) {
                    bowlingPlayers.add(0, playerInfo);
                } else {
                    bowlingPlayers.add(playerInfo);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new Exception(ex.getMessage());
        }
    }

    private void parseFielders(JSONArray arr) {
        // Errors are only printed, so a bad record stops the loop and keeps the players read so
        // far. USER_ID is stored through setRuns.
        fielders.clear();
        try {
            for (int it = 0; it < arr.length(); it++) {
                JSONObject jbTmp = arr.getJSONObject(it);

                PlayerScoreCard pi = new PlayerScoreCard();
                pi.setRuns(jbTmp.getInt("USER_ID"));
                pi.setTeamName(jbTmp.getString("IMAGE_URL"));
                pi.setPlayerId(jbTmp.getString("FULL_NAME"));

                fielders.add(pi);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // to update match status
    private void updateMatchStatus(String status, String additionalInfo) {
        // Sends the new status with the match and tournament ids; the loading view shows until
        // MatchStatusCallback handles the reply. onScoringAction uses PLAY-ONGOING to start or
        // resume play.
        showLoading(true);
        String params = "";
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
            jsonParams.put("MATCH_ID", String.valueOf(matchId));
            jsonParams.put("ADDITIONAL_INFO", additionalInfo);
            jsonParams.put("STATUS", status);
            jsonParams.put("TOURNAMENT_ID", tournamentId);
            params = jsonParams.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("MatchScore", "update-match-status", params, logTag, getApplicationContext(), new MatchStatusCallback(this));

    }

    private void setupBattingList() {
        // The adapter wraps the field list itself, so later changes only need
        // notifyDataSetChanged. This runs in onCreate before any method that notifies
        // battingAdapter.
        battingAdapter = new BattingScoreAdapterNew(this, battingEntries);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        battingRecyclerView.setLayoutManager(mLayoutManager);
        battingRecyclerView.setItemAnimator(new DefaultItemAnimator());
        battingRecyclerView.setAdapter(battingAdapter);
    }

    // to setup bowling list
    private void setupBowlingList() {
        // Same setup as setupBattingList, for the bowling card and bowlingEntries.
        bowlingAdapter = new BowlingScoreAdapterNew(this, bowlingEntries);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        bowlingRecyclerView.setLayoutManager(mLayoutManager);
        bowlingRecyclerView.setItemAnimator(new DefaultItemAnimator());
        bowlingRecyclerView.setAdapter(bowlingAdapter);
    }

    private void setupOverList() {
        // The over strip scrolls horizontally and receives the match id as text plus a
        // CurrentOverRefreshListener holding this activity.
        overAdapter = new CurrentOverAdapter(this, overBalls,
                "" + matchId, true, new CurrentOverRefreshListener(ScoreActivity.this));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        overInformation.setLayoutManager(mLayoutManager);
        overInformation.setItemAnimator(new DefaultItemAnimator());
        overInformation.setAdapter(overAdapter);
    }

    // to send ball update to server
    private void sendBallUpdate() {
        // The button is disabled and made unclickable first. updateBallInfo, called next, ends by
        // enabling it again, so the cleared clickable flag is what blocks further taps;
        // onPlayersSelected sets it back after two seconds.
        addScoresButton.setEnabled(false);
        addScoresButton.setClickable(false);
        showLoading(true);
        // Recomputes ballRuns and the extras from the current keypad selection before they are
        // written out.
        updateBallInfo();
        int wicket = isWicketSelected ? 1 : 0;
        // The body is built by concatenation with every value quoted as a string. WICKET is
        // written last so that no trailing comma is left.
        String params = "{";
        params += "\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\",";
        params += "\"MATCH_ID\":\"" + String.valueOf(matchId) + "\",";
        params += "\"INNING\":\"" + String.valueOf(currentInning) + "\",";
        params += "\"OVER\":\"" + String.valueOf(overValue) + "\",";
        params += "\"RUNS\":\"" + String.valueOf(ballRuns) + "\",";
        params += "\"EXTRAS\":\"" + String.valueOf(extraRuns) + "\",";
        params += "\"EXTRAS_TYPE\":\"" + extrasType + "\",";
        params += "\"EXTRAS1\":\"" + String.valueOf(extraRuns1) + "\",";
        params += "\"EXTRAS_TYPE1\":\"" + extrasType1 + "\",";
        params += "\"BATSMAN\":\"" + String.valueOf(strikerId) + "\",";
        params += "\"BOWLER\":\"" + String.valueOf(bowlerId) + "\",";
        params += "\"FIELDER\":\"" + String.valueOf(fielderId) + "\",";
        params += "\"HOW_OUT\":\"" + howOut + "\",";
        params += "\"WHO_OUT\":\"" + String.valueOf(whoOutId) + "\",";
        params += "\"NON_STRIKER\":\"" + String.valueOf(nonStrikerId) + "\",";
        // AXIS is sent as one x,y string and only when both coordinates are set.
        if (!axisX.isEmpty() && !axisY.isEmpty()) {
            params += "\"AXIS\":\"" + axisX + "," + axisY + "\",";
        }
        // Cleared whether or not they were sent, so the next ball cannot reuse them.
        axisX = "";
        axisY = "";
        params += "\"WICKET\":\"" + String.valueOf(wicket) + "\"";
        params += "}";
        AppHelper.callApi("MatchScore", "ball-update", params, logTag, getApplicationContext(), new BallUpdateListener(this));
    }

    // to send award status API
    private void checkTournamentAward() {
        // Asks whether the tournament award has been issued; MatchStatusResponseHandler handles
        // the reply.
        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(this));
            params.put("TOURNAMENT_ID", tournamentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Tournament", "check-tournament-award-issued", params.toString(), logTag, this, new MatchStatusResponseHandler(ScoreActivity.this));
    }

    private void updateBallInfo() {

        // Recomputes the sendable ball from the keypad state. Byes, leg byes and a wide without a
        // second extra move the runs into extraRuns and mark ballRuns as -1, so the runs are not
        // repeated in the display text. Example: a bye for 2 shows b2 and sends EXTRAS 2 with RUNS
        // 0.
        ballRuns = selectedRuns;
        String ballInfo = "";

        if (!selectedExtra.isEmpty()) {
            switch (selectedExtra) {

                case "b": {
                    extraRuns = ballRuns;
                    extrasType = "BYE";
                    ballInfo = "b" + ballRuns;
                    ballRuns = -1;
                    updateNextLabel();
                    break;
                }
                case "lb": {
                    extraRuns = ballRuns;
                    extrasType = "LEG BYE";
                    ballInfo = "lb" + ballRuns;
                    ballRuns = -1;
                    updateNextLabel();
                    break;
                }
                case "wd": {
                    // Example with wideAllowed and 1 run: extraRuns is 2 and the text is wd + 1;
                    // with no second extra, ballRuns then ends as 0. With a second extra,
                    // extraRuns is fixed at 1 and the runs go through the second extra instead.
                    extraRuns = wideAllowed ? ballRuns + 1 : ballRuns;
                    extrasType = "WIDE";
                    ballInfo = "wd + " + ballRuns;

                    if (selectedExtra1.equals("")) {
                        ballRuns = -1;
                    } else {
                        extraRuns = 1;
                    }
                    addScoresButton.setText("Re-ball");
                    break;
                }
                case "nb": {
                    // The runs stay in ballRuns. Example: a no-ball hit for 4 shows nb + 4 and
                    // sends RUNS 4 with one extra when noBallAllowed is true.
                    extraRuns = noBallAllowed ? 1 : 0;
                    extrasType = "NO BALL";
                    addScoresButton.setText("Re-ball");
                    ballInfo = "nb + ";
                    break;
                }
                case "p": {
                    // Five extras with runs forced to 0; the text becomes p0 once the run figure
                    // is appended below.
                    extraRuns = 5;
                    extrasType = "PENALTY";
                    ballRuns = 0;
                    ballInfo = "p";
                    break;
                }
            }


            // The second extra replaces the display text. Example: a wide and then a bye with 2
            // runs gives extraRuns 1, extraRuns1 2, the text b2 and RUNS 0.
            if (!selectedExtra1.isEmpty()) {
                switch (selectedExtra1) {

                    case "b": {
                        extraRuns1 = ballRuns;
                        extrasType1 = "BYE";
                        ballInfo = "b" + ballRuns;
                        ballRuns = -1;
                        addScoresButton.setText("Re-ball");
                        break;
                    }
                    case "lb": {
                        extraRuns1 = ballRuns;
                        extrasType1 = "LEG BYE";
                        ballInfo = "lb" + ballRuns;
                        ballRuns = -1;
                        addScoresButton.setText("Re-ball");
                        break;
                    }
                }
            }

        } else {
            // With no primary extra, both extra slots are cleared and the label returns to Next
            // Ball or Next Over.
            extraRuns = 0;
            extrasType = "";

            extraRuns1 = 0;
            extrasType1 = "";
            updateNextLabel();

            ballInfo = "";
        }

        // -1 marks runs already shown as part of the extras text
        ballInfo += ballRuns >= 0 ? ballRuns : "";
        // -1 is turned back into 0 for sending, so byes and leg byes always send RUNS 0.
        ballRuns = ballRuns == -1 ? 0 : ballRuns;
        // A wicket adds a red wkt marker rendered through Html.fromHtml, with a plus sign only
        // when other text comes before it.
        String infoBuffer = ballInfo +
                (isWicketSelected ? (ballInfo.isEmpty() ? "<font color=#f90000>wkt</font>" : " + <font color=#f90000>wkt</font>") : "");
        // An empty result shows 0 and hides the undo control; any other text shows the undo
        // control.
        currentBallInfo.setText(infoBuffer.isEmpty() ? "0" : Html.fromHtml(infoBuffer));
        undoCurrentBallInfo.setVisibility(infoBuffer.isEmpty() ? View.GONE : View.VISIBLE);
        addScoresButton.setEnabled(true);
    }

    // to check for substitute players
    final void checkSubstitutePlayer() {
        // Checks the match for substitute players; MatchInfoLoadListener handles the reply.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("DEVICE_KEY", AppHelper.getDeviceKey(this));
            requestBody.put("MATCH_ID", matchId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AppHelper.callApi("MatchScore", "check-match-substitue-player", requestBody.toString(), logTag, this, new MatchInfoLoadListener(ScoreActivity.this));
    }

    // to load players
    private void getMatchPlayers() {
        // Asks the MatchLiveStream service for the match players; PlayersCallback handles the
        // reply. The body is concatenated by hand with the match id sent as a string.
        String params = "{";
        params += "\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\",";
        params += "\"MATCH_ID\":\"" + String.valueOf(matchId) + "\"";
        params += "}";
        AppHelper.callApi("MatchLiveStream", "get-match-players", params, logTag, getApplicationContext(), new PlayersCallback(this));
    }

    // to fetch scorecard settings
    final void fetchScorecardSettings() {
        // Uses the same endpoint and body as loadScoreSettings(true), but the reply goes to
        // ScorecardSettingsListener. It runs when the settings dialog closes and when the wagon
        // wheel screen reports changed settings.
        String params = "";
        try {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
            paramsJson.put("MATCH_ID", matchId);
            params = paramsJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("MatchScore", "get-scorecard-settings", params,
                logTag, getApplicationContext(), new ScorecardSettingsListener(ScoreActivity.this));
    }

    private void updateActionButtonText() {
        // For tournaments, hasTournamentAwards opens a confirm dialog instead of changing the
        // label. Otherwise an available, unissued award gives CHOOSE AWARDS, a completed
        // tournament starts the award check, and anything else gives COMPLETED. Other matches show
        // CHOOSE AWARDS until an award is issued.
        if (matchType.equals("TOURNAMENT")) {
            if (hasTournamentAwards) {
                SuperOverDialog confirm = new SuperOverDialog(ScoreActivity.this, matchId, new SubmitListener(ScoreActivity.this));
                confirm.showConfirmDialog();
            } else {
                if (awardAvailable && !awardIssued) {
                    scoreActionButton.setText("CHOOSE AWARDS");
                } else if (tournamentCompleted) {
                    checkTournamentAward();
                } else {
                    scoreActionButton.setText("COMPLETED");
                }
            }
        } else {
            if (!awardIssued) {
                scoreActionButton.setText("CHOOSE AWARDS");
            } else {
                scoreActionButton.setText("COMPLETED");
            }

        }
    }

    private void openScorecardWebView() {
        // Opens WebViewActivity with the value of AppHelper.DLS_WEBLINK_KEY as its url; no match
        // data is added.
        String matchDetailsUrl = AppHelper.DLS_WEBLINK_KEY;
        Intent intent = new Intent(ScoreActivity.this, WebViewActivity.class);
        intent.putExtra("url", matchDetailsUrl);
        startActivity(intent);
    }

    private void openReMatch() {
        // Only non-tournament matches with a nonzero ground id open ActivityReMatch, which gets
        // the ground id as text plus the location and coordinates. matchEnded is set in every
        // case.
        if (!matchType.equals("TOURNAMENT")) {
            if (groundId != 0) {
                Intent reMatch = new Intent(this, ActivityReMatch.class);
                reMatch.putExtra("matchId", matchId);
                reMatch.putExtra("matchGroundId", "" + groundId);
                reMatch.putExtra("matchLocation", location);
                reMatch.putExtra("matchLat", latitude);
                reMatch.putExtra("matchLong", longitude);
                startActivity(reMatch);
            }
        }
        matchEnded = true;
    }

    // to reset the score lists and the scoring keyboard
    final void resetScoringState() {
        // After each list is cleared it gets one placeholder row, so the cards show only that row
        // until the next load refills them.
        battingEntries.clear();
        addEmptyBatsman();
        battingAdapter.notifyDataSetChanged();
        bowlingEntries.clear();
        addEmptyBowler();
        bowlingAdapter.notifyDataSetChanged();
        currentBallInfo.setText("");

        // Every key group is deactivated, then the zero key alone is activated and highlighted as
        // the default run value.
        ButterKnife.apply(scoreExtras, DEACTIVATE_ACTION);
        ButterKnife.apply(scoreExtras1, DEACTIVATE_ACTION);
        ButterKnife.apply(scoreRuns, DEACTIVATE_ACTION);
        scoreZero.setActivated(true);

        resetRunColors();
        resetExtraColors();
        resetExtra1Colors();
        resetWicketColor();

        if (scoreZero.isActivated()) {
            scoreZero.setBackgroundColor(ContextCompat.getColor(ScoreActivity.this, R.color.colorBgScoreRuns));
            scoreZero.setTextColor(ContextCompat.getColor(ScoreActivity.this, R.color.colorWhite));
        }

        // selectedRuns is read from the zero key's tag and then set to 0 outright, so the ball
        // always starts at zero runs, no extras and no wicket.
        selectedRuns = scoreZero.isActivated() ? Integer.valueOf(scoreZero.getTag().toString()) : 0;
        scoreWicket.setActivated(false);
        extraRuns1 = 0;
        selectedRuns = 0;
        extraRuns = 0;
        ballRuns = 0;
        selectedExtra = "";
        selectedExtra1 = "";
        extrasType = "";
        extrasType1 = "";
        isWicketSelected = false;
        // The add button stays disabled until a keypad tap runs updateBallInfo, which enables it.
        addScoresButton.setEnabled(false);
        currentBallInfoLayout.setVisibility(View.GONE);
    }

    private void retireBowler() {
        // MATCH_TEAM_ID is the fielding side's match_team_id, stored through setRuns: team B in
        // the first inning, team A otherwise. MatchInfoCallback handles the reply.
        String params = "";
        try {
            JSONObject paramValue = new JSONObject();
            paramValue.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
            paramValue.put("MATCH_ID", String.valueOf(matchId));
            paramValue.put("MATCH_TEAM_ID", currentInning == firstInning ? teamB.getRuns() : teamA.getRuns());
            params = paramValue.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("MatchScore", "retire-bowler", params, logTag, getApplicationContext(), new MatchInfoCallback(ScoreActivity.this));
    }

    private void resetExtraColors() {
        // Restores the white background and run text colour on every key in the group; the click
        // handlers highlight the tapped key again afterwards.
        for (int i = 0; i < scoreExtras.size(); i++) {
            scoreExtras.get(i).setBackgroundColor(ContextCompat.getColor(ScoreActivity.this, R.color.white));
            scoreExtras.get(i).setTextColor(ContextCompat.getColor(ScoreActivity.this, R.color.colorRuns));
        }

    }

    private void resetExtra1Colors() {
        // Same reset as resetExtraColors, for the second extras row.
        for (int i = 0; i < scoreExtras1.size(); i++) {
            scoreExtras1.get(i).setBackgroundColor(ContextCompat.getColor(ScoreActivity.this, R.color.white));
            scoreExtras1.get(i).setTextColor(ContextCompat.getColor(ScoreActivity.this, R.color.colorRuns));
        }

    }

    private void resetRunColors() {
        // Same reset, for the run keys.
        for (int i = 0; i < scoreRuns.size(); i++) {
            scoreRuns.get(i).setBackgroundColor(ContextCompat.getColor(ScoreActivity.this, R.color.white));
            scoreRuns.get(i).setTextColor(ContextCompat.getColor(ScoreActivity.this, R.color.colorRuns));
        }
    }

    private void addEmptyBatsman() {
        // A heading-only entry stands in for the batting rows, and the adapter's visibleRowCount
        // is set to 0.
        ScoreSettings entry = new ScoreSettings();
        entry.setHeading(true);
        battingEntries.add(entry);
        battingAdapter.visibleRowCount = 0;
        battingAdapter.notifyDataSetChanged();
    }

    private void addEmptyBowler() {
        // A single entry flagged active stands in for the bowling rows.
        ScoreSummary entry = new ScoreSummary();
        entry.setActive(true);
        bowlingEntries.add(entry);
        bowlingAdapter.notifyDataSetChanged();
    }

    private void resetWicketColor() {
        // Returns the wicket key to the unselected colours; its activated state is cleared
        // separately by the callers.
        scoreWicket.setBackgroundColor(ContextCompat.getColor(ScoreActivity.this, R.color.white));
        scoreWicket.setTextColor(ContextCompat.getColor(ScoreActivity.this, R.color.colorRuns));

    }

    @Override
    public void onSettingsClosed() {
        // Refetches the settings once the settings dialog reports that it has closed.
        fetchScorecardSettings();
    }

    public void submitBall() {
        // A wicket ball first opens WicketFragmentNew with the batting card and the bowling squad,
        // and onWicketSelected completes that path. Any other ball goes straight to
        // checkDialogBeforeBall.
        addScoresButton.setEnabled(false);
        if (isWicketSelected) {
            WicketFragmentNew.newInstance(battingEntries, bowlingPlayers).show(getSupportFragmentManager(), "BOTTOM_SHEET_PLAYER_SELECT");
        } else {
            checkDialogBeforeBall();
        }
    }

    /**
     * Set from TOURNAMENT_COMPLETED, AWARD_AVAILABLE and AWARD_ISSUED in applyMatchState when
     * those keys are present, and read by updateActionButtonText and onScoringAction.
     */
    boolean tournamentCompleted = false;
    boolean awardAvailable = false;
    boolean awardIssued = false;

    // to load players for board member
    void loadBoardMembers() {
        // Requests the tournament board members for this match; PlayersLoadListener handles the
        // reply.
        String params = "{";
        params += "\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\",";
        params += "\"MATCH_ID\":\"" + String.valueOf(matchId) + "\",";
        params += "\"TOURNAMENT_ID\":\"" + tournamentId + "\"";
        params += "}";

        AppHelper.callApi("Tournament", "get-tournament-board-members", params, logTag, getApplicationContext(), new PlayersLoadListener(ScoreActivity.this));
    }

    void showManOfTheMatch() {
        // Builds a fresh list from both current squads instead of using the allPlayers field, then
        // opens the award chooser, which can be cancelled, unlike the striker dialogs.
        ArrayList<PlayerScoreCard> allPlayers = new ArrayList<>();
        allPlayers.addAll(this.battingPlayers);
        allPlayers.addAll(this.bowlingPlayers);
        Bundle args = new Bundle();
        args.putParcelableArrayList("batsManDetails", allPlayers);
        args.putString("currentMatchState", "change-scorer");
        args.putInt("matchId", matchId);
        args.putInt("scorerId", scorerId);
        scoringDialog = DialogScoringFragment.newInstance("choose_man_of_the_match", "", args);
        scoringDialog.show(getSupportFragmentManager(), "scoring dialog");
        scoringDialog.setCancelable(true);
    }

    public void changeStriker(int strikerId, int NonStrikerId) {
        // Sends only the device key and the two ids; ScoreLoadListener handles the reply.
        showLoading(true);
        String params = "{";
        params += "\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\",";
        params += "\"STRIKER\":\"" + String.valueOf(strikerId) + "\",";
        params += "\"NON_STRIKER\":\"" + String.valueOf(NonStrikerId) + "\"";
        params += "}";
        AppHelper.callApi("MatchScore", "change-striker", params, logTag, getApplicationContext(), new ScoreLoadListener(this));
    }

    public void onWicketSelected(int outPlayerId, String how, int fielderPlayerId) {
        // Stores the dismissal for sendBallUpdate. With the wagon wheel on, every mode except
        // Bowled opens the wagon wheel first, and the ball is then sent from onActivityResult.
        whoOutId = outPlayerId;
        howOut = how;
        fielderId = fielderPlayerId;
        if (!howOut.equals("Bowled") && wagonWheelEnabled) {
            openSecondaryForRuns();
        } else {
            sendBallUpdate();
        }
    }

    @OnClick(R.id.action_match_complete)
    public void actionMatchComplete() {
        // Posts match-declare with the match id; LiveScoreListener handles the reply.
        JSONObject jb = new JSONObject();
        try {
            jb.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
            jb.put("MATCH_ID", String.valueOf(matchId));
        } catch (Exception ex) {
        }
        AppHelper.callApi("MatchScore", "match-declare", "" + jb, logTag, getApplicationContext(), new LiveScoreListener(ScoreActivity.this));

    }

    @Override
    public void onPlayersSelected(String matchState, int userId) {
        // A scorer change is reported through sendScorerChanged; any other state joins the match
        // with the chosen user through joinMatchAndGetScore.
        MyApp liveScore = (MyApp) getApplicationContext();
        if (matchState.equalsIgnoreCase("change-scorer")) {
            liveScore.sendScorerChanged("" + userId);
        } else {
            liveScore.joinMatchAndGetScore(matchState, "" + userId);
        }
        if (scoringDialog != null) {
            scoringDialog.dismiss();
        }
        // Match info reloads at once, while the add button is re-enabled and made clickable again
        // only two seconds later.
        loadMatchInfo();
        new android.os.Handler().postDelayed(() -> {
            addScoresButton.setEnabled(true);
            addScoresButton.setClickable(true);
        }, 2000);
    }

    @Override
    public void onTossRequested(int playerId) {
    }

    @Override
    public void onDismissed(int playerId) {
    }

    public void onAdditionalInfoSubmitted(String status, String additionalInfo) {
        // Forwards a status and its reason, such as a break or abandonment, to updateMatchStatus.
        updateMatchStatus(status, additionalInfo);
    }

    public void onPenaltyRunsSubmitted(String status, String addlInfo, String runs) {
        // Forwards penalty runs to addPenaltyRuns.
        addPenaltyRuns(status, addlInfo, runs);
    }

    // opens the wagon wheel screen for the configured run values before sending the ball
    public void checkDialogBeforeBall() {

        // ballRuns has already been set by updateBallInfo, so byes and leg byes count as dot balls
        // here. Dot balls open the wagon wheel when wagonForDotBalls is set, 1 to 3 runs when
        // wagonForRuns is set, and 4 or more whenever the wheel is enabled. A WIDE always skips
        // the wheel. Example: a bye for 2 has ballRuns 0 and follows the dot-ball rule.
        if (wagonWheelEnabled) {
            if (ballRuns == 0 && wagonForDotBalls) {
                if (!extrasType.equalsIgnoreCase("WIDE")) {
                    openSecondaryForRuns();
                } else {
                    sendBallUpdate();
                }
            } else if (ballRuns > 0 && ballRuns <= 3 && wagonForRuns) {
                if (!extrasType.equalsIgnoreCase("WIDE")) {
                    openSecondaryForRuns();
                } else {
                    sendBallUpdate();
                }
            } else if (ballRuns > 0 && ballRuns >= 4) {
                if (!extrasType.equalsIgnoreCase("WIDE")) {
                    openSecondaryForRuns();
                } else {
                    sendBallUpdate();
                }
            } else {
                sendBallUpdate();
            }
        } else {
            sendBallUpdate();
        }
    }

    public void clickExtras(View v) {
        ButterKnife.apply(scoreExtras, DEACTIVATE_ACTION);
        // The key turns on only when its tag differs from the current extra, so tapping it again
        // clears it. Example: with selectedExtra wd, a tap on wd leaves the key off and
        // selectedExtra empty.
        v.setActivated(!v.getTag().toString().equals(selectedExtra));
        resetExtraColors();
        if (v.isActivated()) {
            v.setBackgroundColor(ContextCompat.getColor(ScoreActivity.this, R.color.colorBgScoreRuns));
            ((TextView) v).setTextColor(ContextCompat.getColor(ScoreActivity.this, R.color.colorWhite));
            lastClickedView = v;
        }
        // A bye or leg bye chosen earlier is moved, with its runs and type, into the second slot
        // before the new primary extra is stored.
        if ((selectedExtra.equals("b") || selectedExtra.equals("lb"))) {
            selectedExtra1 = selectedExtra;
            extraRuns1 = extraRuns;
            extrasType1 = extrasType;
        }
        selectedExtra = v.isActivated() ? v.getTag().toString() : "";
        updateBallInfo();
    }

    public void clickExtras1(View v) {
        // Toggles against selectedExtra1. While the primary slot is empty or holds b or lb, the
        // tapped tag goes into the primary slot; only after a wide, no-ball or penalty does it
        // fill the second slot. The ball text is not recomputed here.
        ButterKnife.apply(scoreExtras1, DEACTIVATE_ACTION);
        v.setActivated(!v.getTag().toString().equals(selectedExtra1));
        resetExtra1Colors();
        if (v.isActivated()) {
            v.setBackgroundColor(ContextCompat.getColor(ScoreActivity.this, R.color.colorBgScoreRuns));
            ((TextView) v).setTextColor(ContextCompat.getColor(ScoreActivity.this, R.color.colorWhite));
            lastClickedView = v;
        }
        if (selectedExtra.equals("") || selectedExtra.equals("b") || selectedExtra.equals("lb")) {
            selectedExtra = v.isActivated() ? v.getTag().toString() : "";
        } else {
            selectedExtra1 = v.isActivated() ? v.getTag().toString() : "";
        }
    }


    public void clickScores(View v) {
        ButterKnife.apply(scoreRuns, DEACTIVATE_ACTION);
        // A tap on 0 while no runs are selected keeps 0 on; otherwise a tap on the current value
        // turns it off. Example: with selectedRuns 4, a tap on 4 gives 0 and a tap on 6 gives 6.
        if (selectedRuns == 0 && v.getTag().toString().equals("0")) {
            v.setActivated(true);
        } else {
            v.setActivated(!v.getTag().toString().equals(selectedRuns + ""));
        }
        resetRunColors();
        if (v.isActivated()) {
            v.setBackgroundColor(ContextCompat.getColor(ScoreActivity.this, R.color.colorBgScoreRuns));
            ((TextView) v).setTextColor(ContextCompat.getColor(ScoreActivity.this, R.color.colorWhite));
            lastClickedView = v;
        }
        selectedRuns = v.isActivated() ? Integer.valueOf(v.getTag().toString()) : 0;
        updateBallInfo();
    }

    public void clickWicketBtn(View v) {
        // Toggles the wicket selection and colours, then refreshes the ball text, which gains or
        // loses the wkt marker.
        v.setActivated(!v.isActivated());
        isWicketSelected = v.isActivated();
        if (isWicketSelected) {
            v.setBackgroundColor(ContextCompat.getColor(ScoreActivity.this, R.color.colorBgScoreRuns));
            ((TextView) v).setTextColor(ContextCompat.getColor(ScoreActivity.this, R.color.colorWhite));
        } else {
            v.setBackgroundColor(ContextCompat.getColor(ScoreActivity.this, R.color.white));
            ((TextView) v).setTextColor(ContextCompat.getColor(ScoreActivity.this, R.color.colorRuns));
        }
        updateBallInfo();
    }

    void openSecondaryForRuns() {
        // Starts the wagon wheel screen with the striker name, ballRuns as text, the batting style
        // and the match id. The result returns to onActivityResult under requestCode, which then
        // sends the ball.
        Intent secondaryIntent = new Intent(this, SecondaryActivity.class);
        secondaryIntent.putExtra("page_type", 172);
        secondaryIntent.putExtra("BatsManName", strikerName);
        secondaryIntent.putExtra("Run", String.valueOf(ballRuns));
        secondaryIntent.putExtra("OnSideOrOffSide", battingStyle);
        secondaryIntent.putExtra("MatchId", matchId);
        startActivityForResult(secondaryIntent, requestCode);
    }

    public void onScoringAction() {
        // Clears any half-entered ball first, so a dialog opened below starts from an empty
        // keypad.
        resetScoringState();
        // The button stays unclickable until onScoringDialogClosed runs or the No button of the
        // start-match prompt is pressed, except when the status is yet to start or unmapped here.
        scoreActionButton.setClickable(false);
        Bundle bundle;
        byte c = -1;
        // These codes are local to this method and differ from the ones in applyMatchState, so a
        // new status has to be mapped in both places separately. LIVE and TOSS have no mapping
        // here, so a tap in those states only resets the keyboard and the button.
        switch (matchStatus) {
            case "DELAYED":
                c = 5;
                break;
            case "STRIKER":
                c = 1;
                break;
            case "YET-TO-START":
                c = 0;
                break;
            case "INNINGS-BREAK":
                c = 4;
                break;
            case "NON-STRIKER":
                c = 2;
                break;
            case "SYNC":
                c = 7;
                break;
            case "BREAK":
                c = 6;
                break;
            case "COMPLETED":
                c = 8;
                break;
            case "BOWLER":
                c = 3;
                break;
        }
        switch (c) {
            case 0:
                showToast("Scoring will be enabled 15 minutes before the match time.");
                scoreActionButton.setClickable(true);
                break;
            case 1:
            case 2:
                // Striker and non-striker both use the batting squad in the same dialog, with the
                // lower-cased status passed as currentMatchState.
                bundle = new Bundle();
                bundle.putParcelableArrayList("batsManDetails", battingPlayers);
                bundle.putString("currentMatchState", matchStatus.toLowerCase());
                bundle.putInt("matchId", matchId);
                bundle.putString("canDeclare", canDeclare);
                scoringDialog = DialogScoringFragment.newInstance("choose_striker", "", bundle);
                scoringDialog.show(getSupportFragmentManager(), "scoring dialog");
                scoringDialog.setCancelable(false);
                break;
            case 3:
                // Choosing a bowler uses the bowling squad and, unlike the striker case, passes no
                // canDeclare value.
                bundle = new Bundle();
                bundle.putParcelableArrayList("batsManDetails", bowlingPlayers);
                bundle.putString("currentMatchState", matchStatus.toLowerCase());
                bundle.putInt("matchId", matchId);
                scoringDialog = DialogScoringFragment.newInstance("choose_striker", "", bundle);
                scoringDialog.show(getSupportFragmentManager(), "scoring dialog");
                scoringDialog.setCancelable(false);
                break;
            case 4:
            case 5:
            case 6:
                // Innings break, delayed and break all ask for confirmation: Yes sends
                // PLAY-ONGOING through updateMatchStatus, and No makes the button clickable again.
                new AlertDialog.Builder(this)
                        .setTitle(matchStatus)
                        .setMessage("Are you sure to start match?")
                        .setIcon(R.drawable.ic_start_match)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> updateMatchStatus("PLAY-ONGOING", ""))
                        .setNegativeButton(android.R.string.no, (dialog, which) -> {
                            scoreActionButton.setClickable(true);
                        }).show();
                break;
            case 7:
                // In SYNC the award logic runs only while the label reads CHOOSE AWARDS; any other
                // label just shows a toast.
                if (scoreActionButton.getText().toString().equals("CHOOSE AWARDS")) {
                    if (matchType.equals("TOURNAMENT")) {
                        if (awardAvailable && !awardIssued) {
                            showManOfTheMatch();
                        } else if (tournamentCompleted) {
                            checkTournamentAward();
                        } else {
                            scoreActionButton.setText("COMPLETED");
                        }
                    } else {
                        if (!awardIssued) {
                            showManOfTheMatch();
                        } else {
                            scoreActionButton.setText("COMPLETED");
                        }
                    }
                } else {
                    showToast("CricDost will update your match details soon");
                }
                break;
            case 8:
                // COMPLETED runs the same award logic without checking the label first.
                if (matchType.equals("TOURNAMENT")) {
                    if (awardAvailable && !awardIssued) {
                        showManOfTheMatch();
                    } else if (tournamentCompleted) {
                        checkTournamentAward();
                    } else {
                        scoreActionButton.setText("COMPLETED");
                    }
                } else {
                    if (!awardIssued) {
                        showManOfTheMatch();
                    } else {
                        scoreActionButton.setText("COMPLETED");
                    }
                }
                break;
            default:
                scoreActionButton.setClickable(true);
                break;
        }

    }

    void showLiveStreamSheet(String camerManId, String userCode) {
        try {
            // Skipped once the activity is finishing. The sheet receives the user code first and
            // the cameraman id second, the reverse of this method's parameter order.
            if (!ScoreActivity.this.isFinishing()) {
                LiveStreamBottomSheet RealBehav = LiveStreamBottomSheet.newInstance(userCode, camerManId);
                RealBehav.show(getSupportFragmentManager(), RealBehav.getTag());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void clearMatchCache() {
        // Asks MyApp to rejoin and refresh the score for this match id.
        MyApp liveScore = (MyApp) getApplicationContext();
        liveScore.joinAndUpdateScore("" + matchId);
    }

    @OnClick(R.id.pageBack)
    public void getBackClick() {
        finish();
    }

    void showToast(String sMsg) {
        // Uses appContext, which onCreate sets, so this works only after onCreate has run.
        Toast.makeText(appContext, sMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDismissed() {
        // Restores the clickable flag that onScoringAction cleared, then reloads match info; the
        // null check covers a call before the views are bound.
        if (scoreActionButton != null) {
            scoreActionButton.setClickable(true);
        }
        loadMatchInfo();
    }

    // to load match info API
    public void loadMatchInfo() {
        // Does nothing for match id 0. Otherwise it shows the loading view and requests
        // match-score-details, whose reply MatchScoreDetailsCallback handles.
        if (matchId != 0) {
            showLoading(true);
            JSONObject object = new JSONObject();

            try {
                object.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
                object.put("MATCH_ID", String.valueOf(matchId));

            } catch (Exception ex) {
            }

            AppHelper.callApi("MatchScore", "match-score-details", "" + object, logTag, getApplicationContext(), new MatchScoreDetailsCallback(this));
        }
    }

    @Override
    public void onWagonSettingsClosed() {
        // Reloads match info after the wagon wheel settings dialog closes.
        loadMatchInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only a RESULT_OK reply to requestCode continues. A Type of noAxis leaves the axis
            // empty so AXIS is not sent; either way the ball is sent, and settings are refetched
            // when wagonSettingsUpdated is true. Any exception, such as a missing Type extra, is
            // shown as a toast.
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == this.requestCode) {
                if (resultCode == RESULT_OK) {
                    String type = data.getStringExtra("Type");
                    if (!type.equals("noAxis")) {
                        axisX = data.getStringExtra("xAxis");
                        axisY = data.getStringExtra("yAxis");
                    }
                    sendBallUpdate();
                    if(data.getBooleanExtra("wagonSettingsUpdated", false)){
                        fetchScorecardSettings();
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling closes the screen.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        // ButterKnife.bind fills the annotated view fields; every view access below depends on it
        // having run first.
        ButterKnife.bind(this);

        // The wagon wheel is turned on by the app's wagon wheel setting (isOtherWagonWheel).
        wagonWheelEnabled = AppHelper.isOtherWagonWheel(ScoreActivity.this);

        appContext = getApplicationContext();
        preferences = getSharedPreferences(AppHelper.PREFS_NAME, MODE_PRIVATE);
        userId = preferences.getString("USER_ID", "0");
        addScoresButton = findViewById(R.id.addScores);
        shuttleText = findViewById(R.id.shuttle);
        itemFromText = findViewById(R.id.itemFrom);
        itemLayout = findViewById(R.id.item);
        rootView = findViewById(R.id.rootView);

        // Each tap schedules the button to be re-enabled two seconds later, then submits the ball
        // and hides itemLayout.
        addScoresButton.setOnClickListener((View view) -> {
            new android.os.Handler().postDelayed(() -> {
                addScoresButton.setEnabled(true);
            }, 2000);
            submitBall();
            itemLayout.setVisibility(View.GONE);
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            matchId = bundle.getInt("MATCH_ID", 0);
        }

        // Without a match id the activity finishes, but finish does not stop this method, so the
        // rest of onCreate still runs; loadMatchInfo then skips its request because the id is 0.
        if (matchId == 0) {
            MyApp.active = false;
            finish();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        scroll_id.scrollTo(0, scroll_id.getBottom());

        // The adapters are created before the first load so that the parse methods can notify
        // them.
        setupBattingList();
        setupBowlingList();
        setupOverList();
        scoreActionButton.setOnClickListener(new StartMatchClickListener(ScoreActivity.this));
        loadMatchInfo();
        getMatchPlayers();

        // The same receiver listens for both match and tournament updates. It and
        // scoreUpdatesReceiver are unregistered in onPause when the activity is finishing, and in
        // onDestroy otherwise.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(updatesReceiver, new IntentFilter("receive_match_updates"));

        // updatesReceiver is registered for a second action here; one unregister call removes both
        // registrations.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(updatesReceiver, new IntentFilter("receive_tourn_updates"));
        // retireHurtReceiver is unregistered only in onDestroy.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(retireHurtReceiver, new IntentFilter("retire_hurt_success"));
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(scoreUpdatesReceiver, new IntentFilter("receive_score_updates"));


        // Posted by applyMatchInfo during the second inning and removed again in onDestroy.
        inningsRunnable = new ToggleInningRunnable(ScoreActivity.this);

        AppHelper.trackScreen(getApplication(), "Score Activity");

        // First child of the content view, that is, the root of activity_score.
        rootContainer = (ViewGroup) ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    public void onDestroy() {
        // Removes all three receivers and any pending inningsRunnable. The update receivers may
        // already have been removed in onPause.
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(retireHurtReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updatesReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(scoreUpdatesReceiver);
        handler.removeCallbacks(inningsRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // When the activity is finishing, the update receivers are dropped and every request
        // tagged with logTag is cancelled, so pending replies for this screen are abandoned.
        if (isFinishing()) {
            // to unregister receiver
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updatesReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(scoreUpdatesReceiver);
            // to cancel all network requests
            RequestManager.getInstance(getApplicationContext()).getRequestQueue().cancelAll(logTag);
        }
        // Removed on every pause and registered again in onResume, so cameraReceiver listens only
        // while the screen is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cameraReceiver);
    }

    /**
     * StreamReceiver for START_CAMERA broadcasts, active only between onResume and onPause.
     */
    private BroadcastReceiver cameraReceiver = new StreamReceiver(this);

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(cameraReceiver, new IntentFilter("START_CAMERA"));
    }

    @OnClick(R.id.openPopupMenu)
    public void openPopUpMenu(View v) {
        // No menu is built until a status has been loaded. Entries are added by title and matched
        // by the same title in the click handler, so renaming an entry means changing both places.
        PopupMenu popup = new PopupMenu(this, v);
        if (matchStatus != null && !matchStatus.equals("")) {
            popup.getMenu().add("Full Scorecard");
            popup.getMenu().add("View Score Settings");
            if (AppHelper.isOtherWagonWheel(getApplicationContext())) {
                popup.getMenu().add("Wagon Wheel Settings");
            }
            popup.getMenu().add("Match Info");
            popup.getMenu().add("Change Scorer");
            // Choosing a cameraman or broadcaster is offered only during a live match, and only to
            // admins or the scorer.
            if (matchStatus.equals("LIVE")) {
                if (userRole.equals("ADMIN") || isScorer) {
                    popup.getMenu().add("Choose Cameraman");
                    popup.getMenu().add("Broadcaster");
                }
            }
            // Re-match is offered only once the match is completed.
            if (matchStatus.equalsIgnoreCase("COMPLETED")) {
                popup.getMenu().add("Re-match");
            }

            // Only the scorer, and only during live play, gets the break, retire, abandon and
            // penalty actions.
            if (matchStatus.equals("LIVE") && isScorer) {
                popup.getMenu().add("Break");
                popup.getMenu().add("Retired Hurt");
                popup.getMenu().add("Retire Bowler");
                popup.getMenu().add("Abandon");
                popup.getMenu().add("Penalty Runs");
            }
            // Edit Over appears only while the first inning is in progress.
            if (currentInning == firstInning) {
                popup.getMenu().add("Edit Over");
            }

            // DLS is still added in SYNC, COMPLETED and ABANDONED, but hidden.
            popup.getMenu().add("DLS").setVisible(!(matchStatus.equalsIgnoreCase("SYNC") || matchStatus.equalsIgnoreCase("COMPLETED") || matchStatus.equalsIgnoreCase("ABANDONED")));
            popup.getMenu().add("Refresh");
            popup.show();


            // Each title opens its own dialog or screen. Break and Abandon pass BREAK or ABANDONED
            // as the status to AdditionalInfoFragment, and onAdditionalInfoSubmitted is what
            // forwards such a status to updateMatchStatus.
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getTitle().toString()) {
                    case "View Score Settings": {
                        DialogFragment settingsFragment = AddScoreSettingsDialogFragment.newInstance(matchId, scoreSettingsFlag);
                        settingsFragment.show(getSupportFragmentManager(), "Score Settings");
                        settingsFragment.setCancelable(false);
                        break;
                    }
                    case "Wagon Wheel Settings": {
                        DialogFragment wagonFragment = AddWagonWheelSettingsDialogFragment.newInstance(matchId);
                        wagonFragment.show(getSupportFragmentManager(), "Score Settings");
                        wagonFragment.setCancelable(false);
                        break;
                    }
                    case "DLS":
                        openScorecardWebView();
                        break;
                    case "Full Scorecard": {
                        Intent intent = new Intent(ScoreActivity.this, SecondaryActivity.class);
                        intent.putExtra("page_type", 160);
                        intent.putExtra("MATCH_ID", "" + matchId);
                        intent.putExtra("TOURN_ID", "" + tournamentId);
                        startActivity(intent);
                        break;
                    }
                    case "Re-match": {
                        openReMatch();
                        break;
                    }
                    case "Break": {
                        DialogFragment additionalInfoFragment = AdditionalInfoFragment.newInstance("Reason for Break?", "BREAK");
                        additionalInfoFragment.setCancelable(false);
                        additionalInfoFragment.show(ScoreActivity.this.getSupportFragmentManager(), "BOTTOM_SHEET_ADDL_INFO");
                        break;
                    }
                    case "Abandon": {
                        DialogFragment additionalInfoFragment = AdditionalInfoFragment.newInstance("Why do you abandon match?", "ABANDONED");
                        additionalInfoFragment.setCancelable(false);
                        additionalInfoFragment.show(ScoreActivity.this.getSupportFragmentManager(), "BOTTOM_SHEET_ADDL_INFO");
                        break;
                    }
                    case "Change Scorer": {
                        Bundle scoringArgs = new Bundle();
                        // Tournament matches pick the new scorer from scorerPlayers in the striker
                        // dialog; other matches open the cameraman-style chooser with
                        // AppHelper.requestCodeLive as the action type.
                        if (matchType.equals("TOURNAMENT")) {
                            scoringArgs.putParcelableArrayList("batsManDetails", scorerPlayers);
                            scoringArgs.putString("currentMatchState", "change-scorer");
                            scoringArgs.putInt("matchId", matchId);
                            scoringArgs.putString("matchType", "TOURNAMENT");
                            scoringArgs.putInt("scorerId", scorerId);
                            scoringDialog = DialogScoringFragment.newInstance("choose_striker", "", scoringArgs);
                        } else {
                            scoringArgs.putInt("actionType", AppHelper.requestCodeLive);
                            scoringArgs.putInt("matchId", matchId);
                            scoringArgs.putInt("scorerId", scorerId);
                            scoringDialog = DialogScoringFragment.newInstance("Live_score_cameraman", "", scoringArgs);
                        }
                        scoringDialog.show(getSupportFragmentManager(), "scoring dialog");
                        scoringDialog.setCancelable(true);
                        battingAdapter.notifyDataSetChanged();
                        break;
                    }
                    case "Change Scorer in": {
                        ArrayList<PlayerScoreCard> allPlayersBoth = new ArrayList<>();
                        allPlayersBoth.addAll(battingPlayers);
                        allPlayersBoth.addAll(bowlingPlayers);
                        Bundle scoringArgs = new Bundle();
                        scoringArgs.putParcelableArrayList("batsManDetails", allPlayersBoth);
                        scoringArgs.putString("currentMatchState", "change-scorer");
                        scoringArgs.putInt("matchId", matchId);
                        scoringArgs.putInt("scorerId", scorerId);
                        scoringDialog = DialogScoringFragment.newInstance("choose_striker", "", scoringArgs);
                        scoringDialog.show(getSupportFragmentManager(), "scoring dialog");
                        scoringDialog.setCancelable(true);
                        battingAdapter.notifyDataSetChanged();
                        break;
                    }
                    case "Match Info": {
                        DialogFragment matchInfoFragment = MatchInfoFragment.newInstance(location, matchDate, ballType, totalPlayers, overs.toString());
                        matchInfoFragment.show(ScoreActivity.this.getSupportFragmentManager(), "edit-overs");
                        break;
                    }
                    case "Choose Cameraman": {
                        // An empty fielder list triggers getMatchPlayers, and the dialog still
                        // opens right away with the list as it is at that moment.
                        if (fielders.isEmpty()) {
                            getMatchPlayers();
                        }
                        Bundle scoringArgs = new Bundle();
                        scoringArgs.putParcelableArrayList("batsManDetails", fielders);
                        scoringArgs.putInt("matchId", matchId);
                        scoringArgs.putInt("scorerId", scorerId);
                        scoringArgs.putInt("actionType", AppHelper.requestCodeMatch);
                        scoringDialog = DialogScoringFragment.newInstance("Live_score_cameraman", "", scoringArgs);
                        scoringDialog.show(getSupportFragmentManager(), "scoring dialog");
                        scoringDialog.setCancelable(true);
                        battingAdapter.notifyDataSetChanged();
                        break;
                    }
                    case "Broadcaster": {
                        ArrayList<PlayerScoreCard> allPlayersBoth = new ArrayList<>();
                        allPlayersBoth.addAll(battingPlayers);
                        allPlayersBoth.addAll(bowlingPlayers);
                        Bundle scoringArgs = new Bundle();
                        scoringArgs.putParcelableArrayList("batsManDetails", allPlayersBoth);
                        scoringArgs.putString("currentMatchState", "change-scorer");
                        scoringArgs.putInt("matchId", matchId);
                        scoringArgs.putInt("scorerId", scorerId);
                        scoringDialog = DialogScoringFragment.newInstance("Live_score_broad_caster", "", scoringArgs);
                        scoringDialog.show(getSupportFragmentManager(), "scoring dialog");
                        scoringDialog.setCancelable(true);
                        battingAdapter.notifyDataSetChanged();
                        break;
                    }
                    case "Retire Bowler": {
                        // Asks for confirmation before retireBowler sends the request; No only
                        // cancels the dialog.
                        new AlertDialog.Builder(this)
                                .setTitle("Retire Bowler")
                                .setMessage("Are you sure want to Retire Bowler?")
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.yes, (dialog, which) -> retireBowler())
                                .setNegativeButton(android.R.string.no, (dialog, which) -> {
                                    dialog.cancel();
                                }).show();
                        break;
                    }
                    case "Retired Hurt": {
                        // Opens the retired hurt sheet with the batting card and the bowling
                        // squad; retireHurtReceiver listens for retire_hurt_success.
                        RetiredHurtFragment.newInstance(battingEntries, bowlingPlayers).show(getSupportFragmentManager(), "");
                        break;
                    }
                    case "Penalty Runs": {
                        DialogFragment dialogFragment = PenaltyRunsFragment.newInstance("Penalty Run", "PENALTY_RUN");
                        dialogFragment.setCancelable(true);
                        dialogFragment.show(ScoreActivity.this.getSupportFragmentManager(), "BOTTOM_SHEET_ADDL_INFO");
                        break;
                    }
                    case "Edit Over": {
                        // The over editor receives the match's total overs and the current
                        // next-ball value.
                        DialogFragment matchInfoFragment = EditOverFragment.newInstance(matchId, overs, overValue);
                        matchInfoFragment.show(ScoreActivity.this.getSupportFragmentManager(), "edit-overs");
                        break;
                    }
                    case "Refresh": {
                        loadMatchInfo();
                        break;
                    }
                }
                return true;
            });
        }

    }


    public void undoCurrentBallInfo() {
        // Clears the ball being built, as resetScoringState does, but leaves the batting and
        // bowling lists and the key colours unchanged and does not select the zero key again.
        currentBallInfo.setText("");
        ButterKnife.apply(scoreExtras, DEACTIVATE_ACTION);
        ButterKnife.apply(scoreExtras1, DEACTIVATE_ACTION);
        ButterKnife.apply(scoreRuns, DEACTIVATE_ACTION);
        scoreWicket.setActivated(false);
        extraRuns1 = 0;
        selectedRuns = 0;
        extraRuns = 0;
        ballRuns = 0;
        selectedExtra = "";
        extrasType = "";
        selectedExtra1 = "";
        extrasType1 = "";
        isWicketSelected = false;
        addScoresButton.setEnabled(false);
        currentBallInfoLayout.setVisibility(View.GONE);
    }

    /**
     * Receivers created with this activity and registered in onCreate: retireHurtReceiver for
     * retire_hurt_success, updatesReceiver for both match and tournament update actions, and
     * scoreUpdatesReceiver for receive_score_updates.
     */
    private BroadcastReceiver retireHurtReceiver = new MatchInfoReceiver(this);

    private BroadcastReceiver updatesReceiver = new LiveScoreReceiver(this);
    private BroadcastReceiver scoreUpdatesReceiver = new ScorerChangeReceiver(this);

}
