/*
 * Robolectric tests of the player sheet reached from search: follow and unfollow, rating, the
 * player's teams, and a join request sent and cancelled from those teams. openPlayer searches a
 * name, opens the one result and stores the sheet in a static field that firstTeam and the tests
 * read later, so openPlayer must run first in each test. Users are named before the player is
 * opened so the last one named is the viewer, and server effects are checked through
 * DashboardActionsView or the ratings table.
 */
package com.brinerio.gsem.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A player found in the search opens the player sheet; follow, unfollow and rate there. */
@RunWith(RobolectricTestRunner.class)
public class PlayerProfileTest {

    /**
     * Set only by openPlayer and read by firstTeam and the tests; it is null until openPlayer has
     * run.
     */
    static PlayerDetailsFragment sheet;

    /** Search for the name, tap the player, and the sheet's card for them. */
    static View openPlayer(String name) throws Exception {
        SearchActivity search = DashRun.search(DashRun.dashboard());
        SearchFragment results = DashRun.shown(search, SearchFragment.class);
        results.searchParam.setText(name);
        // Both the count and the name must match, so a search still loading or returning other
        // names keeps the test waiting.
        assertTrue(AppRun.pumpUntil(() -> results.players.size() == 1 && name.equals(results.players.get(0).getFullName())));
        DashRun.row(results.recycler_view_players, 0).performClick();
        sheet = DashRun.shown(search, PlayerDetailsFragment.class);
        View card = DashRun.row(sheet.recyclerPlayer, 0);
        // The card is taken first and then the test waits for the sheet's progress bar to go away
        // before any taps.
        assertTrue(AppRun.pumpUntil(() -> sheet.progressBar.getVisibility() == View.GONE));
        return card;
    }

    @Test
    public void followingAPlayerCountsTheFollowAndUnfollowingTakesItBack() throws Exception {
        JSONObject kiran = DashRun.user("9610000011", "Kiran Rao");
        JSONObject me = DashRun.user("9610000012", "Deepak Iyer");
        StandInServer server = AppRun.server();
        View card = openPlayer("Kiran Rao");
        assertEquals("Kiran Rao", DashRun.text(card, R.id.txtPlayerName));
        assertEquals("0", DashRun.text(card, R.id.txtFollowers));
        TextView follow = card.findViewById(R.id.btnFollow);
        assertEquals("Follow", follow.getText().toString());

        follow.performClick();
        // This sheet labels the undo "Un Follow", with a space.
        assertTrue(AppRun.pumpUntil(() -> "Un Follow".equals(follow.getText().toString())));
        assertEquals("1", DashRun.text(card, R.id.txtFollowers));
        assertTrue(DashboardActionsView.follows(server, me, "PLAYER", kiran));

        follow.performClick();
        assertTrue(AppRun.pumpUntil(() -> "Follow".equals(follow.getText().toString())));
        assertEquals("0", DashRun.text(card, R.id.txtFollowers));
        // Unfollowing removes the follows row, so the lookup must now fail.
        assertTrue(!DashboardActionsView.follows(server, me, "PLAYER", kiran));
    }

    @Test
    public void ratingAPlayerShowsTheNewAverageAndRatingIsThenClosed() throws Exception {
        JSONObject asha = DashRun.user("9610000013", "Asha Pillai");
        DashRun.user("9610000014", "Vikram Shah");
        View card = openPlayer("Asha Pillai");
        RatingBar bar = card.findViewById(R.id.ratingBar);
        assertTrue(!bar.isIndicator());

        // The listener is called directly with fromUser true, as a user's touch would, giving four
        // stars.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, 4f, true);
        assertTrue(AppRun.pumpUntil(() -> "4.0".equals(DashRun.text(card, R.id.txtRating))));
        // Once rated, the bar becomes an indicator, so no second rating can be made.
        assertTrue(bar.isIndicator());
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        // The first ratings row for the player must hold 4.0 within 0.001; with no row, get()
        // throws and fails the test.
        assertEquals(4.0, AppRun.server().table("ratings").stream()
                .filter(r -> r.optInt("REFERENCE_ID") == asha.optInt("USER_ID")).findFirst().get().getDouble("RATING"), 0.001);
    }

    @Test
    public void theTeamsButtonListsTheTeamsThePlayerPlaysIn() throws Exception {
        JSONObject yash = DashRun.user("9610000015", "Yash Thakur");
        DashRun.team(yash, "Thakur Titans");
        DashRun.user("9610000016", "Omkar Joshi");
        View card = openPlayer("Yash Thakur");

        card.findViewById(R.id.layoutTeams).performClick();
        View team = DashRun.row(sheet.recyclerPlayerTeams, 0);
        // The teams button shows the team details part as well as filling its list.
        assertEquals(View.VISIBLE, sheet.layoutTeamDetails.getVisibility());
        assertEquals("Thakur Titans", DashRun.text(team, R.id.txtTeamName));
    }

    /** The first row of the player's teams, as it is now shown. */
    static View firstTeam() {
        // May be null while row 0 is not laid out, hence the null checks wherever it is polled.
        return sheet.recyclerPlayerTeams.getLayoutManager().findViewByPosition(0);
    }

    @Test
    public void aJoinRequestSentAndCancelledFromThePlayersTeamsCanBeSentAgain() throws Exception {
        JSONObject owner = DashRun.user("9610000017", "Nitin Rane");
        // The owner's team is the one the player will be shown playing in.
        int teamId = DashRun.team(owner, "Rane Rangers");
        JSONObject sunil = DashRun.user("9610000018", "Sunil Gore");
        // Sunil asks to join and the owner accepts: he plays in the team, not as its admin
        int request = AppRun.post("Team", "send-request", new JSONObject().put("DEVICE_KEY", sunil.getString("DEVICE_KEY")).put("TEAM_ID", teamId)).getInt("XSCData");
        // STATUS "1" accepts the request whose TEAM_PLAYER_ID came back from send-request, making
        // the player a member.
        AppRun.post("Team", "request-reply", new JSONObject().put("DEVICE_KEY", owner.getString("DEVICE_KEY")).put("TEAM_PLAYER_ID", request).put("STATUS", "1"));
        // This user is named last, so the sheet is viewed as them and their own request can be
        // sent.
        DashRun.user("9610000019", "Manoj Kale");
        View card = openPlayer("Sunil Gore");

        card.findViewById(R.id.layoutTeams).performClick();
        View team = DashRun.row(sheet.recyclerPlayerTeams, 0);
        assertEquals("Rane Rangers", DashRun.text(team, R.id.txtTeamName));
        assertEquals(View.VISIBLE, team.findViewById(R.id.sendRequest).getVisibility());

        team.findViewById(R.id.sendRequest).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // firstTeam is fetched again on every poll because the row can be rebound once the request
        // is answered.
        assertTrue(AppRun.pumpUntil(() -> firstTeam() != null && firstTeam().findViewById(R.id.cancelRequest).getVisibility() == View.VISIBLE));

        firstTeam().findViewById(R.id.cancelRequest).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The loader must also be gone, so the row has finished its cancel before send is checked
        // again.
        assertTrue(AppRun.pumpUntil(() -> firstTeam() != null && firstTeam().findViewById(R.id.cancelRequest).getVisibility() == View.GONE
                && firstTeam().findViewById(R.id.commonLoader).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, firstTeam().findViewById(R.id.sendRequest).getVisibility());
    }
}
