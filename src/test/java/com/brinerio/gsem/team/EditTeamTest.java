package com.brinerio.gsem.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.PlaceSelectActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Edit my team, opened as the team sheet's "edit" menu item opens it. */
@RunWith(RobolectricTestRunner.class)
public class EditTeamTest {

    static JSONObject team(StandInServer server, int teamId) {
        for (JSONObject team : server.table("teams")) if (team.optInt("TEAM_ID") == teamId) return team;
        return null;
    }

    /** Starts the app, then opens the edit screen with the extras TeamEditMenuListener puts. */
    static EditTeamActivity open(JSONObject team) throws Exception {
        // the app started as its user starts it (the splash stores the server's address)
        AppRun.launch();
        // The launched activity is not used here; only the app's start-up matters.
        AppRun.next();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTeamActivity.class)
                .putExtra("TEAM_ID", team.getInt("TEAM_ID")).putExtra("TEAM_NAME", team.getString("TEAM_NAME"))
                .putExtra("TEAM_IMAGE", team.getString("IMAGE_URL")).putExtra("TEAM_ADDRESS", team.getString("ADDRESS"));
        return Robolectric.buildActivity(EditTeamActivity.class, intent).setup().get();
    }

    static void rename(EditTeamActivity edit, String name) {
        edit.findViewById(R.id.teamNameLayout).performClick();
        // The name prompt is taken as the latest dialog shown and treated as an AlertDialog that
        // has a newTeamName field.
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.newTeamName)).setText(name);
        ((android.app.AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the positive click posted to the main looper before the caller starts
        // polling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAdminRenamesAndMovesTheTeam() throws Exception {
        JSONObject owner = AppRun.signIn("9500000065");
        StandInServer server = AppRun.server();
        // An address is set so the screen opens with one, which the test replaces later.
        int teamId = AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", owner.getString("DEVICE_KEY"))
                .put("TEAM_NAME", "Falcons 65").put("ADDRESS", "Old Town")).getJSONObject("XSCData").getInt("TEAM_ID");
        EditTeamActivity edit = open(team(server, teamId));
        assertEquals("Falcons 65", edit.showTeamName.getText().toString());

        rename(edit, "Hawks 65");
        assertTrue(server.calls + " " + ShadowToast.getTextOfLatestToast(), AppRun.pumpUntil(() -> "Hawks 65".equals(edit.showTeamName.getText().toString())));
        assertEquals("Hawks 65", team(server, teamId).getString("TEAM_NAME"));

        edit.findViewById(R.id.teamAddressLayout).performClick();
        ShadowActivity shadow = shadowOf(edit);
        // Tapping the address row must start the place picker for a result. The test answers it as
        // the picker would, with DATA as the place name and LAT and LNG as the coordinates.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(PlaceSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("DATA", "New Market").putExtra("LAT", 10.5).putExtra("LNG", 76.2));
        assertTrue(AppRun.pumpUntil(() -> "New Market".equals(edit.showTeamAddress.getText().toString())));
        // The server row must hold the new address, not only the label.
        assertEquals("New Market", team(server, teamId).getString("ADDRESS"));
    }

    @Test
    public void onlyAnAdminMayEditTheTeam() throws Exception {
        JSONObject owner = AppRun.signIn("9500000066");
        int teamId = AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", owner.getString("DEVICE_KEY"))
                .put("TEAM_NAME", "Lions 66").put("ADDRESS", "Harbour")).getJSONObject("XSCData").getInt("TEAM_ID");
        StandInServer server = AppRun.server();
        // another player signs in on this phone
        AppRun.signIn("9500000067");
        // The team is opened while the second user is signed in, so the rename comes from a user
        // who did not create the team.
        EditTeamActivity edit = open(team(server, teamId));
        rename(edit, "Tigers 66");
        assertTrue(AppRun.pumpUntil(() -> "Only a team admin can change the team".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Lions 66", edit.showTeamName.getText().toString());
        assertEquals("Lions 66", team(server, teamId).getString("TEAM_NAME"));
    }
}
