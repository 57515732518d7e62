/*
 * Runs the replace-player flow end to end under Robolectric against the in-process server that
 * AppRun provides, once for a quick-match team and twice for a tournament team. Each test signs
 * users in, seeds data through AppRun.post, and opens the sheet. It then clicks replace on a row,
 * finds the ReplacePlayerFragment, and either searches and picks one candidate or picks none, and
 * presses invite. Results are checked by polling server tables with AppRun.pumpUntil, because the
 * fragments load and send over the network after each click. The row and tournamentPlayers helpers
 * are shared by all three tests.
 */
package com.brinerio.gsem.replaceplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.dashboard.MatchDetailsViewFragment;
import com.brinerio.gsem.onboarding.OnboardingFragment;
import com.brinerio.gsem.team.TeamDetailFrag;
import com.brinerio.gsem.team.TeamDetailTest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Replace a player of a match team, in the sheet the match's player list opens, or of a tournament team, from its team sheet. */
@RunWith(RobolectricTestRunner.class)
public class ReplacePlayerTest {

    @Test
    public void aPlayerOfTheMatchIsReplaced() throws Exception {
        int leaving = AppRun.signIn("9500000168").getInt("USER_ID");
        int coming = AppRun.signIn("9500000169").getInt("USER_ID");
        JSONObject me = AppRun.signIn("9500000170");
        StandInServer server = AppRun.server();
        // Team A is posted as [me, leaving], so the leaving player is expected at row 1 of the
        // list; team B is posted empty.
        JSONArray teamA = new JSONArray().put(new JSONObject().put("PLAYER_ID", me.getInt("USER_ID"))).put(new JSONObject().put("PLAYER_ID", leaving));
        // The quick-match reply's XSCData field is read as the new match id; me's DEVICE_KEY
        // authorises the post.
        int matchId = AppRun.post("Match", "quick-match", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")).put("MATCH_DATE", "2026/12/20")
                .put("MATCH_TIME", "7:00 AM").put("ADDRESS", "East Park").put("GROUND_ID", "5").put("TOTAL_PLAYERS", 2)
                .put("TEAM_A", new JSONObject().put("TEAM_NAME", "Greens 68").put("PLAYERS", teamA))
                .put("TEAM_B", new JSONObject().put("TEAM_NAME", "Whites 68").put("PLAYERS", new JSONArray()))).getInt("XSCData");
        JSONObject match = null;
        // The last row with this id wins; if none matches, match stays null and the later getInt
        // on MATCH_TEAM_A_ID throws.
        for (JSONObject row : server.table("matches")) if (row.getInt("MATCH_ID") == matchId) match = row;

        AppRun.launch();
        AppRun.next();
        // the match's sheet, opened from its notification; the replace on the leaving player's row opens the replace sheet
        Intent push = new Intent(RuntimeEnvironment.getApplication(), TabbedDashboardActivity.class).putExtra("NOTIFICATION_TYPE", "push")
                .putExtra("page_type", 125).putExtra("match_id", matchId);
        // The extras build the same intent a push notification would, so the dashboard opens the
        // match's sheet by itself.
        FragmentActivity dashboard = Robolectric.buildActivity(TabbedDashboardActivity.class, push).setup().get();
        // A one-element array lets the lambda store the found fragment, since a lambda can only
        // capture effectively final locals.
        MatchDetailsViewFragment[] matchSheet = new MatchDetailsViewFragment[1];
        // Polls until the fragment exists and its dialog is created, because the views below are
        // looked up on that dialog.
        assertTrue(AppRun.pumpUntil(() -> (matchSheet[0] = TeamDetailTest.find(dashboard.getSupportFragmentManager().getFragments(),
                MatchDetailsViewFragment.class)) != null && matchSheet[0].getDialog() != null));
        RecyclerView teamAList = matchSheet[0].getDialog().findViewById(R.id.recyclerViewTeamA);
        // Waits for both team A players to arrive from the server before any row is clicked.
        assertTrue(AppRun.pumpUntil(() -> teamAList.getAdapter().getItemCount() == 2));
        row(teamAList, 1).findViewById(R.id.player_remove).performClick();
        // Idling the main looper runs the pending fragment transactions, so the replace sheet
        // exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        OnboardingFragment sheet = TeamDetailTest.find(matchSheet[0].getChildFragmentManager().getFragments(), OnboardingFragment.class);
        // The replace fragment is nested: it is the first child of the OnboardingFragment, which
        // is itself a child of the match sheet.
        ReplacePlayerFragment replace = (ReplacePlayerFragment) sheet.getChildFragmentManager().getFragments().get(0);

        // the candidates are the players not in the match; the user looks one up by name
        replace.searchPlayer.setText("9500000169");
        // The search is by the coming player's number; exactly one candidate must match before one
        // is picked.
        assertTrue(AppRun.pumpUntil(() -> replace.players.size() == 1));
        RecyclerView list = replace.recyclerView;
        // A fixed 480 by 800 measure and layout makes the list bind row 0, since
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        replace.btnInvitePlayers.performClick();
        JSONObject sideA = null;
        // Team A's row in match_teams is found through the match's MATCH_TEAM_A_ID.
        for (JSONObject side : server.table("match_teams")) if (side.getInt("MATCH_TEAM_ID") == match.getInt("MATCH_TEAM_A_ID")) sideA = side;
        // players is fetched once, so the poll below sees only changes made to this same array.
        JSONArray players = sideA.getJSONArray("PLAYERS");
        // JSONArray.toString has no spaces, so with me as 10 and coming as 12 the expected text is
        // "[10,12]": the coming player takes the leaving one's place.
        assertTrue(AppRun.pumpUntil(() -> players.toString().equals("[" + me.optInt("USER_ID") + "," + coming + "]")));
    }

    /**
     * Scrolls to the position, then measures and lays out at 480 by 800 so that row is bound; a
     * row that is still unbound would make the lookup return null and throw.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The organiser's tournament (PIN set) with the captain's team joined, holding the captain and the others; returns {tournament id, team id}. */
    private static int[] joinedTeam(JSONObject organiser, JSONObject captain, String tag, int... others) throws Exception {
        // The organiser's PIN is set before the tournament is created.
        AppRun.post("Tournament", "create-password", new JSONObject().put("DEVICE_KEY", organiser.getString("DEVICE_KEY")).put("PIN", "6868"));
        // The tag goes into the tournament and team names so that each test's names differ.
        int tournamentId = AppRun.post("Tournament", "create-tournament", new JSONObject().put("DEVICE_KEY", organiser.getString("DEVICE_KEY"))
                .put("NAME", "Reef Cup " + tag).put("NO_OF_TEAMS", 4).put("PLAYERS_PER_TEAM", 6).put("NO_OF_OVERS", 6).put("NO_OF_GROUPS", 2)
                .put("START_DATE", "2030-04-10").put("END_DATE", "2030-04-20")).getJSONObject("XSCData").getInt("TOURNAMENT_ID");
        int teamId = AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", captain.getString("DEVICE_KEY")).put("TEAM_NAME", "Reef Rays " + tag)
                .put("ADDRESS", "Bay")).getJSONObject("XSCData").getInt("TEAM_ID");
        // The captain comes first, then the others in argument order; with no others, as in the
        // third test, the captain joins alone.
        JSONArray players = new JSONArray().put(new JSONObject().put("PLAYER_ID", captain.getInt("USER_ID")));
        for (int other : others) players.put(new JSONObject().put("PLAYER_ID", other));
        AppRun.post("Tournament", "add-tournament-team-players", new JSONObject().put("DEVICE_KEY", captain.getString("DEVICE_KEY"))
                .put("TOURNAMENT_ID", tournamentId).put("TEAM_ID", teamId).put("TEAM_NAME", "").put("PLAYERS", players));
        return new int[] {tournamentId, teamId};
    }

    /**
     * Collects PLAYER_ID from the rows that match both ids, in table order, and returns an empty
     * list if none match.
     */
    static List<Integer> tournamentPlayers(int tournamentId, int teamId) {
        List<Integer> ids = new ArrayList<>();
        try {
            for (JSONObject row : AppRun.server().table("tournament_team_players")) {
                if (row.getInt("TOURNAMENT_ID") == tournamentId && row.getInt("TEAM_ID") == teamId) ids.add(row.getInt("PLAYER_ID"));
            }
        } catch (Exception e) {
            // Checked JSON exceptions are rethrown unchecked so the helper can be called inside
            // pumpUntil lambdas.
            throw new RuntimeException(e);
        }
        return ids;
    }

    @Test
    public void theOrganiserReplacesAPlayerOfAJoinedTeam() throws Exception {
        JSONObject organiser = AppRun.signIn("9500006801");
        int leaving = AppRun.signIn("9500006803").getInt("USER_ID");
        int coming = AppRun.signIn("9500006804").getInt("USER_ID");
        JSONObject captain = AppRun.signIn("9500006802");
        int[] joined = joinedTeam(organiser, captain, "68", leaving);
        int tournamentId = joined[0], teamId = joined[1];

        // the organiser opens the tournament's home tab and the joined team's sheet from it
        TeamDetailFrag detail = TeamDetailTest.open("9500006801", tournamentId);
        FragmentActivity page = detail.getActivity();
        RecyclerView players = (RecyclerView) detail.getDialog().findViewById(R.id.team_list);
        // Two rows are expected: the captain and the leaving player.
        assertTrue(AppRun.pumpUntil(() -> players.getAdapter().getItemCount() == 2));

        // replace on the second player's row, then the new player looked up by name and picked
        row(players, 1).findViewById(R.id.replace).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike in the match flow, the replace fragment is found directly in the activity's
        // fragment manager.
        ReplacePlayerFragment replace = TeamDetailTest.find(page.getSupportFragmentManager().getFragments(), ReplacePlayerFragment.class);
        // Candidates here are matched by display name rather than by number.
        replace.searchPlayer.setText("Player 9500006804");
        assertTrue(AppRun.pumpUntil(() -> replace.players.size() == 1));
        row(replace.recyclerView, 0).performClick();
        replace.btnInvitePlayers.performClick();

        // Waits both for the server to hold the new id and for the sheet to refresh back to two
        // rows.
        assertTrue(AppRun.pumpUntil(() -> tournamentPlayers(tournamentId, teamId).contains(coming) && players.getAdapter().getItemCount() == 2));
        // List.toString separates items with ", ", so captain 7 and coming 9 give "[7, 9]"; the
        // leaving player must be gone.
        assertEquals("[" + captain.getInt("USER_ID") + ", " + coming + "]", tournamentPlayers(tournamentId, teamId).toString());
    }

    @Test
    public void inviteWithNoPlayerPickedAsksForOne() throws Exception {
        JSONObject organiser = AppRun.signIn("9500006811");
        JSONObject captain = AppRun.signIn("9500006812");
        int[] joined = joinedTeam(organiser, captain, "6811");
        int tournamentId = joined[0], teamId = joined[1];
        TeamDetailFrag detail = TeamDetailTest.open("9500006811", tournamentId);
        RecyclerView players = (RecyclerView) detail.getDialog().findViewById(R.id.team_list);
        // The team holds only the captain, so it has one row.
        assertTrue(AppRun.pumpUntil(() -> players.getAdapter().getItemCount() == 1));

        // replace on the captain's row; the candidates load, and invite is pressed with none picked
        row(players, 0).findViewById(R.id.replace).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReplacePlayerFragment replace = TeamDetailTest.find(detail.getActivity().getSupportFragmentManager().getFragments(), ReplacePlayerFragment.class);
        // Candidates must be loaded, so invite is pressed against a filled list that has nothing
        // picked.
        assertTrue(AppRun.pumpUntil(() -> replace.players.size() > 0));
        replace.btnInvitePlayers.performClick();
        // There is no state to poll for when nothing should happen, so the test pumps for a fixed
        // second to give any request time to be sent.
        long settled = System.currentTimeMillis() + 1000;
        AppRun.pumpUntil(() -> System.currentTimeMillis() > settled);

        assertEquals("Select any one player", ShadowToast.getTextOfLatestToast());
        // The call log is the failure message, so a stray replace request is visible.
        assertFalse(AppRun.server().calls.toString(), AppRun.server().calls.contains("Tournament/replace-tournament-team-player"));
        // The team stays exactly as joined.
        assertEquals("[" + captain.getInt("USER_ID") + "]", tournamentPlayers(tournamentId, teamId).toString());
    }
}
