/*
 * Drives the settings screen. It loads settings on creation, then sends push-notification,
 * mobile-number, deactivation and logout requests through AppHelper.callApi. Each request first
 * shows the shared progressDialog and hands the reply to a callback built with this activity. The
 * push switch, deactivation and logout all ask for confirmation before any request is made.
 * Changing the mobile number is a two-step dialog: requestOtp sends the number, and when the
 * dialog is opened with userOtpStatus true it asks for the code, which verifyOtp submits. Every
 * call passes logTag, the tag whose queued requests onPause cancels once the activity finishes.
 */
package com.brinerio.gsem.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.AboutUsActivity;
import com.brinerio.gsem.BaseActivity;
import com.brinerio.gsem.LiveStreamBottomSheet;
import com.brinerio.gsem.NetworkChangeReceiver;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.profile.CountryCodes;
import com.brinerio.gsem.profile.EditProfileActivity;
import com.brinerio.gsem.profile.HomeActivity;
import com.brinerio.gsem.profile.StringPair;
import com.brinerio.gsem.storage.ProfileLogStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends BaseActivity implements View.OnClickListener, LiveStreamBottomSheet.Listener, ChangePasswordDialogFragment.OnFragmentInteractionListener {

    /**
     * Read from the sp_is_admin preference in onCreate; the change-password row is shown only when
     * this is true.
     */
    boolean isAdmin = false;
    String logTag = "settings";
    NetworkChangeReceiver internetMonitor = new NetworkChangeReceiver();
    SharedPreferences pref;
    CountryCodeAdapter ccAdapter;
    AlertDialog editMobileDialog;
    ProgressDialog progressDialog;

    Switch pushNotification;
    /**
     * Set by setPushNotification just before its confirmation dialog, 1 to allow and 0 to block.
     * sendPushNotificationSetting reads it when it builds the request body.
     */
    public int FLAG;

    LinearLayout changePassword;

    LinearLayout changeNumberSetting;

    LinearLayout deactivateSetting;

    TextView userMobile;

    TextView txtAbout;

    EditText edMobile, edOtp;
    /**
     * Country codes in the spinner's order. requestOtp and verifyOtp index this list by the
     * spinner's selected position, so the list and the adapter must stay in step.
     */
    List<StringPair> arCC = new ArrayList<>();

    Spinner country_code;
    /**
     * Index of the country code to preselect. It survives between dialog openings and is
     * overwritten by the stored COUNTRY_CODE match only at the number step.
     */
    int spncountry = 0;

    /**
     * If putting DEVICE_KEY fails, the error is logged and the request still goes out with an
     * empty JSON object; LogoutCallback receives the reply.
     */
    private void deactivateAccount() {
        progressDialog.show();
        JSONObject dataJSON = new JSONObject();

        try {
            dataJSON.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
        } catch (Exception ex) {
            Log.e(logTag, "excep " + ex);
        }

        AppHelper.callApi("Settings", "deactivate-account", dataJSON.toString(), logTag, getApplicationContext(), new LogoutCallback(this));
    }

    /**
     * Passed to verifyOtp as the number being confirmed when the code is submitted.
     */
    String savedMobile;

    /**
     * The body is built by hand, so FLAG must already hold the choice made in setPushNotification.
     * For example, turning the switch on gives a body ending in FLAG set to the string 1.
     * PrivacyToggleCallback gets the switch and its state along with the reply.
     */
    private void sendPushNotificationSetting(CompoundButton button, boolean isChecked) {
        progressDialog.show();
        AppHelper.callApi("Settings", "set-push-notification",
                "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\",\"FLAG\":\""+FLAG+"\"}",
                logTag, getApplicationContext(), new PrivacyToggleCallback(this, button, isChecked));
    }

    /**
     * Called from onCreate after progressDialog exists, since the first thing it does is show that
     * dialog; PushNotificationCallback receives the reply.
     */
    private void loadSettings() {
        progressDialog.show();
        AppHelper.callApi("Settings", "get-settings",
                "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\"}",
                logTag, getApplicationContext(), new PushNotificationCallback(this));
    }

    /**
     * bodyData lacks its closing brace, which is appended in the call, giving an object that holds
     * only DEVICE_KEY; ClearSessionCallback receives the reply.
     */
    private void logout(){

        ProfileLogStore logs = new ProfileLogStore(getApplicationContext());

        progressDialog.show();

        String bodyData = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\"";

        AppHelper.callApi("AA", "logout",
                bodyData + "}", logTag, getApplicationContext(), new ClearSessionCallback(this));

    }

    TextView editMobileLabel;
    /**
     * Chooses the step that showEditMobileDialog presents: false for entering a number, true for
     * entering the code. requestOtp and the Cancel button both reset it to false.
     */
    boolean userOtpStatus;

    /**
     * Clearing the task leaves no earlier screen, this one included, beneath HomeActivity. The
     * result is set before finish so that a caller that started this screen for a result receives
     * RESULT_OK.
     */
    final void returnToMobileStep() {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.putExtra("STEP_NAME", "MOBILE");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        setResult(Activity.RESULT_OK);
        this.finish();
    }

    final void noOp() {
    }

    String OTP, savedOtp;

    private void verifyOtp(String otp, String mobile) {
        // The chosen country code is written to the editor but not applied here; the editor and
        // the number are handed to SaveMobileCallback with the reply.
        SharedPreferences.Editor editor = pref.edit();

        editor.putString("COUNTRY_CODE", arCC.get(country_code.getSelectedItemPosition()).getFirst());
        Log.d("TAG", "values / " + mobile);

        progressDialog.show();

        AppHelper.callApi("Settings", "change-mobile-number-validate-otp",
                "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\",\"OTP\":\"" + otp + "\",\"MOBILE_NUMBER\":\"" + mobile + "\"}",
                logTag, getApplicationContext(), new SaveMobileCallback(this, editor, mobile));
    }

    LinearLayout edit_mobile_number,   edit_otp_number;

    /**
     * Stores the selected spinner index in spncountry. At the code step, the dialog reuses that
     * index because the stored COUNTRY_CODE does not override it there.
     */
    private void requestOtp(String mobile) {
        userOtpStatus = false;
        spncountry = country_code.getSelectedItemPosition();
        progressDialog.show();
         AppHelper.callApi("Settings", "change-mobile-number",
                 "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext())
                         + "\",\"MOBILE_NUMBER\":\"" + mobile + "\","
                         + "\"COUNTRY_CODE\":\"" + arCC.get(country_code.getSelectedItemPosition()).getFirst() + "\"}",
                 logTag, getApplicationContext(), new MobileVerifyCallback(this, mobile));

    }

    void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a new dialog on each call and rebinds the input fields to its views, so those fields
     * always refer to the latest dialog. It shows either the number step or the code step,
     * depending on userOtpStatus.
     */
    protected void showEditMobileDialog() {
        View vv = LayoutInflater.from(this).inflate(R.layout.prompt_edit_mobile, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(vv);

        edit_mobile_number = vv.findViewById(R.id.mobileNumberLayout) ;
        edit_otp_number = vv.findViewById(R.id.mobileOtpLayout) ;

        country_code = vv.findViewById(R.id.countryCode);
        edMobile = vv.findViewById(R.id.mobileNumberText);
        edOtp = vv.findViewById(R.id.OtpNumberText);
        editMobileLabel = vv.findViewById(R.id.editMobileText);

        String dCode = pref.getString("COUNTRY_CODE", "");

        // The list is rebuilt each time the dialog opens
        arCC.clear();

        try {
            JSONObject allCC = new JSONObject(CountryCodes.countryCodesJson);
            JSONArray ccs = allCC.getJSONArray("CountryCode");
            for (int a = 0; a < ccs.length(); a++) {
                JSONObject cc1 = ccs.getJSONObject(a);
                StringPair cc = new StringPair();
                cc.setFirst(cc1.getString("Code"));
                cc.setSecond(cc1.getString("Value"));
                // The stored code is matched without regard to case. If several entries match, the
                // last one wins, and with no match spncountry keeps its previous value. For
                // example, a stored code equal to the entry at index 3 preselects spinner position
                // 3.
                if(!userOtpStatus && dCode.equalsIgnoreCase(cc1.getString("Code"))){
                    spncountry=a;
                }
                arCC.add(cc);
            }
        } catch (JSONException e) {
            // A parse failure is only printed; entries added before it stay in the list and the
            // spinner shows them.
            e.printStackTrace();
        }

        ccAdapter = new CountryCodeAdapter(this, R.layout.setting_custom_spinner_country_code, arCC, "MOBILE");

        ccAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

        country_code.setAdapter(ccAdapter);
        country_code.setSelection(spncountry);
        edMobile.setText(pref.getString("MOBILE", null));

        showKeyboard();

        if (userOtpStatus) {
            edit_mobile_number.setVisibility(View.GONE);
            edit_otp_number.setVisibility(View.VISIBLE);
            editMobileLabel.setVisibility(View.GONE);
            builder.setCancelable(false).setPositiveButton("Update", (dialog, which) -> {
                        // An empty code is ignored without a message, and the dialog still closes
                        // because a positive button dismisses it.
                        if (!edOtp.getText().toString().isEmpty()) {
                            verifyOtp(edOtp.getText().toString(), savedMobile);
                        }
                    });
        } else {
            edit_otp_number.setVisibility(View.GONE);
            edit_mobile_number.setVisibility(View.VISIBLE);
            builder.setCancelable(false).setPositiveButton("Send OTP", (dialog, which) -> {
                String Str_Mobie = edMobile.getText().toString();
                if (!Str_Mobie.isEmpty()) {
                    requestOtp(edMobile.getText().toString());
                }
            });
        }

        builder.setNegativeButton("Cancel", (dialog, which) -> {
            // Going back to the number step means the next opening asks for a number again.
            userOtpStatus = false;
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        });
        editMobileDialog = builder.create();
        // The animation style is set on the created window before show so that it applies to this
        // dialog.
        editMobileDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        editMobileDialog.show();
        // getButton is read only after show, when the dialog's buttons exist. The button starts
        // disabled, and both text watchers are given it.
        Button btn = editMobileDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btn.setEnabled(false);

        edMobile.addTextChangedListener(new MobileInputWatcher(this, btn));
        edOtp.addTextChangedListener(new MobileLengthWatcher(this, btn));
    }

    public void showKeyboard() {
        InputMethodManager imgr = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The input method service lookup can return null, hence the check before forcing the
        // keyboard open.
        if (imgr != null) {
            imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Receives START_CAMERA broadcasts only between onResume and onPause.
     */
    private BroadcastReceiver startCameraReceiver = new SettingsStreamReceiver(this);

    /**
     * Holds the sheet currently shown so that a new one replaces it instead of stacking.
     */
    LiveStreamBottomSheet streamSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        // Binding must follow setContentView. It fills changePassword, deactivateSetting,
        // userMobile and txtAbout, which the next lines use.
        ButterKnife.bind(this);

        pref = getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        isAdmin = pref.getBoolean("sp_is_admin", false);

        if (isAdmin) {
            changePassword.setVisibility(View.VISIBLE);
        } else {
            changePassword.setVisibility(View.GONE);
        }

        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(internetMonitor, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Created and hidden at once so that the later show and dismiss calls reuse one dialog; it
        // must exist before loadSettings below.
        progressDialog = ProgressDialog.show(this, "", "Loading..Wait..",
                true);
        progressDialog.dismiss();

        // The binding gives deactivateSetting no listener, so this registration is what routes its
        // clicks to onClick.
        deactivateSetting.setOnClickListener(this);
        userMobile.setText(pref.getString("MOBILE", null));
        txtAbout.setText("About " + getResources().getString(R.string.app_name));

        loadSettings();

        AppHelper.trackScreen(getApplication(), "Settings ");
    }

    void showLiveStreamSheet(String detailId, String statusId) {
        try {
            // No sheet is shown once the activity is finishing.
            if (isFinishing()) return;

            if (streamSheet != null) {
                streamSheet.dismiss();
            }

            // newInstance takes the status id first and the detail id second, the reverse of this
            // method's parameters.
            streamSheet = LiveStreamBottomSheet.newInstance(statusId, detailId);
            streamSheet.show(getSupportFragmentManager(), streamSheet.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (internetMonitor != null)
            unregisterReceiver(internetMonitor);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(startCameraReceiver);

        // Requests are cancelled only when the screen is closing, not when it merely goes to the
        // background, so a reply can still arrive after the user returns.
        if (isFinishing()) {
            RequestManager.getInstance(getApplicationContext()).getRequestQueue().cancelAll(logTag);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(startCameraReceiver, new IntentFilter("START_CAMERA"));
    }

    public void openChangePasswordfd() {
        ChangePasswordDialogFragment cpdf = new ChangePasswordDialogFragment();
        cpdf.show(getSupportFragmentManager(), "");
    }

    public void privacySettingsClick() {
        startActivity(new Intent(this, PrivacySettingsActivity.class));
    }

    public void profileSettingsClick() {
        startActivity(new Intent(this, EditProfileActivity.class));
    }

    public void setPushNotification(CompoundButton button, boolean checked) {

        // The binding's check-change listener fires for every change, including setChecked calls
        // made in code. A null tag marks such changes, and they are ignored.
        if (button.getTag() == null) return;
        String final_message = "";

        if (checked) {
            final_message = "Are you sure want to allow push notification?";
            FLAG = 1; //allow
        } else {
            final_message = "Are you sure want to block push notification?";
            FLAG = 0; //Block
        }

        // Nothing is sent until Yes is tapped; No flips the switch back.
        new AlertDialog.Builder(this)
                .setTitle("Push Notification")
                .setMessage(final_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    sendPushNotificationSetting(button, checked);
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> {
                    // Without the tag the reverted switch does not ask again
                    button.setTag(null);
                    button.setChecked(!checked);
                    button.setTag("privacy");
                })
                .show();
    }

    @Override
    public void onClick(View v) {

        // Only the deactivate row reaches this method, and any other id is ignored.
        if (v.getId() == R.id.deactivateSetting) {
            new AlertDialog.Builder(this)
                    .setTitle("Account Deactivation")
                    .setMessage("Are you sure want to deactivate your account?")
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                        deactivateAccount();
                    })
                    .setNegativeButton(android.R.string.no, (dialog, which) -> {
                        // close dialog
                    })
                    .show();
        }
    }

    public void aboutMenuClick() {
        startActivity(new Intent(this, AboutUsActivity.class));
    }

    public void changeMobileNumber() {
        showEditMobileDialog();
    }

    public void logoutSettings() {
        new AlertDialog.Builder(this).setTitle("Sign Out")
                .setMessage("Are you sure? you want to Sign Out?")
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    logout();
                }).setNegativeButton(android.R.string.no, null).show();
    }

    public void helpMenuClick() {

    }

    public void goBack() {
        onBackPressed();
    }
}
