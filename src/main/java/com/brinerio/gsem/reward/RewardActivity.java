/*
 * Runs the referral rewards screen. It reuses or builds a Branch referral link and mirrors the
 * Branch credit balance into the sp_reward_credits preference. It fetches invite info to show the
 * claim history and the distance to the product price. Server calls go through AppHelper.callApi
 * tagged with requestTag, and small callback classes read and write this activity's
 * package-private fields. onDestroy cancels all tagged requests. A claim checks Branch credits
 * first and then the server, and tapping a claimed item opens an address dialog whose validated
 * contents are submitted.
 */
package com.brinerio.gsem.reward;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.BaseActivity;
import com.brinerio.gsem.adapters.RewardClaimedAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.model.Option;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import io.branch.referral.util.ContentMetadata;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardActivity extends BaseActivity implements RewardClaimedAdapter.OnRewardClickListener {

    ImageView referralCodeCopy;
    TextView remainingRewardPoints;
    TextView rewardPoints;
    TextView claimRewards;
    TextView addReferralCode;
    TextView referralCode;
    DiscreteScrollView rewardsClaimedRecycler;
    private RewardClaimedAdapter adapter;
    private String referralUrl;
    private FrameLayout inviteBack;
    /**
     * The adapter shares this list, so it is cleared and refilled in place, never replaced.
     */
    ArrayList<Option> claimHistory = new ArrayList<>();
    Context context;
    /**
     * Holds sp_reward_credits, the last Branch credit total seen, and sp_referral_url, the cached
     * referral link.
     */
    SharedPreferences prefs;
    /**
     * onActivityResult matches this code for the share chooser, and onClickInviteFriends also
     * sends it as the REFERRAL activity value.
     */
    int shareRequestCode = 13;
    /**
     * The latest Branch credit total, written by the loadRewards callback and read by the
     * credit-history check.
     */
    int credits;
    /**
     * The product price in points: 1000 until the invite-info reply sets it, and the amount
     * redeemed after a successful claim.
     */
    public int pricePoints = 1000;
    /**
     * One dialog instance shared with the callback classes, which dismiss it when replies arrive.
     */
    ProgressDialog progressDialog;
    /**
     * The address inputs are reassigned each time a claim dialog opens, so validateAddress always
     * reads the newest dialog's fields.
     */
    private EditText addLine1;
    private EditText addLine2;
    private EditText addCity;
    private EditText addState;
    private EditText addPincode;
    private EditText addContact;
    /**
     * Every server call from this screen uses this tag so onDestroy can cancel them together.
     */
    private String requestTag = "rewards";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        // Creates RewardActivity_ViewBinding, which fills the view fields and click listeners that
        // the lines below use.
        ButterKnife.bind(this);
        context = getApplicationContext();
        prefs = getSharedPreferences(AppHelper.PREFS_NAME, MODE_PRIVATE);
        // Created up front and hidden at once; afterwards, code only calls show and dismiss on
        // this instance.
        progressDialog = ProgressDialog.show(RewardActivity.this, "", "Loading..Wait..", true);
        progressDialog.dismiss();

        inviteBack = findViewById(R.id.invite_back);
        inviteBack.setOnClickListener(new FinishClickListener(this));

        // Starts the Branch sync, whose callback then updates the server points and fetches invite
        // info.
        registerBranchListeners();
        setupRewardsList();
        referralUrl = prefs.getString("sp_referral_url", "");
        // No cached URL means a link is generated asynchronously, and the code text fills in when
        // it arrives.
        if (referralUrl.equals("")) {
            createReferralLink();
        }else{
           referralCode.setText(referralUrl);
        }

        // Shows the cached total right away; InviteInfoCallback rewrites it after the sync.
        rewardPoints.setText(prefs.getInt("sp_reward_credits", 0)+"");
        AppHelper.trackScreen(this.getApplication(), "Reward Activity");
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    void registerBranchListeners(){
        // Syncs the Branch credits into preferences and announces newly won points
        io.branch.referral.Branch.getInstance().loadRewards((io.branch.referral.Branch.BranchReferralStateChangedListener) (changed, error) -> {
            // Skips the work if the application context is gone by the time Branch answers.
            if(getApplicationContext()!=null){
                credits = io.branch.referral.Branch.getInstance().getCredits();
                // Only an increase over the cached total triggers the dialog. For example, cached
                // 200 and Branch 350 shows 150 won, while a lower Branch total just overwrites the
                // cache.
                if(prefs.getInt("sp_reward_credits", 0) < credits){
                    int amountWon = credits - prefs.getInt("sp_reward_credits", 0);
                    showRewardWonDialog(amountWon);
                }
                // The cache is written before updateRewardPoints and fetchInviteInfo read it, so
                // both see the new total.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("sp_reward_credits", credits);
                editor.apply();
                updateRewardPoints();
                fetchInviteInfo();
            }
        });

        // This runs independently of loadRewards, so credits may still hold an earlier value when
        // this check executes.
        io.branch.referral.Branch.getInstance().getCreditHistory((io.branch.referral.Branch.BranchListResponseListener) (rewardHistory, error) -> {
            if (error != null){
                Log.i("BRANCH SDK", "branch load rewards failed. Caused by -" + error.getMessage());
            } else {
                Log.i("BRANCH SDK", ""+String.valueOf(rewardHistory));
                try {
                    // With no credits and no credit history, records the get_rewards action with
                    // Branch.
                    if(credits == 0 && rewardHistory.length() == 0){
                        io.branch.referral.Branch.getInstance().userCompletedAction("get_rewards");
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    // Builds a shareable referral link and caches it in preferences
    private void createReferralLink() {
        io.branch.indexing.BranchUniversalObject buo = new io.branch.indexing.BranchUniversalObject();
        buo.setCanonicalIdentifier("app/launch");

        buo.setTitle(AppHelper.getAppName(getApplicationContext()) + " Invite");
        buo.setContentDescription("Join and Earn rewards.");
        buo.setContentImageUrl("http://www.app.example/images/logo.png");
        buo.setContentIndexingMode(io.branch.indexing.BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        io.branch.referral.util.ContentMetadata param = new io.branch.referral.util.ContentMetadata();
        param.addCustomMetadata("install", "true");
        buo.setContentMetadata(param);

        io.branch.referral.util.LinkProperties lp = new io.branch.referral.util.LinkProperties();
        lp.setChannel("url_share");
        lp.setFeature("sharing");
        lp.addTag("refer and earn");
        lp.setCampaign("new user");
        lp.addControlParameter("$desktop_url", AppHelper.WEBSITE_URL);
        lp.addControlParameter("mobile", prefs.getString("MOBILE", "-"));

        // Adding the current time as a control parameter makes each generated link's parameters
        // differ.
        long time = Calendar.getInstance().getTimeInMillis();
        lp.addControlParameter("custom_random", Long.toString(time));
        buo.generateShortUrl(RewardActivity.this, lp, (url, error) -> {
            // On error nothing is cached, so the next onCreate tries again.
            if (error == null) {
                referralUrl = url;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("sp_referral_url", referralUrl);
                editor.apply();
                referralCode.setText(referralUrl);
            }
        });
    }

    /**
     * Sends only the device key; InviteInfoCallback applies the reply to this screen.
     */
    private void fetchInviteInfo() {
        String requestBody = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\"";
        requestBody = requestBody + "}";
        String server = "Reward";
        String resource = "get-invite-info";
        AppHelper.callApi(server, resource, requestBody, requestTag, getApplicationContext(), new InviteInfoCallback(this));
    }

    /**
     * Must run after binding because rewardsClaimedRecycler comes from the view binding; the
     * adapter reports reward taps back to onRewardClick.
     */
    private void setupRewardsList() {
        adapter = new RewardClaimedAdapter(RewardActivity.this, claimHistory);
        rewardsClaimedRecycler.setAdapter(adapter);
        adapter.setListener(this);
        // Items scale between 80% and 100% of their size, pivoting at bottom centre, as they move
        // away from the middle.
        rewardsClaimedRecycler.setItemTransformer(
                new com.yarolegovich.discretescrollview.transform.ScaleTransformer.Builder()
                        .setMaxScale(1.00f)
                        .setMinScale(0.8f)
                        .setPivotX(com.yarolegovich.discretescrollview.transform.Pivot.X.CENTER)
                        .setPivotY(com.yarolegovich.discretescrollview.transform.Pivot.Y.BOTTOM)
                        .build());
    }

    /**
     * Shows the points gained since the last cached total, then tells the server the reward was
     * seen without waiting for the dialog to close.
     */
    private void showRewardWonDialog(int amountWon) {
        View promptView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.prompt_rewards_won, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RewardActivity.this);
        alertDialogBuilder.setView(promptView);
        String wonAmount = " Hurray!! \nYou have won " + amountWon + " points!";
        TextView amountWonText = promptView.findViewById(R.id.wonText);
        amountWonText.setText(wonAmount);
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
        markRewardSeen();
    }

    /**
     * Maps each server entry onto Option fields: the id to sort order, claimed points to hint,
     * status to icon URL, name to subtitle and image URL to title. RewardClaimedAdapter decides
     * how these are shown.
     */
    void populateClaimHistory(JSONArray claimHistoryRemote){
        try{
            claimHistory.clear();
            adapter.notifyDataSetChanged();
            for (int i =0; i < claimHistoryRemote.length(); i++){
                JSONObject thisHistory = claimHistoryRemote.getJSONObject(i);
                Option option = new Option();
                option.setSortOrder(thisHistory.getInt("CLAIM_HISTORY_ID"));
                option.setHint(thisHistory.getString("CLAIMED_POINTS"));
                option.setIconUrl(thisHistory.getString("HISTORY_STATUS"));
                option.setSubtitle(thisHistory.getString("NAME"));
                option.setTitle(thisHistory.getString("IMAGE_URL"));
                claimHistory.add(option);
            }
            adapter.notifyDataSetChanged();
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the cached credit total as a quoted string, for example "REWARD_POINTS":"350", and
     * UpdatePointsCallback dismisses the dialog on reply.
     */
    void updateRewardPoints(){
        String requestBody = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\", ";
        requestBody = requestBody + "\"REWARD_POINTS\":\"" + prefs.getInt("sp_reward_credits", 0) + "\"";
        requestBody = requestBody + "}";
        String server = "Users";
        String resource = "update-user-reward-points";
        AppHelper.callApi(server, resource, requestBody, requestTag, getApplicationContext(), new UpdatePointsCallback(this));
    }

    /**
     * Reports that the reward dialog was shown; RewardSeenCallback ignores the reply.
     */
    public void markRewardSeen(){
        String requestBody = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\" ";

        requestBody = requestBody + "}";
        String server = "Reward";
        String resource = "update-reward-seen";
        AppHelper.callApi(server, resource, requestBody, requestTag, getApplicationContext(), new RewardSeenCallback(this));
    }

    public boolean validateAddress(){
        String message = "";
        if (addLine1.getText().toString().isEmpty()) {
            message = "Address line 1 is required";
        }else if (addCity.getText().toString().isEmpty()) {
            message = "City is required";
        }else if (addState.getText().toString().isEmpty()) {
            message = "State is required";
        }else if (addPincode.getText().toString().isEmpty()) {
            message = "Pincode is required";
        }else if (addContact.getText().toString().isEmpty()) {
            message = "Contact is required";
        }else {
            return true;
        }
        showToast(message);
        return false;
    }

    /**
     * User-entered values pass through JSONObject.quote so quotes and backslashes are escaped, and
     * the claim id goes in as a quoted string.
     */
    private void submitClaimAddress(int claimId, String addLine1, String addLine2, String addCity, String addState, String addPincode, String addContact){
        progressDialog.show();
        String requestBody = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\", ";
        requestBody = requestBody + "\"CLAIM_HISTORY_ID\":\"" + claimId + "\",";
        requestBody = requestBody + "\"ADDRESS_LINE_1\":" + JSONObject.quote(addLine1) + ",";
        requestBody = requestBody + "\"ADDRESS_LINE_2\":" + JSONObject.quote(addLine2) + ",";
        requestBody = requestBody + "\"CITY\":" + JSONObject.quote(addCity) + ",";
        requestBody = requestBody + "\"STATE\":" + JSONObject.quote(addState) + ",";
        requestBody = requestBody + "\"PINCODE\":" + JSONObject.quote(addPincode) + ",";
        requestBody = requestBody + "\"CONTACT\":" + JSONObject.quote(addContact);
        requestBody = requestBody + "}";
        String server = "Reward";
        String resource = "add-claim-address";
        AppHelper.callApi(server, resource, requestBody, requestTag, getApplicationContext(), new AddClaimAddressCallback(this));
    }

    /**
     * Copies whatever the code text shows, which is the referral URL once one is cached or
     * generated.
     */
    public void copyReferralCode() {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(AppHelper.getAppName(getApplicationContext()) + " Referral", referralCode.getText().toString());
            clipboard.setPrimaryClip(clip);
            showToast("Copied to clipboard");
        }catch (Exception ex){
            showToast("Error copying the referral code. Try again.");
        }
    }

    /**
     * Builds the address dialog for the tapped claim, using the claim history id that the adapter
     * passes in.
     */
    @Override
    public void onRewardClick(int claimHistoryId) {
        View promptView = LayoutInflater.from(RewardActivity.this).inflate(R.layout.add_claim_address, null);

        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(RewardActivity.this);
        alertDialogBuilder.setView(promptView);

        addLine1 = promptView.findViewById(R.id.addLine1);
        addLine2 = promptView.findViewById(R.id.addLine2);
        addCity = promptView.findViewById(R.id.addCity);
        addState = promptView.findViewById(R.id.addState);
        addPincode = promptView.findViewById(R.id.addPincode);
        addContact = promptView.findViewById(R.id.addContact);

        // Non-cancelable, so only Cancel or a valid Ok closes the dialog.
        alertDialogBuilder.setCancelable(false).setPositiveButton("Ok", null);

        alertDialogBuilder.setNegativeButton("Cancel", null);
        android.support.v7.app.AlertDialog alertDialog = alertDialogBuilder.create();
        // The positive button's listener is replaced once the dialog shows, so a failed validation
        // keeps the dialog open; the builder's own handler would dismiss it on every tap.
        alertDialog.setOnShowListener(shownDialog -> alertDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                v -> {
                    boolean isValidAddress = validateAddress();
                    if(!isValidAddress){
                        return;
                    }
                    submitClaimAddress(claimHistoryId, addLine1.getText().toString(), addLine2.getText().toString(), addCity.getText().toString(), addState.getText().toString(), addPincode.getText().toString(), addContact.getText().toString());
                    alertDialog.dismiss();
                }));
        alertDialog.show();
    }

    /**
     * Uses the application context set in onCreate, and messages sent before that are dropped.
     */
    void showToast(String message){
        if(context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the share chooser dismisses the dialog if it is still showing.
        if (requestCode == shareRequestCode) {
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
    }

    public void onClickClaimRewards(){
        progressDialog.show();
        // Only claims once the Branch credits reach the product price
        io.branch.referral.Branch.getInstance().loadRewards((io.branch.referral.Branch.BranchReferralStateChangedListener) (changed, error) -> {
            // Credits are reloaded before comparing; for example, 999 credits against a price of
            // 1000 only dismisses the dialog, with no server call.
            if(io.branch.referral.Branch.getInstance().getCredits() >= pricePoints){
                String requestBody = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\"";
                requestBody = requestBody + "}";
                String server = "Reward";
                String resource = "claim-product";
                AppHelper.callApi(server, resource, requestBody, requestTag, getApplicationContext(), new ClaimRewardsCallback(RewardActivity.this));
            } else {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The share text includes whatever referralUrl holds at tap time, and the result returns
     * through onActivityResult with shareRequestCode.
     */
    public void onClickInviteFriends() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppHelper.getAppName(getApplicationContext()));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey Dost! I'm inviting you to join " + AppHelper.getAppName(getApplicationContext()) + " - Street Star Finder. Click the link below to join and win a chance to get exciting gifts." + referralUrl);
        shareIntent.setType("text/plain");
        startActivityForResult(Intent.createChooser(shareIntent, "Share using"), shareRequestCode);
        // Logs the REFERRAL activity as soon as the chooser opens, whether or not the user
        // finishes sharing.
        AppHelper.sendUserActivity(getApplicationContext(), "REFERRAL", shareRequestCode + "");
    }

    @Override
    public void onDestroy() {
        // Cancels every request sent with requestTag so pending replies are dropped instead of
        // reaching callbacks for this destroyed activity.
        RequestManager.getInstance(this.getApplicationContext()).getRequestQueue().cancelAll(requestTag);
        super.onDestroy();
    }
}
