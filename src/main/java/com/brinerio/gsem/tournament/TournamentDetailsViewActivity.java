/*
 * Shows the details screen for one tournament, whose id arrives as an intent extra, and lets the
 * user join it, call its admin, share it or open its location. onCreate binds the views and gives
 * three RecyclerViews their adapters, built on lists this activity owns. It then sends a details
 * request and sets the join button to send a verification request. Both replies go to listener
 * objects built with this activity, so they read and write its package-private fields. Manage and
 * point-table fragments are stacked in container_new under the "tournamentDetail" back stack,
 * which onBackPressed pops before leaving the screen.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.FragmentTransaction;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinerio.dya.R;
import com.brinerio.gsem.BaseActivity;
import com.brinerio.gsem.LiveStreamBottomSheet;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Team;
import com.brinerio.gsem.team.TeamDetailFrag;
import com.brinerio.gsem.tournamentJoin.TournamentJoinParentFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the callbacks from the four implemented interfaces, only onSelectionMade and
 * onTournamentIdChanged do anything, and each shows a fragment.
 */
public class TournamentDetailsViewActivity extends BaseActivity implements TournamentJoinParentFragment.TournamentJoinCallback, TournamentManageFrag.OnFragmentInteractionListener, LiveStreamBottomSheet.Listener,TeamDetailFrag.TeamDetailListener {

    private SharedPreferences prefs;

    /**
     * The bound view fields are package-private because the generated binding class assigns them
     * directly.
     */
    @BindView(R.id.callBtn)
    ImageView callBtn;

    @BindView(R.id.msgBtn)
    ImageView msgBtn;

    @BindView(R.id.shareBtn)
    ImageView shareBtn;

    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.tournamentImage)
    CircleImageView tournamentImage;

    @BindView(R.id.txtTournamentName)
    TextView txtTournamentName;

    /**
     * Bound to R.id.playerCount, not to a teams id. In onCreate its click handler is
     * TeamListToggleListener.
     */
    @BindView(R.id.playerCount)
    TextView teamsCount;

    @BindView(R.id.joinTournament)
    TextView joinTournament;

    @BindView(R.id.startDate)
    TextView startDate;

    @BindView(R.id.endDate)
    TextView endDate;

    @BindView(R.id.tournamentLocation)
    TextView tournamentLocation;

    @BindView(R.id.entryAmount)
    TextView entryAmount;

    @BindView(R.id.noPrizeAwards)
    TextView noPrizeAwards;

    @BindView(R.id.noRules)
    TextView noRules;

    @BindView(R.id.overPerMatch)
    TextView overPerMatch;

    @BindView(R.id.playerPerTeam)
    TextView playerPerTeam;

    @BindView(R.id.tournamentType)
    TextView tournamentType;

    @BindView(R.id.lastDateEntry)
    TextView lastDateEntry;

    @BindView(R.id.prizeRecyclerview)
    RecyclerView prizeRecyclerview;

    @BindView(R.id.rulesRecyclerview)
    RecyclerView rulesRecyclerview;

    @BindView(R.id.progressBarLay)
    LinearLayout progressBarLay;

    @BindView(R.id.teamListLayout)
    LinearLayout teamListLayout;

    @BindView(R.id.teamListRecyclerView)
    RecyclerView teamListRecyclerView;

    /**
     * Request code passed with the share chooser in shareDetail.
     */
    private int shareRequestCode=23;

    PrizeAwardsJoinTournamentAdapter prizeAdapter;
    RulesJoinTournamentAdapter rulesAdapter;
    TournamentTeamListAdapter teamListAdapter;
    /**
     * These list instances are handed to the adapters in onCreate and start empty.
     */
    ArrayList<AwardItem> prizeList=new ArrayList<AwardItem>();
    ArrayList<TournamentRule> rulesList=new ArrayList<TournamentRule>();
    ArrayList<Team> teamList = new ArrayList<>();

    int tournamentId;
    /**
     * Sent as ENTRY_FEES in the join dialog arguments. It stays "0" unless something replaces it.
     */
    String entryFees="0";
    boolean canJoin;

    String tournamentName;
    String tournamentImageUrl;

    String logTag = "TournamentDetailsView";
    /**
     * Listens for "START_CAMERA" only between onResume and onPause.
     */
    private BroadcastReceiver cameraReceiver = new StreamInfoReceiver(this);

    /**
     * Listens for "open_success1" from onCreate until onDestroy, so it also receives while the
     * screen is paused.
     */
    private BroadcastReceiver openSuccessReceiver = new TournamentDetailsResultReceiver(this);

    String adminName="";
    String adminEmail="", adminImage="";
    String openfireUsername = "";
    String streamId, matchId;
    boolean teamListVisible = false;

    /**
     * Sent as NO_OF_TEAMS in the verification request. It starts at 0, and no code in this class
     * changes it.
     */
    int numberOfTeams=0;

    int playerCount;

    /**
     * showJoinResultDialog calls toString on this. While it is still null, that call throws inside
     * the dialog's try block.
     */
    JSONObject teamListJson;

    String adminPhone = "";
    boolean isJoined = false;
    LiveStreamBottomSheet liveStreamSheet;
    /**
     * onBackPressed compares this with "push". The default "" keeps that equals call from failing
     * on null.
     */
    String notificationType="";

    /**
     * Kept as strings because they go to AppHelper.openMap unchanged. "0","0" is what is sent if
     * nothing replaces them.
     */
    String latitude="0",longitude="0",venueAddress = "";

    public String resultMessage = "";
    public String tournamentStatus;
    public String tournamentCity;
    public String tournamentDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tournament_details);

        // ButterKnife.bind must come after setContentView, because the required views have to
        // exist already. A missing id throws here.
        ButterKnife.bind(this);

        if(getSupportActionBar()!=null){
            // The action bar is hidden; the layout supplies its own back button.
            getSupportActionBar().hide();
        }

        if(getIntent()!=null){
            // If TOURNAMENT_ID is missing, the id is 0 and the details request below is still sent
            // with 0.
            tournamentId=getIntent().getIntExtra("TOURNAMENT_ID",0);
            // The field is overwritten only when the extra exists, so it never becomes null.
            if (getIntent().getStringExtra("NOTIFICATION_TYPE") != null) {
                notificationType = getIntent().getStringExtra("NOTIFICATION_TYPE");
            }

            playerCount=getIntent().getIntExtra("PLAYER_COUNT",0);
            canJoin=getIntent().getBooleanExtra("CAN_JOIN",false);
        }

        prefs = getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);

        /** prize awards recyclerview setup **/
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(),  LinearLayoutManager.VERTICAL, false);
        // Prizes and rules scroll vertically. The team list below scrolls horizontally.
        prizeRecyclerview.setLayoutManager(layoutManager);
        prizeRecyclerview.setItemAnimator(new DefaultItemAnimator());
        prizeAdapter = new PrizeAwardsJoinTournamentAdapter(getApplicationContext(), prizeList);
        prizeRecyclerview.setAdapter(prizeAdapter);
        /** prize awards recyclerview setup/end **/

        /** rules recyclerview setup **/
        LinearLayoutManager rulesLayoutManager = new LinearLayoutManager(getApplicationContext(),  LinearLayoutManager.VERTICAL, false);
        rulesRecyclerview.setLayoutManager(rulesLayoutManager);
        rulesRecyclerview.setItemAnimator(new DefaultItemAnimator());
        rulesAdapter = new RulesJoinTournamentAdapter(getApplicationContext(), rulesList);
        rulesRecyclerview.setAdapter(rulesAdapter);
        /** rules recyclerview setup/end **/

        /** team list setup **/
        LinearLayoutManager teamListLayoutManager = new LinearLayoutManager(getApplicationContext(),  LinearLayoutManager.HORIZONTAL, false);
        teamListRecyclerView.setLayoutManager(teamListLayoutManager);
        teamListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        teamListAdapter = new TournamentTeamListAdapter(getApplicationContext(), teamList, new PlayerDialogOpener(this));
        teamListRecyclerView.setAdapter(teamListAdapter);

        /** team list setup/end **/

        requestTournamentDetails(tournamentId);

        setupViews();

        joinTournament.setOnClickListener(view->{

            // Disables the button for 3000 ms so that repeated taps within three seconds do not
            // send more verification requests. The Handler re-enables it on a timer, whether or
            // not a reply has come.
            joinTournament.setEnabled(false);

            Handler handler = new Handler();
            handler.postDelayed(() -> joinTournament.setEnabled(true), 3000);

            requestVerification(tournamentId);
        });

        teamsCount.setOnClickListener(new TeamListToggleListener(this));

        backBtn.setOnClickListener(new CloseButtonClickListener(this));

        LocalBroadcastManager.getInstance(this).registerReceiver(openSuccessReceiver, new IntentFilter("open_success1"));

        AppHelper.trackScreen(getApplication(), "Tournament Details View");
    }

    private void setupViews(){

    }

    /**
     * ""+message turns a null message into the text "null" instead of throwing.
     */
    final void showToast(final String message) {
        Context context = getApplicationContext();
        if (context == null) {
            return;
        }

        Toast.makeText(context, ""+message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Builds a JSON body with DEVICE_KEY and TOURNAMENT_ID. A JSONException is only printed, and
     * the request is still sent with whatever keys were added.
     */
    private void requestTournamentDetails(int tournamentId){

        setProgressVisible(true);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
            jsonObject.put("TOURNAMENT_ID",tournamentId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Tournament", "get-tournament-details", jsonObject.toString(), logTag, getApplicationContext(),new TournamentDetailsResponseListener(this));

    }


    /**
     * Any exception while building the body is swallowed, and the request is still sent.
     */
    private void requestVerification(int tournamentId){

        setProgressVisible(true);
        JSONObject requestJson = new JSONObject();

        try{

            requestJson.put("DEVICE_KEY",AppHelper.getDeviceKey(getApplicationContext()));
            requestJson.put("TOURNAMENT_ID",tournamentId);
            requestJson.put("NO_OF_TEAMS",numberOfTeams);

        } catch(Exception e){}

        AppHelper.callApi("Tournament", "tournament-verification", requestJson.toString(), logTag,
                getApplicationContext(), new TournamentJoinCallback(this, tournamentId));
    }

    @OnClick(R.id.callBtn)
    void callAdmin() {

        // The literal string "null" is rejected along with null and "". Text like that can come
        // from converting a JSON null.
        if (adminPhone != null && !adminPhone.equals("null") && !adminPhone.equals("")) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            // The number is trimmed, then encoded. For example, " 12345 " becomes "tel:12345", and
            // "+12 34" becomes "tel:%2B12%2034".
            callIntent.setData(Uri.parse("tel:" + Uri.encode(adminPhone.trim())));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(callIntent);
            } catch (ActivityNotFoundException ignored) {

            }
        }
    }

    @OnClick(R.id.msgBtn)
    void chatWithAdmin(){

    }

    @OnClick(R.id.shareBtn)
    public void shareDetail(){

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, AppHelper.getAppName(getApplicationContext()));
        sharingIntent.putExtra(Intent.EXTRA_TEXT,"Join tournament");

        sharingIntent.setType("text/plain");
        // A chooser is shown every time, so the user picks the app. The subject is the app name
        // and the body is fixed text.
        startActivityForResult(Intent.createChooser(sharingIntent, "share using"), shareRequestCode);

    }

    /**
     * Called through OpenLocationClickListener, which the binding class sets on
     * tournamentLocation.
     */
    void openTournamentLocation(){

        AppHelper.openMap(this, ""+latitude, ""+longitude, venueAddress);

    }


    void setProgressVisible(boolean isVisible){

        if(isVisible){
            progressBarLay.setVisibility(View.VISIBLE);
        } else{
            progressBarLay.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDismissed(int length) {

    }

    /**
     * replace swaps out whatever is in container_new. Adding to the back stack lets back press
     * restore the previous content.
     */
    @Override
    public void onSelectionMade(String from, String ID) {
        TournamentManageFrag fragment = TournamentManageFrag.newInstance(from, ID,"map");
        FragmentTransaction fragTrans = getSupportFragmentManager().beginTransaction();
        fragTrans.replace(R.id.container_new, fragment, logTag);
        fragTrans.addToBackStack("tournamentDetail");
        fragTrans.commit();
    }

    @Override
    public void onTeamNameChanged(String isPinMandatory) {

    }

    @Override
    public void onGroupIdChanged(int playerCount) {


    }

    @Override
    public void onTournamentIdChanged(String tournamentID) {

        // Uses add, not replace, so the point table sits on top of any fragment already in
        // container_new.
        PointTableFragment fragment = PointTableFragment.newInstance(tournamentID,"profile");
        FragmentTransaction fragTrans = getSupportFragmentManager().beginTransaction();
        fragTrans.add(R.id.container_new, fragment, logTag);
        fragTrans.addToBackStack("tournamentDetail");
        fragTrans.commit();
    }


    void showLiveStreamSheet(String title, String streamUrl) {
        try {
            // A finishing activity cannot show a dialog fragment, so the sheet is skipped then.
            // Any earlier sheet is dismissed so that only one is open. Errors such as showing
            // after state is saved are caught and printed.
            if (!isFinishing()) {
                if (liveStreamSheet != null) {
                    liveStreamSheet.dismiss();
                }
                liveStreamSheet = LiveStreamBottomSheet.newInstance(streamUrl, title);
                liveStreamSheet.show(getSupportFragmentManager(), liveStreamSheet.getTag());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause, matching registration in onResume, so the camera
        // broadcast is handled only while the screen is in front.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cameraReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        LocalBroadcastManager.getInstance(this).registerReceiver(cameraReceiver, new IntentFilter("START_CAMERA"));
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
    }

    /**
     * Converts dd-MM-yyyy text to dd/MM/yyyy. It returns null when parsing fails. The default
     * lenient parser rolls out-of-range days into the following month instead of failing.
     */
    public String toSlashDate(String inputDate){
        String outputDate = null;
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            outputDate = outputFormat.format(inputFormat.parse(inputDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return outputDate;
    }

    /**
     * Same parse as toSlashDate, but prints the short month name in the device's default locale.
     * It returns null on a parse failure.
     */
    public String toMonthDate(String inputDate){
        String outputDate = null;
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        try {
            outputDate = outputFormat.format(inputFormat.parse(inputDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    void showJoinResultDialog(int result, String msg) {
        // Results 2 and 3 show nothing. Result 0 opens the dialog with the success tag, and any
        // other value, such as 1, opens it with the oops tag.
        if (result == 3 || result == 2) {

        } else {
            try {
                Bundle args = new Bundle();
                args.putInt("TOURNAMENT_ID", tournamentId);
                // IS_PIN_EXIST is always sent as 1 from this screen.
                args.putInt("IS_PIN_EXIST", 1);
                args.putInt("PLAYER_COUNT", playerCount);
                args.putString("TEAM_LIST",teamListJson.toString());
                args.putString("ENTRY_FEES", entryFees);
                args.putString("MSG", msg);
                args.putString("DIALOG_FLAG","TournamentDetails");
                args.putInt("RESULT",result);

                String TAG;
                if (result == 0) {
                    TAG = "payment_success_join_tournament";
                } else {
                    TAG = "payment_oops_join_tournament";
                }
                TournamentJoinParentFragment fragment = TournamentJoinParentFragment.newInstance(TAG, "", args);
                fragment.show(getSupportFragmentManager(), "popup dialog");

            } catch (Exception e) {
                // Exceptions are shown as a toast of their text, for example when teamListJson is
                // still null.
                Toast.makeText(getApplicationContext(), "" + e, Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, pairing with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(openSuccessReceiver);
    }


    @Override
    public void onBackToProfile() {

    }

    @Override
    public void onBackPressed() {
        // Stacked fragments are popped one per back press before the activity itself handles back.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        // When opened from a push notification, back opens the dashboard with OPEN_CD_SPACE
        // instead of calling finish.
        if (notificationType.equals("push")) {
            Intent dashboardIntent = new Intent(getApplicationContext(), TabbedDashboardActivity.class);
            dashboardIntent.putExtra("OPEN_CD_SPACE", "OPEN_CD_SPACE");
            startActivity(dashboardIntent);
        } else {
            finish();
        }
    }

    @Override
    public void onBackToMenu() {

    }

    @Override
    public void onBackToSecondary() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
