/*
 * Runs a multi-step tournament join flow inside one dialog. showStep() swaps a child fragment into
 * R.id.container for each step. The child steps report back through the listener methods here,
 * which store the team, player and tournament choices in fields and then either show the next step
 * or send a request through AppHelper.callApi(). Each request hands its reply to a callback object
 * built with this fragment. The host Activity must implement TournamentJoinCallback. It gets the
 * final selection and, on every dismissal, the position taken from the arguments.
 */
package com.brinerio.gsem.tournamentJoin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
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
import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.model.Team;
import com.brinerio.gsem.tournament.TournamentListFragment;
import com.brinerio.gsem.tournament.TournamentParentFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing all of the step interfaces lets this one object act as the listener for every child
 * step. For example, the payment step casts its parent fragment to PaymentCallback.
 */
public class TournamentJoinParentFragment extends DialogFragment
        implements TournamentPasswordFragment.TournamentPasswordListener,
        TournamentSelectTeamFragment.OnTeamSelectedListener,
        TournamentSelectPlayersFragment.SelectPlayersListener, TournamentPaymentFragment.PaymentCallback,
        FragmentTournamentSuccessfull.OnNextListener,
        TournamentConfirmProceedFragment.TeamInfoSubmittedListener,
        TournamentWrongFragment.WrongFragmentListener {

    /**
     * Replaced by the "param1" argument in onCreate() and onCreateView() whenever arguments exist.
     * "select_team" matches no case in showStep(), so it would show TournamentListFragment.
     */
    private String currentScreen = "select_team", secondParam;
    /**
     * ButterKnife binds this in onCreateView(). setProgressVisible() therefore must not run before
     * the view exists.
     */
    LinearLayout progressBarLay;
    SharedPreferences prefs;
    /**
     * Set to the host Context in onAttach(). It is used to report dismissals and the final
     * selection.
     */
    TournamentJoinCallback listener;
    String paymentMessage;
    /**
     * Both are read from the "RESULT" and "PLAYER_COUNT" arguments. playerCount is passed on to
     * the player step and to buildResultBundle().
     */
    int paymentResultStatus, playerCount;
    /**
     * Holds the checkbox state from onTermsChanged(). It is exported as 1 or 0 under
     * "IS_PIN_EXIST".
     */
    boolean isPinExist;
    /**
     * Parsed from the "TEAM_LIST" argument only when that string is longer than 5 characters. It
     * stays null if parsing fails.
     */
    JSONObject teamListJson;

    /**
     * Read from the "POSITION" argument and handed back through onDismissed() when the dialog
     * closes.
     */
    int position = 0;

    /**
     * When the "DIALOG_FLAG" argument is absent it takes the default from onCreateView(). Only the
     * value "TournamentDetails" changes behaviour, in onJoinSelected().
     */
    String dialogFlag = "";

    /**
     * Holds the id string from onTeamsSelected(). It is exported by buildResultBundle() so the
     * team step can restore it.
     */
    String userId = "", pin = "", selectedTeams = "";
    /**
     * Taken from the "TOURNAMENT_ID" argument only while it is still 0, so a later onCreateView()
     * does not overwrite it. The team-verification and add-team requests send this field.
     */
    int tournamentId = 0;
    /**
     * Both start as the text form of tournamentId, for example 42 becomes "42". The password
     * callbacks replace tournamentIdString, and that value is passed to the payment and success
     * steps.
     */
    String tournamentIdString = "", tournamentIdAlt = "";
    /**
     * paidAmount stays "0" and is passed, together with entryFees from the "ENTRY_FEES" argument,
     * into the payment step. paymentTournamentId records the id from the last free-entry or paid
     * request.
     */
    String paymentTournamentId = "", paidAmount = "0", entryFees = "0";


    /**
     * These lists and the JSON array hold the choices made in earlier steps. Back navigation and
     * the confirm step read them.
     */
    ArrayList<Player> selectedPlayers = new ArrayList<>();
    ArrayList<Player> playerList = new ArrayList<>();
    ArrayList<Team> teamList = new ArrayList<>();
    JSONArray teamsJsonArray = new JSONArray();
    private String tournamentFlag = "";
    /**
     * Request tag for every AppHelper.callApi() call here except updatePayment(), which uses
     * "payment".
     */
    private String apiTag = "tournamentJoinParent";

    /**
     * Asks before abandoning the flow. Each button gets a listener object holding this fragment,
     * and that object decides what YES and NO do. getActivity() must be non-null when this runs.
     */
    final void showCancelConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Are you sure to Cancel?");

        builder.setMessage("Click Yes to clear all the data you have entered or No to continue.");

        builder.setPositiveButton("YES", new SubmitJoinClickListener(this));


        builder.setNegativeButton("NO", new CancelDialogClickListener(this));
        builder.show();


    }

    /**
     * Puts param1 (the first step name) and param2 into the caller's own extras bundle when one is
     * given. That keeps keys such as "TOURNAMENT_ID", "POSITION" and "ENTRY_FEES" available to
     * onCreateView().
     */
    public static TournamentJoinParentFragment newInstance(String param1, String param2, Bundle extras) {
        TournamentJoinParentFragment fragment = new TournamentJoinParentFragment();
        Bundle args = extras != null ? extras : new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the device key and tournament id go to "tournament-verification". The team details are
     * not sent here; they ride in TeamCheckCallback so the reply handler still has them. Any
     * exception while building params is swallowed, so the request may go out with fewer fields.
     */
    private void verifyTournament(int tournamentId, int teamId, JSONArray players, String teamName,
                                  int teamIcon, int location, int newTournamentTeam) {
        setProgressVisible(true);
        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            params.put("TOURNAMENT_ID", tournamentId);

        } catch (Exception ignored) {
        }
        AppHelper.callApi("Tournament", "tournament-verification", params.toString(), apiTag, getContext(),
                new TeamCheckCallback(this, teamId, players, teamName, teamIcon, location, newTournamentTeam));
    }


    /**
     * Sends the full team payload to "add-tournament-team-players", using the field tournamentId
     * rather than a parameter. It shows the progress layout first, and PaymentResultCallback
     * receives the reply.
     */
    final void addTournamentTeam(
            int teamId,
            JSONArray players,
            String teamName,
            int teamIcon,
            int location,
            int newTournamentTeam) {
        setProgressVisible(true);

        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            params.put("TEAM_ID", teamId);
            params.put("NEW_TOURNAMENT_TEAM", newTournamentTeam);
            params.put("TOURNAMENT_ID", tournamentId);
            params.put("TEAM_NAME", teamName);
            params.put("TEAM_ICON", teamIcon);
            params.put("LOCATION", location);
            params.put("PLAYERS", players);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Tournament", "add-tournament-team-players", params.toString(), apiTag, getActivity(),
                new PaymentResultCallback(this));
    }

    /**
     * The typeName match ignores case: "Verify" or "verify" selects "password-verification", and
     * any other value, such as "Create", selects "create-password". USER_ID is always sent as an
     * empty string. TeamListCallback receives the reply.
     */
    private void submitPassword(String pin, String typeName) {
        setProgressVisible(true);
        String action = "create-password";
        if (typeName.equalsIgnoreCase("Verify")) //Verify
            action = "password-verification";


        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            params.put("USER_ID", "");
            params.put("PIN", pin);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Tournament", action, params.toString(), apiTag, getActivity(),
                new TeamListCallback(this));

    }


    /**
     * Does nothing when getContext() returns null. The "" prefix makes a null message show as "null".
     */
    final void showToast(String message) {

        // A detached fragment has no Context, so the toast is skipped in that case instead of
        // crashing.
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes getDialog() is non-null, which holds while the fragment is shown as a dialog.
        Window window = getDialog().getWindow();
        if (window != null) {
            Point size = new Point();
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);

            // Sets the width to 85% of the display width and lets the height wrap. For example, a
            // 1080 px wide display gives (int)(1080 * 0.85) = 918 px.
            int width = (int) (size.x * 0.85);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(width, height);

            window.setGravity(Gravity.CENTER);

        }

    }

    @Override
    public void onRetryRequested() {
        // Retrying from the error step closes the whole dialog; it does not return to an earlier
        // step.
        dismiss();

    }

    @Override
    public void onProceedRequested() {
        // No extras are passed, so the payment fragment keeps the arguments built by its own
        // newInstance() in showStep().
        showStep("payment_join_tournament", null);
    }

    public interface TournamentJoinCallback {
        void onSelectionMade(String items, String type);

        void onDismissed(int position);
    }

    /**
     * Gathers the state collected so far under fixed keys. The earlier step receives it during
     * back navigation. Note that the message key is "payment message", with a space.
     */
    Bundle buildResultBundle() {

        Bundle bundle = new Bundle();
        bundle.putSerializable("tm_teams", teamList);
        bundle.putSerializable("tm_players", playerList);
        bundle.putInt("player_count", playerCount);
        bundle.putString("selected_teams", selectedTeams);
        bundle.putString("payment message", paymentMessage);
        bundle.putInt("payment_result_status", paymentResultStatus);
        bundle.putInt("IS_PIN_EXIST", isPinExist ? 1 : 0);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_onboarding, container, false);
        ButterKnife.bind(this, root);

        if (getArguments() != null) {
            // param1 must be present whenever arguments exist. A switch on a null string in
            // showStep() would throw NullPointerException.
            currentScreen = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
            position = getArguments().getInt("POSITION");
            String teamList = getArguments().getString("TEAM_LIST");
            if (tournamentId == 0)
                tournamentId = getArguments().getInt("TOURNAMENT_ID", 0);
            tournamentIdString = String.valueOf(tournamentId);
            tournamentIdAlt = String.valueOf(tournamentId);
            playerCount = getArguments().getInt("PLAYER_COUNT", 0);
            // If "ENTRY_FEES" is absent this becomes null, and the payment step then displays and
            // treats the fee as "0.00".
            entryFees = getArguments().getString("ENTRY_FEES");
            paymentMessage = getArguments().getString("MSG");
            dialogFlag = getArguments().getString("DIALOG_FLAG", "hai");
            paymentResultStatus = getArguments().getInt("RESULT");
            // Short values such as "{}" or "null" are skipped, so teamListJson keeps its previous
            // value.
            if (teamList != null && teamList.length() > 5) {
                try {
                    teamListJson = new JSONObject(teamList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        }

        // getContext() is non-null here because onCreateView() only runs while the fragment is
        // attached.
        prefs = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);


        // The whole argument bundle, including "TEAM_LIST" and "TOURNAMENT_ID", becomes the first
        // child step's arguments.
        showStep(currentScreen, getArguments());
        // A transparent window background leaves only the inflated layout visible. getDialog() and
        // its window are assumed to exist at this point.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        AppHelper.trackScreen(getActivity(), "Tournament Join Parent");
        return root;
    }

    /**
     * getView() must be non-null, and a fragment must currently be in R.id.container. Otherwise
     * this throws NullPointerException.
     */
    @Override
    public void onActivityResult(
            int requestCode, int resultCode, Intent data) {

        ViewGroup listFragmentContainer =
                (ViewGroup) getView().getParent();

        int listFragmentContainerId =
                listFragmentContainer.getId();

        // Forward the result to the fragment shown in the container
        getChildFragmentManager()
                .findFragmentById(R.id.container)
                .onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reports the cancellation with a fixed PAYMENT_STATUS of "18" and an empty transaction
     * response. LogCallback receives the reply. No progress layout is shown.
     */
    void cancelPayment(int entryFees, String tournamentId, String teamId, String paymentDate) {

        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            params.put("TOURNAMENT_ID", tournamentId);
            params.put("TEAM_ID", teamId);
            params.put("TRANSACTION_RESPONSE", "");
            params.put("PAYMENT_STATUS", "18");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Tournament", "payment-cancel", params.toString(), apiTag, getContext(),
                new LogCallback(this));
    }

    /**
     * The confirm step goes to verification first; the team is only added later, from the reply
     * handler, using the values carried in the callback.
     */
    @Override
    public void onTeamInfoSubmitted(int teamId, JSONArray players, String teamName, int teamIcon, int location, int newTournamentTeam) {
        verifyTournament(tournamentId, teamId, players, teamName, teamIcon, location, newTournamentTeam);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement TournamentJoinCallback, so a wrong host fails immediately at
        // attach time rather than later at first use.
        if (context instanceof TournamentJoinCallback) {
            listener = (TournamentJoinCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnBoardingDialogInterface");
        }
    }

    /**
     * Maps a step name to a new child fragment, and any unrecognised name falls through to
     * TournamentListFragment. Each step replaces the previous one in R.id.container and is added
     * to the child back stack. commit() throws IllegalStateException if it runs after the host has
     * saved its state.
     */
    void showStep(String step, Bundle extras) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        Fragment fragment;

        switch (step) {
            case "login_join_tournament":
                fragment = new TournamentPasswordFragment();
                break;
            case "select_team_join_tournament":
                fragment = new TournamentSelectTeamFragment();
                break;
            case "select_player_join_tournament":
                fragment = new TournamentSelectPlayersFragment();
                break;
            case "confirm_join_tournament":
                fragment = new TournamentConfirmProceedFragment();
                break;
            case "payment_join_tournament":
                fragment = TournamentPaymentFragment.newInstance(tournamentIdString, paidAmount, entryFees);
                break;
            case "payment_success_join_tournament":
                fragment = FragmentTournamentSuccessfull.newInstance(tournamentIdString, "");
                break;
            case "payment_oops_join_tournament":
                fragment = new TournamentWrongFragment();
                break;

            default:
                fragment = new TournamentListFragment();
                break;
        }

        if (extras != null) {

            // Non-null extras overwrite any arguments that newInstance() set. For example, passing
            // extras to the payment step would drop its tournament id and fee.
            fragment.setArguments(extras);
        }


        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onPasswordCreated(String userId, String pin, String tournamentId) {
        tournamentIdString = tournamentId;
        this.userId = userId;
        this.pin = pin;
        // The tournament id from the password step is stored before the request goes out, so later
        // steps use it.
        submitPassword(pin, "Create");
    }

    @Override
    public void onTermsChanged(String pin, boolean isChecked, String tournamentId) {
        isPinExist = isChecked;
        // The request params do not include the tournament id, so updating tournamentIdString
        // after the call does not change what is sent.
        submitPassword(pin, "Verify");
        tournamentIdString = tournamentId;
    }

    @Override
    public void onPlayersSubmitted(ArrayList<Player> players, ArrayList<Player> allPlayers) {
        playerList = allPlayers;
        selectedPlayers = players;
        Bundle bundle = new Bundle();
        // "TEAM_LIST" comes from the array saved in onTeamsSelected(). If the team step has not
        // run in this dialog instance it is "[]".
        bundle.putString("TEAM_LIST", teamsJsonArray.toString());
        bundle.putSerializable("PLAYER_LIST", players);
        int count = players.size();
        showStep("confirm_join_tournament", bundle);
    }

    @Override
    public void onTeamsSelected(JSONArray teams, String tournamentIds, ArrayList<Team> teamList, String flag) {
        selectedTeams = tournamentIds;
        // The parameter shadows the field of the same name, so this.teamList is what makes the
        // team list available to buildResultBundle().
        this.teamList = teamList;
        teamsJsonArray = teams;
        Bundle bundle = new Bundle();
        bundle.putString("TEAM_LIST", teams.toString());
        bundle.putString("TEAMS_ID", tournamentIds);
        bundle.putInt("PLAYER_COUNT", playerCount);
        // tournamentId is passed on so the player step receives the same tournament the dialog was
        // opened for.
        bundle.putInt("TOURNAMENT_ID", tournamentId);


        showStep("select_player_join_tournament", bundle);

    }

    @Override
    public void onPaymentRequested(String tournamentId, String teamId, String amount) {
        // Nothing happens without a host listener. Otherwise dismissing triggers onDismiss(),
        // which reports position to the host.
        if (listener != null) {
            paymentTournamentId = tournamentId;
            dismiss();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The same keys are read again in onCreateView(), which is where the first step is
            // actually shown.
            currentScreen = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public void onJoinSelected(String step) {
        // Back navigation. The players step returns to team selection, and the confirm step
        // returns to players. Both pass buildResultBundle() so the earlier step can restore its
        // state. The other steps call dismiss().
        switch (step) {
            case "login_join_tournament":
                dismiss();
                break;

            case "select_team_join_tournament":
                dismiss();
                // After closing, the tournament list opens as a new dialog on the Activity's
                // fragment manager, unless the flow was started from "TournamentDetails".
                // getActivity() must still be non-null here.
                if (!dialogFlag.equals("TournamentDetails"))
                    TournamentParentFragment.newInstance("list_of_tournament", "", null).show(getActivity().getSupportFragmentManager(), "bottomsheet dialog");
                break;

            case "select_player_join_tournament":
                showStep("select_team_join_tournament", buildResultBundle());
                break;
            case "confirm_join_tournament":
                showStep("select_player_join_tournament", buildResultBundle());
                break;
            default:
                dismiss();
                break;
        }

    }

    @Override
    public void onFreeEntryConfirmed(String tournamentId, String teamId) {
        paymentTournamentId = tournamentId;
        updatePayment(tournamentId, teamId);
    }

    @Override
    public void onNextRequested(String message, String selectedItems) {
        // Unlike onPaymentRequested(), this has no null check, so listener must be set when the
        // success step finishes.
        listener.onSelectionMade(message, "player");
        dismiss();

    }


    /**
     * Records a free entry with fixed values: TRANSACTION_ID "00", AMOUNT "0", PAYMENT_STATUS
     * "16". JoinPlayerCallback receives the reply together with the tournament id.
     */
    void updatePayment(String tournamentId, String teamId) {

        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            params.put("TOURNAMENT_ID", tournamentId);
            params.put("TEAM_ID", teamId);
            params.put("TRANSACTION_ID", "00");
            params.put("AMOUNT", "0");
            params.put("TRANSACTION_RESPONSE", "");
            params.put("PAYMENT_STATUS", "16");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Tournament", "update-tournament-payment", params.toString(), "payment", getContext(),
                new JoinPlayerCallback(this, tournamentId));
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built with this fragment and the current theme, so dialog-level events can
        // reach the fragment.
        return new TournamentJoinDialog(this, getActivity(), getTheme());
    }

    void setProgressVisible(boolean visible) {
        // GONE removes the layout from measurement entirely, rather than only hiding it.
        progressBarLay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // This runs on every dismissal path (retry, paid entry, back from the first steps,
        // finishing), so the host always gets position back.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismissed(position);
        }
    }
}
