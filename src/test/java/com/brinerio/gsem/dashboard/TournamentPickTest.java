/*
 * Robolectric tests of choosing a tournament from the dashboard map. tournamentAt creates an
 * organiser, a ground and a tournament on that ground through AppRun.post, and returns the ground
 * id. pick passes a tournament marker action to the dashboard, gives the opened
 * TournamentLisBottomSheetFragment a location through its private locationCallback field, and
 * returns the first tournament row. The tests then press Join and expect either the join wizard or
 * a toast asking for a team.
 */
package com.brinerio.gsem.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.location.Location;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.cricspace.DashboardFragment;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.tournamentJoin.TournamentJoinParentFragment;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * A tournament marker on the dashboard's map opens the sheet of that ground's tournaments
 * (once the location service reports a place); Join goes to the join wizard.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentPickTest {

    /** An organiser's tournament on a ground of its own; the ground's id. */
    static int tournamentAt(String mobile, String ground, String name) throws Exception {
        // Each call makes its own organiser from the mobile, so each test's tournament has a
        // different owner.
        JSONObject organiser = DashRun.user(mobile, "Organiser " + mobile);
        String key = organiser.getString("DEVICE_KEY");
        // The new ground's id comes back in the response's XSCData field; its coordinates are the
        // same ones pick later reports as the current location.
        int groundId = AppRun.post("Ground", "add-ground", new JSONObject().put("DEVICE_KEY", key).put("ADDRESS", ground)
                .put("LATITUDE", "18.94").put("LONGITUDE", "72.82")).getInt("XSCData");
        // The tournament is tied to the ground by putting the ground id in the LOCATION_CITY
        // array.
        AppRun.post("Tournament", "create-tournament", new JSONObject().put("DEVICE_KEY", key).put("NAME", name).put("NO_OF_TEAMS", 4)
                .put("PLAYERS_PER_TEAM", 11).put("NO_OF_OVERS", 10).put("START_DATE", "2027-02-01").put("END_DATE", "2027-02-10")
                .put("LOCATION_CITY", new JSONArray().put(groundId)));
        return groundId;
    }

    /** The marker tapped on the map, the location reported, and the sheet's first tournament. */
    static View pick(int groundId, String ground) throws Exception {
        // The dashboard activity itself is cast to FeedActionListener, and the marker tap is
        // played by calling its handler with the map tag, the ground id as a string and the
        // address.
        Activity dashboard = DashRun.dashboard();
        ((DashboardFragment.FeedActionListener) dashboard).onFeedAction(AppHelper.MAP_FRAGMENT_TAG, "tournament_marker",
                new JSONObject().put("addressId", String.valueOf(groundId)).put("address", ground));
        TournamentLisBottomSheetFragment sheet = DashRun.shown((FragmentActivity) dashboard, TournamentLisBottomSheetFragment.class);
        Location here = new Location("fused");
        here.setLatitude(18.94);
        here.setLongitude(72.82);
        // Read by reflection, so renaming the field breaks this helper; calling it gives the sheet
        // the location it waits for before listing tournaments.
        LocationCallback locationService = ReflectionHelpers.getField(sheet, "locationCallback");
        locationService.onLocationResult(LocationResult.create(Collections.singletonList(here)));
        // The first row is taken without a wait, so the list is expected to be filled by the time
        // the callback returns.
        return DashRun.row(sheet.recyclerTournaments, 0);
    }

    @Test
    public void joiningATournamentOfTheGroundOpensTheJoinWizard() throws Exception {
        int groundId = tournamentAt("9610000051", "Colaba Maidan", "Konkan Cup");
        JSONObject me = DashRun.user("9610000052", "Kunal Desai");
        // The joining user needs a team, unlike the user in the next test.
        DashRun.team(me, "Colaba Strikers");
        View row = pick(groundId, "Colaba Maidan");
        assertEquals("Konkan Cup", DashRun.text(row, R.id.txtTournamentName));
        assertEquals("Join Tournament", DashRun.text(row, R.id.btnJoinTournament));

        row.findViewById(R.id.btnJoinTournament).performClick();
        // The row's context is the dashboard activity, which is where the wizard fragment should
        // appear.
        DashRun.shown((FragmentActivity) row.getContext(), TournamentJoinParentFragment.class);
    }

    @Test
    public void aPlayerWithoutATeamIsToldToCreateOne() throws Exception {
        int groundId = tournamentAt("9610000053", "Shivaji Park", "Winter League");
        DashRun.user("9610000054", "Rohan Kapoor");
        View row = pick(groundId, "Shivaji Park");
        row.findViewById(R.id.btnJoinTournament).performClick();
        // The toast appears asynchronously after the click, so the test waits until the latest
        // toast carries the exact text.
        assertTrue(AppRun.pumpUntil(() -> "You don't have team, Please create team".equals(ShadowToast.getTextOfLatestToast())));
    }
}
