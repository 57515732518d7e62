/*
 * Robolectric tests of SettingsActivity and PrivacySettingsActivity, each of which starts from a
 * fresh sign-in and opens Settings through the dashboard's side menu. Each test makes its choice
 * in a dialog with yes() or the negative button. It then polls until a toast appears, a field
 * changes or a screen starts. Finally it checks the user JSONObject returned by AppRun.signIn,
 * which reflects the server's changes only because the server updates that same object. Between
 * dialogs, the main looper is idled so that the next latest-dialog lookup finds the new dialog.
 */
package com.brinerio.gsem.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.profile.HomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, reached from the dashboard's side menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Signs in, starts the app, and opens Settings from the side menu of the dashboard. */
    public static SettingsActivity openSettings(JSONObject user) throws Exception {
        AppRun.launch();
        Activity dashboard = Screens.next(TabbedDashboardActivity.class);
        Screens.drawerItem(dashboard, R.id.setting).performClick();
        SettingsActivity settings = Screens.next(SettingsActivity.class);
        // A non-null tag on the push switch is taken as the sign that the screen has loaded its
        // settings.
        assertTrue(AppRun.pumpUntil(() -> settings.pushNotification.getTag() != null));
        return settings;
    }

    /**
     * Presses the positive button of whichever AlertDialog was shown last.
     */
    static void yes() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void pushOffThenSignOutBackToTheMobileStep() throws Exception {
        JSONObject user = AppRun.signIn("9500000075");
        SettingsActivity settings = openSettings(user);
        assertTrue(settings.pushNotification.isChecked());
        settings.pushNotification.setChecked(false);
        yes();
        assertTrue(AppRun.pumpUntil(() -> "Notifications Disabled!".equals(ShadowToast.getTextOfLatestToast())));
        // The switch change only becomes a server change after the confirm dialog is accepted.
        assertFalse(user.getBoolean("IS_PUSH_NOTIFICATION"));

        String deviceKey = user.getString("DEVICE_KEY");
        // Idling here clears the push dialog's pending work before the sign-out confirm is opened
        // and accepted.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.signOutSetting).performClick();
        yes();
        Activity next = Screens.next(HomeActivity.class);
        assertTrue(next != null);
        assertEquals("MOBILE", next.getIntent().getStringExtra("STEP_NAME"));
        // Signing out must replace the device key held on the user row.
        assertFalse(deviceKey.equals(user.getString("DEVICE_KEY")));
    }

    @Test
    public void changeTheMobileNumberWithTheOtp() throws Exception {
        JSONObject user = AppRun.signIn("9500000076");
        AppRun.signIn("9500000077");
        // After these calls 9500000076 is the last sign-in, and 9500000077 exists as another user
        // holding that number.
        AppRun.signIn("9500000076");
        SettingsActivity settings = openSettings(user);
        StandInServer server = AppRun.server();

        // a number another user holds is refused with the server's word
        settings.findViewById(R.id.changeNumberSetting).performClick();
        settings.edMobile.setText("9500000077");
        yes();
        assertTrue(AppRun.pumpUntil(() -> "Mobile number already registered".equals(ShadowToast.getTextOfLatestToast())));

        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.changeNumberSetting).performClick();
        settings.edMobile.setText("9500000078");
        // another country code is picked before Send OTP; it is the one kept once the OTP is accepted
        settings.country_code.setSelection(1);
        // The country code shown at index 1 is what should end up in both the preferences and the
        // user row after verification.
        String picked = settings.arCC.get(1).getFirst();
        yes();
        // The server keeps pending OTPs under the key "USER_ID:new number".
        String key = user.getString("USER_ID") + ":9500000078";
        // The test waits both for the OTP to be stored and for the OTP field to be visible before
        // entering the code.
        assertTrue(AppRun.pumpUntil(() -> server.pendingOtp.containsKey(key) && settings.edOtp.isShown()));
        settings.edOtp.setText(server.pendingOtp.get(key));
        yes();
        assertTrue(AppRun.pumpUntil(() -> "9500000078".equals(settings.userMobile.getText().toString())));
        assertEquals("9500000078", user.getString("MOBILE_NUMBER"));
        assertEquals("9500000078", settings.getSharedPreferences(AppHelper.PREFS_NAME, 0).getString("MOBILE", ""));
        assertEquals(picked, settings.getSharedPreferences(AppHelper.PREFS_NAME, 0).getString("COUNTRY_CODE", ""));
        assertEquals(picked, user.getString("COUNTRY_CODE"));
    }

    @Test
    public void deactivateSignsOut() throws Exception {
        JSONObject user = AppRun.signIn("9500000079");
        SettingsActivity settings = openSettings(user);
        settings.findViewById(R.id.deactivateSetting).performClick();
        yes();
        Activity next = Screens.next(HomeActivity.class);
        assertTrue(next != null);
        // Deactivation is checked on the same user object the server updated.
        assertTrue(user.getBoolean("DEACTIVATED"));
        // the old session no longer opens the app
        assertEquals(1, AppRun.post("AA", "user-verification", new JSONObject().put("DEVICE_ID", "device-9500000079"))
                .getJSONObject("XSCData").getInt("USER_STATUS"));
    }

    @Test
    public void privacySwitchesKeepTheirState() throws Exception {
        JSONObject user = AppRun.signIn("9500000080");
        SettingsActivity settings = openSettings(user);
        settings.findViewById(R.id.privacySetting).performClick();
        PrivacySettingsActivity privacy = Screens.next(PrivacySettingsActivity.class);
        assertTrue(AppRun.pumpUntil(() -> privacy.allowChat.getTag() != null));
        privacy.allowCall.setChecked(false);
        yes();
        // optBoolean defaults to true, so a missing key counts as calling still allowed.
        assertTrue(AppRun.pumpUntil(() -> !user.optBoolean("IS_ALLOW_USER_TO_CALL", true)));
        privacy.profilePicVisible.setChecked(false);
        // "no" puts the switch back and sends nothing
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A negative answer must restore the switch and leave the user's
        // IS_VISIBLE_PROFILE_PICTURE setting unchanged.
        assertTrue(privacy.profilePicVisible.isChecked());
        assertTrue(user.optBoolean("IS_VISIBLE_PROFILE_PICTURE", true));
        // opened again, the screen shows what the server keeps
        privacy.finish();
        settings.findViewById(R.id.privacySetting).performClick();
        PrivacySettingsActivity again = Screens.next(PrivacySettingsActivity.class);
        assertTrue(AppRun.pumpUntil(() -> again.allowChat.getTag() != null));
        // The reopened screen must show allowCall off and allowChat still on, as the server now
        // holds them.
        assertFalse(again.allowCall.isChecked());
        assertTrue(again.allowChat.isChecked());
    }

    @Test
    public void anOrganiserChangesThePassword() throws Exception {
        JSONObject user = AppRun.signIn("9500000081");
        // A user with a PIN set counts as an organiser here, which is what makes the
        // change-password entry visible.
        AppRun.post("Tournament", "create-password", new JSONObject().put("DEVICE_KEY", user.getString("DEVICE_KEY")).put("PIN", "1111"));
        SettingsActivity settings = openSettings(user);
        assertEquals(View.VISIBLE, settings.changePassword.getVisibility());
        settings.changePassword.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChangePasswordDialogFragment dialog = (ChangePasswordDialogFragment) settings.getSupportFragmentManager().findFragmentByTag("");
        // The root view of the dialog's content is used so that all three password fields and the
        // submit button can be found from it.
        View view = dialog.getDialog().findViewById(R.id.old_password).getRootView();
        ((EditText) view.findViewById(R.id.old_password)).setText("9999");
        ((EditText) view.findViewById(R.id.new_password)).setText("2222");
        ((EditText) view.findViewById(R.id.confirm_password)).setText("2222");
        view.findViewById(R.id.submit_btn).performClick();
        assertTrue(AppRun.pumpUntil(() -> "Old password is incorrect".equals(ShadowToast.getTextOfLatestToast())));
        // A wrong old PIN leaves the stored PIN at 1111.
        assertEquals("1111", user.getString("PIN"));

        ((EditText) view.findViewById(R.id.old_password)).setText("1111");
        shadowOf(Looper.getMainLooper()).idle();
        view.findViewById(R.id.submit_btn).performClick();
        assertTrue(AppRun.pumpUntil(() -> "2222".equals(user.optString("PIN"))));
        // A successful change must also dismiss the dialog, which shows as it no longer being
        // added.
        assertTrue(AppRun.pumpUntil(() -> !dialog.isAdded()));
    }
}
