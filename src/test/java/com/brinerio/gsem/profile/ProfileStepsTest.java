/*
 * Walks a new user from the OTP through the name, selfie, gender, birthday, player-type and
 * location steps to the dashboard. After several steps it checks STEP_NAME and other fields on the
 * user's record held by AppRun.server(). The sign-in reuses SignInTest.submitMobile and typeCode,
 * and SignInTest.step tells which step fragment is in the container. FrontCamera is installed as a
 * shadow so the selfie yields a JPEG. The other tests start from users already signed in whose
 * STEP_NAME is set to a later step, to reach the location step with Branch install data or to
 * reach the birthday picker.
 */
package com.brinerio.gsem.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.PlaceSelectActivity;
import com.brinerio.gsem.TabbedDashboardActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** After the OTP, a new user walks the basic profile steps to the dashboard, and the stand-in's STEP_NAME follows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FrontCamera.class)
public class ProfileStepsTest {

    @Test
    public void theBasicProfileStepsReachTheDashboard() throws Exception {
        // The selfie step needs the camera permission and a front-facing camera. Registering one
        // at id 0 lets that step open it, and FrontCamera supplies the picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);

        HomeActivity home = SignInTest.submitMobile("9500000031");
        SignInTest.typeCode(home, "9500000031");
        assertTrue(AppRun.pumpUntil(() -> SignInTest.step(home) instanceof BasicInfoNameFragment));
        JSONObject user = AppRun.server().userByMobile("9500000031");
        // The same record object is checked again after later steps, so its STEP_NAME must change
        // in place as the user moves on.
        assertEquals("NAME", user.getString("STEP_NAME"));

        ((EditText) home.findViewById(R.id.fullName)).setText("Asha Rao");
        home.findViewById(R.id.submitInfoBtn).performClick();
        // The wait also needs the selfie button, because the fragment can sit in the container
        // before its view is inflated.
        assertTrue(AppRun.pumpUntil(() -> SignInTest.step(home) instanceof BasicInfoImageFragment && home.findViewById(R.id.selfieBtn) != null));
        assertEquals("IMAGE", user.getString("STEP_NAME"));

        home.findViewById(R.id.selfieBtn).performClick();
        // Tapping the selfie button shows the image container at once, with no looper pass.
        assertEquals(View.VISIBLE, home.findViewById(R.id.imageContainer).getVisibility());
        // the buttons take one tap at a time (ButterKnife's debounce lets the next one through once the looper runs)
        shadowOf(android.os.Looper.getMainLooper()).idle();
        home.findViewById(R.id.submitInfo).performClick();
        // The failure message carries the server's call list and the latest toast, to show where
        // the upload step stopped.
        assertTrue(AppRun.server().calls + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                AppRun.pumpUntil(() -> SignInTest.step(home) instanceof BasicInfoGenderFragment && home.findViewById(R.id.maleImageLayout) != null));
        // The submitted picture is recorded on the user as a URL ending in .jpg.
        assertTrue(user.getString("IMAGE_URL").endsWith(".jpg"));

        home.findViewById(R.id.maleImageLayout).performClick();
        // The gender submit button becomes visible only after a gender is tapped, so the test
        // waits for it before clicking.
        AppRun.pumpUntil(() -> home.findViewById(R.id.submitGenderBtn).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.submitGenderBtn).performClick();
        assertTrue(AppRun.pumpUntil(() -> SignInTest.step(home) instanceof BasicInfoDobFragment && home.findViewById(R.id.dob) != null));

        // what the date picker writes once a date is chosen
        ((TextView) home.findViewById(R.id.dob)).setText("5/3/1995 ");
        // Setting the text alone moves the user to the player step, with no submit tap.
        assertTrue(AppRun.pumpUntil(() -> SignInTest.step(home) instanceof BasicInfoPlayerFragment && home.findViewById(R.id.layoutBatsMan) != null));

        // This batsman choice is what SKILLS holds on the record at the end.
        home.findViewById(R.id.layoutBatsMan).performClick();
        home.findViewById(R.id.submitPlayerInfoBtn).performClick();
        assertTrue(AppRun.pumpUntil(() -> SignInTest.step(home) instanceof BasicInfoLocationFragment && home.findViewById(R.id.submitLocationBtn) != null));
        assertEquals("LOCATION", user.getString("STEP_NAME"));

        // without the location permission the step opens the place screen; the user picks a place there
        ShadowActivity shadow = shadowOf(home);
        // The location step has already started PlaceSelectActivity for a result; a reply carrying
        // DATA, LAT and LNG is how a picked place reaches it.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(PlaceSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("DATA", "MG Road, Bengaluru").putExtra("LAT", 12.97).putExtra("LNG", 77.6));
        home.findViewById(R.id.submitLocationBtn).performClick();
        // Submitting the location finishes HomeActivity, and the next activity it started is the
        // dashboard.
        assertTrue(AppRun.pumpUntil(home::isFinishing));

        assertEquals(TabbedDashboardActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals("DASHBOARD", user.getString("STEP_NAME"));
        assertEquals("Asha Rao", user.getString("FULL_NAME"));
        assertEquals("Male", user.getString("GENDER"));
        java.util.Calendar now = java.util.Calendar.getInstance();
        boolean hadBirthday = now.get(java.util.Calendar.MONTH) > 2 || (now.get(java.util.Calendar.MONTH) == 2 && now.get(java.util.Calendar.DAY_OF_MONTH) >= 5);
        // Calendar.MONTH counts from zero, so index 2 is the third month, and the typed date is
        // day 5 of month 3. In a run during month index 1 of year Y, hadBirthday is false, so AGE
        // must be Y minus 1995 minus 1.
        assertEquals(String.valueOf(now.get(java.util.Calendar.YEAR) - 1995 - (hadBirthday ? 0 : 1)), user.getString("AGE"));
        assertEquals("Batsman", user.getString("SKILLS"));
        assertEquals("MG Road, Bengaluru", user.getString("ADDRESS"));
        // Verifying the device id that submitMobile set for this mobile now reports the dashboard
        // step.
        assertTrue(AppRun.post("AA", "user-verification", new JSONObject().put("DEVICE_ID", "device-new-9500000031"))
                .getJSONObject("XSCData").getString("STEP_NAME").equals("DASHBOARD"));
    }

    /** A user who came through a friend's Branch link and left the steps at the location: the location sent names that link as referrer. */
    @Test
    public void theLocationStepSendsTheLinkTheUserCameThrough() throws Exception {
        // signIn returns the record itself, so putting STEP_NAME on it makes the next launch open
        // the location step.
        JSONObject user = AppRun.signIn("9500000034").put("STEP_NAME", "LOCATION");
        // the app was installed through the friend's link: Branch's server answers the install with it
        AppRun.branch().installData = new JSONObject().put("+is_first_session", true).put("+clicked_branch_link", true)
                .put("~referring_link", "https://link.test/friend").toString();
        // The finally block restores empty install data so later tests in the same run do not see
        // the link.
        try {
            AppRun.launch();
            HomeActivity home = (HomeActivity) AppRun.next();
            assertTrue(AppRun.pumpUntil(() -> SignInTest.step(home) instanceof BasicInfoLocationFragment && home.findViewById(R.id.submitLocationBtn) != null));
            ShadowActivity shadow = shadowOf(home);
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("DATA", "MG Road, Bengaluru").putExtra("LAT", 12.97).putExtra("LNG", 77.6));
            home.findViewById(R.id.submitLocationBtn).performClick();
            assertTrue(AppRun.pumpUntil(home::isFinishing));
            // optString gives an empty string when REFERRER_CODE is missing, so the assert fails
            // instead of throwing.
            assertEquals("https://link.test/friend", user.optString("REFERRER_CODE"));
        } finally {
            AppRun.branch().installData = "{}";
        }
    }

    /** On the birthday step, April keeps 30 days when the year is scrolled after it. */
    @Test
    public void theBirthdayPickerKeepsAprilAtThirtyDays() throws Exception {
        android.app.Dialog picker = birthdayPicker("9500000032");
        // Month 4 is set first and the year second, so the day wheel must still allow only 30 days
        // after the year's listener has run.
        scroll(picker.findViewById(R.id.picker_month), 4);
        scroll(picker.findViewById(R.id.picker_year), 1995);
        assertEquals(30, ((NumberPicker) picker.findViewById(R.id.picker_day)).getMaxValue());
    }

    @Test
    public void theBirthdayPickerGivesFebruaryOfALeapYearPickedFirstTwentyNineDays() throws Exception {
        android.app.Dialog picker = birthdayPicker("9500000033");
        // The order is reversed from the April test: the leap year first, then month 2, so the
        // month's listener must use the chosen year to allow 29 days.
        scroll(picker.findViewById(R.id.picker_year), 1996);
        scroll(picker.findViewById(R.id.picker_month), 2);
        assertEquals(29, ((NumberPicker) picker.findViewById(R.id.picker_day)).getMaxValue());
    }

    /** The birthday step's date picker, opened from the launcher by a user whose next step is DOB. */
    private static android.app.Dialog birthdayPicker(String mobile) throws Exception {
        // The record's STEP_NAME becomes DOB so that launching lands straight on the birthday
        // step.
        AppRun.signIn(mobile).put("STEP_NAME", "DOB");
        AppRun.launch();
        HomeActivity home = (HomeActivity) AppRun.next();
        assertTrue(AppRun.pumpUntil(() -> SignInTest.step(home) instanceof BasicInfoDobFragment && home.findViewById(R.id.dob) != null));
        // Tapping the dob field opens the picker as a dialog fragment, found by its tag once the
        // looper has run.
        home.findViewById(R.id.dob).performClick();
        AppRun.pumpUntil(() -> true);
        return ((android.support.v4.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag("MonthYearPickerDialog")).getDialog();
    }

    /** A scroll of the wheel to the value: it lands as a fling does, telling the picker's listener. */
    private static void scroll(NumberPicker wheel, int value) {
        // setValueInternal with true notifies the OnValueChangedListener, which the public
        // setValue does not, so the other wheels update as after a user fling. The method is
        // private, hence the reflection.
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal", ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }
}
