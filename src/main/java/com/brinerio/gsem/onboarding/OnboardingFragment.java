/*
 * Runs a multi-step onboarding dialog that swaps child fragments into one container. It walks a
 * user through choosing, creating or joining a team, creating or challenging a match, picking
 * match players, and replacing a tournament or match player. The dialog implements each step's
 * listener interface, so every step reports back through one of these callbacks, which stores the
 * user's choice in fields and then calls showStep to move on or dismiss to end. Values gathered
 * across steps (team name and image, match date, time, place, player count and chosen players)
 * build up in instance fields until createTeam, createMatch or createMatchNew sends them to the
 * server. The shared-preferences key sp_stepname holds step_to_team, step_to_match or
 * step_to_dashboard, and decides whether later callbacks continue the flow or close it.
 */
package com.brinerio.gsem.onboarding;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.match.ChooseMatchPlayers;
import com.brinerio.gsem.match.ChooseMatchPlayersNew;
import com.brinerio.gsem.match.ConfirmProceedFrag;
import com.brinerio.gsem.match.CreateMatchFragment;
import com.brinerio.gsem.match.MatchBallTypeFragment;
import com.brinerio.gsem.match.MatchPlayersCount;
import com.brinerio.gsem.match.MatchPlayersCountNew;
import com.brinerio.gsem.match.WhenMatchFragment;
import com.brinerio.gsem.match.WhereMatchFragment;
import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.quickmatch.QuickMathFragment;
import com.brinerio.gsem.replaceplayer.ReplacePlayerFragment;
import com.brinerio.gsem.utils.ImageRequestManager;

import io.branch.referral.Branch;

import java.util.ArrayList;

import org.json.JSONObject;

public class OnboardingFragment extends DialogFragment implements CreateTeamInfoFragment.CreateTeamListener,
        CreateTeamLocationFragment.TeamLocationListener, CreateMatchFragment.TeamSelectListener,
        SelectYourTeamFragment.SelectYourTeamListener, SelectedTeamFragment.TeamSelectionListener,
        InvitePlayersFragment.InvitePlayersListener, CreateTeamSuccessFragment.TeamSuccessListener,
        NearMatchesFragment.NearMatchesListener, ChallengePlayersFragment.ChallengePlayersListener,
        ChallengeSuccessFragment.ChallengeSuccessListener, WhenMatchFragment.WhenMatchListener,
        WhereMatchFragment.WhereMatchListener, MatchPlayersCount.PlayersCountListener, MatchBallTypeFragment.BallTypeSelectListener,
        CreateMatchSuccessFragment.CreateMatchSuccessListener, MyTeamsFragment.TeamSelectListener,
        DemoShakeFragment.DemoShakeListener, MatchPlayersCountNew.PlayersCountNewListener,
        ChooseMatchPlayers.OnPlayersChosenListener, ChooseMatchPlayersNew.NewPlayersListener,
        ConfirmProceedFrag.OnTeamInfoSubmittedListener, PlayersSelectionTypeFragment.PlayersSelectionListener, InviteGuestPlayerFragment.GuestInviteListener,
        ReplacePlayerFragment.PlayerInviteListener,QuickMathFragment.OnQuickMathDoneListener{

    /**
     * Opened in onCreateView, so any callback that reads sp_stepname or sp_shake_demo_done can
     * only run after the view has been created.
     */
    SharedPreferences prefs;
    /**
     * Static, so one callback is shared by every instance and stays set after a dialog is gone;
     * newInstanceWithCallback and setCallback both overwrite it.
     */
    static OnboardingCallback callback;

    /**
     * The default only applies when the fragment has no arguments, because onCreate and
     * onCreateView otherwise replace it with the param1 argument.
     */
    private String initialStep = "select_team";
    String newTeamName = "";
    /**
     * Set by onLocationRequested; steps read it through getTeamImage, and getTeamInfoBundle
     * reports whether it is present.
     */
    Bitmap teamImage = null;
    /**
     * Both hold the TEAM_ID from a successful create-team response, one as text and one as an int.
     */
    String teamId = "";
    int teamIdValue = 0;

    /**
     * matchId is set by onItemMoved and selectedTeamId by onTeamPicked.
     */
    int matchId = 0, selectedTeamId = 0;
    /**
     * The date and time fields are filled by onMatchDateTimeSelected; createMatch and
     * createMatchNew turn them into a date string and a 12-hour time string, treating matchHour as
     * 0 to 23.
     */
    int matchHour = 0, matchMinute = 0, matchDay = 0, matchMonth = 0, matchYear = 0, teamPlayerCount = 0;
    /**
     * Set as text in the non-challenge branch of onTeamPicked and sent as TEAM_ID by createMatch.
     */
    String matchTeamId = "";
    /**
     * latitude, longitude, groundId and matchAddress are all set together by
     * onMatchLocationSelected.
     */
    public double latitude,longitude;
    int groundId = 0;
    private String ballType = "Soft Tennis ball";
    String matchAddress = "";

    /**
     * Read from the arguments in onCreateView, with "" when a key is absent; showStep uses them to
     * choose which replace-player screen to build.
     */
    private String matchIdArg="",matchTeamIdArg="",teamIdArg="",existingPlayerId="",tournamentId="";
    /**
     * flag comes from the FLAG argument and is 0 when that argument is absent; position comes from
     * POSITION and is handed back to dismissListener on dismissal.
     */
    int flag, position = 0;

    /**
     * Replaced by onPlayersSelected and onTeamInfoSubmitted; onCancelled sends it back to the
     * chooser as SELECTED_LIST.
     */
    ArrayList<Player> selectedPlayers = new ArrayList<>();
    /**
     * playerId is set by showMessage, selectedTeamName by onTeamNameChanged (which
     * getTeamInfoBundle reads), and playerName and playerNumber by onTeamChosen.
     */
    public String playerId = "", selectedTeamName = "", playerName = "";
    public int playerNumber = 0;

    /**
     * Taken from the param2 argument and forwarded to QuickMathFragment for the
     * open_padge_fragment step.
     */
    private String extraParam;
    LinearLayout progressBarLay;
    OnboardingDismissListener dismissListener;
    RefreshListener refreshListener;
    TeamNameListener teamNameListener;
    /**
     * Tag passed to callApi for the join, send-request and create-match-new calls; onDismiss
     * cancels every queued request that carries it.
     */
    private String trackingTag = "onBoarding";


    /**
     * The host activity must implement this; onAttach enforces it.
     */
    public interface OnboardingDismissListener {
        void onDismissed(int position);
    }

    /**
     * Notified by onPlayersInvited just before the dialog closes.
     */
    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * Optional; onDialogClose passes it the final team name if one was set.
     */
    public interface TeamNameListener {
        void onTeamNameChanged(String name);
    }

    /**
     * Has no methods and is only held in the static callback field.
     */
    public interface OnboardingCallback {}

    public OnboardingFragment() {
        // Required empty public constructor
    }

    /**
     * param1 and param2 are written into the given extras, so the caller's own bundle is modified
     * and becomes the arguments; a null extras gets a fresh bundle.
     */
    public static OnboardingFragment newInstance(String param1, String param2, Bundle extras) {
        OnboardingFragment fragment = new OnboardingFragment();
        if (extras == null) extras = new Bundle();
        extras.putString("param1", param1);
        extras.putString("param2", param2);
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Same as newInstance, but also overwrites the static callback, which every other instance
     * sees as well.
     */
    public static OnboardingFragment newInstanceWithCallback(String param1, String param2, Bundle extras, OnboardingCallback callback) {
        OnboardingFragment fragment = new OnboardingFragment();
        OnboardingFragment.callback = callback;
        if (extras == null) extras = new Bundle();
        extras.putString("param1", param1);
        extras.putString("param2", param2);
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Stores the tournament, team and existing-player ids and the flag; param2 is not written
     * under the param2 key, so extraParam is null unless extras already carried that key.
     */
    public static OnboardingFragment newTournamentInstance(String param1, String param2, String param3, String param4,int param5,Bundle extras){
        OnboardingFragment fragment = new OnboardingFragment();
        if (extras == null) extras = new Bundle();
        extras.putString("param1", param1);
        extras.putString("TOURNAMENT_ID", param2);
        extras.putString("TEAM_ID", param3);
        extras.putString("EXISTING_PLAYER_ID", param4);
        extras.putInt("FLAG", param5);
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * When all four ids are non-empty, showStep builds the match variant of ReplacePlayerFragment
     * for the replace_tourn_player step.
     */
    public static OnboardingFragment newMatchInstance(String param1, String param2, String param3, String param4, String param5, Bundle extras){
        OnboardingFragment fragment = new OnboardingFragment();
        if (extras == null) extras = new Bundle();
        extras.putString("param1", param1);
        extras.putString("MATCH_ID", param2);
        extras.putString("MATCH_TEAM_ID", param3);
        extras.putString("TEAM_ID", param4);
        extras.putString("EXISTING_PLAYER_ID", param5);
        fragment.setArguments(extras);
        return fragment;
    }
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Builds the dialog as a BackPressDialog, given this fragment, the host activity and the
        // fragment's theme.
        return new BackPressDialog(this,getActivity(),getTheme());
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            // size the dialog to 85% of the screen width
            Point point = new Point();
            window.getWindowManager().getDefaultDisplay().getSize(point);
            // For example, a display 1080 px wide gives (int)(1080 * 0.85) = 918 px; the height
            // wraps the content.
            window.setLayout((int) (point.x * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public Bitmap getTeamImage(){
        return this.teamImage;
    }

    /**
     * Builds data for team screens: team_name comes from selectedTeamName, and tm_img_exist is "1"
     * when teamImage is set and "0" otherwise.
     */
    Bundle getTeamInfoBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("team_name", selectedTeamName);
        bundle.putString("tm_img_exist", teamImage == null ? "0" : "1");
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // These are read here and again in onCreateView.
            initialStep = getArguments().getString("param1");
            extraParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_onboarding, container, false);
        ButterKnife.bind(this, v);
        // Arguments are read again each time the view is created. Missing string keys fall back to
        // "" and missing int keys to 0, so with no match ids and no FLAG the tournament branch of
        // replace_tourn_player is chosen.
        if (getArguments() != null) {
            initialStep = getArguments().getString("param1");
            extraParam = getArguments().getString("param2");
            position = getArguments().getInt("POSITION");
            teamPlayerCount = getArguments().getInt("TEAM_PLAYER_COUNT", 0);
            matchIdArg = getArguments().getString("MATCH_ID","");
            matchTeamIdArg = getArguments().getString("MATCH_TEAM_ID","");
            teamIdArg = getArguments().getString("TEAM_ID","");
            existingPlayerId = getArguments().getString("EXISTING_PLAYER_ID","");
            flag = getArguments().getInt("FLAG");
            tournamentId = getArguments().getString("TOURNAMENT_ID","");
        }

        prefs = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // The dialog's whole argument bundle is passed as data, so the first step sees every key
        // that a factory method put there.
        showStep(initialStep, getArguments());

        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        AppHelper.trackScreen(getActivity(), "Onboarding");
        return v;
    }

    /**
     *  Replaces the container content with the fragment of the given step.
     */
    void showStep(String stepName, Bundle data) {

        // Each call builds a new fragment, replaces whatever is in R.id.container and adds the
        // change to the child back stack, so Back returns to the previous step. create_match and
        // challenge_team build the same fragment; they differ only in the data bundle, such as the
        // FLAG "Challenge" that onItemMoved adds.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        Fragment frag;

        switch (stepName) {
            case "select_team":
                frag = new SelectYourTeamFragment();
                break;

            case "join_team":
                frag = new SelectedTeamFragment();
                break;

            case "invite_guest_player":
                frag = new InviteGuestPlayerFragment();
                break;

            case "create_team":
                frag = new CreateTeamInfoFragment();
                break;

            case "create_team_location":
                frag = new CreateTeamLocationFragment();
                break;

            case "create_team_success":
                frag = new CreateTeamSuccessFragment();
                break;

            case "invite_players":
                frag = new InvitePlayersFragment();
                break;

            case "near_match":
                frag = new NearMatchesFragment();
                break;

            case "create_match":
                frag = new CreateMatchFragment();
                break;

            case "create_match_time":
                frag = new WhenMatchFragment();
                break;

            case "create_match_location":
                frag = new WhereMatchFragment();
                break;

            case "create_match_players":
                frag = new MatchPlayersCount();
                break;

            case "create_match_success":
                frag = new CreateMatchSuccessFragment();
                // The analytics event is sent when this step is built, before the transaction is
                // committed.
                AppHelper.sendUserActivity(getContext(), "analytics-event", "Match Created");
                break;

            case "challenge_team":
                frag = new CreateMatchFragment();
                break;

            case "challenge_player":
                frag = new ChallengePlayersFragment();
                break;

            case "challenge_success":
                frag = new ChallengeSuccessFragment();
                break;

            case "create_match_balltype":
                frag = new MatchBallTypeFragment();
                break;

            case "request_player_join":
                frag = new MyTeamsFragment();
                break;

            case "demo_shake_animation":
                frag = new DemoShakeFragment();
                break;

            case "create_match_players_new":
                frag = new MatchPlayersCountNew();
                break;

            case "choose_match_players_new":
                frag = new ChooseMatchPlayers();
                break;

            case "confirm_match_players_new":
                frag = new ConfirmProceedFrag();
                break;
            case "choose_player_type":
                frag = new PlayersSelectionTypeFragment();
                break;
            case "replace_tourn_player":
                // The match variant needs all four ids non-empty, as newMatchInstance provides.
                // Otherwise a flag of 0, which includes a missing FLAG argument, picks the
                // tournament variant, whose tournamentId may be "".
                if (!matchIdArg.equals("") && !matchTeamIdArg.equals("") && !teamIdArg.equals("") && !existingPlayerId.equals("")){
                    frag = ReplacePlayerFragment.newInstanceForMatch(matchIdArg,matchTeamIdArg,teamIdArg,existingPlayerId);
                }else if (flag == 0){
                    frag = ReplacePlayerFragment.newInstanceForTournament(tournamentId,teamIdArg,existingPlayerId);
                }else {
                    frag = null;
                }
                break;
            case "open_padge_fragment":
                // Built through its own factory with extraParam; the data bundle is not applied to
                // this step.
                frag = QuickMathFragment.newInstance("open_from_dialog",extraParam);
                break;

            default:
                frag = new SelectYourTeamFragment();   //fallback

        }

        // For every other step a non-null bundle becomes the new fragment's arguments;
        // setArguments replaces any bundle a factory method set.
        if (data != null && !stepName.equals("open_padge_fragment")) frag.setArguments(data);
        // Each step is its own unnamed back-stack entry.
        transaction.addToBackStack(null);
        transaction.replace(R.id.container, frag);
        transaction.commit();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without OnboardingDismissListener on the host, attaching throws a RuntimeException, so
        // the dialog cannot run under any other host.
        if (context instanceof OnboardingDismissListener)
            dismissListener = (OnboardingDismissListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnBoardingDialogInterface");
    }


    /**
     * Writes the static field, so the change is shared by all instances.
     */
    public void setCallback(OnboardingCallback onboardingCallback) {
        OnboardingFragment.callback = onboardingCallback;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setTeamNameListener(TeamNameListener teamNameListener) {
        this.teamNameListener = teamNameListener;
    }

    @Override
    public void onCreateTeamClicked() {
        showStep("create_team", null);
    }

    @Override
    public void onTeamNameChanged(String name) {
        this.selectedTeamName = name;
    }

    @Override
    public void showMessage(String playerId) {
        this.playerId = playerId;
    }

    @Override
    public void onDone() {
        //flag the badge selection screen to be opened
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("openBadgeSelectionFragment", "yes");
        editor.apply();

        // A local broadcast, so it only reaches receivers in this app registered for
        // REFRESH_BADGE; the dialog closes right after sending it.
        Intent intent = new Intent("REFRESH_BADGE");
        intent.putExtra("UPDATE","update");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        dismiss();
    }



    @Override
    public void onLocationRequested(String nextPage, String teamName, Bitmap bitmap) {
        // Kept because the team is only created after the location step submits; createTeam reads
        // newTeamName.
        newTeamName = teamName;
        teamImage = bitmap;
        showStep(nextPage, null);
    }

    @Override
    public void onLocationSubmitted(String teamName, String address, double lat, double lng) {
        // Checks newTeamName, stored earlier by onLocationRequested. An empty name shows a toast
        // and leaves the location step on screen.
        if(newTeamName.isEmpty())
            Toast.makeText(getActivity(),"empty team name",Toast.LENGTH_SHORT).show();
        else
            createTeam(address, lat, lng);
    }

    @Override
    public void onTeamChosen(String name, int count) {
        // Only stores the values; the step does not change.
        playerName = name;
        playerNumber = count;
    }

    @Override
    public void onTeamSelected(int teamId, String teamName, int count) {
        // The count argument is passed on, and sendTeamRequest sends it as PLAYER_ID.
        sendTeamRequest(teamId,count);
    }

    @Override
    public void onMatchLocationSelected(String address, double latitude, double longitude, int groundId) {
        matchAddress = address;
        this.latitude = latitude; this.longitude = longitude;
        this.groundId = groundId;
        // In this flow the location step leads straight to the new player-count step.
        showStep("create_match_players_new", null);
    }

    @Override
    public void onBallTypeSelected(String ballType) {
        this.ballType = ballType;
        // The ball-type step leads to the older MatchPlayersCount step.
        showStep("create_match_players", null);
    }

    @Override
    public void onPlayersCountChosen(String count) {
        // Kept for createMatchNew and for onCancelled, which rebuilds the earlier steps with it;
        // the bundle tells the chooser how many players to pick.
        this.playerCount = count;
        Bundle bundle = new Bundle();
        bundle.putString("PlayerCount", count);
        showStep("choose_match_players_new", bundle);
    }

    @Override
    public void onPlayersCountEntered(String count) {
        // In the older flow the entered count goes straight into the create-match request, with no
        // player selection.
        createMatch(count);
    }

    @Override
    public void onSkip() {
        // showNearMatches may close the dialog instead of showing a step, depending on
        // sp_stepname.
        showNearMatches();
    }

    @Override
    public void onCreateMatch() {
        showStep("create_match_time", null);
    }

    @Override
    public void onTeamPicked(int teamId, String location, String fromWhere, int count) {
        selectedTeamId = teamId;
        // The match is case-insensitive and null-guarded. On the challenge path the count argument
        // is placed under match_id, and TOTALCOUNT comes from teamPlayerCount as set by
        // onItemMoved or the arguments.
        if (fromWhere != null && fromWhere.equalsIgnoreCase("Challenge")) {
            //challenge flow: show the players to challenge
            Bundle extras = new Bundle();
            extras.putInt("match_id", count);
            extras.putInt("team_id", teamId);
            extras.putString("team_name", location);
            extras.putInt("TOTALCOUNT", teamPlayerCount);
            showStep("challenge_player", extras);

        } else {
            // Stored as text for createMatch; the match flow then continues with the time step.
            matchTeamId = "" + teamId;
            showStep("create_match_time", null);
        }
    }

    @Override
    public void onItemMoved(int matchId, int teamPlayerCount) {
        // matchId and teamPlayerCount are stored so that onTeamPicked can pass the player count to
        // the challenge_player step.
        this.matchId = matchId;
        Bundle b = new Bundle();
        b.putString("FLAG", "Challenge");
        b.putInt("MATCHID",matchId);
        b.putInt("TEAM_PLAYER_COUNT", teamPlayerCount);
        this.teamPlayerCount = teamPlayerCount;
        showStep("challenge_team", b);
    }

    @Override
    public void onError(String message) {
        SharedPreferences.Editor editor = prefs.edit();
        // step_to_dashboard makes later calls to showNearMatches, onOkClicked and onChallengeOkClicked end
        // the flow instead of moving to another step.
        editor.putString("sp_stepname","step_to_dashboard");
        editor.apply();
        // The error message travels under the team_name key of the challenge_success step's data.
        Bundle extras = new Bundle();
        extras.putString("team_name",message);
        showStep("challenge_success",extras);
    }

    @Override
    public void onMatchDateTimeSelected(int xyear, int xmonth, int xday, int xhour, int xminute) {
        // The values are stored as given; the conversion to a date string and a 12-hour time only
        // happens when a match request is built.
        matchHour = xhour;
        matchMinute = xminute;
        matchDay = xday;
        matchMonth = xmonth;
        matchYear = xyear;
        showStep("create_match_location", null);
    }

    @Override
    public void onTeamSelected(int teamId) {
        Bundle bundle = new Bundle();
        // The chosen team id reaches the join_team step as TEAMID.
        bundle.putInt("TEAMID",teamId);
        showStep("join_team",bundle);
    }

    @Override
    public void onPlayersAdded() {
        dismiss();
    }

    @Override
    public void onFinished() {
        dismiss();
    }

    @Override
    public void onQuickImageClicked() {
        dismiss();
    }

    @Override
    public void onPlayersInvited() {
        // refreshListener has to be set through setRefreshListener before this callback runs.
        refreshListener.onRefresh();
        dismiss();
    }

    @Override
    public void onDialogClose(String teamName) {
        // The listener is optional; the dialog closes either way.
        if (teamNameListener != null) teamNameListener.onTeamNameChanged(teamName);
        dismiss();
    }

    /**
     * The player count as text; createMatchNew parses it and onCancelled passes it back to earlier
     * steps.
     */
    String playerCount = "";

    @Override
    public void onTeamInfoSubmitted(int teamId, ArrayList<String> playerIds,String teamName, ArrayList<Player> selectedPlayers) {
        // Both lists are stored so that onCancelled can restore the earlier selection.
        this.selectedPlayers = selectedPlayers;
        this.playerIds = playerIds;
        createMatchNew(teamId, playerIds,teamName);
    }

    private void createMatchNew(int teamId, ArrayList<String> playerIds, String teamName) {
        // The progress layout is shown before the request is built; the response is handled by
        // CreateMatchSuccessCallback.
        onLoadingChanged(true);
        // One is added to the stored month, so matchMonth 0 with matchDay 5 gives year/1/5.
        String date = "" +matchYear+"/"+(matchMonth+1)+"/"+matchDay;
        int xhour = matchHour;
        String amPm = "AM";
        String minString = "";
        // Examples: hour 0 gives 12 AM, 9 gives 9 AM, 12 gives 12 PM, and 15 gives 3 PM.
        if (xhour > 12) {
            xhour -= 12; amPm = "PM";
        } else if (xhour == 0) {
            xhour += 12;
        } else if (xhour == 12) {
            amPm = "PM";
        }

        // Minutes are padded to two digits, so 5 becomes "05" and 30 stays "30"; with hour 15 this
        // gives "3:05 PM".
        if(matchMinute < 10)
            minString = "0"+matchMinute;
        else
            minString += matchMinute;

        String[] pos = new String[playerIds.size()];

        for(int i = 0; i < playerIds.size(); i++){
            pos[i] = playerIds.get(i);
        }

        // Needs onPlayersCountChosen to have set playerCount to a numeric string, because an empty
        // or non-numeric value makes parseInt throw. Counts above 11 are capped, so "15" is sent
        // as 11.
        int totalPlayers = Integer.parseInt(playerCount);
        if(totalPlayers > 11)
            totalPlayers = 11;
        String time = "" +xhour+":"+minString+" "+amPm;

        JSONObject jsonBody = new JSONObject();

        // If any put throws, the exception is swallowed, the remaining keys are missing, and the
        // request is still sent.
        try{
            jsonBody.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonBody.put("TEAM_ID", "" + teamId);
            jsonBody.put("MATCH_DATE", ""+date);
            jsonBody.put("MATCH_TIME", "" + time);
            jsonBody.put("LATITUDE", "" + latitude);
            jsonBody.put("LONGITUDE", "" + longitude);
            jsonBody.put("GROUND_ID", groundId);
            jsonBody.put("ADDRESS", "" + matchAddress);
            jsonBody.put("BALL_TYPE", "Soft Tennis ball");
            jsonBody.put("PLAYERS", playerIds);
            jsonBody.put("TOTAL_PLAYERS", ""+totalPlayers);
            jsonBody.put("TEAM_NAME", teamName);
        }catch(Exception e){

        }

        String json = jsonBody.toString();
        // Removes the quotes around any bracketed value in the serialized text, so a player list
        // written as a quoted string is sent as a bare JSON array.
        json = json.replace("\"[","[").replace("]\"","]");
        // Tagged with trackingTag, so dismissing the dialog before the response arrives cancels
        // the request.
        AppHelper.callApi("Match", "create-match-new", json, trackingTag, getContext(), new CreateMatchSuccessCallback(this));

    }

    @Override
    public void onInviteSkipAll() {
        dismiss();
    }

    @Override
    public void onChallengeOkClicked() {
        //show shake demo if user haven't seen yet
        if (!prefs.getBoolean("sp_shake_demo_done", false)
                && !prefs.getString("sp_stepname", "step_to_team").equals("step_to_dashboard")) {
            // The default sp_stepname value, step_to_team, counts as not finished, so a new user
            // sees the demo once.
            showStep("demo_shake_animation", null);
        } else {
            dismiss();
        }
    }

    @Override
    public void onJoinSucceeded() {
        // After a successful join the flow moves on to nearby matches, unless onboarding has
        // already reached the dashboard state.
        showNearMatches();
    }

    @Override
    public void onCancelSelection() {
        showStep("select_team", null);
    }

    @Override
    public void onMatchSelected(String matchId) {
        joinMatch(matchId);
    }

    @Override
    public void onCancelled() {
        // Back navigation for the new match flow, based on the step now in the container. From the
        // chooser it returns to the count step and resets playersSelectionDone so that ownPlayers
        // is captured again. From the confirm step it returns to the chooser with the earlier
        // lists, and any other step closes the dialog.
        Fragment playerFrag = getChildFragmentManager().findFragmentById(R.id.container);
        Bundle b;
        String stepName;
        if(playerFrag instanceof ChooseMatchPlayers){
            playersSelectionDone = false;
            b = new Bundle();
            b.putString("PlayerCount", playerCount);
            stepName = "create_match_players_new";
        }else if(playerFrag instanceof ConfirmProceedFrag){
            b = new Bundle();
            b.putString("PlayerCount", playerCount);
            b.putSerializable("SELECTED_LIST", selectedPlayers);
            b.putSerializable("OWNPLAYERLIST",ownPlayers);
            stepName = "choose_match_players_new";
        }else{
            dismiss();
            return;
        }
        showStep(stepName, b);
    }

    @Override
    public void onSkipAll() {
        // Skipping all players behaves exactly like pressing OK.
        onOkClicked();
    }

    @Override
    public void onOkClicked() {

        //show shake demo if user haven't seen yet
        if (!prefs.getBoolean("sp_shake_demo_done", false)
                && !prefs.getString("sp_stepname", "step_to_team").equals("step_to_dashboard")) {
            showStep("demo_shake_animation", null);
        } else {
            //go to step_to_dashboard
            SharedPreferences.Editor editor = prefs.edit();
            // Marks onboarding as finished, so later calls to showNearMatches, onOkClicked and
            // onChallengeOkClicked close the dialog instead of opening another step.
            editor.putString("sp_stepname", "step_to_dashboard");
            editor.apply();
            dismiss();
        }
    }

    void showNearMatches() {
        // A missing key reads as step_to_team, which continues the flow.
        String stepName = prefs.getString("sp_stepname", "step_to_team");
        if (stepName.equals("step_to_dashboard")) {
            //exit flow
            dismiss();
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            // Records that the user has reached the match stage before the near_match step is
            // shown.
            editor.putString("sp_stepname", "step_to_match");
            editor.apply();
            //go to step 'near_match'
            showStep("near_match", null);
        }
    }

    void showProgressBar(boolean status) {
        progressBarLay.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoading(boolean status) {
        // setLoading and onLoadingChanged come from different step interfaces and both only toggle
        // the progress layout.
        showProgressBar(status);
    }

    @Override
    public void onLoadingChanged(boolean status) {
        showProgressBar(status);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            // Cancels every queued request tagged trackingTag. A failure is logged rather than
            // thrown, so the dismissal and the listener call still happen.
            RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(trackingTag);
        }catch (Exception e){
            Log.e(trackingTag,"excep"+e);
        }
        super.onDismiss(dialog);
        // Reports the position taken from the POSITION argument, which is 0 when absent.
        if (dismissListener != null)
            dismissListener.onDismissed(position);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void getStarted() {
        onOkClicked();
    }

    @Override
    public void onPlayersSelected(String teamName, String teamId) {
        // Pushed onto the back stack the way showStep does it, but built through
        // InvitePlayersFragment.newInstance with the team name rather than through showStep.
        InvitePlayersFragment fragment = InvitePlayersFragment.newInstance(teamName, "");
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        transaction.replace(R.id.container, fragment);
        transaction.commit();

    }

    @Override
    public void onGuestSelected(String teamName, String teamId) {
        // Same pattern as onPlayersSelected, but for the guest invite screen.
        InviteGuestPlayerFragment fragment = InviteGuestPlayerFragment.newInstance(teamName, "");
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    /*-------------------------------------------Network Requests-----------------------------------------------------------------------*/


    public void createTeam(String address, double latitude, double longitude) {
        // Expects newTeamName to be non-empty, as onLocationSubmitted checks; the progress layout
        // stays visible until the response or error handler hides it.
        showProgressBar(true);
        String url = AppHelper.baseUrl;
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonBody.put("TEAM_NAME", newTeamName);
            jsonBody.put("ADDRESS", address);
            jsonBody.put("LATITUDE", latitude);
            jsonBody.put("LONGITUDE", longitude);
        } catch (Exception e) {
        }
        final String createTeamBody = jsonBody.toString();

        // Method 1 is Volley's POST. A response whose XSCStatus is not AppHelper.STATUS_OK throws
        // its XSCMessage, and the catch below shows that message as a toast.
        com.android.volley.Request<com.android.volley.NetworkResponse> createTeam = new TeamCreateRequest(this, 1, url, response -> {
            String json = new String(response.data);
            showProgressBar(false);
            try {
                JSONObject result = new JSONObject(json);
                if (result.getInt("XSCStatus") != AppHelper.STATUS_OK) {
                    //anything failure
                    throw new Exception(result.getString("XSCMessage"));

                } else {
                    JSONObject data = result.getJSONObject("XSCData");

                    teamId = data.getString("TEAM_ID");
                    // TEAM_ID is read both as a string and as an int from the same response field.
                    teamIdValue = data.getInt("TEAM_ID");

                    //broadcast the team change
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("joinTeam"));
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("teamUpdateToProfile").putExtra("UPDATE", "update"));

                    //mark that the user has a team while onboarding is not finished
                    if (!prefs.getString("sp_stepname", "step_to_team").equals("step_to_dashboard")) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("HAS_TEAM", 1);
                        editor.apply();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("team_name", newTeamName);
                    AppHelper.sendUserActivity(getContext(), "analytics-event", "Team Created");
                    Branch.getInstance().userCompletedAction("team_created");
                    // The success step receives both the team name and the new numeric team id.
                    bundle.putInt("teamId", data.getInt("TEAM_ID"));
                    showStep("create_team_success", bundle);
                }
            } catch (Exception e) {
                showToast(e.getMessage());
            }
        }, error -> {
            // Any network or Volley error hides the progress layout and shows a generic toast.
            showProgressBar(false);
            showToast("Invalid request");
        }, createTeamBody);


        // Any earlier create-team request is cancelled first, so only the latest one is pending.
        // Its tag differs from trackingTag, so onDismiss does not cancel it.
        RequestManager.getInstance(getContext()).getRequestQueue().cancelAll("create-team");
        // A 60-second timeout with zero retries, so a slow server is not sent a second create-team
        // request.
        createTeam.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 0, 1f));
        createTeam.setTag("create-team");

        // Adding request to request queue
        ImageRequestManager.getInstance(getActivity()).addToRequestQueue(createTeam);
    }

    // joins the given match
    private void joinMatch(final String matchId) {
        onLoadingChanged(true);
        // The JSON is built by string concatenation, with matchId placed inside quotes as given.
        String jsonString = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\",\"MATCH_ID\":\"" + matchId + "\"";
        jsonString = jsonString + "}";
        AppHelper.callApi("Match", "join-match", jsonString, trackingTag, getContext(), new JoinMatchCallback(this));

    }

    /**
     * The join request went out (InviteSentCallback shows the toast); the dialog closes.
     */
    void onInviteSent() {
        dismiss();
    }

    /**
     * Sends a team request for the given player.
     */
    private void sendTeamRequest(int teamId,int playerCount) {
        // Sends a team request with REQUEST_TYPE "Sent"; the result goes to InviteSentCallback,
        // which leads to onInviteSent.
        onLoadingChanged(true);
        String jsonString = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\",\"TEAM_ID\":\"" + teamId + "\"";
        jsonString = jsonString + ",\"PLAYER_ID\":\"" + playerCount + "\"";
        jsonString = jsonString + ",\"REQUEST_TYPE\":\"Sent\"";
        jsonString = jsonString + "}";

        AppHelper.callApi("Team", "send-request", jsonString, trackingTag, getContext(), new InviteSentCallback(this));

    }

    /**
     * Older match flow. It uses the same date and 12-hour time conversion as createMatchNew, but
     * takes TEAM_ID from matchTeamId and does not include a player list.
     */
    private void createMatch(String count) {
        onLoadingChanged(true);
        String date = "" +matchYear+"/"+(matchMonth+1)+"/"+matchDay;
        int xhour = matchHour;
        String amPm = "AM";
        String minString = "";
        if (xhour > 12) {
            xhour -= 12; amPm = "PM";
        } else if (xhour == 0) {
            xhour += 12;
        } else if (xhour == 12) {
            amPm = "PM";
        }

        if(matchMinute < 10)
            minString = "0"+matchMinute;
        else
            minString += matchMinute;

        // count has to be numeric or parseInt throws; values above 11 are capped, so "15" becomes
        // 11 and "7" stays 7.
        int totalPlayers = Integer.parseInt(count);
        if(totalPlayers > 11)
            totalPlayers = 11;

        String time = "" +xhour+":"+minString+" "+amPm;

        String jsonString = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\",\"TEAM_ID\":\"" + matchTeamId + "\"";
        jsonString = jsonString + ",\"MATCH_DATE\":\"" + date + "\"";
        jsonString = jsonString + ",\"MATCH_TIME\":\"" + time + "\"";
        jsonString = jsonString + ",\"LATITUDE\":\"" + latitude + "\"";
        jsonString = jsonString + ",\"LONGITUDE\":\"" + longitude + "\"";
        // JSONObject.quote adds the quotes and escapes the address, while the other values are
        // wrapped in plain quotes.
        jsonString = jsonString + ",\"ADDRESS\":" + JSONObject.quote(matchAddress);
        jsonString = jsonString + ",\"TOTAL_PLAYERS\":\"" + totalPlayers + "\"";
        jsonString = jsonString + ",\"BALL_TYPE\":\"Soft Tennis ball\"";
        jsonString = jsonString + "}";

        // A pending create-match request is cancelled before a new one is sent under the same tag;
        // that tag is not trackingTag, so dismissing the dialog leaves this request running.
        RequestManager.getInstance(getContext()).getRequestQueue().cancelAll("create-match");
        AppHelper.callApi("Match", "create-match", jsonString, "create-match", getContext(), new CreateMatchCallback(this));
    }

    private void showToast(String message) {
        // Skips the toast when the fragment is no longer attached to an activity, as when a
        // response arrives after dismissal.
        if(getActivity() != null)
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Captured from the first onPlayersSelected call only, and sent back to the chooser as
     * OWNPLAYERLIST when the user goes back from the confirm step.
     */
    ArrayList<Player> ownPlayers = new ArrayList<>();
    boolean playersSelectionDone = false;

    @Override
    public void onPlayersSelected(ArrayList<Player> selectedPlayers, ArrayList<Player> secondaryPlayers,ArrayList<Player> mainPlayers) {
        // mainPlayers is only kept on the first selection; later calls keep the earlier list until
        // onCancelled resets the flag.
        if(!playersSelectionDone){
            ownPlayers = mainPlayers;
            playersSelectionDone = true;
        }
        this.secondaryPlayers = secondaryPlayers;
        this.selectedPlayers = selectedPlayers;

        Bundle b = new Bundle();
        // The confirm step receives the selection as PLAYER_LIST.
        b.putSerializable("PLAYER_LIST",selectedPlayers);
        showStep("confirm_match_players_new",b);
    }


    ArrayList<Player> secondaryPlayers = new ArrayList<>();
    /**
     * Set by onTeamInfoSubmitted along with selectedPlayers.
     */
    ArrayList<String> playerIds = new ArrayList<>();

}
