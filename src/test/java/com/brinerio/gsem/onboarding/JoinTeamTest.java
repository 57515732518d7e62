package com.brinerio.gsem.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 16: a team picked from the teams near me (its list waits for the fused location, which has no
 * Play services under Robolectric, so the step is opened as the list's pick opens it): its details
 * (Team/get-team-details), "join" sends the request (Team/send-request), then the onboarding goes on to
 * the matches near me.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinTeamTest {

    @Test
    public void joinRequestGoesToTheTeamAndOnboardingMovesOn() throws Exception {
        JSONObject captain = AppRun.signIn("9100000160");
        int teamId = AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", captain.getString("DEVICE_KEY")).put("TEAM_NAME", "Near Nightjars")
                .put("ADDRESS", "Beach Road").put("LATITUDE", 9.9).put("LONGITUDE", 76.2)).getJSONObject("XSCData").getInt("TEAM_ID");
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000161");
        dashboard.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE).edit().putString("sp_stepname", "step_to_team").apply();
        // as OnboardingFragment.onTeamSelected shows the picked team
        Bundle picked = new Bundle();
        picked.putInt("TEAMID", teamId);
        OnboardingFragment.newInstance("join_team", "", picked).show(Screens.manager(dashboard), "onboard dialog");
        OnboardingFragment sheet = Screens.shown(Screens.manager(dashboard), "onboard dialog", OnboardingFragment.class);
        SelectedTeamFragment team = Screens.step(sheet, SelectedTeamFragment.class);
        TextView name = team.getView().findViewById(R.id.teamName);
        assertTrue(AppRun.pumpUntil(() -> name.getText().length() > 0));
        assertEquals("Near Nightjars", name.getText().toString());
        assertEquals("Beach Road", ((TextView) team.getView().findViewById(R.id.teamAddress)).getText().toString());
        assertEquals("1", ((TextView) team.getView().findViewById(R.id.teamTotalPlayers)).getText().toString());

        Screens.tap(team, R.id.joinTeam);
        Screens.step(sheet, NearMatchesFragment.class);
        JSONObject request = null;
        int me = AppRun.server().userByMobile("9100000161").getInt("USER_ID");
        for (JSONObject row : AppRun.server().table("team_players")) if (row.getInt("TEAM_ID") == teamId && row.getInt("PLAYER_ID") == me) request = row;
        assertNotNull("no join request", request);
        assertEquals("Requested", request.getString("STATUS"));
        assertEquals("step_to_match", dashboard.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE).getString("sp_stepname", ""));
    }
}
