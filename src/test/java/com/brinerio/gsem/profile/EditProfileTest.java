/*
 * A Robolectric test of the profile editor reached from Settings. It stores a playing role, gender
 * and birthday through the server first. It then opens the editor and waits for the profile call
 * and its progress dialog to finish before checking that the form shows those values. It renames
 * the user through the name dialog, sets a birthday on the date picker and picks an address
 * through PlaceSelectActivity. After each edit it waits until the signed-in user's record, and for
 * the name and address the app's preferences, hold the new value.
 */
package com.brinerio.gsem.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.PlaceSelectActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.user.Screens;
import com.brinerio.gsem.user.SettingsActivity;
import com.brinerio.gsem.user.SettingsTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Edit my profile, opened from Settings (side menu of the dashboard). */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Test
    public void renameAndMove() throws Exception {
        JSONObject user = AppRun.signIn("9500000024");
        // what the profile steps saved: the playing role, the gender, the birthday
        JSONObject key = new JSONObject().put("DEVICE_KEY", user.getString("DEVICE_KEY"));
        // new JSONObject(key.toString()) parses a fresh copy each time, so each post adds its own
        // fields without changing key.
        AppRun.post("Player", "update-player-details", new JSONObject(key.toString()).put("PLAYER_INFO", new JSONObject().put("IS_BATSMAN", 1).put("IS_KEEPER", 1)));
        AppRun.post("Users", "update-user-gender", new JSONObject(key.toString()).put("GENDER", "FEMALE"));
        AppRun.post("Users", "update-user-dob", new JSONObject(key.toString()).put("DOB", "7/3/1994"));
        SettingsActivity settings = SettingsTest.openSettings(user);
        settings.findViewById(R.id.profileSetting).performClick();
        EditProfileActivity edit = Screens.next(EditProfileActivity.class);
        backend.StandInServer server = AppRun.server();
        // The form is read only after the profile call has been made and its progress dialog is
        // gone.
        assertTrue(AppRun.pumpUntil(() -> server.calls.contains("Player/my-profile-details") && !edit.progressDialog.isShowing()));
        // the form shows what was saved
        assertEquals("Player 9500000024", edit.nameText.getText().toString());
        // IS_BATSMAN and IS_KEEPER map to skillChecked indexes 0 and 2, with index 1 left
        // unchecked, and the text joins the chosen names with ", ".
        assertEquals("Batsman, Wicket Keeper", edit.skillsText.getText().toString());
        assertTrue(edit.skillChecked[0] && !edit.skillChecked[1] && edit.skillChecked[2]);
        assertEquals("Female", edit.genderText.getText().toString());
        // "7/3/1994" is shown as 1994-03-07, so the saved birthday is read as day/month/year.
        assertEquals("1994-03-07", edit.dobText.getText().toString());

        edit.findViewById(R.id.profileName).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) prompt.findViewById(R.id.newName)).setText("Zeno Editwell");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.pumpUntil(() -> "Zeno Editwell".equals(edit.nameText.getText().toString())));
        // The user object from signIn is read again and now holds the new name.
        assertEquals("Zeno Editwell", user.getString("FULL_NAME"));
        assertEquals("Zeno Editwell", edit.getSharedPreferences(AppHelper.PREFS_NAME, 0).getString("USER_FULL_NAME", ""));

        // a birthday picked on the date picker: the server keeps the date and the age it gives
        edit.findViewById(R.id.edit_dob).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so this is the 15th of January 1990.
        picker.updateDate(1990, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Whole years since 1990, one less while the current day of the year is before 15; for
        // example, on day 10 of year Y this gives Y − 1991.
        String age = String.valueOf(now.get(java.util.Calendar.YEAR) - 1990 - (now.get(java.util.Calendar.DAY_OF_YEAR) < 15 ? 1 : 0));
        // AGE is compared as a string, so it reads with optString.
        assertTrue(AppRun.pumpUntil(() -> age.equals(user.optString("AGE"))));

        edit.findViewById(R.id.edit_address).performClick();
        ShadowActivity shadow = shadowOf(edit);
        // The address row starts PlaceSelectActivity for a result, which is answered below with
        // the place text under DATA and its coordinates under LAT and LNG.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(PlaceSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("DATA", "Park Street, Kolkata").putExtra("LAT", 22.55).putExtra("LNG", 88.35));
        assertTrue(AppRun.pumpUntil(() -> "Park Street, Kolkata".equals(user.optString("ADDRESS"))));
        // The latitude is stored as the string "22.55".
        assertEquals("22.55", user.getString("LATITUDE"));
        // The preference may be written after the record changes, so this check waits as well.
        assertTrue(AppRun.pumpUntil(() -> "Park Street, Kolkata".equals(edit.getSharedPreferences(AppHelper.PREFS_NAME, 0).getString("USER_ADDRESS", ""))));
    }
}
