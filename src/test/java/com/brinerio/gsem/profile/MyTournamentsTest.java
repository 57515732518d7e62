/*
 * Drives the app from the launcher to the my-tournaments list and checks what it shows against
 * tournaments posted straight to the server. Each test signs users in and creates tournaments
 * through tournament(), which posts a ground and then a tournament tied to it. openMyTournaments()
 * then taps through the dashboard, the feed and the tournament list. shown() waits for a tagged
 * fragment that has a view, row() forces a layout so RecyclerView rows are bound, and text() reads
 * a row's TextView.
 */
package com.brinerio.gsem.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.cricspace.CricSpaceFeed.CricspaceFeedsFragment;
import com.brinerio.gsem.tournament.TournamentListFragment;
import com.brinerio.gsem.tournament.TournamentManageFrag;
import com.brinerio.gsem.user.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The tournament list's my-tournaments button lists the tournaments the user runs or plays in. */
@RunWith(RobolectricTestRunner.class)
public class MyTournamentsTest {

    @Test
    public void myTournamentsListsTheOnesIRunAndOpensTheirHub() throws Exception {
        // Another user's tournament is made first so the list has something it must leave out; the
        // exact count of one below fails if a tournament of someone else is listed.
        JSONObject other = AppRun.signIn("9500000241");
        tournament(other, "Someone Elses Cup", "10-MAR-2030", "12-MAR-2030");
        JSONObject user = AppRun.signIn("9500000240");
        // The user's own tournament id is kept to compare with the hub's arguments at the end.
        int mine = tournament(user, "Mine Cup", "10-MAR-2030", "12-MAR-2030");

        MyTournamentListFragment list = openMyTournaments();
        // the page is tracked as a screen (AppHelper.trackScreen with the page's activity as its Context)
        assertTrue(ShadowLog.getLogsForTag("GAv4").stream().anyMatch(log -> log.msg.contains("&cd=My Tournament List")));
        // Rows arrive only after a server answer, so the count is waited for before it is checked
        // exactly.
        assertTrue(AppRun.pumpUntil(() -> list.tournamentAdapter.getItemCount() > 0));
        assertEquals(1, list.tournamentAdapter.getItemCount());
        View row = row(list.myTournamentRecycler, 0);
        assertEquals("Mine Cup", text(row, R.id.mtournament_name));
        // The date posted as day-MONTH-year in capitals comes back with only the month's first
        // letter upper-case, so the row shows a reformatted date rather than the posted string.
        assertEquals("10-Mar-2030", text(row, R.id.mtournament_date));
        assertEquals("Admin", text(row, R.id.txtAdmin));
        // Follows from NO_OF_TEAMS, which tournament() sets to 4; the address on the next line is
        // the ground's ADDRESS, which tournament() makes the name plus " Ground".
        assertEquals("4 Teams", text(row, R.id.mtournament_team_count));
        assertEquals("Mine Cup Ground", text(row, R.id.mtournament_address));
        assertEquals(View.GONE, list.noTournament.getVisibility());

        // the row opens the tournament's hub, as its organiser
        row.findViewById(R.id.open_tournament_detail).performClick();
        TournamentManageFrag hub = shown(list.getActivity(), "tournManage", TournamentManageFrag.class);
        // param1 carries the id that create-tournament returned, as a string, and param2 the role
        // in lower case, unlike the row's capitalised Admin label.
        assertEquals(String.valueOf(mine), hub.getArguments().getString("param1"));
        assertEquals("admin", hub.getArguments().getString("param2"));
    }

    @Test
    public void theFilterKeepsTheTournamentsOfThatState() throws Exception {
        JSONObject user = AppRun.signIn("9500000242");
        tournament(user, "Later Cup", "10-MAR-2030", "12-MAR-2030");
        // This tournament started in the past and ends in the future, while the other lies wholly
        // ahead. So with today inside the first span, the active filter keeps only this one,
        // upcoming keeps only the other, and completed keeps neither.
        tournament(user, "Running Cup", "01-JAN-2020", "31-DEC-2035");

        MyTournamentListFragment list = openMyTournaments();
        // Both tournaments must be loaded before filtering, or a filter could run over a partial
        // list.
        assertTrue(AppRun.pumpUntil(() -> list.tournamentAdapter.getItemCount() == 2));

        filter(list, R.id.filter_active);
        // The filter button's label changes to the name of the state chosen.
        assertEquals("Active", list.upcoming.getText().toString());
        assertEquals(1, list.tournamentAdapter.getItemCount());
        assertEquals("Running Cup", list.filteredTournaments.get(0).getName());

        filter(list, R.id.filter_completed);
        assertEquals(0, list.tournamentAdapter.getItemCount());
        // With no tournament left the empty-state view shows; choosing a filter with matches hides
        // it again, as the upcoming step checks.
        assertEquals(View.VISIBLE, list.noTournament.getVisibility());

        filter(list, R.id.filter_upcoming);
        assertEquals(1, list.tournamentAdapter.getItemCount());
        assertEquals("Later Cup", list.filteredTournaments.get(0).getName());
        assertEquals(View.GONE, list.noTournament.getVisibility());
    }

    /** A tournament the user creates, as the create wizard posts it (a ground, then the tournament). */
    static int tournament(JSONObject user, String name, String start, String end) throws Exception {
        // The ground is created first because create-tournament takes its id, read from
        // add-ground's XSCData, inside the LOCATION_CITY array.
        int ground = AppRun.post("Ground", "add-ground", new JSONObject().put("DEVICE_KEY", user.getString("DEVICE_KEY"))
                .put("ADDRESS", name + " Ground").put("LATITUDE", 12.97).put("LONGITUDE", 77.59)).getInt("XSCData");
        return AppRun.post("Tournament", "create-tournament", new JSONObject().put("DEVICE_KEY", user.getString("DEVICE_KEY"))
                .put("NAME", name).put("NO_OF_TEAMS", 4).put("PLAYERS_PER_TEAM", 11).put("START_DATE", start).put("END_DATE", end)
                .put("NO_OF_OVERS", 10).put("TOURNAMENT_TYPE", 1).put("MATCH_FIXTURE_TYPE", "KnockOut")
                .put("LOCATION_CITY", new JSONArray().put(ground)).put("RULE_ID", new JSONArray()))
                .getJSONObject("XSCData").getInt("TOURNAMENT_ID");
    }

    /** Launcher → dashboard → the feed's tournaments button (page 156) → its my-tournaments button. */
    static MyTournamentListFragment openMyTournaments() throws Exception {
        AppRun.launch();
        TabbedDashboardActivity dashboard = Screens.next(TabbedDashboardActivity.class);
        final Fragment[] feed = new Fragment[1];
        // The found fragment is stored in a one-element array because a lambda can only capture
        // effectively final locals; the search repeats until the dashboard has added the feed.
        assertTrue(AppRun.pumpUntil(() -> (feed[0] = com.brinerio.gsem.tournament.TRun.search(dashboard.getSupportFragmentManager(), CricspaceFeedsFragment.class)) != null));
        feed[0].getView().findViewById(R.id.tournament).performClick();
        Activity page = Screens.next(SecondaryActivity.class);
        TournamentListFragment tournaments = shown(page, "tournament list", TournamentListFragment.class);
        // The my-tournaments fragment is shown in the same SecondaryActivity as the tournament
        // list, which is why both are looked up on page.
        tournaments.getView().findViewById(R.id.fabMyTournaments).performClick();
        return shown(page, "myTournaments", MyTournamentListFragment.class);
    }

    /** The filter button (one tap opens the dialog), then an option. */
    static void filter(MyTournamentListFragment list, int option) throws Exception {
        // One tap opens the filter dialog, and the latest AlertDialog is then taken to be it, so
        // no other AlertDialog may open between the tap and the lookup.
        list.filterTournament.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(option).performClick();
        // Waiting for the dialog to close lets the list apply the option before the caller reads
        // the adapter.
        AppRun.pumpUntil(() -> !dialog.isShowing());
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(Activity activity, String tag, Class<T> type) throws Exception {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        final Fragment[] found = new Fragment[1];
        // A fragment counts only once it has the wanted type and a view, since callers call
        // getView() or read its view fields right away.
        AppRun.pumpUntil(() -> type.isInstance(found[0] = manager.findFragmentByTag(tag)) && found[0].getView() != null);
        // The message names what the tag held, which tells a fragment of the wrong type apart from
        // no fragment at all.
        assertTrue("not shown: " + type.getSimpleName() + " (found " + found[0] + ")", type.isInstance(found[0]));
        return (T) found[0];
    }

    static View row(RecyclerView list, int position) {
        // Measuring 1080 wide and at most 4000 tall, then laying out, binds the rows that fit; any
        // other position has no view holder, so the lookup returns null and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
