/*
 * Drives the organiser's tournament hub in a Robolectric run to check the board-member choosers.
 * Each test signs users in through AppRun, creates a tournament through TRun, opens the hub's home
 * tab and taps the invite row of one list. That tap shows a chooser fragment under the tag "hai".
 * The first test follows a pick through to the server's tournament_board_members table and back
 * into the list. The other tests type a name, clear the search field and check which results the
 * chooser keeps; the chooser helper builds their shared setup, and position looks a name up in a
 * chooser's loaded players.
 */
package com.brinerio.gsem.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.manageTournament.TournamentHomeFrag;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The organiser picks an umpire from the hub's home tab; the umpire is kept and listed. */
@RunWith(RobolectricTestRunner.class)
public class BoardMembersTest {

    @Test
    public void organiserChoosesAnUmpire() throws Exception {
        // Two separate mobiles give two users: the umpire the search must find, and the organiser
        // who owns the tournament.
        JSONObject umpire = AppRun.signIn("9310000041");
        umpire.put("FULL_NAME", "Umpire Unni");
        JSONObject me = TRun.organiser("9310000042");
        int id = TRun.tournament(me, "Canal Cup", 4, 11.6, 92.7);
        TabbedDashboardActivity dashboard = TRun.dashboard();
        TournamentManageFrag hub = AdministerTournamentTest.hub(dashboard, id);
        TournamentHomeFrag home = TRun.find(hub.getChildFragmentManager(), TournamentHomeFrag.class);
        RecyclerView umpires = home.getView().findViewById(R.id.umpires_list);

        // the admin's invite row opens the umpire chooser
        TRun.tapRow(umpires, 0, R.id.teams_invitie);
        // Tapping next with nothing selected must only toast, which leaves the chooser open for
        // the search below.
        TournamentChooseUmpiresFragment chooser = TRun.shown(TRun.manager(dashboard), "hai", TournamentChooseUmpiresFragment.class);
        TRun.tap(chooser, R.id.nextBtn);
        assertEquals("Please select players", TRun.toast());
        TRun.type(chooser, R.id.cPlayerEdTxt, "Umpire Unni");
        // The wait needs both parts, exactly one match and that match at index 0, so the row
        // tapped next is the right user.
        AppRun.pumpUntil(() -> chooser.players.size() == 1 && position(chooser, "Umpire Unni") == 0);
        TRun.tapRow(chooser.getView().findViewById(R.id.choosePlayerRecycler), position(chooser, "Umpire Unni"), R.id.trnmt_player);
        TRun.tap(chooser, R.id.nextBtn);

        // Two rows means the invite row at position 0 plus the new umpire, so this wait ends only
        // once the list has reloaded after the choice.
        AppRun.pumpUntil(() -> umpires.getAdapter().getItemCount() == 2);
        JSONObject member = null;
        // The scan keeps the last row for this tournament, so if there are several members only
        // the newest is checked.
        for (JSONObject row : AppRun.server().table("tournament_board_members")) {
            if (row.getInt("TOURNAMENT_ID") == id) member = row;
        }
        assertNotNull("no board member kept", member);
        assertEquals(umpire.getInt("USER_ID"), member.getInt("USER_ID"));
        assertEquals("UMPIRE", member.getString("TYPE"));
        assertEquals(2, umpires.getAdapter().getItemCount());
        // bound builds and binds a fresh holder for position 1, so the name can be read even if
        // that row is not laid out.
        View row = TRun.bound(umpires, 1);
        assertEquals("Umpire Unni", ((TextView) row.findViewById(R.id.team_name)).getText().toString());
    }

    @Test
    public void clearingTheSearchDropsTheSearchStillPending() throws Exception {
        TournamentChooseUmpiresFragment chooser = chooser("Umpire", "931000009", R.id.umpires_list, TournamentChooseUmpiresFragment.class);
        // Wren is one of the two users chooser signs in; seeing Wren listed shows the first
        // listing has arrived before the field is cleared.
        assertTrue(AppRun.pumpUntil(() -> position(chooser, "Umpire Wren") >= 0));
        AppRun.clearWhileTheEmptySearchWaits("Tournament/get-umpire", "PLAYER_NAME", chooser.getView().findViewById(R.id.cPlayerEdTxt), "Umpire Vinu", () -> position(chooser, "Umpire Wren") >= 0);
    }

    /**
     * Linear scan of the chooser's players by full name: returns the first matching index, or -1
     * when none matches, which callers treat as not listed yet.
     */
    static int position(TournamentChooseUmpiresFragment chooser, String name) {
        for (int i = 0; i < chooser.players.size(); i++) if (name.equals(chooser.players.get(i).getFullName())) return i;
        return -1;
    }

    @Test
    public void clearingTheScorerSearchDropsTheSearchStillPending() throws Exception {
        // Each clearing test passes the search endpoint and the expected condition for its own
        // chooser; the scorer chooser is opened from the home tab's coach_list.
        TournamentChooseScorerFragment chooser = chooser("Scorer", "931000006", R.id.coach_list, TournamentChooseScorerFragment.class);
        assertTrue(AppRun.pumpUntil(() -> chooser.players.stream().anyMatch(p -> "Scorer Wren".equals(p.getFullName()))));
        AppRun.clearWhileTheEmptySearchWaits("Tournament/get-scorer", "PLAYER_NAME", chooser.getView().findViewById(R.id.cPlayerEdTxt), "Scorer Vinu",
                () -> chooser.players.stream().anyMatch(p -> "Scorer Wren".equals(p.getFullName())));
    }

    @Test
    public void clearingTheCommentatorSearchDropsTheSearchStillPending() throws Exception {
        TournamentChooseCommentatoresFragment chooser = chooser("Commentator", "931000007", R.id.commentators_list, TournamentChooseCommentatoresFragment.class);
        assertTrue(AppRun.pumpUntil(() -> chooser.players.stream().anyMatch(p -> "Commentator Wren".equals(p.getFullName()))));
        AppRun.clearWhileTheEmptySearchWaits("Tournament/get-umpire", "PLAYER_NAME", chooser.getView().findViewById(R.id.cPlayerEdTxt), "Commentator Vinu",
                () -> chooser.players.stream().anyMatch(p -> "Commentator Wren".equals(p.getFullName())));
    }

    @Test
    public void clearingTheBoardMemberSearchDropsTheSearchStillPending() throws Exception {
        TournamentChooseBoardMemberFragment chooser = chooser("Member", "931000008", R.id.board_member_list, TournamentChooseBoardMemberFragment.class);
        assertTrue(AppRun.pumpUntil(() -> chooser.players.stream().anyMatch(p -> "Member Wren".equals(p.getFullName()))));
        // this chooser empties its list when a search starts: it stays empty until the empty search's answer
        AppRun.clearWhileTheEmptySearchWaits("Match/get-other-players-tournament", "PLAYER_NAME", chooser.getView().findViewById(R.id.cPlayerEdTxt), "Member Vinu", chooser.players::isEmpty);
    }

    /** Two users, "role Vinu" and "role Wren", and the chooser the invite row of that list of the organiser's hub opens. */
    static <T extends android.support.v4.app.Fragment> T chooser(String role, String mobiles, int list, Class<T> type) throws Exception {
        // The mobiles prefix plus 1, 2 and 3 gives three distinct numbers per role; for example
        // 931000009 gives 9310000091, 9310000092 and 9310000093, so the four clearing tests never
        // share a user.
        AppRun.signIn(mobiles + "1").put("FULL_NAME", role + " Vinu");
        AppRun.signIn(mobiles + "2").put("FULL_NAME", role + " Wren");
        int id = TRun.tournament(TRun.organiser(mobiles + "3"), role + " Cup", 4, 11.8, 92.9);
        TabbedDashboardActivity dashboard = TRun.dashboard();
        TournamentHomeFrag home = TRun.find(AdministerTournamentTest.hub(dashboard, id).getChildFragmentManager(), TournamentHomeFrag.class);
        // Row 0 of each board list is the invite row, and its teams_invitie view opens the
        // chooser.
        TRun.tapRow(home.getView().findViewById(list), 0, R.id.teams_invitie);
        // Every chooser type is looked up under the same tag in the dashboard's support fragment
        // manager; the class check inside shown tells them apart.
        return TRun.shown(TRun.manager(dashboard), "hai", type);
    }
}
