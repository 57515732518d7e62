/*
 * Robolectric tests for the onboarding step that lists matches near the user and lets them join
 * one. The first test seeds a saved position beside one of two hosted matches. Only that match may
 * be listed, showing its host as the one player of six. Joining it must add the user to the
 * match's side, set the shake-demo flag and show the demo, whose "get started" closes the sheet
 * and sets sp_stepname to "step_to_dashboard". The second test starts with no saved position and a
 * denied first prompt. It grants the step's own prompt across a pause and resume, then delivers a
 * location and expects the single nearby match.
 */
package com.brinerio.gsem.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.content.SharedPreferences;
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

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import androidx.test.platform.app.InstrumentationRegistry;

/**
 * During onboarding the dashboard offers the matches near me (Match/onboarding-match-list
 * around the last saved position); joining one (Match/join-match) shows the shake demo once, whose
 * "get started" ends the onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class NearMatchesTest {

    /**
     * Signs the host in and posts create-match-new with TEAM_ID 0, the coordinates and
     * TOTAL_PLAYERS as strings, and returns the match id, which here is the XSCData value itself
     * rather than a field inside it.
     */
    private static int openMatchNear(String mobile, double lat, double lng) throws Exception {
        JSONObject host = AppRun.signIn(mobile);
        return AppRun.post("Match", "create-match-new", new JSONObject().put("DEVICE_KEY", host.getString("DEVICE_KEY")).put("TEAM_ID", 0)
                .put("TEAM_NAME", "Hosts " + mobile).put("MATCH_DATE", "2030/1/5").put("MATCH_TIME", "4:30 PM").put("LATITUDE", "" + lat)
                .put("LONGITUDE", "" + lng).put("ADDRESS", "Park Ground").put("TOTAL_PLAYERS", "6")).getInt("XSCData");
    }

    @Test
    public void joiningANearMatchShowsTheShakeDemoOnce() throws Exception {
        // Its position differs from the saved one below by 0.01 degrees each way, about 1.5 km.
        int near = openMatchNear("9100000191", 30.05, 31.23);
        // Thousands of km from the saved position, so it must not be listed.
        openMatchNear("9100000192", 28.6, 77.2);
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000193");
        SharedPreferences prefs = dashboard.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // apply writes asynchronously, but SharedPreferences readers see the new values at once;
        // "step_to_match" is the value a completed team join leaves.
        prefs.edit().putString("sp_mylat", "30.06").putString("sp_mylong", "31.22").putString("sp_stepname", "step_to_match").apply();
        // as the dashboard's onboarding step opens it
        OnboardingFragment.newInstance("near_match", "", new Bundle()).show(Screens.manager(dashboard), "onboard dialog");
        OnboardingFragment sheet = Screens.shown(Screens.manager(dashboard), "onboard dialog", OnboardingFragment.class);
        NearMatchesFragment matches = Screens.step(sheet, NearMatchesFragment.class);
        RecyclerView list = matches.getView().findViewById(R.id.recyclerView);
        // The adapter may not be set until the match list arrives, so it is null-checked first.
        assertTrue(AppRun.pumpUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        assertEquals("only the match near me", 1, list.getAdapter().getItemCount());
        // A 4000 px upper bound gives the single row room to be laid out so its holder exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // the host is in; five more are wanted
        assertEquals("1/6 Players", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtPlayers)).getText().toString());

        // Taps the join button inside row 0, not the row itself.
        Screens.tapRow(list, 0, R.id.btnJoinMatch);
        DemoShakeFragment demo = Screens.step(sheet, DemoShakeFragment.class);
        assertEquals("Match joined successfully", Screens.toast());
        JSONObject side = null;
        // The last match_teams row for the joined match.
        for (JSONObject row : AppRun.server().table("match_teams")) if (row.getInt("MATCH_ID") == near) side = row;
        // A substring check that the user's id appears in the side's PLAYERS array.
        assertTrue(side.getJSONArray("PLAYERS").toString().contains("" + AppRun.server().userByMobile("9100000193").getInt("USER_ID")));
        // The flag is set as the demo is shown, which is what keeps it to once.
        assertTrue(prefs.getBoolean("sp_shake_demo_done", false));

        Screens.tap(demo, R.id.btnGetStarted);
        // Waits for the sheet to be removed from its manager before checking the step preference.
        AppRun.pumpUntil(() -> !sheet.isAdded());
        assertFalse(sheet.isAdded());
        assertEquals("step_to_dashboard", prefs.getString("sp_stepname", ""));
    }

    @Test
    public void grantingLocationAtThePromptListsTheMatchesNearMe() throws Exception {
        openMatchNear("9100000194", -1.29, 36.82);
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000195");
        // a first run: no saved position, and the user said no to the dashboard's own prompt
        Screens.answerPermissionPrompt(dashboard, false);
        dashboard.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE).edit().putString("sp_stepname", "step_to_match").apply();
        LocationManager locations = (LocationManager) dashboard.getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled but has no last known location, so nothing can be listed until
        // the location below is delivered.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        OnboardingFragment.newInstance("near_match", "", new Bundle()).show(Screens.manager(dashboard), "onboard dialog");
        OnboardingFragment sheet = Screens.shown(Screens.manager(dashboard), "onboard dialog", OnboardingFragment.class);
        NearMatchesFragment matches = Screens.step(sheet, NearMatchesFragment.class);

        // the system's prompt pauses the screen; the user grants; the screen resumes
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(dashboard);
        // Granting also grants the permissions to the application, so later permission checks pass
        // as well as the delivered result.
        Screens.answerPermissionPrompt(dashboard, true);
        system.callActivityOnResume(dashboard);
        // An already-true condition, the same idiom Screens.tap uses after each click to let
        // queued work run.
        AppRun.pumpUntil(() -> true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-1.28);
        here.setLongitude(36.81);
        here.setTime(System.currentTimeMillis());
        // About 1.5 km from the match (0.01 degrees each way), delivered to whatever listeners the
        // step registered after the grant.
        shadowOf(locations).simulateLocation(here);

        RecyclerView list = matches.getView().findViewById(R.id.recyclerView);
        assertTrue("no matches near me", AppRun.pumpUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        // Exactly one match, the only one created in this test.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
