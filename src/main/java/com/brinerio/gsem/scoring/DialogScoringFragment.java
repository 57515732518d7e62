package com.brinerio.gsem.scoring;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.tournamentMatch.ManOfMatchFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the pre-match scoring flow as a dialog. Each step is a child fragment chosen by showStep,
 * and step callbacks plus local match broadcasts move the flow forward.
 */
public class DialogScoringFragment extends DialogFragment implements TossWonTeamFragment.TossWonListener, TossWonSelectionFragment.TossWonSelectionListener, MatchOverCountFragment.OverCountListener, ChooseScorerFragment.ScorerSelectedListener, MatchStartTimerFragment.MatchOverCountSetInterface, SelectScorePlayersFragment.LiveScoreDialogInterface, LiveBroadCasterFragment.OnTeamSelectListener, LiveCameraManFragment.OnTeamSelectListener, ManOfMatchFragment.AwardCallbacks {

    LinearLayout progressBarLay;
    FrameLayout container1;

    /**
     * Default step; it is overwritten from the "param1" argument when one is present.
     */
    private String currentStep = "select_team";
    String scoringTag = "dialog scoring";
    String tournamentId = "";
    String teamAName = "";
    String teamAImage = "";
    String teamBName = "";
    String teamBImage = "";
    String wonTeamName = "";
    String tossDecision = "";
    String closedDialogTag = "";
    String matchState = "";
    String userId ;

    int matchId = 0;
    int tossWonTeamId = 0;
    int tossLossTeamId = 0;
    int teamAId = 0;
    int teamAMatchId = 0;
    int teamBId = 0;
    int teamBMatchId = 0;
    int overCount = 0;
    int strikerId = 0;
    int nonStrikerId = 0;


    ArrayList<PlayerScoreCard> strikers = new ArrayList<>();
    ArrayList<PlayerScoreCard> bowlers = new ArrayList<>();
    /**
     * Shared team and toss state. MatchUpdateReceiver and onTossDecisionSelected read its keys
     * back, so renaming a key breaks both.
     */
    JSONObject teamsJson = new JSONObject();
    int batUserId = 0;
    int scorerId = 0;



    SharedPreferences prefs;
    MyApp app;

    public interface OnScoringCompleteListener {
        void onScoringComplete();
    }

    OnScoringCompleteListener completeListener;

    void setCompleteListener(OnScoringCompleteListener listener) {
        this.completeListener = listener;
    }

    /**
     * Factory method to create an instance of the fragment
     * <p>Stores the starting step and the tournament id in the given
     * arguments bundle, creating one if none is passed.</p>
     *
     * @param currentStep the step to show first (e.g. select_team, toss_match)
     */
    public static DialogScoringFragment newInstance(String currentStep, String tournamentId,Bundle args1) {

        DialogScoringFragment fragment = new DialogScoringFragment();
        // The caller's bundle is reused and modified in place, not copied.
        Bundle args = args1;
        if (args==null){
            args =  new Bundle();;
        }
        // These keys must match the ones read in onCreate(Bundle) and in the view-creation method.
        args.putString("param1", currentStep);
        args.putString("tournament_id",tournamentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTeamSelect() {
        dismiss();

        // Notify the listener that scoring is complete
        if (completeListener != null) {
            completeListener.onScoringComplete();
        }
    }

    /**
     * Loads the match teams from the server.
     * 
     * @param matchId Match identifier
     * @param access_id User's access level identifier
     * @param matchWonId Toss-won team value passed on to the response callback
     */
    void loadMatchTeams(int matchId,int access_id,int matchWonId){
        setProgressVisible(true);
        // The body is built by concatenation and closed with "}" in the call below. For example,
        // matchId 42 gives {"DEVICE_KEY":"…","MATCH_ID":"42"}, with the id sent as a string.
        String serviceParams = "{\"DEVICE_KEY\":\""+AppHelper.getDeviceKey(getActivity().getApplicationContext()) + "\"," +
                "\"MATCH_ID\":\""+ String.valueOf(matchId) +"\"";
        // access_id and matchWonId are not sent; only the callback uses them.
        AppHelper.callApi("Match","get-match-teams",serviceParams+"}",scoringTag, getActivity(),new TossWonCallback(this,access_id,matchWonId,matchId));
    }

    /**
     * Parses strikers (batsmen) from server response and replaces the strikers list with them.
     * Extracts player details including runs, balls, strike rate, and batting status.
     * 
     * @param batsmenArray JSON array containing batsman data from server
     * @throws Exception if parsing fails
     */
    void parseStrikers(JSONArray batsmenArray) throws Exception{
        try{
            // Cleared first so the list holds only this response. If parsing fails midway, the
            // list keeps the entries added before the failure.
            strikers.clear();

            for (int index = 0; index < batsmenArray.length(); index++){
                JSONObject batsmanObject = batsmenArray.getJSONObject(index);
                PlayerScoreCard playerCard = new PlayerScoreCard();
                playerCard.setRuns(batsmanObject.getInt("PLAYER_ID"));
                playerCard.setBalls(batsmanObject.getInt("USER_ID"));
                playerCard.setWickets(batsmanObject.getInt("MATCH_TEAM_PLAYER_ID"));
                playerCard.setPlayerId(batsmanObject.getString("FULL_NAME"));
                playerCard.setTeamName(batsmanObject.getString("IMAGE_URL"));
                // Only a STRIKER value of exactly 1 marks the batsman as on strike.
                playerCard.setStriker(batsmanObject.getInt("STRIKER")==1);
                // RUNS, BALLS and STRIKE_RATE arrive as strings. A non-numeric value throws and
                // aborts the whole parse.
                playerCard.setFours(Integer.valueOf(batsmanObject.getString("RUNS")));
                playerCard.setBattingStatus(batsmanObject.getString("OUT_TEXT"));
                playerCard.setSixes(Integer.valueOf(batsmanObject.getString("BALLS")));
                playerCard.setAverage(Float.valueOf(batsmanObject.getString("STRIKE_RATE")));
                playerCard.setBowling(true);
                strikers.add(playerCard);
            }

        }catch (Exception e){
            e.printStackTrace();
            // Rethrown with the message only; the stack trace is printed above but not chained.
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Parses bowlers from server response and replaces the bowlers list with them.
     * Extracts bowling statistics including overs, runs, wickets, balls and economy rate.
     * 
     * @param bowlersArray JSON array containing bowler data from server
     * @throws Exception if parsing fails
     */
    void parseBowlers(JSONArray bowlersArray) throws Exception{

        try{
            // Replaces the list rather than appending to it, with the same partial-list behaviour
            // on failure as parseStrikers.
            bowlers.clear();

            for(int index=0;index<bowlersArray.length();index++){
                JSONObject bowlerObject = bowlersArray.getJSONObject(index);
                PlayerScoreCard playerCard = new PlayerScoreCard();
                playerCard.setRuns(bowlerObject.getInt("PLAYER_ID"));
                playerCard.setBalls(bowlerObject.getInt("USER_ID"));
                playerCard.setWickets(bowlerObject.getInt("MATCH_TEAM_PLAYER_ID"));
                playerCard.setPlayerId(bowlerObject.getString("FULL_NAME"));
                playerCard.setTeamName(bowlerObject.getString("IMAGE_URL"));
                playerCard.setStrikeRate(Float.valueOf(bowlerObject.getString("ECONOMY")));
                // OVERS is kept as the raw string and is not converted to a number.
                playerCard.setEconomy(bowlerObject.getString("OVERS"));
                playerCard.setFours(Integer.valueOf(bowlerObject.getString("RUNS")));
                playerCard.setMaidens(Integer.valueOf(bowlerObject.getString("WICKETS")));
                playerCard.setSixes(Integer.valueOf(bowlerObject.getString("BALLS")));
                playerCard.setBowling(false);
                bowlers.add(playerCard);
            }

        }catch (Exception e){
            e.printStackTrace();
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Sends toss details (toss winner, toss loser, bat/bowl decision and overs) to the server.
     * 
     * @param matchId Match identifier
     */
    private void sendTossDetails(int matchId){
        setProgressVisible(true);

        JSONObject serviceParams = new JSONObject();
        // A failing put is only logged; the request below is still sent with the fields added so
        // far.
        try {
            serviceParams.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext().getApplicationContext()));
            serviceParams.put("MATCH_ID", String.valueOf(matchId));
            serviceParams.put("TOSS_WON", String.valueOf(tossWonTeamId));
            serviceParams.put("TOSS_LOSS", String.valueOf(tossLossTeamId));
            serviceParams.put("TOSS_WON_NAME",wonTeamName);
            serviceParams.put("TOSS_DECISION",tossDecision);
            // All ids and the over count are sent as strings.
            serviceParams.put("OVERS",String.valueOf(overCount));
        }
        catch (Exception e){
            Log.e("dialogscoring","excep "+e);
        }

        AppHelper.callApi("MatchScore","toss",""+serviceParams,scoringTag, getContext(),new TossResultListener(this,matchId));
    }

    /**
     * Interface for communication between DialogScoringFragment and its host Activity.
     * Defines callbacks for toss requests and dialog dismissal events.
     */
    public interface ScoringDialogHost {
        void onTossRequested(int matchId);

        /**
         * Called when the dialog is dismissed.
         */
        void onDismissed();
    }

    ScoringDialogHost dialogHost;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is optional. If the context does not implement ScoringDialogHost, dialogHost
        // stays null.
        if (context instanceof ScoringDialogHost) {
            dialogHost = (ScoringDialogHost) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to the activity.
        dialogHost = null;
    }

    @Override
    public void onTossRequested(int matchId) {
        // Delegate to host activity
        if (dialogHost != null) {
            dialogHost.onTossRequested(matchId);
        }
    }

    @Override
    public void onOverCountEntered(String overs) {
    }

    /**
     * Called when the over count is confirmed.
     * <p>Stores the over count and sends the match status update.</p>
     *
     * @param overCountStr Number of overs entered as string
     */
    @Override
    public void onOverCountConfirmed(String overCountStr) {
        // Throws NumberFormatException on empty or non-numeric input; it is not caught here.
        overCount = Integer.parseInt(overCountStr);

        // Update teamsJson with over count
        try {
            // Stored so a later broadcast or toss decision can restore the over count from
            // teamsJson.
            teamsJson.put("mOverCount", overCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Send match status update
        app.sendMatchStatusUpdate(matchId, userId,"over_count", tossWonTeamId, wonTeamName, tossDecision, teamsJson);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ScoringBackPressDialog(this,getActivity(),getTheme());
    }

    /**
     * Shows or hides the progress overlay.
     */
    void setProgressVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the overlay takes no layout space. Valid only after the
        // view is bound.
        progressBarLay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Notify the host activity that the dialog has been dismissed
        if (dialogHost != null) {
            dialogHost.onDismissed();
        }
    }

    @Override
    public void onDialogClosed(String matchType) {
        this.closedDialogTag = matchType;
    }

    @Override
    public void setMatchState(String state) {
        this.matchState = state;
    }

    /**
     * Receives local match update broadcasts and routes them
     * to the appropriate dialog flow steps.
     */
    private BroadcastReceiver matchUpdateReceiver = new MatchUpdateReceiver(this);

    @Override
    public void onDestroy() {
        // Pairs with the registration in the view-creation method. The receiver holds this
        // fragment, so it must not stay registered past it.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(matchUpdateReceiver);
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizing errors are swallowed, and the dialog keeps its default size.
        try {
            Window window = this.getDialog().getWindow();
            if (window != null) {
                android.graphics.Point size = new android.graphics.Point();
                android.view.Display display = window.getWindowManager().getDefaultDisplay();
                display.getSize(size);
                // The dialog width is 85% of the display width, e.g. 1080 px gives 918 px; the
                // height wraps content.
                int widthLcl = (int) (size.x * 0.85);
                window.setLayout(widthLcl, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(android.view.Gravity.CENTER);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            currentStep = getArguments().getString("param1");
            tournamentId = getArguments().getString("tournament_id");
        }
    }


    /**
     * Inflates the dialog layout and initializes the scoring flow.
     * <p>Reads the currentStep argument, displays the appropriate step view,
     * and registers for local match update broadcasts.</p>
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        ButterKnife.bind(this, view);
        app = (MyApp) getActivity().getApplicationContext();

        // The step is read again here; tournament_id is read only in onCreate(Bundle).
        if (getArguments() != null) {
            currentStep = getArguments().getString("param1");
        }

        prefs = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // Falls back to "0" when no user id is stored.
        userId = prefs.getString("USER_ID", "0");
        // The first step is shown before the receiver is registered, so broadcasts sent before
        // then are not received.
        showStep(currentStep,getArguments());

        // The action string must match the one used by senders of match updates.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(matchUpdateReceiver, new IntentFilter("receive_match_updates"));
        AppHelper.trackScreen(getActivity(),"Dialog Scoring");
        return view;
    }

    /**
     * Loads the match score details from the server.
     *
     * @param matchId Match identifier
     * @param batUserId Batting user id passed on to the response callback
     * @param flag Selection flag passed on to the response callback
     */
    public void loadMatchScore(int matchId, int batUserId, String flag) {
        // Remembered so onScorerSelected and later steps can use it when their own matchId is 0.
        this.matchId = matchId;
        String serviceParams = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity()) + "\"," +
                "\"MATCH_ID\":\"" + String.valueOf(matchId) + "\"";
        // batUserId and flag are not sent; only the callback uses them.
        AppHelper.callApi("MatchScore", "match-score-details", serviceParams + "}", scoringTag, getActivity(), new MatchScoreDetailsListener(this, batUserId, matchId, flag));
    }

    @Override
    public void onTossWonSelected( int matchId, String teamAName, String teamAImage, String teamBName, String teamBImage, int teamAId, int teamAMatchId, int teamBId, int teamBMatchId, String wonTeamName, int tossWonTeamId, int tossLossTeamId) {
        this.matchId = matchId;
        this.teamAName = teamAName;
        this.teamAImage = teamAImage;
        this.teamBName = teamBName;
        this.teamBImage = teamBImage;
        this.teamAId = teamAId;
        this.teamAMatchId = teamAMatchId;
        this.teamBId = teamBId;
        this.teamBMatchId = teamBMatchId;
        this.wonTeamName = wonTeamName;
        this.tossWonTeamId = tossWonTeamId;
        this.tossLossTeamId = tossLossTeamId;

        // Build teamsJson for the over count update
        try {
            teamsJson.put("teamAName", teamAName);
            teamsJson.put("teamAImage", teamAImage);
            teamsJson.put("teamBName", teamBName);
            teamsJson.put("teamBImage", teamBImage);
            teamsJson.put("teamAId", teamAId);
            teamsJson.put("teamAMatchId", teamAMatchId);
            teamsJson.put("teamBId", teamBId);
            teamsJson.put("teamBMatchId", teamBMatchId);
            teamsJson.put("wonTeamName", wonTeamName);
            teamsJson.put("mWonId", tossWonTeamId);
            teamsJson.put("mLossId", tossLossTeamId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The over count step follows the toss winner selection, with no arguments.
        showStep("over_count",null);

    }

    @Override
    public void onPlayerChanged(String flag, int matchId, int playerId) {
        // Any other flag leaves both ids unchanged but still reloads the score.
        if (flag.equals("striker")) {
            strikerId = playerId;
        } else if (flag.equals("non-striker")) {
            nonStrikerId = playerId;
        }
        // The batting user id is passed as 0 for player selections.
        loadMatchScore(matchId, 0, flag);
    }

    @Override
    public void onScorerSelected(String flag, int matchId) {
        // In both branches the stored matchId wins. The callback's matchId is used only when the
        // stored one is 0, and 0 in both shows a "Match not found" toast instead of a step.
        if (flag.equals("change-scorer")) {
            // Handle cameraman selection for scorer change
            Bundle args = new Bundle();
            args.putInt("actionType", AppHelper.requestCodeLive);

            // Try to get matchId from class variable first
            if (this.matchId != 0) {
                args.putInt("matchId", this.matchId);
                showStep("Live_score_cameraman", args);
            } else if (matchId != 0) {
                // Fallback to matchId from fragment callback
                args.putInt("matchId", matchId);
                showStep("Live_score_cameraman", args);
            } else {
                Toast.makeText(getContext(), "Match not found", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Default: start scorer selection
            Bundle args = new Bundle();
            args.putString("FLAG", flag);

            // Try to get matchId from class variable first
            if (this.matchId != 0) {
                args.putInt("matchId", this.matchId);
                showStep("choose_scorer", args);
            } else if (matchId != 0) {
                // Fallback to matchId from fragment callback
                args.putInt("matchId", matchId);
                showStep("choose_scorer", args);
            } else {
                Toast.makeText(getContext(), "Match not found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onTossWonSelected(String selection, int matchId, JSONObject teamsJson) {
        // Toss decision made (bat/bowl)
        this.tossDecision = selection;
        try {
            // Each value is taken from teamsJson only while it is still at its default (0 or
            // empty), so values already set locally take priority.
            if (tossWonTeamId==0 && teamsJson.has("mWonId"))
            {
                this.tossWonTeamId=teamsJson.getInt("mWonId");
            }
            if (tossLossTeamId==0 && teamsJson.has("mLossId"))
            {
                this.tossLossTeamId=teamsJson.getInt("mLossId");
            }
            if (wonTeamName.equals("")&& teamsJson.has("wonTeamName"))
            {
                this.wonTeamName=teamsJson.getString("wonTeamName");
            }
            if (overCount==0 && teamsJson.has("mOverCount"))
            {
                this.overCount=teamsJson.getInt("mOverCount");
            }
        }
        catch (Exception e){
            Log.e("dialogS","excep "+e);
        }

        // Sent even if reading teamsJson failed, using whatever values are held.
        sendTossDetails(matchId);
    }

    /**
     * Shows the fragment for curStep, and unknown names fall back to TossWonTeamFragment. Any
     * failure, including a null args where one is required, is only logged and not rethrown.
     */
    void showStep(String curStep, Bundle args){
        try {
            Fragment fragment = null;
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();

            switch (curStep) {

                case "toss_won_team":
                    fragment = new TossWonTeamFragment();
                    break;

                case "toss_won_selection":
                    fragment = new TossWonSelectionFragment();
                    break;

                case "over_count":
                    fragment = new MatchOverCountFragment();
                    break;

                case "toss_match":
                    fragment = new MatchStartTimerFragment();
                    break;


                case "choose_scorer":
                    fragment = new ChooseScorerFragment();
                    break;

                case "choose_striker":
                    fragment = new SelectScorePlayersFragment();
                    // Requires non-null args. A non-tournament match in the change-scorer state
                    // shows LiveCameraManFragment instead of player selection.
                    if (!args.getString("matchType", "").equals("TOURNAMENT")) {
                        if (args.getString("currentMatchState", "").equals("change-scorer")) {
                            args.putInt("actionType", AppHelper.requestCodeLive);
                            args.putInt("matchId", matchId);
                            fragment = new LiveCameraManFragment();
                        }
                    }
                    break;
                case "choose_man_of_the_match":
                    fragment = new ManOfMatchFragment();
                    break;


                case "Live_score_cameraman":
                    fragment = new LiveCameraManFragment();
                    break;
                case "Live_score_broad_caster":
                    fragment = new LiveBroadCasterFragment();
                    break;
                case "Live_score":
                    // The live score uses a transparent window and container background.
                    getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    container1.setBackgroundColor(getResources().getColor(R.color.trans));
                    fragment = LiveScoreDialogFragment.newInstance("",tournamentId);
                    // args must be non-null whenever tournamentId is set.
                    if (tournamentId!= null && !tournamentId.isEmpty()){
                        args.putString("tournament_id",tournamentId);
                    }
                    ((LiveScoreDialogFragment)fragment).setRefreshListener(new DialogScoringListener(this));
                    break;
                default:
                    fragment = new TossWonTeamFragment();
            }

            // Without args the new step gets no arguments; it does not inherit this fragment's
            // arguments.
            if (args != null) {
                fragment.setArguments(args);
            }

            ft.replace(R.id.container, fragment);
            ft.commit();
        }
        catch (Exception e){
            Log.e("excep 1",""+e);
        }

    }

}
