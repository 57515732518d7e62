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

import io.branch.referral.b.d_2;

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
    ArrayList<Option> claimHistory = new ArrayList<>();
    Context context;
    SharedPreferences prefs;
    int shareRequestCode = 13;
    int credits;
    public int pricePoints = 1000;
    ProgressDialog progressDialog;
    private EditText addLine1;
    private EditText addLine2;
    private EditText addCity;
    private EditText addState;
    private EditText addPincode;
    private EditText addContact;
    private String requestTag = "rewards";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        ButterKnife.a(this);
        context = getApplicationContext();
        prefs = getSharedPreferences(AppHelper.PREFERENCES_NAME, MODE_PRIVATE);
        progressDialog = ProgressDialog.show(RewardActivity.this, "", "Loading..Wait..", true);
        progressDialog.dismiss();

        inviteBack = (FrameLayout) findViewById(R.id.invite_back);
        inviteBack.setOnClickListener(new FinishClickListener(this));

        registerBranchListeners();
        setupRewardsList();
        referralUrl = prefs.getString("sp_referral_url", "");
        if (referralUrl.equals("")) {
            createReferralLink();
        }else{
           referralCode.setText(referralUrl);
        }

        rewardPoints.setText(prefs.getInt("sp_reward_credits", 0)+"");
        AppHelper.trackScreen(this.getApplication(), "Reward Activity");
    }

    @Override
    public boolean W() {
        finish();
        return true;
    }

    void registerBranchListeners(){
        // Syncs the Branch credits into preferences and announces newly won points
        io.branch.referral.g_2.h().a((io.branch.referral.g_2.g_3) (changed, error) -> {
            if(getApplicationContext()!=null){
                credits = io.branch.referral.g_2.h().f();
                if(prefs.getInt("sp_reward_credits", 0) < credits){
                    int amountWon = credits - prefs.getInt("sp_reward_credits", 0);
                    showRewardWonDialog(amountWon);
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("sp_reward_credits", credits);
                editor.apply();
                updateRewardPoints();
                fetchInviteInfo();
            }
        });

        io.branch.referral.g_2.h().a((io.branch.referral.g_2.d_2) (rewardHistory, error) -> {
            if (error != null){
                Log.i("BRANCH SDK", "branch load rewards failed. Caused by -" + error.b());
            } else {
                Log.i("BRANCH SDK", ""+String.valueOf(rewardHistory));
                try {
                    if(credits == 0 && rewardHistory.length() == 0){
                        io.branch.referral.g_2.h().b("get_rewards");
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    // Builds a shareable referral link and caches it in preferences
    private void createReferralLink() {
        d.a.a.b_2 buo = new d.a.a.b_2();
        buo.a("app/launch");

        buo.d(AppHelper.getAppName(getApplicationContext()) + " Invite");
        buo.b("Join and Earn rewards.");
        buo.c("http://www.app.example/images/logo.png");
        buo.a(d.a.a.b_2.a_2.PUBLIC);
        d_2 param = new d_2();
        param.a("install", "true");
        buo.a(param);

        io.branch.referral.b.g_2 lp = new io.branch.referral.b.g_2();
        lp.b("url_share");
        lp.c("sharing");
        lp.a("refer and earn");
        lp.d("new user");
        lp.a("$desktop_url", AppHelper.websiteUrl);
        lp.a("mobile", prefs.getString("MOBILE", "-"));

        long time = Calendar.getInstance().getTimeInMillis();
        lp.a("custom_random", Long.toString(time));
        buo.a(RewardActivity.this, lp, (url, error) -> {
            if (error == null) {
                referralUrl = url;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("sp_referral_url", referralUrl);
                editor.apply();
                referralCode.setText(referralUrl);
            }
        });
    }

    private void fetchInviteInfo() {
        String requestBody = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\"";
        requestBody = requestBody + "}";
        String server = "Reward";
        String resource = "get-invite-info";
        AppHelper.sendRequest(server, resource, requestBody, requestTag, getApplicationContext(), new InviteInfoCallback(this));
    }

    private void setupRewardsList() {
        adapter = new RewardClaimedAdapter(RewardActivity.this, claimHistory);
        rewardsClaimedRecycler.setAdapter(adapter);
        adapter.setListener(this);
        rewardsClaimedRecycler.setItemTransformer(
                new com.yarolegovich.discretescrollview.a.j.a_2()
                        .a(1.00f)
                        .b(0.8f)
                        .a(com.yarolegovich.discretescrollview.a.f_2.a_2.CENTER)
                        .a(com.yarolegovich.discretescrollview.a.f_2.b_2.BOTTOM)
                        .a());
    }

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

    void populateClaimHistory(JSONArray claimHistoryRemote){
        try{
            claimHistory.clear();
            adapter.c();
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
            adapter.c();
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void updateRewardPoints(){
        String requestBody = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\", ";
        requestBody = requestBody + "\"REWARD_POINTS\":\"" + prefs.getInt("sp_reward_credits", 0) + "\"";
        requestBody = requestBody + "}";
        String server = "Users";
        String resource = "update-user-reward-points";
        AppHelper.sendRequest(server, resource, requestBody, requestTag, getApplicationContext(), new UpdatePointsCallback(this));
    }

    public void markRewardSeen(){
        String requestBody = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\" ";

        requestBody = requestBody + "}";
        String server = "Reward";
        String resource = "update-reward-seen";
        AppHelper.sendRequest(server, resource, requestBody, requestTag, getApplicationContext(), new RewardSeenCallback(this));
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
        AppHelper.sendRequest(server, resource, requestBody, requestTag, getApplicationContext(), new AddClaimAddressCallback(this));
    }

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

    @Override
    public void onRewardClick(int claimHistoryId) {
        View promptView = LayoutInflater.from(RewardActivity.this).inflate(R.layout.add_claim_address, null);

        android.support.v7.app.l.a_2 alertDialogBuilder = new android.support.v7.app.l.a_2(RewardActivity.this);
        alertDialogBuilder.b(promptView);

        addLine1 = promptView.findViewById(R.id.addLine1);
        addLine2 = promptView.findViewById(R.id.addLine2);
        addCity = promptView.findViewById(R.id.addCity);
        addState = promptView.findViewById(R.id.addState);
        addPincode = promptView.findViewById(R.id.addPincode);
        addContact = promptView.findViewById(R.id.addContact);

        alertDialogBuilder.a(false).b("Ok",
                (dialog, id) -> {
                    boolean isValidAddress = validateAddress();
                    if(!isValidAddress){
                        return;
                    }
                    submitClaimAddress(claimHistoryId, addLine1.getText().toString(), addLine2.getText().toString(), addCity.getText().toString(), addState.getText().toString(), addPincode.getText().toString(), addContact.getText().toString());
                });

        alertDialogBuilder.a("Cancel", null);
        alertDialogBuilder.a();
        alertDialogBuilder.c();
    }

    void showToast(String message){
        if(context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == shareRequestCode) {
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
    }

    public void onClickClaimRewards(){
        progressDialog.show();
        // Only claims once the Branch credits reach the product price
        io.branch.referral.g_2.h().a((io.branch.referral.g_2.g_3) (changed, error) -> {
            if(io.branch.referral.g_2.h().f() >= pricePoints){
                String requestBody = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\"";
                requestBody = requestBody + "}";
                String server = "Reward";
                String resource = "claim-product";
                AppHelper.sendRequest(server, resource, requestBody, requestTag, getApplicationContext(), new ClaimRewardsCallback(RewardActivity.this));
            }
        });
    }

    public void onClickInviteFriends() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppHelper.getAppName(getApplicationContext()));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey Dost! I'm inviting you to join " + AppHelper.getAppName(getApplicationContext()) + " - Street Star Finder. Click the link below to join and win a chance to get exciting gifts." + referralUrl);
        shareIntent.setType("text/plain");
        startActivityForResult(Intent.createChooser(shareIntent, "Share using"), shareRequestCode);
        AppHelper.logEvent(getApplicationContext(), "REFERRAL", shareRequestCode + "");
    }

    @Override
    public void onDestroy() {
        RequestManager.getInstance(this.getApplicationContext()).getRequestQueue().a(requestTag);
        super.onDestroy();
    }
}
