/*
 * Tests the organiser's team sheet, opened from a tournament's home tab. The static helpers run in
 * order: tournament creates a two-group tournament as the organiser, join adds a captain's team to
 * it, and open signs the organiser back in, launches the app, finds the joined-teams list and
 * clicks its last card to reach the TeamDetailFrag. The tests then drive that sheet: changing the
 * team's group, removing the team, finding removal refused once a match exists, and opening a
 * player's details. Each result is checked against the server's tables or the toast shown.
 */
package com.brinerio.gsem.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.dashboard.PlayerDetailsFragment;
import com.brinerio.gsem.tournament.TournamentTeamsAdapter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The organiser opens a joined team from the tournament's home tab and moves it to another group. */
@RunWith(RobolectricTestRunner.class)
public class TeamDetailTest {

    /**
     * Searches depth first: each fragment in the list, then, only for fragments that are added,
     * the fragments of their child managers. It returns the first instance of type, or null when
     * none matches.
     */
    public static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Walks the view tree depth first and returns the first RecyclerView whose adapter is a
     * TournamentTeamsAdapter, or null. Other RecyclerViews are ViewGroups, so their children are
     * searched too rather than returned.
     */
    static RecyclerView joinedTeams(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof TournamentTeamsAdapter) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = joinedTeams(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** An organiser's tournament of two groups (the tournament wizard's PIN step makes the user an organiser). */
    static int tournament(String mobile, String name) throws Exception {
        // The DEVICE_KEY from this sign-in authorises both posts below.
        JSONObject organiser = AppRun.signIn(mobile);
        AppRun.post("Tournament", "create-password", new JSONObject().put("DEVICE_KEY", organiser.getString("DEVICE_KEY")).put("PIN", "6666"));
        // Asks for four teams in two groups; the TeamDetailTest tests rely on the two groups
        // (groups.size() == 2, and position 1 becoming "Group B"). The new id is read from the
        // XSCData object of the answer.
        return AppRun.post("Tournament", "create-tournament", new JSONObject().put("DEVICE_KEY", organiser.getString("DEVICE_KEY"))
                .put("NAME", name).put("NO_OF_TEAMS", 4).put("PLAYERS_PER_TEAM", 6).put("NO_OF_OVERS", 6).put("NO_OF_GROUPS", 2)
                .put("START_DATE", "2030-03-10").put("END_DATE", "2030-03-20")).getJSONObject("XSCData").getInt("TOURNAMENT_ID");
    }

    /** A captain's team joins the tournament with the captain as its player. */
    static int join(int tournamentId, String mobile, String teamName) throws Exception {
        JSONObject captain = AppRun.signIn(mobile);
        // The captain's own team is created first, because its TEAM_ID is needed to join the
        // tournament.
        int teamId = AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", captain.getString("DEVICE_KEY")).put("TEAM_NAME", teamName)
                .put("ADDRESS", "Bay")).getJSONObject("XSCData").getInt("TEAM_ID");
        // The player list holds only the captain's USER_ID, so the sheet later shows exactly one
        // player. TEAM_NAME is sent empty.
        AppRun.post("Tournament", "add-tournament-team-players", new JSONObject().put("DEVICE_KEY", captain.getString("DEVICE_KEY"))
                .put("TOURNAMENT_ID", tournamentId).put("TEAM_ID", teamId).put("TEAM_NAME", "")
                .put("PLAYERS", new JSONArray().put(new JSONObject().put("PLAYER_ID", captain.getInt("USER_ID")))));
        return teamId;
    }

    /** The organiser opens the tournament's home tab and the last joined team's sheet from it. */
    public static TeamDetailFrag open(String mobile, int tournamentId) throws Exception {
        // Signs in the organiser before launch, so the app runs as that user even if another user
        // signed in more recently.
        AppRun.signIn(mobile);
        AppRun.launch();
        AppRun.next();
        // USER_TYPE "admin" opens the page in the organiser's form, whose list begins with the
        // invite card.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondaryActivity.class).putExtra("page_type", 10)
                .putExtra("TOURNAMENT_ID", tournamentId).putExtra("USER_TYPE", "admin").putExtra("From", "");
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached before polling starts.
        FragmentActivity page = (FragmentActivity) Robolectric.buildActivity(SecondaryActivity.class, intent).setup().get();
        // A one-element array lets the lambda below store the list it finds.
        final RecyclerView[] list = new RecyclerView[1];
        StandInServer server = AppRun.server();
        // Polls until the list exists and has at least one row. On failure the message lists the
        // server's recorded calls.
        assertTrue(server.calls.toString(), AppRun.pumpUntil(() -> (list[0] = joinedTeams(page.getWindow().getDecorView())) != null && list[0].getAdapter().getItemCount() > 0));
        // With one joined team, the invite card sits at position 0 and the team at the last
        // position, 1.
        int last = list[0].getAdapter().getItemCount() - 1;
        list[0].scrollToPosition(last);
        // An explicit 480 by 800 measure and layout makes the list bind its rows; without it
        // findViewHolderForAdapterPosition has no holder to return.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 480, 800);
        // an organiser's list starts with the "invite a team" card; the joined team comes last
        list[0].findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.show_joined_teams1).performClick();
        // Idling the main looper runs the fragment transaction that the click posted, so the sheet
        // is in the manager before the search.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null if the click showed no TeamDetailFrag.
        return find(page.getSupportFragmentManager().getFragments(), TeamDetailFrag.class);
    }

    /**
     * True when tournament_teams holds a row for this tournament and team pair.
     */
    static boolean joined(int tournamentId, int teamId) throws Exception {
        for (JSONObject row : AppRun.server().table("tournament_teams")) {
            if (row.getInt("TOURNAMENT_ID") == tournamentId && row.getInt("TEAM_ID") == teamId) return true;
        }
        return false;
    }

    @Test
    public void theOrganiserMovesAJoinedTeamToAnotherGroup() throws Exception {
        int tournamentId = tournament("9500000266", "Coast Cup 66");
        join(tournamentId, "9500000267", "Coast Crabs 66");
        TeamDetailFrag detail = open("9500000266", tournamentId);
        StandInServer server = AppRun.server();
        // Waits for the sheet's data: one player (the captain) and the tournament's two groups.
        assertTrue(AppRun.pumpUntil(() -> detail.players.size() == 1 && detail.groups.size() == 2));
        assertEquals("Coast Crabs 66", ((android.widget.TextView) detail.getDialog().findViewById(R.id.team_name)).getText().toString());
        // Position 1 is the second group, expected to be saved as "Group B".
        detail.groupSpinner.setSelection(1);
        // the sheet is not laid out here, so the platform's selection event is delivered as a laid-out spinner delivers it
        detail.groupSpinner.getOnItemSelectedListener().onItemSelected(detail.groupSpinner, null, 1, 1);
        // The submit button is expected to be visible once a group is chosen.
        assertEquals(View.VISIBLE, detail.submitButton.getVisibility());
        detail.submitButton.performClick();
        assertTrue(AppRun.pumpUntil(() -> "Group Changed".equals(ShadowToast.getTextOfLatestToast())));
        // Only one team joined, so this tournament has a single row to check.
        for (JSONObject row : server.table("tournament_teams")) {
            if (row.getInt("TOURNAMENT_ID") == tournamentId) assertEquals("Group B", row.getString("GROUP_NAME"));
        }
    }

    @Test
    public void theOrganiserRemovesATeamBeforeFixturesAreMade() throws Exception {
        int tournamentId = tournament("9500006601", "Delta Cup 6601");
        int teamId = join(tournamentId, "9500006602", "Delta Ducks 6601");
        TeamDetailFrag detail = open("9500006601", tournamentId);
        // The chat button acts as the sheet's remove button; the test waits until it shows.
        assertTrue(AppRun.pumpUntil(() -> detail.chatButton.getVisibility() == View.VISIBLE));
        detail.chatButton.performClick();
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog sends the removal.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A failure while reading the table counts as "not yet removed", and polling goes on.
        assertTrue(AppRun.pumpUntil(() -> {
            try {
                return !joined(tournamentId, teamId);
            } catch (Exception e) {
                return false;
            }
        }));
        // The sheet is expected to close after the removal.
        assertTrue(AppRun.pumpUntil(() -> !detail.isAdded()));
    }

    @Test
    public void noTeamIsRemovedOnceAFixtureIsMade() throws Exception {
        int tournamentId = tournament("9500006603", "Ridge Cup 6603");
        int first = join(tournamentId, "9500006604", "Ridge Rams 6603");
        int second = join(tournamentId, "9500006605", "Ridge Rooks 6603");
        JSONObject organiser = AppRun.signIn("9500006603");
        // A match between both teams counts as a fixture, which blocks removal.
        AppRun.post("Tournament", "create-tournament-match", new JSONObject().put("DEVICE_KEY", organiser.getString("DEVICE_KEY"))
                .put("TOURNAMENT_ID", tournamentId).put("TEAM_ID", new JSONArray().put(first).put(second)).put("MATCH_DATE", "2030-03-12")
                .put("MATCH_TIME", "10:30").put("GROUND_ID", 7).put("MATCH_LEVEL", "League"));
        // open picks the last joined team, which here is the second.
        TeamDetailFrag detail = open("9500006603", tournamentId);
        // the sheet's remove button (shown until the check answers) goes away
        assertTrue(AppRun.pumpUntil(() -> detail.chatButton.getVisibility() == View.GONE));
        // The remove request was never sent, so the second team is still joined.
        assertTrue(joined(tournamentId, second));
    }

    @Test
    public void tappingAJoinedPlayerOpensThatPlayersDetails() throws Exception {
        int tournamentId = tournament("9500006606", "Fern Cup 6606");
        join(tournamentId, "9500006607", "Fern Foxes 6606");
        // Signing in the captain only reads the USER_ID; open then signs the organiser back in.
        int captain = AppRun.signIn("9500006607").getInt("USER_ID");
        TeamDetailFrag detail = open("9500006606", tournamentId);
        assertTrue(AppRun.pumpUntil(() -> detail.players.size() == 1));
        RecyclerView list = detail.getDialog().findViewById(R.id.team_list);
        // Lays out the sheet's player list so that its first row has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PlayerDetailsFragment details = find(detail.getActivity().getSupportFragmentManager().getFragments(), PlayerDetailsFragment.class);
        // The details fragment carries the player's id in its "param3" argument.
        assertEquals(captain, details.getArguments().getInt("param3"));
    }
}
