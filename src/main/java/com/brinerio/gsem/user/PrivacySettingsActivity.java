/*
 * Shows four privacy switches and keeps them in step with the server. onCreate builds a reusable
 * progress dialog, then calls loadSettings, which requests the current settings and passes them to
 * PrivacyLoadCallback. Toggling a switch calls ChangeSwitchListener. It stores the action, dialog
 * text and flag in fields, then asks for confirmation. The confirm and revert listeners receive
 * the switch and its new state. Every request carries the settingsKey tag, so onPause can cancel
 * them all when the activity finishes.
 */
package com.brinerio.gsem.user;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.BaseActivity;
import com.brinerio.gsem.LiveStreamBottomSheet;
import com.brinerio.gsem.NetworkChangeReceiver;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;

public class PrivacySettingsActivity extends BaseActivity implements LiveStreamBottomSheet.Listener {

    //region Views
    Switch   allowCall;
    Switch   allowChat;
    Switch   profileVisible;
    Switch   profilePicVisible;
    //endregion

    //region Other
    ProgressDialog progressDialog;
    /**
     * flag, dialogTitle, dialogMessage and apiAction are written by ChangeSwitchListener for the
     * switch just toggled and read later by sendSettingChange, so they describe only the most
     * recent toggle.
     */
    private int flag;
    private String dialogTitle;
    private String dialogMessage;
    private String apiAction;
    /**
     * Tags every request from this activity, so a single cancelAll in onPause drops all pending
     * ones.
     */
    private String settingsKey = "privacySetting";

    NetworkChangeReceiver connectivityReceiver = new NetworkChangeReceiver();

    String statusText, detailText;
    LiveStreamBottomSheet bottomSheet;

    /**
     * Registered for the local "START_CAMERA" broadcast only between onResume and onPause.
     */
    private BroadcastReceiver startCameraReceiver = new PrivacyReceiver(this);

    /**
     * Shows the progress dialog first; PrivacyLoadCallback receives the reply.
     */
    private void loadSettings() {
        progressDialog.show();

        AppHelper.callApi("Settings",
                "get-settings",
                "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\"}",
                settingsKey, getApplicationContext(), new PrivacyLoadCallback(this));
    }

    void sendSettingChange(CompoundButton changedButton, boolean changedTo) {
        progressDialog.show();

        // FLAG is sent as a quoted string. For example, with flag 1 the body is
        // {"DEVICE_KEY":"<key>","FLAG":"1"}.
        String jsonString = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\"," +
                "\"FLAG\":\"" + flag + "\"}";

        AppHelper.callApi("Settings",
                apiAction, jsonString, settingsKey, getApplicationContext(), new PrivacyUpdateCallback(this, changedButton, changedTo));
    }

    /**
     * A switch whose tag is null is ignored, so toggles made before a tag is set never reach the
     * server.
     */
    public void ChangeSwitchListener(final CompoundButton buttonView, final boolean isChecked) {
        int id = buttonView.getId();
        if (buttonView.getTag() == null) {
            return;
        }

        // An id outside the four cases leaves the previous action, texts and flag in place, and
        // the dialog below still opens.
        switch (id) {
            case R.id.allowCall:
                apiAction = "set-user-allow-to-call";
                dialogTitle = "Call Privacy";
                dialogMessage = isChecked
                        ? "Are you sure want to allow other to call you?"
                        : "Are you sure want to block a calls from others?";

                flag = isChecked ? 1 : 0;
                break;

            case R.id.allowChat:
                apiAction = "set-user-allow-to-chat";
                dialogTitle = "Chat Privacy";
                dialogMessage = isChecked
                        ? "Are you sure want to allow other to chat you?"
                        : "Are you sure want to block a chats from others?";

                flag = isChecked ? 1 : 0;
                break;

            case R.id.profileVisible:
                apiAction = "set-user-visible";
                dialogTitle = "Profile Visibility";
                dialogMessage = isChecked
                        ? "Are you sure want to show your profile?"
                        : "Are you sure want to hide your profile?";

                flag = isChecked ? 1 : 0;
                break;

            case R.id.profilePicVisible:
                apiAction = "set-profile-picture-visible";
                dialogTitle = "Profile Picture Visibility";
                dialogMessage = isChecked
                        ? "Are you sure want to show your profile picture?"
                        : "Are you sure want to hide your profile picture?";

                flag = isChecked ? 1 : 0;
                break;
        }

        // The dialog cannot be cancelled, so the user must choose yes or no. Each listener gets
        // the switch and the state it was changed to.
        new AlertDialog.Builder(PrivacySettingsActivity.this)
                .setTitle(dialogTitle)
                .setMessage(dialogMessage)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new PrivacyConfirmListener(this, buttonView, isChecked))
                .setNegativeButton(android.R.string.no, new PrivacyRevertListener(this, buttonView, isChecked)).show();
    }

    //endregion

    //region Overloads
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_privacy_settings);
        ButterKnife.bind(this);

        // Set up the toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // ProgressDialog.show creates and shows the dialog; dismissing it at once leaves the
        // instance ready for later show calls.
        progressDialog = ProgressDialog.show(this, "", "Loading..Wait..", true);
        progressDialog.dismiss();
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        // Must follow the progressDialog assignment, because loadSettings calls
        // progressDialog.show.
        loadSettings();

        AppHelper.trackScreen(getApplication(), "Privacy Settings");
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with the registration in onResume, so the receiver is never registered twice.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(startCameraReceiver);

        // Pending tagged requests are cancelled only when the activity is finishing, not on every
        // pause.
        if (isFinishing()) {
            RequestManager.getInstance(getApplicationContext()).getRequestQueue().cancelAll(settingsKey);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        LocalBroadcastManager.getInstance(this).registerReceiver(startCameraReceiver,
                new IntentFilter("START_CAMERA"));
    }
    //endregion

    //region Bottom sheet
    void showBottomSheet(String status, String details) {

        try {
            // No new sheet is shown once the activity is finishing, and any exception from showing
            // one is only printed.
            if (!isFinishing()) {
                // The previous sheet gets dismiss() before the field moves to the new sheet.
                if (bottomSheet != null)
                    bottomSheet.dismiss();
                bottomSheet = LiveStreamBottomSheet.newInstance(details, status);
                bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region Events
    /**
     * Navigates back to last page
     */
    public void goBack() {
        // Delegates to onBackPressed, so back-button handling also applies to this path.
        onBackPressed();
    }
    //endregion
}
