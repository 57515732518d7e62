/*
 * Robolectric tests for the onboarding step that lists teams near the device. The first test
 * creates three teams at known distances from a granted device location and expects only the
 * nearer two, nearest first. Picking the first team opens its details; joining moves the sheet to
 * the near-matches step, stores a "Requested" team_players row and sets sp_stepname to
 * "step_to_match". The second test gives a location but no permission and expects the step to
 * request fine and coarse location with code 1011 and to leave its list empty.
 */
package com.brinerio.gsem.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The teams near the device's last location (Team/onboarding-team-list, nearest first; the
 * fused location stand-in reads the LocationManager's), a team picked from them shows its details
 * (Team/get-team-details), "join" sends the request (Team/send-request), then the onboarding goes on
 * to the matches near me.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinTeamTest {

    /**
     * Creates a team at the given coordinates and returns its TEAM_ID from the response's XSCData
     * object.
     */
    private static int team(JSONObject captain, String name, double lat, double lng) throws Exception {
        // as OnboardingFragment.createTeam sends it
        return AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", captain.getString("DEVICE_KEY")).put("TEAM_NAME", name)
                .put("ADDRESS", "Harbour Road").put("LATITUDE", lat).put("LONGITUDE", lng)).getJSONObject("XSCData").getInt("TEAM_ID");
    }

    @Test
    public void teamsNearMeListedAndJoinRequestGoesToThePickedOne() throws Exception {
        JSONObject captain = AppRun.signIn("9100000160");
        // About 0.09 degrees of latitude north of the device's position, roughly 10 km (0.09 × 111
        // km), so it is listed second.
        team(captain, "Ten Km Terns", -33.77, 151.21);
        // Under 1 km from the device (0.005 degrees each way); its id is kept because the join
        // request must name it.
        int nearest = team(captain, "Near Nightjars", -33.865, 151.205);
        // Over 1000 km west of the device, and the expected list leaves it out.
        team(captain, "Far Falcons", -34.93, 138.6);
        // The joining user has no team; the captain who created all three teams is a different
        // account.
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000161");
        // the device knows where it is, and the app may ask
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) dashboard.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.86);
        here.setLongitude(151.2);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The GPS provider is enabled and holds a last known location at the device's position,
        // which the step's location lookup reads.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // as the dashboard's onboarding step opens it while the user has no team yet (sp_stepname unset)
        OnboardingFragment.newInstance("select_team", "", new Bundle()).show(Screens.manager(dashboard), "onboard dialog");
        OnboardingFragment sheet = Screens.shown(Screens.manager(dashboard), "onboard dialog", OnboardingFragment.class);
        SelectYourTeamFragment teams = Screens.step(sheet, SelectYourTeamFragment.class);
        RecyclerView list = teams.getView().findViewById(R.id.recyclerView);
        // The list fills asynchronously after the team-list call returns.
        assertTrue("no teams near me", AppRun.pumpUntil(() -> list.getAdapter().getItemCount() > 0));
        List<String> shown = new ArrayList<>();
        // RecyclerView only keeps holders for laid-out rows, so each position is scrolled to and
        // the list re-measured at 1080 wide before findViewHolderForAdapterPosition can return
        // that row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            shown.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_team_name)).getText().toString());
        }
        // The distant team is excluded and the 10 km team comes after the sub-km one.
        assertEquals("the teams near me, nearest first", Arrays.asList("Near Nightjars", "Ten Km Terns"), shown);

        // Row 0 is the nearest team, as just asserted.
        Screens.tapRow(list, 0);
        SelectedTeamFragment team = Screens.step(sheet, SelectedTeamFragment.class);
        TextView name = team.getView().findViewById(R.id.teamName);
        // The name is filled when the details call returns, so an empty name means not loaded yet.
        assertTrue(AppRun.pumpUntil(() -> name.getText().length() > 0));
        assertEquals("Near Nightjars", name.getText().toString());
        // The count is 1 before the joining user's request is stored.
        assertEquals("1", ((TextView) team.getView().findViewById(R.id.teamTotalPlayers)).getText().toString());

        Screens.tap(team, R.id.joinTeam);
        // Joining moves the same sheet on to the near-matches step.
        Screens.step(sheet, NearMatchesFragment.class);
        JSONObject request = null;
        int me = AppRun.server().userByMobile("9100000161").getInt("USER_ID");
        // Keeps the last row for this team and user; a missing row leaves request null.
        for (JSONObject row : AppRun.server().table("team_players")) if (row.getInt("TEAM_ID") == nearest && row.getInt("PLAYER_ID") == me) request = row;
        assertNotNull("no join request", request);
        assertEquals("Requested", request.getString("STATUS"));
        // This preference value is the one NearMatchesTest seeds to start from the matches step.
        assertEquals("step_to_match", dashboard.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE).getString("sp_stepname", ""));
    }

    @Test
    public void withoutLocationPermissionTheListAsksForItAndStaysEmpty() throws Exception {
        // A team at the device's exact position, which would be listed if the location were read.
        JSONObject captain = AppRun.signIn("9100000162");
        team(captain, "Unseen Ibis", -12.46, 130.84);
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000163");
        // Unlike the first test, no permission is granted to the application.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-12.46);
        here.setLongitude(130.84);
        LocationManager locations = (LocationManager) dashboard.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        OnboardingFragment.newInstance("select_team", "", new Bundle()).show(Screens.manager(dashboard), "onboard dialog");
        OnboardingFragment sheet = Screens.shown(Screens.manager(dashboard), "onboard dialog", OnboardingFragment.class);
        SelectYourTeamFragment teams = Screens.step(sheet, SelectYourTeamFragment.class);
        // the step asks through the support library, which keeps its own code in the low 16 bits
        assertEquals(1011, shadowOf(dashboard).getLastRequestedPermission().requestCode & 0xffff);
        // Both names are requested in one prompt, fine before coarse.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(shadowOf(dashboard).getLastRequestedPermission().requestedPermissions));
        RecyclerView list = teams.getView().findViewById(R.id.recyclerView);
        // pumpUntil returns false after it stops waiting, so the list must never fill while
        // permission is missing.
        assertFalse(AppRun.pumpUntil(() -> list.getAdapter().getItemCount() > 0));
    }
}
