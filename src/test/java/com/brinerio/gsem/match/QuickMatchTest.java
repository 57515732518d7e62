/*
 * Tests drive the quick-match page that the drawer opens in SecondaryActivity. One test fills in
 * the team, date, place, player count and one player. It then expects the match-details sheet and
 * checks the new matches and match_teams rows on the server. The other checks that typing a
 * player's name narrows the player search to that player. Both wait on the fragment's teamResults
 * and searchResults lists, which fill asynchronously.
 */
package com.brinerio.gsem.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.onboarding.Screens;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The drawer's "create match" opens the quick match page (Secondary 129): team, date, place, players → Match/quick-match. */
@RunWith(RobolectricTestRunner.class)
public class QuickMatchTest {

    @Test
    public void quickMatchWithAnExistingTeamIsCreated() throws Exception {
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000381");
        JSONObject me = AppRun.server().userByMobile("9100000381");
        // The server creates the team before the page opens, so the team search below can find it.
        int teamId = AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY"))
                .put("TEAM_NAME", "Quick Rivers").put("ADDRESS", "River side").put("LATITUDE", 9.9).put("LONGITUDE", 76.2))
                .getJSONObject("XSCData").getInt("TEAM_ID");
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        nav.getHeaderView(0).findViewById(R.id.match_create).performClick();
        // AppRun.next returns the activity started by the header click, and the test expects it to
        // be SecondaryActivity.
        Activity page = AppRun.next();
        assertTrue(page instanceof SecondaryActivity);
        QuickMatchFrag quick = Screens.shown(Screens.manager(page), "quick match", QuickMatchFrag.class);

        // Creating before a date is chosen is refused with this toast.
        Screens.tap(quick, R.id.createOpenMatch);
        assertEquals("Select the match date to continue.", Screens.toast());

        // The partial name "Quick Riv" should match only the team made above. Tapping the single
        // result stores its id in quick.teamId.
        Screens.type(quick, R.id.teamBAuto, "Quick Riv");
        RecyclerView teams = quick.getView().findViewById(R.id.teamBListRecycler);
        AppRun.pumpUntil(() -> quick.teamResults.size() == 1);
        Screens.tapRow(teams, 0);
        assertEquals(teamId, quick.teamId);

        Screens.tap(quick, R.id.matchDatePicker);
        Calendar later = Calendar.getInstance();
        // Three days ahead keeps the date in the future.
        later.add(Calendar.DATE, 3);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DATE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.pumpUntil(() -> !picker.isShowing());

        Screens.tap(quick, R.id.matchLocationPicker);
        Intent place = shadowOf(page).getNextStartedActivityForResult().intent;
        // Unlike the create-match sheet, no GROUNDID extra is sent here.
        shadowOf(page).receiveResult(place, Activity.RESULT_OK,
                new Intent().putExtra("DATA", "Fort Ground").putExtra("LAT", 9.96).putExtra("LNG", 76.24));

        // Eight becomes TOTAL_PLAYERS. The player list is awaited so its first row can be picked.
        Screens.type(quick, R.id.noofPlayers, "8");
        AppRun.pumpUntil(() -> quick.searchResults.size() > 0);
        Screens.tapRow(quick.getView().findViewById(R.id.playerListRecycler), 0);
        Screens.tap(quick, R.id.createOpenMatch);

        // the created match opens in its details sheet
        assertTrue(AppRun.pumpUntil(() -> Screens.manager(page).findFragmentByTag("BOTTOM_SHEET_MATCHES_DETAILS") != null));
        JSONObject match = AppRun.server().table("matches").get(AppRun.server().table("matches").size() - 1);
        // QUICK marks the match type. TEAM_A_ID is the team tapped above, and PLAYERS holds only
        // the one player picked.
        assertEquals("QUICK", match.getString("MATCH_TYPE"));
        assertEquals("Fort Ground", match.getString("ADDRESS"));
        assertEquals(teamId, match.getInt("TEAM_A_ID"));
        assertEquals(8, match.getInt("TOTAL_PLAYERS"));
        JSONObject side = AppRun.server().table("match_teams").get(AppRun.server().table("match_teams").size() - 1);
        assertEquals(1, side.getJSONArray("PLAYERS").length());
    }

    @Test
    public void typingAPlayersNameListsOnlyThatPlayer() throws Exception {
        // Signing a second user in first gives the search more than one player, so the narrowing
        // can be seen.
        AppRun.signIn("9100000384");
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000383");
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        nav.getHeaderView(0).findViewById(R.id.match_create).performClick();
        QuickMatchFrag quick = Screens.shown(Screens.manager(AppRun.next()), "quick match", QuickMatchFrag.class);
        // The unfiltered list must hold more than one entry before the name is typed.
        AppRun.pumpUntil(() -> quick.searchResults.size() > 1);

        Screens.type(quick, R.id.searchPlayerAuto, "Player 9100000384");
        // The list is expected to drop to the single user whose name is "Player 9100000384".
        AppRun.pumpUntil(() -> quick.searchResults.size() == 1);
        assertEquals(1, quick.searchResults.size());
        assertEquals("Player 9100000384", quick.searchResults.get(0).getName());
    }
}
