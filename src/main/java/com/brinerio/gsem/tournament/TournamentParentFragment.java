/*
 * Runs a tournament wizard inside one dialog: each step is a child fragment placed in
 * R.id.container by showPage, and each step reports its answer through one of the listener
 * interfaces this class implements. The matching callback stores the answer in a field and calls
 * showPage for the next step. One path is name and image, type, dates, location, team count, ball
 * type, over count and rules. The rules JSON is then POSTed by createTournament, and a success
 * response chains into onSubmit's update-awards call. The host activity must implement
 * ParentCallbacks; several callbacks forward to it and then dismiss the dialog.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.tournamentJoin.TournamentJoinParentFragment;
import com.brinerio.gsem.utils.ImageRequestManager;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The child pages created in showPage call back into this fragment through these interfaces, so
 * the fields below are the wizard's only shared state.
 */
public class TournamentParentFragment extends DialogFragment
        implements TournamentCreateFragment.TournamentInfoListener,
        TournamentWhenFragment.OnDatesSelectListener, TournamentListFragment.TournamentListListener,
        TournamentWhereFragment.TournamentWhereListener, TournamentTeamCount.TeamSelectListener,

        FragmentTournamentOver.OverCountListener, TournamentSetRulesFragment.OnRulesSubmittedListener,
        PasswordCreateFragment.PasswordCreateListener, EntryFeeFragment.EntryFeeListener,
        TournamentGraphFragment.OnTeamSelectListener,
        TournamentAwardsPrizesFragment.OnAwardsInfoSubmittedListener,
        TournamentAccountDetails.AccountDetailsListener, FragmentTournamentCreatedPopUp.PopUpListener,
        TournamentJoinandHostList.LoadingListener, TournamentTypeChooseFragment.OnTypeSelectListener,
        TournamentModeOfEntryFees.PaymentModeListener, PayAmountFrag.OnSubmitListener,
        TournamentCreateSuccessfulFrag.TournamentSuccessListener,
        TournamentBallTypeChooseFragment.BallTypeCallback, Serializable {


    /**
     * Set in onAttach to the host activity; onDismiss checks it for null, but getMyTournaments,
     * onStatusChanged and onManageTournaments call it without a check.
     */
    ParentCallbacks listener;

    /**
     * The host activity must implement this, or onAttach throws a RuntimeException.
     */
    public interface ParentCallbacks {

        void getMyTournaments();

        void onPopupDismissed(int position);

        void onTeamStatusChanged(String s, boolean b);

        void onEntryFeesSet(String s, String s1);
    }

    /**
     * Used both as the tag for AppHelper.callApi requests and as the log tag in createTournament's
     * error handler.
     */
    public String requestTag = "tournParentFrag";

    /**
     * Replaced by "param1" whenever arguments exist. This default matches no case in showPage, so
     * it falls through to the tournament list page. With arguments present but "param1" missing,
     * the value becomes null, and switching on a null String throws NullPointerException.
     */
    private String initialPage = "select_team";
    private String secondaryParam;


    /* for Tournament Create Params*/
    String tournamentName = "";
    /**
     * These wizard answers are each filled by one page callback and read later by
     * buildTournamentBundle or by the request bodies.
     */
    String startDate = "", endDate = "";
    String groundName = "";
    double latitude = 0, longitude = 0;
    /**
     * Stays "0" until onLocationSelected supplies a ground id.
     */
    String groundId = "0";
    String groundAddress = "";
    /**
     * Null until onTeamInfoSubmitted; buildTournamentBundle turns it into the "0"/"1" flag
     * tm_img_exist.
     */
    Bitmap tournamentImage;
    private String extraText = "";

    // For Mulitple ground Select
    private ArrayList<LocationItem> selectedGrounds = new ArrayList<>();
    /**
     * onLocationSelected assigns the lists it receives, so these fields refer to the caller's
     * lists, not copies.
     */
    private ArrayList<String> selectedGroundNames = new ArrayList<>();

    /**
     * Knockout selection sets only teamCount and playerCount, so groupCount keeps any value left
     * by an earlier league or custom choice.
     */
    int teamCount = 0, groupCount = 0;
    String teamSelection = "";
    String ballType = "";
    String teamLevelSelection = "";
    /**
     * matchCount is set only by onCustomLevelSelected; overCount only by onOverCountSelected.
     */
    int playerCount = 0, matchCount = 0, overCount = 0;


    String ownerId = "";
    String pinCode = "";
    /**
     * Static, so it is shared by every instance of this class. It is written by a successful
     * create response and read by onSubmit and onManageTournaments.
     */
    static int tournamentId;
    /**
     * Taken from the create response and handed to the password page when the entry fee is not
     * "0"; it is 0 before any create succeeds.
     */
    int isPinExist;
    /**
     * The "0" default sends onEntryFeeSubmitted and onInfoSubmitted down the free path. An empty
     * entryLastDate makes onSubmit send startDate instead.
     */
    String entryFee = "0", entryLastDate = "";
    /**
     * Empty until onInfoSubmitted. Parsing "" in onSubmit throws JSONException, which leaves the
     * awards array null.
     */
    String awardsJson = "";
    String awardPriceDetail = "";
    private String entryFeesMode = "";
    String ballTypeName = "";
    int selectedTimeIndex;
    int overCountIndex;
    int endTimeIndex;

    String extraParam = "";

    SharedPreferences preferences;
    /**
     * Read from the "POSITION" argument (0 when absent) and reported back to the host in
     * onDismiss.
     */
    int position = 0;

    /**
     * Both views are null until onCreateView binds them, so showPage and setProgressVisible must
     * not run before that.
     */
    LinearLayout progressBarLay;
    ImageView cancelButton;

    /**
     * Writes param1..param3 into the caller's Bundle, overwriting those keys, or into a new one
     * when args is null. For example, param1 "create_tournament" opens the name page first.
     */
    public static TournamentParentFragment newInstanceWithParam3(String param1, String param2, Bundle args, String param3) {
        TournamentParentFragment fragment = new TournamentParentFragment();

        if (args == null) {
            args = new Bundle();
        }
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstanceWithParam3 but without "param3", so extraParam stays "".
     */
    public static TournamentParentFragment newInstance(String param1, String param2, Bundle args) {
        TournamentParentFragment fragment = new TournamentParentFragment();
        if (args == null)
            args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sizes the dialog to 90% of the display width with content height. For example, a 1080 px
        // wide display gives (int) (1080 * 0.9) = 972 px.
        Window window = getDialog().getWindow();
        if (window != null) {
            Point size = new Point();
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            int width = size.x;

            window.setLayout((int) (width * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Always builds a new fragment, so a page revisited through showPage starts from its
     * arguments, not from earlier input. It hides the cancel button and the progress layout first;
     * only the account details case turns the cancel button back on. Page names are matched
     * exactly as spelled, including "create_tournament_chooose_ball_type".
     */
    void showPage(String pageName, Bundle args) {
        cancelButton.setVisibility(View.GONE);
        setProgressVisible(false);
        Fragment currentFrag;
        FragmentTransaction tx = getChildFragmentManager().beginTransaction();

        int fragNo;
        // First maps the page name to an index; any unmatched name becomes -1.
        switch (pageName) {
            case "list_of_tournament":// 0
                fragNo = 0;
                break;
            case "create_tournament":// 1
                fragNo = 1;
                break;
            case "create_tournament_type_choose":// 2
                fragNo = 2;
                break;
            case "create_tournament_time":// 3
                fragNo = 3;
                break;
            case "create_tournament_location":// 4
                fragNo = 4;
                break;
            case "create_team_count": // 5
                fragNo = 5;
                break;
            case "create_tournament_chooose_ball_type": // 6
                fragNo = 6;
                break;
            case "create_tournament_over_count":// 7
                fragNo = 7;
                break;
            case "create_setof_rules":// 8
                fragNo = 8;
                break;
            case "create_tournament_password":// 9
                fragNo = 9;
                break;
            case "select_fixtures":// 10
                fragNo = 10;
                break;
            case "tournament_entry_fees": // 11
                fragNo = 11;
                break;
            case "tournament_awards_prizes"://12
                fragNo = 12;
                break;
            case "tournament_mode_of_entry_fees"://13
                fragNo = 13;
                break;
            case "pay_amount_frag"://14
                fragNo = 14;
                break;

            case "add account details":
                fragNo = 15;
                break;
            case "create_tournament_success":
                fragNo = 16;
                break;

            case "view_host_and_join_tournament":
                fragNo = 17;
                break;
            default:
                fragNo = -1;
        }
        // Index -1 reaches the default branch and shows the tournament list, as does the unmatched
        // "select_team" default.
        switch (fragNo) {
            case 0:
                currentFrag = new TournamentListFragment();
                break;
            case 1:
                currentFrag = new TournamentCreateFragment();
                break;
            case 2:
                currentFrag = new TournamentTypeChooseFragment();
                break;
            case 3:
                currentFrag = new TournamentWhenFragment();
                break;
            case 4:
                currentFrag = new TournamentWhereFragment();
                break;
            case 5:
                // The team count page receives teamLevelSelection from onTypeSelected; it is "" if
                // that step was skipped.
                currentFrag = TournamentTeamCount.newInstance(teamLevelSelection, "");
                break;
            case 6:
                currentFrag = new TournamentBallTypeChooseFragment();
                break;
            case 7:
                currentFrag = new FragmentTournamentOver();
                break;
            case 8:
                currentFrag = new TournamentSetRulesFragment();
                break;
            case 9:
                currentFrag = new PasswordCreateFragment();
                break;
            case 10:
                currentFrag = new TournamentGraphFragment();
                break;
            case 11:
                currentFrag = new EntryFeeFragment();
                break;
            case 12:
                currentFrag = new TournamentAwardsPrizesFragment();
                break;

            case 13:
                currentFrag = new TournamentModeOfEntryFees();
                break;

            case 14:
                currentFrag = new PayAmountFrag();
                break;
            case 15:
                currentFrag = new TournamentAccountDetails();
                // Re-shows the cancel button that was hidden at the top of showPage, for this page
                // only.
                cancelButton.setVisibility(View.VISIBLE);
                break;
            case 16:
                currentFrag = new TournamentCreateSuccessfulFrag();
                break;
            case 17:
                currentFrag = new TournamentJoinandHostList();
                break;

            default:
                currentFrag = new TournamentListFragment();
        }


        // onCreateView passes the fragment's own arguments here, so the first page sees param1,
        // param2 and any extra keys the caller supplied.
        if (args != null)
            currentFrag.setArguments(args);

        // Only the success page is recorded on the child back stack, so popping it brings back the
        // page that was showing before it.
        if (pageName.equals("create_tournament_success")) {
            tx.addToBackStack(null);
        }

        tx.replace(R.id.container, currentFrag);
        // commit() schedules the replacement rather than running it at once.
        tx.commit();
    }

    @Override
    public void onOverCountSelected(int overCount) {
        // The over count step leads to the rules page, whose submission triggers createTournament.
        this.overCount = overCount;
        showPage("create_setof_rules", null);
    }

    @Override
    public void onKnockOutLevelSelected(int teamCount, int playerCount) {
        this.teamCount = teamCount;
        this.playerCount = playerCount;
        showPage("create_tournament_chooose_ball_type", null);
    }

    @Override
    public void onBallTypeSelected(String ballType,int index) {
        this.ballType = ballType;
        this.overCountIndex = index;
        showPage("create_tournament_over_count", null);
    }

    @Override
    public void onLeagueLevelSelected(int teamCount, int playerCount, int groupCount, String ballTypeName) {
        this.teamCount = teamCount;
        this.playerCount = playerCount;
        this.groupCount = groupCount;
        this.ballTypeName = ballTypeName;
        showPage("create_tournament_chooose_ball_type", null);
    }

    @Override
    public void onCustomLevelSelected(int teamCount, int playerCount, int team_group, int matchCount, String ballTypeName) {
        this.teamCount = teamCount;
        this.playerCount = playerCount;
        this.matchCount = matchCount;
        this.groupCount = team_group;
        this.ballTypeName = ballTypeName;
        showPage("create_tournament_chooose_ball_type", null);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initialPage = getArguments().getString("param1");
            secondaryParam = getArguments().getString("param2");
            if (getArguments().getString("param3") != null) {
                extraParam = getArguments().getString("param3");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_tournament_parent, container, false);
        ButterKnife.bind(this, rootView);

        cancelButton = rootView.findViewById(R.id.cancel);

        cancelButton.setOnClickListener(new TournamentParentActionListener(this));


        if (getArguments() != null) {
            initialPage = getArguments().getString("param1");
            secondaryParam = getArguments().getString("param2");
            // Bundle.getInt returns 0 when "POSITION" is absent.
            position = getArguments().getInt("POSITION");

        }

        preferences = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);

        // Shows the starting page with the full argument bundle, including the param keys.
        showPage(initialPage, getArguments());


        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        AppHelper.trackScreen(getActivity(), "Tournament Parent");
        return rootView;
    }

    @Override
    public void onDatesSelected(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        showPage("create_tournament_location", null);
    }

    /**
     * If jsonArray does not parse, json stays null and the request is still sent. onSubmit(entryFee)
     * runs only for a success response, with the new tournamentId; a refusal shows its message and
     * a body that does not parse shows "Invalid request".
     */
    public void createTournament(String jsonArray) {
        JSONArray json = null;
        try {
            // A parse failure only logs; json stays null and the POST below is still built.
            json = new JSONArray(jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setProgressVisible(true);
        String url = AppHelper.baseUrl;
        Request<NetworkResponse> volleyRequest = new CreateTournamentRequest(this,
                Request.Method.POST,
                url,
                response -> {
                    // Decodes the body with the platform default charset.
                    String responseStr = new String(response.data);
                    // The spinner is hidden before parsing so it also goes away when the body is
                    // not JSON; onSubmit shows it again on success.
                    setProgressVisible(false);
                    try {
                        JSONObject temp = new JSONObject(responseStr);
                        if (temp.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                            JSONObject data = temp.getJSONObject("XSCData");
                            // Stored in the static field so onSubmit and onManageTournaments can
                            // read it later.
                            tournamentId = data.getInt("TOURNAMENT_ID");
                            isPinExist = data.getInt("IS_PIN_EXIST");
                            // Passes entryFee as the service fee. It is "0" unless
                            // onEntryFeeSubmitted ran before this response arrived.
                            onSubmit(entryFee);
                        } else {
                            Toast.makeText(getActivity(), temp.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Invalid request", Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
            // Any exception here is caught and logged, so a failing error path cannot crash the
            // app.
            try {
                if (getActivity() != null) {
                    setProgressVisible(false);
                    // Toast only while getActivity() is non-null.
                    Toast.makeText(getActivity(), "Invalid request", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.e(requestTag, "excep " + e);
            }
        }, json);
        // Cancels any request still tagged "create-tournament" in RequestManager's queue; the new
        // request is then added through ImageRequestManager.
        RequestManager.getInstance(getContext()).getRequestQueue().cancelAll("create-tournament");
        // 60-second timeout with zero retries, so a timed-out create POST is not sent a second
        // time.
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0f));
        volleyRequest.setTag("create-tournament");
        ImageRequestManager.getInstance(getActivity()).addToRequestQueue(volleyRequest);

    }

    @Override
    public void onLocationSelected(String mapUrl, String mapName, double latitude, double longitude, String grndId, String grndAddr, ArrayList<LocationItem> selectedTargets, ArrayList<String> selectedTargetName) {

        this.groundName = mapName;
        this.longitude = longitude;
        this.latitude = latitude;
        this.groundId = grndId;
        this.groundAddress = grndAddr;
        this.selectedGrounds = selectedTargets;
        this.selectedGroundNames = selectedTargetName;
        showPage("create_team_count", null);

    }

    @Override
    public void onTypeSelected(String type, String value, int index, int overCountIndex) {
        this.selectedTimeIndex = index;
        this.teamSelection = type;
        this.teamLevelSelection = value;
        this.endTimeIndex = overCountIndex;
        showPage("create_tournament_time", null);
    }

    @Override
    public void onTeamInfoSubmitted(String name, Bitmap image) {

        this.tournamentName = name;
        this.tournamentImage = image;
        showPage("create_tournament_type_choose", null);
    }

    @Override
    public Bitmap getTeamBitmap() {
        return tournamentImage;
    }

    @Override
    public void onSubmit(String serviceFee) {
        setProgressVisible(true);
        JSONArray json = null;
        try {
            // With awardsJson still "" this throws, and json stays null.
            json = new JSONArray(awardsJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject data = new JSONObject();
        try {
            data.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            data.put("TOURNAMENT_ID", tournamentId);
            data.put("ENTRANCE_FEE", entryFee);
            // The entry last date picked on the entry fee page; the start date until one is picked.
            data.put("LAST_DATE_FOR_ENTRY", entryLastDate.isEmpty() ? startDate : entryLastDate);
            data.put("ENTRY_FEES_MODE", entryFeesMode);
            data.put("TOURNAMENT_SERVICE_FEE", serviceFee);
            // Android's JSONObject.put with a null value removes the key, so an unparsed awards
            // string leaves TOURNAMENT_AWARDS out of the body.
            data.put("TOURNAMENT_AWARDS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress layout stays visible until CreateTournamentCallback or another caller hides
        // it.
        AppHelper.callApi("Tournament", "update-awards", data.toString(), requestTag, getActivity(), new CreateTournamentCallback(this));
    }

    @Override
    public void onEntryFeeSubmitted(String entryFee, String startDate) {
        this.entryFee = entryFee;
        this.entryLastDate = startDate;
        Bundle bundle;
        if (entryFee.equalsIgnoreCase("0")) {
            bundle = new Bundle();
            bundle.putBoolean("skip", true);
            showPage("pay_amount_frag", bundle);
        } else {
            bundle = new Bundle();
            bundle.putInt("IS_PIN_EXIST", isPinExist);
            showPage("create_tournament_password", bundle);
        }

    }

    @Override
    public void onInfoSubmitted(String awardJson, String prizesInfo) {
        this.awardsJson = awardJson;
        this.awardPriceDetail = prizesInfo;
        Bundle bundle;
        String page;
        if (entryFee.equalsIgnoreCase("0")) {
            page = "pay_amount_frag";
            bundle = new Bundle();
            bundle.putBoolean("skip", true);
        } else {
            bundle = null;
            page = "tournament_mode_of_entry_fees";
        }
        showPage(page, bundle);


    }

    @Override
    public void onRefresh() {
        showPage("create_tournament", null);
    }

    @Override
    public void onAccountDetailsSubmitted(String title, String accNo, String ifsc, String bankName, String branch) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ParentCallbacks) {
            listener = (ParentCallbacks) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnBoardingDialogInterface");
        }
    }

    @Override
    public void onPasswordError(String pin) {
        verifyOrCreatePassword(pin, "Verify");
    }

    @Override
    public void onPasswordCreated(String pin, String confirm) {
        this.ownerId = pin;
        this.pinCode = confirm;
        verifyOrCreatePassword(confirm, "Create");

    }

    /**
     * "Verify" (any case) selects password-verification; any other type selects create-password.
     * USER_ID is sent as an empty string, and EntryFeesCallback handles the reply.
     */
    private void verifyOrCreatePassword(String confirm, String type) {
        setProgressVisible(true);
        String url = "create-password";
        if (type.equalsIgnoreCase("Verify")) {
            url = "password-verification";
        }
        JSONObject data = new JSONObject();
        try {
            data.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            data.put("USER_ID", "");
            data.put("PIN", confirm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Tournament", url, data.toString(), requestTag, getActivity(), new EntryFeesCallback(this));
    }


    /**
     * Needs progressBarLay, which is only bound after onCreateView.
     */
    void setProgressVisible(boolean dataVisible) {
        progressBarLay.setVisibility(dataVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadingChanged(boolean isVisible) {
        setProgressVisible(isVisible);
    }


    @Override
    public void onCancel(DialogInterface dialog) {

        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        super.onDismiss(dialog);
        if (listener != null) {
            listener.onPopupDismissed(position);
        }
    }

    @Override
    public void onRulesSubmitted(String json) {
        createTournament(json);

    }

    /**
     * Takes a snapshot of the wizard answers for the awards page. The two selection list keys
     * differ only by one underscore, so readers must use them exactly. ownerId, pinCode,
     * ballTypeName and entryFeesMode are not included.
     */
    Bundle buildTournamentBundle() {

        Bundle args = new Bundle();
        args.putString("tm_name", tournamentName);
        args.putString("tm_img_exist", tournamentImage == null ? "0" : "1");
        args.putString("tm_start_date", startDate);
        args.putString("tm_end_date", endDate);
        args.putString("team_selection", teamSelection);
        args.putString("team_level_selection", teamLevelSelection);
        args.putDouble("tm_lat", latitude);
        args.putDouble("tm_long", longitude);
        args.putString("tm_gid", groundId);
        args.putString("tm_gname", groundName);
        args.putSerializable("SELECTED_ground_LIST", selectedGrounds);
        args.putSerializable("SELECTED_ground__LIST", selectedGroundNames);
        args.putInt("tm_teamcount", teamCount);
        args.putInt("tm_playercount", playerCount);
        args.putInt("tm_groupcount", groupCount);
        args.putInt("tm_matchcount", matchCount);
        args.putString("tm_ball_type", ballType);
        args.putInt("tm_overcount", overCount);
        args.putString("tm_entryfee", entryFee);
        args.putString("tm_entry_lastdate", entryLastDate);
        args.putString("tm_award_price", awardsJson);
        args.putString("tm_award_price_detail", awardPriceDetail);
        return args;
    }


    @Override
    public void onNextClicked() {
        showPage("tournament_awards_prizes", buildTournamentBundle());
    }

    @Override
    public void onMapRequested() {
        dismiss();
        getActivity().getFragmentManager().popBackStack();

    }

    @Override
    public void onStatusChanged(int teamId, boolean selected) {
        listener.onTeamStatusChanged("" + teamId, selected);
        dismiss();
    }

    @Override
    public void onTournamentVerified(int joinTournamentId, int pinExist, JSONObject teamList, int joinPlayerCount, String entryFees) {
        Bundle bundle = new Bundle();
        bundle.putInt("TOURNAMENT_ID", joinTournamentId);
        bundle.putInt("IS_PIN_EXIST", pinExist);
        bundle.putInt("PLAYER_COUNT", joinPlayerCount);
        bundle.putString("TEAM_LIST", teamList.toString());
        bundle.putString("ENTRY_FEES", entryFees);
        bundle.putString("DIALOG_FLAG", "");
        // a non-zero entry fee starts the join flow at the login page
        DialogFragment joinDialog = TournamentJoinParentFragment.newInstance(
                !entryFees.equalsIgnoreCase("0.00") && !entryFees.equalsIgnoreCase("0")
                        ? "login_join_tournament" : "select_team_join_tournament", "", bundle);
        joinDialog.show(getActivity().getSupportFragmentManager(), "popup dialog");
        // The join dialog cannot be dismissed by back press or outside touch.
        joinDialog.setCancelable(false);
        dismiss();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new TournamentBackPressDialog(TournamentParentFragment.this, getActivity(), getTheme());
        return dialog;
    }


    @Override
    public void getMyTournaments() {
        listener.getMyTournaments();
        dismiss();
    }


    @Override
    public void onPaymentModeSelected(String mode) {
        String page;
        Bundle bundle = new Bundle();
        bundle.putBoolean("skip", false);
        this.entryFeesMode = mode;
        page = "pay_amount_frag";
        showPage(page, null);

    }

    /**
     * The YES and NO buttons use listeners that take this fragment.
     */
    final void showCancelConfirmation() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle("Are you sure to Cancel?");
        alertDialogBuilder.setMessage("Click Yes to clear all the data you have entered or No to continue.");
        alertDialogBuilder.setPositiveButton("YES", new TournamentParentConfirmListener(this));
        alertDialogBuilder.setNegativeButton("NO", new TournamentParentCancelListener(this));
        alertDialogBuilder.show();
    }

    @Override
    public void onManageTournaments(String tournamentStatus) {
        listener.onEntryFeesSet(String.valueOf(tournamentId), "admin");
        dismiss();
    }
}
