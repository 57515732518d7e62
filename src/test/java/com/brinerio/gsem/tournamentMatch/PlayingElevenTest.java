/*
 * Robolectric test of picking a playing side after the toss. A cup is made whose teams hold three
 * players each, the toss is posted, and the innings page is launched. On that page each team's
 * ChooseMatchPlayersFragment refuses to go on until two players are picked. The server's
 * match_teams row then lists the one left out as substitute. The innings page's pickers, driven
 * through pick, must offer only the two playing players before the continue button starts
 * ScoreActivity. snapshot copies a server table so the lambdas can scan it.
 */
package com.brinerio.gsem.tournamentMatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.tournamentToss.ChooseMatchPlayersFragment;
import com.brinerio.gsem.tournamentToss.ChoosePlayersFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** After the toss, a team with more players than may play picks its playing side; the one left out is its substitute. */
@RunWith(RobolectricTestRunner.class)
public class PlayingElevenTest {

    @Test
    public void theTeamPicksItsPlayingSideAndTheRestAreSubstitutes() throws Exception {
        // Two teammates sign in first, and their user ids fill a three-player roster with the
        // organiser's.
        JSONObject one = AppRun.signIn("9720000107"), two = AppRun.signIn("9720000108");
        JSONObject me = Tm2Run.organiser("9720000106");
        JSONArray three = new JSONArray().put(me.getInt("USER_ID")).put(one.getInt("USER_ID")).put(two.getInt("USER_ID"));
        // The one three-player list is passed when the cup is made, and each team's chooser below
        // lists three rows.
        JSONObject cup = Tm2Run.knockOut(me, "Tm2 Pond Cup", 2, three, "Tm2 Frogs", "Tm2 Newts");
        int matchId = Tm2Run.schedule(me, cup, cup.getJSONArray("TEAMS").getInt(0), cup.getJSONArray("TEAMS").getInt(1));
        JSONObject match = Tm2Run.match(matchId);
        // The Frogs and the Newts are identified by the stored match's team-A and team-B ids.
        int frogs = match.getInt("MATCH_TEAM_A_ID"), newts = match.getInt("MATCH_TEAM_B_ID");
        // the toss as the toss step sends it: the Frogs won and bat
        AppRun.post("MatchScore", "toss", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")).put("MATCH_ID", "" + matchId)
                .put("TOSS_WON", "" + frogs).put("TOSS_LOSS", "" + newts).put("TOSS_DECISION", "BAT").put("OVERS", "10"));
        AppRun.launch();
        AppRun.next();
        // the innings page, opened as the toss step opens it
        Intent innings = new Intent(RuntimeEnvironment.getApplication(), SecondaryActivity.class).putExtra("MATCH_ID", matchId)
                .putExtra("TEAM A", "" + frogs).putExtra("TEAM B", "" + newts).putExtra("TEAM_A_NAME", "Tm2 Frogs")
                .putExtra("TEAM_B_NAME", "Tm2 Newts").putExtra("TEAMWON_ID", "" + frogs).putExtra("page_type", 169);
        SecondaryActivity page = Robolectric.buildActivity(SecondaryActivity.class, innings).setup().get();

        // The first chooser belongs to the Frogs, the side that won the toss and bats.
        ChooseMatchPlayersFragment chooser = Tm2Run.dialog(page.getSupportFragmentManager(), ChooseMatchPlayersFragment.class);
        Dialog dialog = chooser.getDialog();
        RecyclerView players = dialog.findViewById(R.id.batsmanRecyclerView);
        assertTrue(AppRun.pumpUntil(() -> players.getAdapter().getItemCount() == 3));
        assertEquals("Tm2 Frogs", ((TextView) dialog.findViewById(R.id.teamName)).getText().toString());
        // none picked yet: the team has to pick as many as may play
        dialog.findViewById(R.id.btnNext).performClick();
        // A condition already true makes this wait return at once, after whatever single pass
        // AppRun.pumpUntil runs, so the toast can be read.
        AppRun.pumpUntil(() -> true);
        assertEquals("Select 2 Players", ShadowToast.getTextOfLatestToast());
        // Rows 0 and 1 are the organiser and 9720000107, which leaves 9720000108 out.
        Tm2Run.tapRow(players, 0);
        Tm2Run.tapRow(players, 1);
        dialog.findViewById(R.id.btnNext).performClick();
        // The wait lasts until the Frogs' match_teams row carries SUBSTITUTES. The loop keeps the
        // last row whose MATCH_TEAM_ID matches.
        assertTrue(AppRun.pumpUntil(() -> {
            JSONObject side = null;
            for (JSONObject row : snapshot("match_teams")) if (row.optInt("MATCH_TEAM_ID") == frogs) side = row;
            return side != null && side.has("SUBSTITUTES");
        }));
        JSONObject side = null;
        for (JSONObject row : snapshot("match_teams")) if (row.optInt("MATCH_TEAM_ID") == frogs) side = row;
        // The one player left out is the only substitute, stored as a one-element JSON array of
        // his user id.
        assertEquals("[" + two.getInt("USER_ID") + "]", side.getJSONArray("SUBSTITUTES").toString());
        // the Newts pick theirs next; then the innings page's picks offer the playing ones only and start the innings
        assertTrue(AppRun.pumpUntil(() -> chooser.getDialog() == null));
        Dialog second = Tm2Run.dialog(page.getSupportFragmentManager(), ChooseMatchPlayersFragment.class).getDialog();
        RecyclerView theirs = second.findViewById(R.id.batsmanRecyclerView);
        assertTrue(AppRun.pumpUntil(() -> theirs.getAdapter().getItemCount() == 3));
        assertEquals("Tm2 Newts", ((TextView) second.findViewById(R.id.teamName)).getText().toString());
        Tm2Run.tapRow(theirs, 0);
        Tm2Run.tapRow(theirs, 1);
        second.findViewById(R.id.btnNext).performClick();
        // Each picker must offer exactly the two players picked as the playing side, never the
        // substitute.
        String playing = "[Player 9720000106, Player 9720000107]";
        assertEquals(playing, pick(page, R.id.selectStriker, 0));
        // Position 1 is used for the non-striker so the two openers are different players.
        assertEquals(playing, pick(page, R.id.selectNonStriker, 1));
        assertEquals(playing, pick(page, R.id.selectBowler, 0));
        page.findViewById(R.id.btnContinue).performClick();
        // A one-slot array lets the lambda hand the matching intent out, since a lambda can only
        // read effectively final locals. Each getNextStartedActivity call removes the intent it
        // returns, so intents for other activities are passed over until ScoreActivity comes up.
        Intent[] next = new Intent[1];
        assertTrue(AppRun.pumpUntil(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().endsWith(".ScoreActivity")));
        assertEquals(matchId, next[0].getIntExtra("MATCH_ID", 0));
    }

    /** Taps a picker of the innings page till its sheet is up (a tap before the page has heard both sides picked only asks again); the names offered, the row at the position picked. */
    static String pick(SecondaryActivity page, int picker, int position) throws Exception {
        // The picker sheets are children of the fragment tagged "innings fragment", not of the
        // activity's own manager.
        FragmentManager sheets = page.getSupportFragmentManager().findFragmentByTag("innings fragment").getChildFragmentManager();
        assertTrue(AppRun.pumpUntil(() -> {
            // The picker is tapped only while it is clickable and only until the sheet appears, so
            // a tap that merely asked again is repeated on the next pass.
            if (sheets.findFragmentByTag("BOTTOM_SHEET_TOSS") instanceof ChoosePlayersFragment) return true;
            if (page.findViewById(picker).isClickable()) page.findViewById(picker).performClick();
            return false;
        }));
        RecyclerView list = sheets.findFragmentByTag("BOTTOM_SHEET_TOSS").getView().findViewById(R.id.batsmanRecyclerView);
        assertTrue(AppRun.pumpUntil(() -> list.getAdapter().getItemCount() > 0));
        java.util.List<String> names = new java.util.ArrayList<>();
        // The names are collected before the tap, because the sheet closes once a row is picked.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) names.add(Tm2Run.text(Tm2Run.row(list, i), R.id.playerName));
        Tm2Run.tapRow(list, position);
        // Waiting for the sheet to close keeps the next pick from finding this one still under the
        // BOTTOM_SHEET_TOSS tag.
        assertTrue(AppRun.pumpUntil(() -> sheets.findFragmentByTag("BOTTOM_SHEET_TOSS") == null));
        return names.toString();
    }

    /**
     * Returns a copy of a server table's rows, which callers can scan inside pump loops without
     * touching the live list.
     */
    static java.util.List<JSONObject> snapshot(String table) {
        try {
            // The copy is taken while holding the table list's own monitor.
            synchronized (AppRun.server().table(table)) {
                return new java.util.ArrayList<>(AppRun.server().table(table));
            }
        } catch (Exception e) {
            // Any failure is rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
