/*
 * Tests the dialog wizard that enters a team into a tournament through its pin, team, players,
 * confirm and payment steps. The helpers build each scene with backend posts. tournament creates
 * one as a signed-in organiser, and teamWithMate makes a two-player team. join posts the
 * verification and hands its answer to the dashboard's onTournamentVerified, which shows the
 * wizard, and playersStep chains these up to the players step. The tests drive each step with taps
 * and typing, then check toasts and the server's tournament_teams and tournament_team_players
 * tables. The free test instead reaches the wizard from the list page, reading the list's private
 * fields by reflection.
 */
package com.brinerio.gsem.tournamentJoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.support.v7.widget.RecyclerView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.onboarding.Screens;
import com.brinerio.gsem.tournament.TournamentListFragment;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Join a tournament with my team. The tournament list's "join" verifies the tournament
 * (Tournament/tournament-verification) and hands the answer to the dashboard, which opens the wizard:
 * team → players → confirm → Tournament/add-tournament-team-players → the free entry is recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinTournamentTest {

    /**
     * Signs the organiser in and creates a tournament with the given team and player counts,
     * returning the id read from the response's XSCData. The organiser's mobile is appended to the
     * name, so each test's tournament gets its own name.
     */
    static int tournament(String organiser, int teams, int players) throws Exception {
        JSONObject admin = AppRun.signIn(organiser);
        return AppRun.post("Tournament", "create-tournament", new JSONObject().put("DEVICE_KEY", admin.getString("DEVICE_KEY"))
                .put("NAME", "Monsoon Cup " + organiser).put("NO_OF_TEAMS", teams).put("PLAYERS_PER_TEAM", players).put("NO_OF_OVERS", 6)
                .put("START_DATE", "2030-01-10").put("END_DATE", "2030-01-20")).getJSONObject("XSCData").getInt("TOURNAMENT_ID");
    }

    /**
     * Creates the team as its owner, then adds one guest player with the mate's mobile. The
     * players steps below wait for this team to show two rows.
     */
    static int teamWithMate(JSONObject owner, String name, String mateMobile) throws Exception {
        int teamId = AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", owner.getString("DEVICE_KEY")).put("TEAM_NAME", name)
                .put("ADDRESS", "Bay").put("LATITUDE", 9.9).put("LONGITUDE", 76.2)).getJSONObject("XSCData").getInt("TEAM_ID");
        AppRun.post("Team", "add-guest-player-from-client-app", new JSONObject().put("DEVICE_KEY", owner.getString("DEVICE_KEY"))
                .put("FULL_NAME", "Mate of " + name).put("MOBILE_NUMBER", mateMobile).put("TEAM_ID", "" + teamId));
        return teamId;
    }

    /** The list's join, as TournamentListJoinCallback hands the verification to the dashboard. */
    static void join(TabbedDashboardActivity dashboard, JSONObject me, int tournamentId, int playersPerTeam, String fee) throws Exception {
        // Posts the same verification the list's join sends. Its XSCData supplies IS_PIN_EXIST as
        // the pin flag, and the whole answer goes on together with the player count and the fee
        // string the wizard later shows.
        JSONObject verified = AppRun.post("Tournament", "tournament-verification",
                new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")).put("TOURNAMENT_ID", tournamentId)).getJSONObject("XSCData");
        dashboard.onTournamentVerified(tournamentId, verified.getInt("IS_PIN_EXIST"), verified, playersPerTeam, fee);
    }

    /** A field of the tournament list page (its list, its rows, its location callback). */
    private static Object field(TournamentListFragment list, String name) {
        // A missing field or denied access becomes an unchecked IllegalStateException, so callers
        // need not handle reflection's checked exceptions.
        try {
            java.lang.reflect.Field field = TournamentListFragment.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(list);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int row(TournamentListFragment list, int position) {
        // Maps an adapter position to the tournament id at that index of the fragment's
        // tournaments list, so a row can be found by id even when other tournaments shift
        // positions.
        return ((java.util.List<com.brinerio.gsem.model.Tournament>) field(list, "tournaments")).get(position).getTournamentId();
    }

    @Test
    public void freeTournamentIsJoinedWithTheChosenPlayers() throws Exception {
        int tournamentId = tournament("9100000640", 4, 6);
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000641");
        JSONObject me = AppRun.server().userByMobile("9100000641");
        int teamId = teamWithMate(me, "Wizard Wolves", "9100099641");
        // the feed's tournaments button (Secondary page 156): the list's join opens the wizard on that page
        assertTrue(AppRun.pumpUntil(() -> dashboard.findViewById(R.id.tournament) != null));
        dashboard.findViewById(R.id.tournament).performClick();
        android.app.Activity page = AppRun.next();
        TournamentListFragment tournaments = Screens.shown(Screens.manager(page), "tournament list", TournamentListFragment.class);
        ((LocationCallback) field(tournaments, "locationCallback")).onLocationResult(LocationResult.create(java.util.Collections.singletonList(new Location("fused"))));
        RecyclerView listed = (RecyclerView) field(tournaments, "recyclerTournaments");
        // A one-element array lets the lambda record a position. It keeps the last matching index,
        // and -1 means not found yet.
        int[] mine = {-1};
        assertTrue(AppRun.pumpUntil(() -> {
            for (int i = 0; i < listed.getAdapter().getItemCount(); i++) if (row(tournaments, i) == tournamentId) mine[0] = i;
            return mine[0] >= 0;
        }));
        // Taps the join button in the row that holds this test's tournament.
        Screens.tapRow(listed, mine[0], R.id.btnJoinTournament);
        TournamentJoinParentFragment wizard = Screens.shown(Screens.manager(page), "popup dialog", TournamentJoinParentFragment.class);

        TournamentSelectTeamFragment team = Screens.step(wizard, TournamentSelectTeamFragment.class);
        // Next with no team chosen must be refused with a toast before any team is picked.
        Screens.tap(team, R.id.txtTmNext);
        assertEquals("Please Select team", Screens.toast());
        // Tapping the profile area of the first row chooses that team; this user made only the one
        // team above.
        Screens.tapRow(team.getView().findViewById(R.id.recyclerView), 0, R.id.teamprofile);
        Screens.tap(team, R.id.txtTmNext);

        TournamentSelectPlayersFragment players = Screens.step(wizard, TournamentSelectPlayersFragment.class);
        RecyclerView list = players.getView().findViewById(R.id.choosePlayerRecycler);
        // Both members of the two-player team must be listed before both are chosen.
        assertTrue(AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 2));
        Screens.tapRow(list, 0, R.id.trnmt_player);
        Screens.tapRow(list, 1, R.id.trnmt_player);
        Screens.tap(players, R.id.nextBtn);

        TournamentConfirmProceedFragment confirm = Screens.step(wizard, TournamentConfirmProceedFragment.class);
        // Confirming with the team name still empty is refused first.
        Screens.tap(confirm, R.id.txtTmConfirmNxt);
        assertEquals("Please enter the team name", Screens.toast());
        // the name of my team, as its suggestion fills it
        Screens.type(confirm, R.id.team_autocompletetext, "Wizard Wolves");
        Screens.tap(confirm, R.id.txtTmConfirmNxt);

        // The wizard removing itself marks the submission as finished, so the server tables are
        // read only after that.
        AppRun.pumpUntil(() -> !wizard.isAdded());
        assertFalse("the wizard stays open", wizard.isAdded());
        JSONObject entry = null;
        // Keeps the last entry found for this tournament; a single entry is expected.
        for (JSONObject row : AppRun.server().table("tournament_teams")) if (row.getInt("TOURNAMENT_ID") == tournamentId) entry = row;
        assertNotNull(entry);
        assertEquals(teamId, entry.getInt("TEAM_ID"));
        // This is the free entry's recorded payment status; the paid test expects 0 instead while
        // payment is pending.
        assertEquals("16", entry.getString("PAYMENT_STATUS"));
        int joinedPlayers = 0;
        for (JSONObject row : AppRun.server().table("tournament_team_players")) if (row.getInt("TOURNAMENT_ID") == tournamentId) joinedPlayers++;
        // Counts the player rows for this tournament, which must equal the two players chosen.
        assertEquals(2, joinedPlayers);
    }

    @Test
    public void paidTournamentAsksForThePinThenStopsAtThePaymentStep() throws Exception {
        int tournamentId = tournament("9100000642", 4, 6);
        JSONObject admin = AppRun.server().userByMobile("9100000642");
        // An entrance fee of 500 makes the tournament paid, so the wizard goes through the pin and
        // payment steps.
        AppRun.post("Tournament", "update-awards", new JSONObject().put("DEVICE_KEY", admin.getString("DEVICE_KEY"))
                .put("TOURNAMENT_ID", tournamentId).put("ENTRANCE_FEE", "500"));
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000643");
        JSONObject me = AppRun.server().userByMobile("9100000643");
        int teamId = teamWithMate(me, "Paying Pumas", "9100099643");
        // The same fee string goes to the dashboard, and the payment step is expected to show it.
        join(dashboard, me, tournamentId, 6, "500");
        TournamentJoinParentFragment wizard = Screens.shown(Screens.manager(dashboard), "popup dialog", TournamentJoinParentFragment.class);

        // This user has no pin yet, so the pin step asks for a new pin and its confirmation.
        TournamentPasswordFragment pin = Screens.step(wizard, TournamentPasswordFragment.class);
        Screens.type(pin, R.id.edtTmPassword, "4321");
        Screens.type(pin, R.id.edtTmConfirmPwd, "4321");
        // The checks run in this order: the terms must be agreed first, then a mismatched
        // confirmation is refused, and only matching pins with the terms agreed move on.
        Screens.tap(pin, R.id.txtTmPwdNext);
        assertEquals("Please agree the terms and condition", Screens.toast());
        Screens.tap(pin, R.id.agreestatement);
        Screens.type(pin, R.id.edtTmConfirmPwd, "432");
        Screens.tap(pin, R.id.txtTmPwdNext);
        assertEquals("confirm password is not same", Screens.toast());
        Screens.type(pin, R.id.edtTmConfirmPwd, "4321");
        Screens.tap(pin, R.id.txtTmPwdNext);

        TournamentSelectTeamFragment team = Screens.step(wizard, TournamentSelectTeamFragment.class);
        // The test expects the user object fetched earlier from the server to carry the new pin
        // once the pin step is passed.
        assertEquals("4321", me.getString("PIN"));
        Screens.tapRow(team.getView().findViewById(R.id.recyclerView), 0, R.id.teamprofile);
        Screens.tap(team, R.id.txtTmNext);
        TournamentSelectPlayersFragment players = Screens.step(wizard, TournamentSelectPlayersFragment.class);
        RecyclerView list = players.getView().findViewById(R.id.choosePlayerRecycler);
        assertTrue(AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 2));
        // Only the second row is chosen; one player is enough to move past this step.
        Screens.tapRow(list, 1, R.id.trnmt_player);
        Screens.tap(players, R.id.nextBtn);
        TournamentConfirmProceedFragment confirm = Screens.step(wizard, TournamentConfirmProceedFragment.class);
        Screens.type(confirm, R.id.team_autocompletetext, "Paying Pumas");
        Screens.tap(confirm, R.id.txtTmConfirmNxt);

        // Confirming a paid entry leads to the payment step. The entry row already exists by then,
        // with payment status 0.
        TournamentPaymentFragment pay = Screens.step(wizard, TournamentPaymentFragment.class);
        assertEquals("500", ((android.widget.TextView) pay.getView().findViewById(R.id.txtTmPayment)).getText().toString());
        JSONObject entry = null;
        for (JSONObject row : AppRun.server().table("tournament_teams")) if (row.getInt("TOURNAMENT_ID") == tournamentId) entry = row;
        assertEquals(teamId, entry.getInt("TEAM_ID"));
        assertEquals("the entry waits for its payment", "0", entry.getString("PAYMENT_STATUS"));
        // no payment gateway here: paying hands over to it and closes the wizard
        Screens.tap(pay, R.id.framePaynment);
        AppRun.pumpUntil(() -> !wizard.isAdded());
        assertFalse(wizard.isAdded());
    }

    @Test
    public void aTournamentThatFillsUpMeanwhileIsRefused() throws Exception {
        // With a capacity of one, a single entry by another team fills the tournament.
        int tournamentId = tournament("9100000644", 1, 6);
        JSONObject rival = AppRun.signIn("9100000646");
        teamWithMate(rival, "Early Eagles", "9100099646");
        // The latecomer reaches the players step while the one place is still free.
        TournamentSelectPlayersFragment players = playersStep(tournamentId, "9100000645", "Late Larks", "9100099645");
        TournamentJoinParentFragment wizard = (TournamentJoinParentFragment) players.getParentFragment();
        Screens.tapRow(players.getView().findViewById(R.id.choosePlayerRecycler), 0, R.id.trnmt_player);
        Screens.tap(players, R.id.nextBtn);
        TournamentConfirmProceedFragment confirm = Screens.step(wizard, TournamentConfirmProceedFragment.class);
        // meanwhile another team takes the only place
        JSONObject entered = AppRun.post("Tournament", "add-tournament-team-players", new JSONObject().put("DEVICE_KEY", rival.getString("DEVICE_KEY"))
                .put("TOURNAMENT_ID", tournamentId).put("TEAM_ID", 0).put("TEAM_NAME", "Early Eagles")
                .put("PLAYERS", new org.json.JSONArray().put(new JSONObject().put("PLAYER_ID", rival.getInt("USER_ID")))));
        // The rival's direct post must succeed with XSCStatus 0, taking the only place before the
        // latecomer confirms.
        assertEquals(0, entered.getInt("XSCStatus"));

        Screens.type(confirm, R.id.team_autocompletetext, "Late Larks");
        Screens.tap(confirm, R.id.txtTmConfirmNxt);
        // The refusal toast comes after the server answers, so the test waits for it. The wizard
        // stays open, and the table keeps just the rival's entry.
        assertTrue(AppRun.pumpUntil(() -> "This tournament already fixed".equals(Screens.toast())));
        assertTrue(wizard.isAdded());
        int entries = 0;
        for (JSONObject row : AppRun.server().table("tournament_teams")) if (row.getInt("TOURNAMENT_ID") == tournamentId) entries++;
        assertEquals(1, entries);
    }

    /** The players step of the tournament with my two-player team, reached as the list's join does. */
    private static TournamentSelectPlayersFragment playersStep(int tournamentId, String mobile, String teamName, String mate) throws Exception {
        // Builds the two-player team and joins with a fee of 0.00. The wizard then opens on the
        // team step with no pin step before it.
        TabbedDashboardActivity dashboard = Screens.dashboard(mobile);
        JSONObject me = AppRun.server().userByMobile(mobile);
        teamWithMate(me, teamName, mate);
        join(dashboard, me, tournamentId, 6, "0.00");
        TournamentJoinParentFragment wizard = Screens.shown(Screens.manager(dashboard), "popup dialog", TournamentJoinParentFragment.class);
        TournamentSelectTeamFragment team = Screens.step(wizard, TournamentSelectTeamFragment.class);
        Screens.tapRow(team.getView().findViewById(R.id.recyclerView), 0, R.id.teamprofile);
        Screens.tap(team, R.id.txtTmNext);
        TournamentSelectPlayersFragment players = Screens.step(wizard, TournamentSelectPlayersFragment.class);
        RecyclerView list = players.getView().findViewById(R.id.choosePlayerRecycler);
        assertTrue(AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 2));
        return players;
    }

    private static String label(android.support.v4.app.Fragment players) {
        // Reads the selection counter's text, such as 5 Remaining after one pick when six players
        // per team are allowed.
        return ((android.widget.TextView) Screens.view(players, R.id.txt_selected)).getText().toString();
    }

    @Test
    public void playersCanBeChosenAgainAfterClearAll() throws Exception {
        TournamentSelectPlayersFragment players = playersStep(tournament("9100000649", 4, 6), "9100000650", "Clearing Cranes", "9100099650");
        RecyclerView list = players.getView().findViewById(R.id.choosePlayerRecycler);
        Screens.tapRow(list, 0, R.id.trnmt_player);
        // Six players per team with one chosen leaves 5 remaining.
        assertEquals("5 Remaining", label(players));
        Screens.tap(players, R.id.txt_clear_all);
        // Clear all resets the counter, which then reads 0 Selected.
        assertEquals("0 Selected", label(players));
        Screens.tapRow(list, 1, R.id.trnmt_player);
        assertEquals("5 Remaining", label(players));
        // After the clear, a fresh pick marks the second player, and the counter is back to 5
        // remaining.
        assertTrue(players.selectedPlayers.get(1).isSelected());
    }

    @Test
    public void backFromConfirmKeepsTheChosenPlayers() throws Exception {
        TournamentSelectPlayersFragment players = playersStep(tournament("9100000651", 4, 6), "9100000652", "Returning Rooks", "9100099652");
        TournamentJoinParentFragment wizard = (TournamentJoinParentFragment) players.getParentFragment();
        Screens.tapRow((RecyclerView) players.getView().findViewById(R.id.choosePlayerRecycler), 1, R.id.trnmt_player);
        Screens.tap(players, R.id.nextBtn);
        TournamentConfirmProceedFragment confirm = Screens.step(wizard, TournamentConfirmProceedFragment.class);
        // The back button on the confirm step returns to the players step, where the earlier pick
        // is expected to be kept.
        Screens.tap(confirm, R.id.imgTmBack);

        TournamentSelectPlayersFragment again = Screens.step(wizard, TournamentSelectPlayersFragment.class);
        RecyclerView list = again.getView().findViewById(R.id.choosePlayerRecycler);
        // the step is laid out (its role spinner reports its first position) and any request it sends is answered
        long settled = System.currentTimeMillis() + 2000;
        AppRun.pumpUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("5 Remaining", label(again));
        // Only the second row was picked earlier, so the first row must stay unchosen.
        assertFalse(again.selectedPlayers.get(0).isSelected());
        assertTrue("the chosen player is no longer chosen", again.selectedPlayers.get(1).isSelected());
    }

    @Test
    public void nextAnswersAFingerOnceThePlayersAreIn() throws Exception {
        TournamentSelectPlayersFragment players = playersStep(tournament("9100000653", 4, 6), "9100000654", "Tapping Terns", "9100099654");
        TournamentJoinParentFragment wizard = (TournamentJoinParentFragment) players.getParentFragment();
        Screens.tapRow((RecyclerView) players.getView().findViewById(R.id.choosePlayerRecycler), 0, R.id.trnmt_player);
        // a finger on Next: a disabled button takes no tap
        Screens.touch(Screens.view(players, R.id.nextBtn));
        // Reaching the confirm step shows the touch was handled as a tap on Next.
        Screens.step(wizard, TournamentConfirmProceedFragment.class);
    }

    @Test
    public void anOrganiserPinIsCheckedAndCanBeSentAgain() throws Exception {
        int tournamentId = tournament("9100000647", 4, 6);
        JSONObject admin = AppRun.server().userByMobile("9100000647");
        AppRun.post("Tournament", "update-awards", new JSONObject().put("DEVICE_KEY", admin.getString("DEVICE_KEY"))
                .put("TOURNAMENT_ID", tournamentId).put("ENTRANCE_FEE", "250"));
        JSONObject me = AppRun.signIn("9100000648");
        // This user sets a pin before joining, so verification reports an existing pin and the pin
        // step shows its existing-user layout.
        AppRun.post("Tournament", "create-password", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")).put("PIN", "2468"));
        teamWithMate(me, "Pin Pelicans", "9100099648");
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000648");
        join(dashboard, me, tournamentId, 6, "250");
        TournamentJoinParentFragment wizard = Screens.shown(Screens.manager(dashboard), "popup dialog", TournamentJoinParentFragment.class);
        TournamentPasswordFragment pin = Screens.step(wizard, TournamentPasswordFragment.class);
        assertEquals(android.view.View.VISIBLE, pin.getView().findViewById(R.id.existUserLayout).getVisibility());

        // Forgot pin sends the stored pin by SMS. The newest row of the sms table must be
        // addressed to this user and contain the pin.
        Screens.tap(pin, R.id.forgotPassword);
        assertTrue(AppRun.pumpUntil(() -> "Pin sent your mobile number".equals(Screens.toast())));
        JSONObject sms = AppRun.server().table("sms").get(AppRun.server().table("sms").size() - 1);
        assertEquals("9100000648", sms.getString("MOBILE_NUMBER"));
        assertTrue(sms.getString("MESSAGE").contains("2468"));

        Screens.tap(pin, R.id.agreestatement);
        // A pin shorter than four digits is refused with a toast. The full pin then moves the
        // wizard on to the team step.
        Screens.type(pin, R.id.oldpassword, "24");
        Screens.tap(pin, R.id.txtTmPwdNext);
        assertEquals("password must be four pin number", Screens.toast());
        Screens.type(pin, R.id.oldpassword, "2468");
        Screens.tap(pin, R.id.txtTmPwdNext);
        Screens.step(wizard, TournamentSelectTeamFragment.class);
    }
}
