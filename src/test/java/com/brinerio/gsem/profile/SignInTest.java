/*
 * Drives sign-in on HomeActivity from the launcher. submitMobile types a number on a device whose
 * ANDROID_ID is derived from that number. typeCode reads the code the server holds for that number
 * and types it. step returns the fragment in the container, for instanceof checks. The tests then
 * check the server record and the shared preferences after a correct code, a wrong code, no code
 * typed, the organiser PIN, and a user routed to the badge step. ProfileStepsTest calls these
 * package-visible helpers as well.
 */
package com.brinerio.gsem.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.onboarding.Screens;
import com.brinerio.gsem.quickmatch.AddBadgeFragment;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A new device signs in from the launcher with its mobile number and the OTP (or the organiser PIN). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** From the launcher to the mobile step of a new device, with the number typed and submitted. */
    static HomeActivity submitMobile(String mobile) throws Exception {
        // The device id is built from the mobile, so each number gets its own fresh, predictable
        // id; ProfileStepsTest later verifies that exact id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-new-" + mobile);
        AppRun.launch();
        HomeActivity home = (HomeActivity) AppRun.next();
        // The mobile field must exist before text is set on it.
        AppRun.pumpUntil(() -> home.findViewById(R.id.mobileNumberText) != null);
        ((EditText) home.findViewById(R.id.mobileNumberText)).setText(mobile);
        // The submit button must be visible once a number is in the field.
        assertEquals(View.VISIBLE, home.findViewById(R.id.submitButton).getVisibility());
        home.findViewById(R.id.submitButton).performClick();
        return home;
    }

    /** The user types the code the phone received (the one the stand-in keeps for the number). */
    static void typeCode(HomeActivity home, String mobile) throws Exception {
        StandInServer server = AppRun.server();
        // The code exists only on the server, keyed by mobile. The wait also needs the PIN field
        // shown, so that setText does not go to a hidden view.
        assertTrue(AppRun.pumpUntil(() -> server.pendingOtp.containsKey(mobile) && home.findViewById(R.id.otpPin).isShown()));
        ((EditText) home.findViewById(R.id.otpPin)).setText(server.pendingOtp.get(mobile));
    }

    /**
     * Returns null while the container is empty, which fails every instanceof check in the waits.
     */
    static Object step(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void theCodeSentSignsInAndLeadsToTheNameStep() throws Exception {
        HomeActivity home = submitMobile("9500000021");
        typeCode(home, "9500000021");
        assertTrue(AppRun.pumpUntil(() -> step(home) instanceof BasicInfoNameFragment));
        JSONObject user = AppRun.server().userByMobile("9500000021");
        assertTrue(user.getBoolean("VERIFIED"));
        // The USER_ID in the app's preferences must match the server's; a missing key reads as an
        // empty string and fails.
        assertEquals(user.getString("USER_ID"), home.getSharedPreferences(AppHelper.PREFS_NAME, 0).getString("USER_ID", ""));
        assertEquals(user.getString("DEVICE_KEY"), AppHelper.getDeviceKey(home));
    }

    @Test
    public void aUserAtTheBadgeStepOffersABadgeForTheUnitPicked() throws Exception {
        // This user is already signed in, and the record is moved to OPEN_ON_BOARDING, so signing
        // in again on a new device resumes at the badge step.
        AppRun.signIn("9500000026").put("STEP_NAME", "OPEN_ON_BOARDING");
        HomeActivity home = submitMobile("9500000026");
        typeCode(home, "9500000026");
        assertTrue(AppRun.pumpUntil(() -> step(home) instanceof AddBadgeFragment));
        AddBadgeFragment badges = (AddBadgeFragment) step(home);
        RecyclerView list = badges.getView().findViewById(R.id.recycler_view);
        // Three badges are listed; index 1 below is the second of them.
        assertTrue("no badges listed", AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 3));

        // the second badge ticked, its second unit ("per tournament") picked, an amount typed
        Screens.tapRow(list, 1, R.id.box_select);
        ((Spinner) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.amount_period)).setSelection(1);
        // Running the looper lets the spinner deliver its selection before the amount is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.badge_amount)).setText("500");
        Screens.tap(badges, R.id.submite_badge_info);
        JSONObject user = AppRun.server().userByMobile("9500000026");
        assertTrue(AppRun.pumpUntil(() -> user.has("BADGES")));
        JSONArray units = user.getJSONArray("BADGES").getJSONObject(1).getJSONArray("UNIT");
        // After submit, the second unit of the second badge is the one marked selected.
        assertTrue(units.toString(), units.getJSONObject(1).getBoolean("IS_SELECTED"));
    }

    @Test
    public void theCodeIsNotFilledInForTheUser() throws Exception {
        HomeActivity home = submitMobile("9500000024");
        EditText pin = home.findViewById(R.id.otpPin);
        assertTrue(AppRun.pumpUntil(() -> pin.isShown()));
        // the code goes to the phone, not to the screen: waiting leaves the PIN to the user
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("", pin.getText().toString());
        assertTrue(step(home) instanceof UserMobileFragment);
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        HomeActivity home = submitMobile("9500000022");
        StandInServer server = AppRun.server();
        assertTrue(AppRun.pumpUntil(() -> server.pendingOtp.containsKey("9500000022")));
        String code = server.pendingOtp.get("9500000022");
        // The wrong code is chosen to differ from the real one: if the server's code is 0000 the
        // test types 1111, otherwise 0000.
        String wrong = code.equals("0000") ? "1111" : "0000";
        // a wrong code typed, then confirmed
        ((EditText) home.findViewById(R.id.otpPin)).setText(wrong);
        home.findViewById(R.id.otpBtnText).performClick();
        assertTrue(AppRun.pumpUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(step(home) instanceof UserMobileFragment);
        // A refused code leaves VERIFIED false and keeps the user on the mobile step.
        assertTrue(!AppRun.server().userByMobile("9500000022").getBoolean("VERIFIED"));
    }

    @Test
    public void anOrganiserSignsInWithThePin() throws Exception {
        // an organiser who has done the sign-up steps
        JSONObject organiser = AppRun.signIn("9500000023");
        // Once a PIN is set for this user, the mobile step shows the password layout instead of
        // going on to a code.
        AppRun.post("Tournament", "create-password", new JSONObject().put("DEVICE_KEY", organiser.getString("DEVICE_KEY")).put("PIN", "4321"));
        HomeActivity home = submitMobile("9500000023");
        assertTrue(AppRun.pumpUntil(() -> home.findViewById(R.id.layoutAdminPassword).getVisibility() == View.VISIBLE));
        ((EditText) home.findViewById(R.id.adminPassword)).setText("1234");
        home.findViewById(R.id.passwordVerify).performClick();
        // A wrong PIN only shows a toast, and the same screen accepts the right PIN next.
        assertTrue(AppRun.pumpUntil(() -> "Incorrect Password".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) home.findViewById(R.id.adminPassword)).setText("4321");
        home.findViewById(R.id.passwordVerify).performClick();
        // the organiser's profile is complete, so the PIN leads to the dashboard
        assertTrue(AppRun.pumpUntil(() -> home.isFinishing()));
        // A correct PIN stores sp_is_admin as true in the app's preferences.
        assertTrue(home.getSharedPreferences(AppHelper.PREFS_NAME, 0).getBoolean("sp_is_admin", false));
    }
}
