/*
 * Tests walk the create-team sheet that the drawer opens: name, then location, then
 * Team/create-team, then success. The happy path places the team with the place picker and follows
 * OK to the new team's sheet and its invite step. One test expects an empty name to be refused by
 * the app, and a name taken in another letter case to be refused by the server while the sheet
 * stays on the location step. Another fakes a GPS fix and grants the location prompt, then expects
 * the team to be placed at that fix.
 */
package com.brinerio.gsem.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.dashboard.TeamDetailsFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer's "create team" → name → location → Team/create-team → success → the new team's sheet. */
@RunWith(RobolectricTestRunner.class)
public class CreateTeamTest {

    @Test
    public void drawerCreateTeamCreatesTheTeam() throws Exception {
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000014");
        android.support.design.widget.NavigationView nav = dashboard.findViewById(R.id.nav_view);
        // The create-team entry sits in the drawer's header view, not in its menu.
        nav.getHeaderView(0).findViewById(R.id.team_create).performClick();
        OnboardingFragment sheet = Screens.shown(Screens.manager(dashboard), "create_team dialog", OnboardingFragment.class);

        CreateTeamInfoFragment info = Screens.step(sheet, CreateTeamInfoFragment.class);
        Screens.type(info, R.id.teamName, "Lake Strikers");
        Screens.tap(info, R.id.createTeamNext);

        CreateTeamLocationFragment where = Screens.step(sheet, CreateTeamLocationFragment.class);
        Screens.tap(where, R.id.teamLocation);
        // The location step starts the place picker for a result. Its result is faked with an
        // address and coordinates.
        Intent picker = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        shadowOf(dashboard).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("DATA", "Lake Road, Kochi").putExtra("LAT", 9.93).putExtra("LNG", 76.26));
        Screens.tap(where, R.id.btnCreateTeam);

        CreateTeamSuccessFragment success = Screens.step(sheet, CreateTeamSuccessFragment.class);
        // The newest row in teams is the one just created.
        JSONObject team = AppRun.server().table("teams").get(AppRun.server().table("teams").size() - 1);
        assertEquals("Lake Strikers", team.getString("TEAM_NAME"));
        assertEquals("Lake Road, Kochi", team.getString("ADDRESS"));

        // OK opens the new team's sheet, which offers to invite its first players
        Screens.tap(success, R.id.btnOk);
        // The create sheet must be gone before the team sheet is looked up.
        AppRun.pumpUntil(() -> !sheet.isAdded());
        // The team sheet has an empty tag. The invite sheet is nested in its child fragment
        // manager.
        TeamDetailsFragment teamSheet = Screens.shown(Screens.manager(dashboard), "", TeamDetailsFragment.class);
        OnboardingFragment invite = Screens.shown(teamSheet.getChildFragmentManager(), "create match dialog", OnboardingFragment.class);
        InvitePlayersFragment players = Screens.step(invite, InvitePlayersFragment.class);
        // The invite step gets the new TEAM_ID as a String argument named team_id.
        assertEquals("" + team.getInt("TEAM_ID"), players.getArguments().getString("team_id"));
    }

    @Test
    public void aTakenNameIsRefusedWithTheServersMessage() throws Exception {
        JSONObject other = AppRun.signIn("9100000140");
        // Another user takes the name first, so the later attempt collides.
        AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", other.getString("DEVICE_KEY")).put("TEAM_NAME", "Taken Tuskers")
                .put("ADDRESS", "Elsewhere").put("LATITUDE", 9.9).put("LONGITUDE", 76.2));
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000141");
        android.support.design.widget.NavigationView nav = dashboard.findViewById(R.id.nav_view);
        nav.getHeaderView(0).findViewById(R.id.team_create).performClick();
        OnboardingFragment sheet = Screens.shown(Screens.manager(dashboard), "create_team dialog", OnboardingFragment.class);
        CreateTeamInfoFragment info = Screens.step(sheet, CreateTeamInfoFragment.class);
        Screens.tap(info, R.id.createTeamNext);
        // An empty name is refused before the location step.
        assertEquals("Team Name cannot be left empty!", Screens.toast());
        // The lower-case spelling passes this step, because the name is checked only when the team
        // is created.
        Screens.type(info, R.id.teamName, "taken tuskers");
        Screens.tap(info, R.id.createTeamNext);
        CreateTeamLocationFragment where = Screens.step(sheet, CreateTeamLocationFragment.class);
        // no place picked yet: nothing is sent
        Screens.tap(where, R.id.btnCreateTeam);
        Screens.tap(where, R.id.teamLocation);
        Intent picker = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        shadowOf(dashboard).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("DATA", "Tusk Road").putExtra("LAT", 9.8).putExtra("LNG", 76.1));
        Screens.tap(where, R.id.btnCreateTeam);
        // The server's refusal comes back as a toast.
        assertTrue(AppRun.pumpUntil(() -> "Team name already taken".equals(Screens.toast())));
        // After the refusal the sheet stays on the location step.
        assertTrue(sheet.getChildFragmentManager().findFragmentById(R.id.container) instanceof CreateTeamLocationFragment);
        int named = 0;
        // Counting names with equalsIgnoreCase shows that no second team, in any letter case, was
        // stored.
        for (JSONObject team : AppRun.server().table("teams")) if (team.getString("TEAM_NAME").equalsIgnoreCase("Taken Tuskers")) named++;
        assertEquals(1, named);
    }

    @Test
    public void grantingLocationAtThePromptPlacesTheTeamWhereTheUserIs() throws Exception {
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000142");
        // the dashboard's own prompt first: the user says no
        Screens.answerPermissionPrompt(dashboard, false);
        LocationManager locations = (LocationManager) dashboard.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(9.97);
        here.setLongitude(76.28);
        here.setTime(System.currentTimeMillis());
        // With GPS enabled and a last known fix at 9.97, 76.28, a location lookup has a position
        // to return.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        android.support.design.widget.NavigationView nav = dashboard.findViewById(R.id.nav_view);
        nav.getHeaderView(0).findViewById(R.id.team_create).performClick();
        OnboardingFragment sheet = Screens.shown(Screens.manager(dashboard), "create_team dialog", OnboardingFragment.class);
        CreateTeamInfoFragment info = Screens.step(sheet, CreateTeamInfoFragment.class);
        Screens.type(info, R.id.teamName, "Prompt Panthers");
        Screens.tap(info, R.id.createTeamNext);

        // the location step asks for the permission, and the user grants it in the prompt
        CreateTeamLocationFragment where = Screens.step(sheet, CreateTeamLocationFragment.class);
        Screens.answerPermissionPrompt(dashboard, true);
        // No place is picked here; creating the team relies on the granted location.
        Screens.tap(where, R.id.btnCreateTeam);

        Screens.step(sheet, CreateTeamSuccessFragment.class);
        JSONObject team = AppRun.server().table("teams").get(AppRun.server().table("teams").size() - 1);
        assertEquals("Prompt Panthers", team.getString("TEAM_NAME"));
        // A delta of 1e-6 allows for rounding of the stored coordinates.
        assertEquals(9.97, team.getDouble("LATITUDE"), 1e-6);
        assertEquals(76.28, team.getDouble("LONGITUDE"), 1e-6);
    }
}
