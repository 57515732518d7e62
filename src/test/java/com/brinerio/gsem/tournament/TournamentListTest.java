/*
 * Tests the tournament list opened by the feed's tournaments button. The openList helper opens
 * that page and finds the list fragment. It then calls the fragment's private locationCallback
 * field by reflection with a single fix, so the list loads without any location service. The first
 * test checks nearest-first order, the join refusal for a user with no team, and that a row opens
 * the hub for its tournament id. The second grants the list's location prompt and delivers the fix
 * through the shadowed LocationManager instead.
 */
package com.brinerio.gsem.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.cricspace.CricSpaceFeed.CricspaceFeedsFragment;
import com.brinerio.gsem.onboarding.Screens;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.lang.reflect.Field;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import androidx.test.platform.app.InstrumentationRegistry;

/** The feed's tournaments button lists the tournaments near the user's fix, nearest first; a row opens its hub. */
@RunWith(RobolectricTestRunner.class)
public class TournamentListTest {

    @Test
    public void nearbyTournamentsAreListedNearestFirstAndOpenTheirHub() throws Exception {
        JSONObject organiser = TRun.organiser("9310000011");
        // Far Cup lies several degrees from the fix given below, while Near Cup is 0.01 degrees
        // off in each axis. Nearest-first therefore puts Near Cup at index 0 even though it is
        // created second.
        TRun.tournament(organiser, "Far Cup", 8, 19.07, 72.87);
        int near = TRun.tournament(organiser, "Near Cup", 4, 28.62, 77.21);
        AppRun.signIn("9310000012");
        TournamentListFragment list = openList(TRun.dashboard(), 28.61, 77.20);

        // other tests' tournaments (in Kochi) may be listed too, further away
        AppRun.pumpUntil(() -> list.tournamentAdapter.getItemCount() >= 2);
        assertEquals("Near Cup", list.tournaments.get(0).getName());
        assertEquals("Far Cup", list.tournaments.get(1).getName());
        // The fragment's tournaments list and its adapter must agree in size, so every loaded
        // tournament has a row.
        assertEquals(list.tournaments.size(), list.tournamentAdapter.getItemCount());

        // a user with no team in it is offered the join
        assertEquals("Join Tournament", ((TextView) TRun.row(list.recyclerTournaments, 0).findViewById(R.id.btnJoinTournament)).getText().toString());
        // a user with no team can't join
        TRun.tapRow(list.recyclerTournaments, 0, R.id.btnJoinTournament);
        // The test waits on the exact toast text, so any work the tap starts can finish before the
        // assertion reads it.
        AppRun.pumpUntil(() -> "You don't have team, Please create team".equals(TRun.toast()));
        assertEquals("You don't have team, Please create team", TRun.toast());

        // the row opens the tournament's hub (Secondary page 133)
        TRun.tapRow(list.recyclerTournaments, 0, 0);
        Activity hubPage = AppRun.next();
        // The hub page carries the tournament id as an int extra. If the extra were absent, the
        // default of 0 would fail this comparison.
        assertEquals(near, hubPage.getIntent().getIntExtra("TOURNAMENT_ID", 0));
        TournamentManageFrag hub = TRun.shown(TRun.manager(hubPage), "host", TournamentManageFrag.class);
        TextView name = hub.getView().findViewById(R.id.tournament_name);
        AppRun.pumpUntil(() -> name.getText().length() > 0);
        assertEquals("Near Cup", name.getText().toString());
        // The signed-in user here is not the organiser, and the hub is expected to report the
        // player role for them.
        assertEquals("player", hub.userRole);
    }

    @Test
    public void grantingLocationAtTheListsPromptListsTheNearbyTournaments() throws Exception {
        JSONObject organiser = TRun.organiser("9310000013");
        // Dune Cup lies within about a hundredth of a degree of the fix simulated below, so it
        // comes first once the list loads.
        TRun.tournament(organiser, "Dune Cup", 4, -33.86, 151.20);
        AppRun.signIn("9310000014");
        TabbedDashboardActivity dashboard = TRun.dashboard();
        CricspaceFeedsFragment feed = TRun.find(dashboard.getSupportFragmentManager(), CricspaceFeedsFragment.class);
        TRun.tap(feed, R.id.tournament);
        Activity page = AppRun.next();
        TournamentListFragment list = TRun.shown(TRun.manager(page), "tournament list", TournamentListFragment.class);
        LocationManager locations = (LocationManager) page.getSystemService(Context.LOCATION_SERVICE);
        // Enabling the GPS provider on the shadow lets the fix simulated below reach GPS
        // listeners.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // the list's own prompt pauses the page; the user grants; the page resumes without a stop
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Pause, grant, then resume follows the lifecycle a permission dialog brings about, with
        // no stop in between.
        system.callActivityOnPause(page);
        Screens.answerPermissionPrompt(page, true);
        system.callActivityOnResume(page);
        // An always-true condition only gives the work queued by the resume a chance to run before
        // the fix is sent.
        AppRun.pumpUntil(() -> true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.87);
        here.setLongitude(151.21);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);

        // The message names the failure when the wait ends with no rows listed.
        assertTrue("nothing listed", AppRun.pumpUntil(() -> list.tournamentAdapter.getItemCount() > 0));
        assertEquals("Dune Cup", list.tournaments.get(0).getName());
    }

    /** The feed's tournaments button (Secondary page 156), and a location fix delivered to the list's location callback. */
    static TournamentListFragment openList(TabbedDashboardActivity dashboard, double lat, double lng) throws Exception {
        // Takes the same path a user does: find the feed fragment on the dashboard, tap its
        // tournament button, and take the next started activity.
        CricspaceFeedsFragment feed = TRun.find(dashboard.getSupportFragmentManager(), CricspaceFeedsFragment.class);
        TRun.tap(feed, R.id.tournament);
        Activity page = AppRun.next();
        // Fails early, naming the page, if the tap started an activity other than
        // SecondaryActivity.
        assertTrue("not the tournament list page: " + page, page instanceof SecondaryActivity);
        TournamentListFragment list = TRun.shown(TRun.manager(page), "tournament list", TournamentListFragment.class);
        // Only latitude and longitude matter to the distance order; the provider name is just a
        // label.
        Location fix = new Location("fused");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // locationCallback is private, so it is read reflectively and invoked directly with a
        // one-fix LocationResult.
        Field callback = TournamentListFragment.class.getDeclaredField("locationCallback");
        callback.setAccessible(true);
        ((LocationCallback) callback.get(list)).onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        return list;
    }
}
