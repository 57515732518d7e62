/*
 * Robolectric tests that create tournaments through the app's post calls, open their fixtures from
 * the hub's FIXTURES tab or the HOME tab's fixtures button, and check the rows the fixture lists
 * bind. tournament posts a ground, the tournament and each team. fixturesPage then opens the page
 * the home's button starts, and fixtures joins the two and returns that page's fragment. custom
 * and withSemiFinals build on fixtures for the custom-cup tests. Each list is read only after
 * AppRun.pumpUntil sees the expected row count, because the fixtures load after the view is shown.
 * laidOut and tap measure and lay out a list first, since its rows have no view holders until it
 * is laid out.
 */
package com.brinerio.gsem.tournamentMatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.manageTournament.TournamentHomeFrag;
import com.brinerio.gsem.tournament.PointTableFragment;
import com.brinerio.gsem.tournament.TournamentManageFrag;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The hub's FIXTURES tab shows a knock-out tournament's bracket, final first; the home's fixtures button a league's groups and a custom tournament's matches. */
@RunWith(RobolectricTestRunner.class)
public class FixturesTest {

    /**
     * Four teams in a knock-out give two first-round matches and a final, so three rows; only the
     * first pair was scheduled.
     */
    @Test
    public void fixturesTabShowsTheBracketWithTheScheduledMatch() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000101");
        JSONObject cup = Tm2Run.knockOut(me, "Tm2 Coast Cup", "Tm2 Lions", "Tm2 Tigers", "Tm2 Bears", "Tm2 Wolves");
        Tm2Run.schedule(me, cup, cup.getJSONArray("TEAMS").getInt(0), cup.getJSONArray("TEAMS").getInt(1));
        TournamentManageFrag hub = Tm2Run.hub(cup.getInt("ID"));

        Tm2Run.tab(hub, "FIXTURES");
        TournamentMatchFixturesFragment fixtures = Tm2Run.find(hub.getChildFragmentManager(), TournamentMatchFixturesFragment.class);
        RecyclerView list = fixtures.getView().findViewById(R.id.matchFixturesRecycler);
        // The result is not asserted here; the next assertEquals reports the real count if three
        // rows never appear.
        AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        // The final is the first row and the scheduled first pair is the last, so rows run in the
        // reverse of the team order.
        View fin = Tm2Run.row(list, 0), second = Tm2Run.row(list, 1), first = Tm2Run.row(list, 2);
        // The final's slot has no teams yet and shows the placeholder name.
        assertEquals("Team 1", Tm2Run.text(fin, R.id.team_A));
        assertEquals("Tm2 Bears", Tm2Run.text(second, R.id.team_A));
        assertEquals("Tm2 Wolves", Tm2Run.text(second, R.id.team_B));
        // An unscheduled match shows this placeholder in place of a ground.
        assertEquals("Choose the location", Tm2Run.text(second, R.id.match_Location));
        assertEquals("Tm2 Lions", Tm2Run.text(first, R.id.team_A));
        assertEquals("Tm2 Tigers", Tm2Run.text(first, R.id.team_B));
        assertEquals("Tm2 Coast Cup Ground", Tm2Run.text(first, R.id.match_Location));
        assertEquals("2030-03-10", Tm2Run.text(first, R.id.match_Date));
    }

    /**
     * tournament puts the first two of four teams in group A and the last two in B, so the list
     * has one row for each group.
     */
    @Test
    public void leagueFixturesShowEachGroupsMatchesOnceTheGroupIsOpened() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000121");
        JSONObject cup = tournament(me, "Tm2 Delta League", "League", 0, "Tm2 Crabs", "Tm2 Eels", "Tm2 Pikes", "Tm2 Rays");
        Tm2Run.schedule(me, cup, cup.getJSONArray("TEAMS").getInt(0), cup.getJSONArray("TEAMS").getInt(1));
        Activity page = fixturesPage(cup.getInt("ID"), 131);
        LeagueFixturesFragment league = Tm2Run.find(((FragmentActivity) page).getSupportFragmentManager(), LeagueFixturesFragment.class);
        RecyclerView list = league.getView().findViewById(R.id.league_recycler);
        assertTrue(AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 2));
        // each group shows its name; its matches stay folded until the group is tapped
        assertEquals("Group A", Tm2Run.text(Tm2Run.row(list, 0), R.id.group_name));
        // A group's match card is folded until its group card is tapped.
        assertEquals(View.GONE, Tm2Run.row(list, 0).findViewById(R.id.match_card).getVisibility());
        tap(list, 0, R.id.group_card);
        // The row is fetched again after the tap, since the tap and its layout can rebind a
        // different view to position 0.
        View first = Tm2Run.row(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.match_card).getVisibility());
        assertEquals("Tm2 Crabs", Tm2Run.text(first, R.id.team_A));
        assertEquals("Tm2 Eels", Tm2Run.text(first, R.id.team_B));
        assertEquals("Tm2 Delta League Ground", Tm2Run.text(first, R.id.match_Location));
        assertEquals("2030-03-10", Tm2Run.text(first, R.id.match_Date));
        // TextView text can be read while its card is hidden, so group B's team names are checked
        // without opening that group.
        View second = Tm2Run.row(list, 1);
        assertEquals("Group B", Tm2Run.text(second, R.id.group_name));
        assertEquals("Tm2 Pikes", Tm2Run.text(second, R.id.team_A));
        assertEquals("Tm2 Rays", Tm2Run.text(second, R.id.team_B));
        assertEquals("Choose the location", Tm2Run.text(second, R.id.match_Location));
    }

    /**
     * A league's FIXTURES tab also carries a knock-out list for the stage after the groups, and
     * the hub has a POINTS TABLE tab with one row for each group.
     */
    @Test
    public void leagueHubShowsItsFixturesAndPointsTableTabs() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000123");
        JSONObject cup = tournament(me, "Tm2 Bay League", "League", 0, "Tm2 Carps", "Tm2 Tunas", "Tm2 Hakes", "Tm2 Soles");
        TournamentManageFrag hub = Tm2Run.hub(cup.getInt("ID"));
        Tm2Run.tab(hub, "FIXTURES");
        LeagueFixturesFragment league = Tm2Run.find(hub.getChildFragmentManager(), LeagueFixturesFragment.class);
        RecyclerView knockout = league.getView().findViewById(R.id.knockout_recycler);
        // Only a non-empty list is awaited; the row count is not fixed here.
        assertTrue(AppRun.pumpUntil(() -> knockout.getAdapter().getItemCount() > 0));
        // the knock-out stage after the groups: slots for the teams still to come
        assertEquals("Team 1", Tm2Run.text(Tm2Run.row(knockout, 0), R.id.team_A));
        Tm2Run.tab(hub, "POINTS TABLE");
        PointTableFragment table = Tm2Run.find(hub.getChildFragmentManager(), PointTableFragment.class);
        RecyclerView groups = table.getView().findViewById(R.id.group_recycler);
        // The adapter may not be set until the points table loads, so it is null-checked before
        // its count is read.
        assertTrue(AppRun.pumpUntil(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2));
        assertEquals("Group A", Tm2Run.text(Tm2Run.row(groups, 0), R.id.group_name));
    }

    /**
     * No knock-out round has been added to this league, so the list holds a single slot.
     */
    @Test
    public void leagueKnockOutSlotBeforeAnyRoundIsAddedIsTheFinal() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000152");
        JSONObject cup = tournament(me, "Tm2 Fen League", "League", 0, "Tm2 Roaches", "Tm2 Chubs", "Tm2 Daces", "Tm2 Ides");
        TournamentManageFrag hub = Tm2Run.hub(cup.getInt("ID"));
        Tm2Run.tab(hub, "FIXTURES");
        LeagueFixturesFragment league = Tm2Run.find(hub.getChildFragmentManager(), LeagueFixturesFragment.class);
        RecyclerView knockout = league.getView().findViewById(R.id.knockout_recycler);
        assertTrue(AppRun.pumpUntil(() -> knockout.getAdapter().getItemCount() > 0));
        // the one slot the bracket starts with is the final's
        assertEquals(1, knockout.getAdapter().getItemCount());
        // That single slot's level reads Final.
        assertEquals("Final", Tm2Run.text(Tm2Run.row(knockout, 0), R.id.matchLevel));
    }

    /**
     * Renaming goes through the pen on group A's card and an alert dialog with one text field.
     */
    @Test
    public void theOrganiserRenamesAGroup() throws Exception {
        RecyclerView groups = fixtures("9720000141", "Tm2 Echo League", "League", 0, LeagueFixturesFragment.class, "Tm2 Bats", "Tm2 Cats", "Tm2 Moths", "Tm2 Newts")
                .getView().findViewById(R.id.league_recycler);
        assertTrue(AppRun.pumpUntil(() -> groups.getAdapter().getItemCount() == 2));
        // the pen on the group's card asks for the new name; the fixtures reload with it
        tap(groups, 0, R.id.groupNameEdit);
        // The latest alert dialog is the prompt that the pen's tap opened.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) prompt.findViewById(R.id.newName)).setText("Coastal Group");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast and the reload are both awaited, since the toast alone does not mean the list
        // has been rebound with the new name.
        assertTrue(AppRun.pumpUntil(() -> "Group Name Changed".equals(ShadowToast.getTextOfLatestToast()) && groups.getAdapter().getItemCount() == 2));
        assertEquals("Coastal Group", Tm2Run.text(Tm2Run.row(groups, 0), R.id.group_name));
        // Only the tapped group is renamed; group B keeps its name.
        assertEquals("Group B", Tm2Run.text(Tm2Run.row(groups, 1), R.id.group_name));
    }

    /**
     * Group A holds Adders and Boas and group B holds Cobras and Mambas, so tapping Adders offers
     * the two group B teams.
     */
    @Test
    public void aGroupsTeamChangesPlacesWithAnotherGroupsTeam() throws Exception {
        LeagueFixturesFragment league = fixtures("9720000145", "Tm2 Fjord League", "League", 0, LeagueFixturesFragment.class, "Tm2 Adders", "Tm2 Boas", "Tm2 Cobras", "Tm2 Mambas");
        RecyclerView groups = league.getView().findViewById(R.id.league_recycler);
        assertTrue(AppRun.pumpUntil(() -> groups.getAdapter().getItemCount() == 2));
        // group A's match: its first team offers group B's teams; the one picked and it change groups
        tap(groups, 0, R.id.teamADetails);
        // The choose dialog is shown under the tag "Transfer To", and it is found by that tag.
        assertTrue(AppRun.pumpUntil(() -> league.getFragmentManager().findFragmentByTag("Transfer To") != null));
        ChooseTeamDialogFragment choose = (ChooseTeamDialogFragment) league.getFragmentManager().findFragmentByTag("Transfer To");
        RecyclerView options = choose.getDialog().findViewById(R.id.chooseTeamRecycler);
        assertTrue(AppRun.pumpUntil(() -> options.getAdapter() != null && options.getAdapter().getItemCount() == 2));
        // The options list must be laid out before its first row has a view holder to read and
        // click.
        View cobras = laidOut(options, 0);
        assertEquals("Tm2 Cobras", Tm2Run.text(cobras, R.id.team_Name));
        cobras.performClick();
        choose.getDialog().findViewById(R.id.choose).performClick();
        // After the swap, group A's match reads Boas v Cobras and Adders is the first team of
        // group B's match.
        assertTrue(AppRun.pumpUntil(() -> groups.getAdapter().getItemCount() == 2 && "Tm2 Cobras".equals(Tm2Run.text(Tm2Run.row(groups, 0), R.id.team_B))));
        assertEquals("Tm2 Boas", Tm2Run.text(Tm2Run.row(groups, 0), R.id.team_A));
        assertEquals("Tm2 Adders", Tm2Run.text(Tm2Run.row(groups, 1), R.id.team_A));
    }

    /**
     * A custom cup with three league matches shows three rows; only Gulls v Auks (teams 0 and 3)
     * was scheduled.
     */
    @Test
    public void customFixturesShowTheScheduledMatchThenTheOpenSlots() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000122");
        JSONObject cup = tournament(me, "Tm2 Reef Cup", "Custom", 3, "Tm2 Gulls", "Tm2 Terns", "Tm2 Skuas", "Tm2 Auks");
        Tm2Run.schedule(me, cup, cup.getJSONArray("TEAMS").getInt(0), cup.getJSONArray("TEAMS").getInt(3));
        Activity page = fixturesPage(cup.getInt("ID"), 2524);
        CustomFixturesFragment custom = Tm2Run.find(((FragmentActivity) page).getSupportFragmentManager(), CustomFixturesFragment.class);
        RecyclerView list = custom.getView().findViewById(R.id.league_recycler);
        assertTrue(AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 3));
        View first = Tm2Run.row(list, 0);
        assertEquals("League Matches", Tm2Run.text(first, R.id.group_name));
        assertEquals("Tm2 Gulls", Tm2Run.text(first, R.id.team_A));
        assertEquals("Tm2 Auks", Tm2Run.text(first, R.id.team_B));
        assertEquals("Tm2 Reef Cup Ground", Tm2Run.text(first, R.id.match_Location));
        // Rows 1 and 2 are the unscheduled slots, with placeholder teams and no ground.
        for (int i = 1; i < 3; i++) {
            assertEquals("Team 1", Tm2Run.text(Tm2Run.row(list, i), R.id.team_A));
            assertEquals("Choose the location", Tm2Run.text(Tm2Run.row(list, i), R.id.match_Location));
        }
    }

    /** A custom cup of four teams and three league matches, its fixtures page once the league shows. */
    static CustomFixturesFragment custom(String mobile, String name, String... teams) throws Exception {
        // The cup is created with the Custom fixture type and three league matches.
        CustomFixturesFragment custom = fixtures(mobile, name, "Custom", 3, CustomFixturesFragment.class, teams);
        RecyclerView league = custom.getView().findViewById(R.id.league_recycler);
        // The league rows are awaited before the fragment is handed on, so callers can use the
        // page at once.
        assertTrue(AppRun.pumpUntil(() -> league.getAdapter().getItemCount() == 3));
        return custom;
    }

    /** A custom cup of four whose organiser adds the semi-finals from its fixtures page. */
    static CustomFixturesFragment withSemiFinals(String mobile, String name, String... teams) throws Exception {
        CustomFixturesFragment custom = custom(mobile, name, teams);
        // The semi-final button is on the custom fixtures page itself and opens no dialog.
        custom.getView().findViewById(R.id.add_semifinal).performClick();
        RecyclerView knockout = custom.getView().findViewById(R.id.knockout_recycler);
        // Two levels and three rows are awaited: two semi-finals and the final, which waits for
        // their winners.
        assertTrue(AppRun.pumpUntil(() -> custom.levelKeys.size() == 2 && knockout.getAdapter().getItemCount() == 3));
        return custom;
    }

    /** A row of a sideways list, scrolled to and laid out as the screen shows it. */
    static View laidOut(RecyclerView list, int position) {
        // Scrolling first brings the row into the 600-pixel height used below, which a lower row
        // might not fit in.
        list.scrollToPosition(position);
        // A fixed 1080 by 600 screen is used, so layout does not depend on the test device's size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        // Without the measure and layout, findViewHolderForAdapterPosition returns null and
        // reading itemView would throw.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each knock-out match becomes an "A v B" string in list order, so tests can check pairs with
     * contains and need not know their order.
     */
    static List<String> pairs(CustomFixturesFragment custom) {
        List<String> teams = new ArrayList<>();
        for (MatchItem match : custom.knockoutMatches) teams.add(match.getTeamAName() + " v " + match.getTeamBName());
        return teams;
    }

    @Test
    public void addingSemiFinalsPutsTheLeadingTeamsInThem() throws Exception {
        // the teams move on by points, then in the order they joined; the final waits for the winners
        List<String> teams = pairs(withSemiFinals("9720000142", "Tm2 Dune Cup", "Tm2 Ibis", "Tm2 Jays", "Tm2 Kiwis", "Tm2 Loons"));
        // With no points yet, joining order decides the pairs: Ibis and Jays, who joined first,
        // meet, and Kiwis meet Loons. The list is the failure message.
        assertTrue(teams.toString(), teams.contains("Tm2 Ibis v Tm2 Jays") && teams.contains("Tm2 Kiwis v Tm2 Loons"));
    }

    @Test
    public void theOrganiserSwapsASemiFinalsTeam() throws Exception {
        CustomFixturesFragment custom = withSemiFinals("9720000143", "Tm2 Marsh Cup", "Tm2 Mynas", "Tm2 Nenes", "Tm2 Owlets", "Tm2 Pipits");
        RecyclerView knockout = custom.getView().findViewById(R.id.knockout_recycler);
        // The semi-final's position is looked up by its pair, since the list order is not fixed.
        int semi = pairs(custom).indexOf("Tm2 Mynas v Tm2 Nenes");
        // the first team of the semi-final offers the other teams; the one picked takes its place and it takes the picked one's
        laidOut(knockout, semi).findViewById(R.id.teamADetails).performClick();
        assertTrue(AppRun.pumpUntil(() -> custom.getFragmentManager().findFragmentByTag("Transfer To") != null));
        ChooseTeamDialogFragment choose = (ChooseTeamDialogFragment) custom.getFragmentManager().findFragmentByTag("Transfer To");
        RecyclerView options = choose.getDialog().findViewById(R.id.chooseTeamRecycler);
        // The three options are the cup's other three teams.
        assertTrue(AppRun.pumpUntil(() -> options.getAdapter() != null && options.getAdapter().getItemCount() == 3));
        for (int i = 0; i < 3; i++) {
            // Each option row is laid out before it is read, and only the row named Owlets is
            // clicked.
            View option = laidOut(options, i);
            if ("Tm2 Owlets".equals(Tm2Run.text(option, R.id.team_Name))) option.performClick();
        }
        choose.getDialog().findViewById(R.id.choose).performClick();
        // Mynas takes the place of Owlets opposite Pipits, and Owlets takes the place of Mynas
        // opposite Nenes.
        assertTrue(AppRun.pumpUntil(() -> pairs(custom).contains("Tm2 Owlets v Tm2 Nenes") && pairs(custom).contains("Tm2 Mynas v Tm2 Pipits")));
    }

    @Test
    public void theOrganiserAddsAKnockOutStageOfHisOwn() throws Exception {
        // The add-round dialog takes a name and a number of matches; the teams are chosen later.
        CustomFixturesFragment custom = custom("9720000144", "Tm2 Cove Cup", "Tm2 Quails", "Tm2 Rheas", "Tm2 Swifts", "Tm2 Teals");
        // the add-round dialog: a name and a number of matches; its teams are chosen later
        custom.getView().findViewById(R.id.addRound).performClick();
        AlertDialog stage = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) stage.findViewById(R.id.levelName)).setText("Super Four");
        ((EditText) stage.findViewById(R.id.noOfMatch)).setText("2");
        // The add button is inside the dialog's own layout, not one of the alert dialog's standard
        // buttons.
        stage.findViewById(R.id.addRoundButton).performClick();
        RecyclerView knockout = custom.getView().findViewById(R.id.knockout_recycler);
        assertTrue(AppRun.pumpUntil(() -> custom.levelKeys.contains("Super Four") && knockout.getAdapter().getItemCount() == 2));
        // A new round of two matches has two rows, each with the placeholder team names.
        assertEquals("[Team 1 v Team 2, Team 1 v Team 2]", pairs(custom).toString());
    }

    /** An organiser's new tournament of that fixture type, and its fixtures page (league or custom) as the hub opens it. */
    static <T extends Fragment> T fixtures(String mobile, String name, String type, int matches, Class<T> page, String... teams) throws Exception {
        // The cup is created before its page is opened, because fixturesPage needs the tournament
        // ID.
        JSONObject cup = tournament(Tm2Run.organiser(mobile), name, type, matches, teams);
        // A League cup's fixtures open as page type 131 and any other type as 2524, and
        // fixturesPage asserts which one was started.
        return Tm2Run.find(((FragmentActivity) fixturesPage(cup.getInt("ID"), type.equals("League") ? 131 : 2524)).getSupportFragmentManager(), page);
    }

    /** A tournament of that fixture type as the create wizard posts it: League in two groups (the first half of the teams in A), Custom with its number of matches. */
    static JSONObject tournament(JSONObject user, String name, String type, int matches, String... teams) throws Exception {
        // Every post below uses the organiser's device key.
        String key = user.getString("DEVICE_KEY");
        // The ground is created first, and the ID it returns in XSCData is sent as the
        // tournament's only location.
        int ground = AppRun.post("Ground", "add-ground", new JSONObject().put("DEVICE_KEY", key).put("ADDRESS", name + " Ground")
                .put("LATITUDE", 9.5).put("LONGITUDE", 76.3)).getInt("XSCData");
        // NO_OF_GROUPS is sent as 2 for every fixture type, and NO_OF_MATCHES is the number of
        // league matches for a custom cup.
        int id = AppRun.post("Tournament", "create-tournament", new JSONObject().put("DEVICE_KEY", key).put("NAME", name)
                .put("NO_OF_TEAMS", teams.length).put("PLAYERS_PER_TEAM", 11).put("START_DATE", "10-MAR-2030").put("END_DATE", "12-MAR-2030")
                .put("NO_OF_OVERS", 10).put("TOURNAMENT_TYPE", 1).put("MATCH_FIXTURE_TYPE", type).put("NO_OF_GROUPS", 2).put("NO_OF_MATCHES", matches)
                .put("LOCATION_CITY", new JSONArray().put(ground)).put("RULE_ID", new JSONArray())).getJSONObject("XSCData").getInt("TOURNAMENT_ID");
        JSONArray ids = new JSONArray();
        // Teams are posted in the order given, so TEAMS keeps that order for callers that pick
        // teams by index.
        for (int t = 0; t < teams.length; t++) {
            // The group ID t*2/n+1 splits the teams in halves: with four teams, t=0 and 1 give 1
            // and t=2 and 3 give 2. With three, t=0 and 1 give 1 and t=2 gives 2.
            ids.put(AppRun.post("Tournament", "add-tournament-team-details", new JSONObject().put("DEVICE_KEY", key).put("TOURNAMENT_ID", id)
                    .put("TEAM_NAME", teams[t]).put("PLAYERS", new JSONArray().put(user.getInt("USER_ID"))).put("TOURNAMENT_GROUP_ID", t * 2 / teams.length + 1))
                    .getJSONObject("XSCData").getInt("TEAM_ID"));
        }
        // The returned JSON holds the tournament ID, the ground ID and the team IDs.
        return new JSONObject().put("ID", id).put("GROUND", ground).put("TEAMS", ids);
    }

    /** The hub's HOME, once the tournament is in, and the page its fixtures button opens. */
    static Activity fixturesPage(int tournamentId, int pageType) throws Exception {
        // The hub is opened on HOME because the fixtures button lives on that tab.
        TournamentManageFrag hub = Tm2Run.hub(tournamentId);
        Tm2Run.tab(hub, "HOME");
        TournamentHomeFrag home = Tm2Run.find(hub.getChildFragmentManager(), TournamentHomeFrag.class);
        RecyclerView joined = home.getView().findViewById(R.id.teams_joined_list);
        // The wait expects four joined teams, which every caller's cup has, so the home has loaded
        // before its button is clicked.
        assertTrue(AppRun.pumpUntil(() -> joined.getAdapter() != null && joined.getAdapter().getItemCount() == 4));
        home.getView().findViewById(R.id.fixtures).performClick();
        // The activity the button started is taken, and its page_type extra shows which fixtures
        // page it is.
        Activity page = AppRun.next();
        assertEquals(pageType, page.getIntent().getIntExtra("page_type", 0));
        return page;
    }

    /** Lays the list out and taps the view of that id in its row at the position. */
    static void tap(RecyclerView list, int position, int id) throws Exception {
        // The height limit is AT_MOST 6000, so a short list is measured at its full height and
        // each of its rows gets a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        // The list is laid out at the height it measured, so no row is cut off.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        // Passing a condition that already holds lets work queued by the click run before the
        // caller reads the list.
        AppRun.pumpUntil(() -> true);
    }
}
