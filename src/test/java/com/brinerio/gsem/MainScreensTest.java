package com.brinerio.gsem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.dashboard.PlayerDetailsFragment;
import com.brinerio.gsem.dashboard.TeamDetailsFragment;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.BootReceiver;
import com.brinerio.gsem.helpers.CreateNotificationReceiver;
import com.brinerio.gsem.model.MatchInfo;
import com.brinerio.gsem.onboarding.Screens;
import com.brinerio.gsem.scoring.ScoringRun;
import com.brinerio.gsem.tournamentMatch.ActivityTournMatchFlow;
import com.brinerio.gsem.tournamentMatch.ChooseBatOrBowlFragment;
import com.brinerio.gsem.tournamentMatch.MatchOverCountFrag;
import com.brinerio.gsem.user.SettingsActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main screens (dashboard, socket and push messages, notifications, about, local matches, the boot reminder, viewers) run against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    /**
     * Its shadow holds the queue of started intents and the granted state that the helpers below
     * read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Screens started directly (not through the splash) need the server the splash would have set. */
    @org.junit.Before
    public void pointAtTheStandIn() throws Exception {
        AppHelper.baseUrl = AppRun.server().apiUrl();
        AppHelper.alternateBaseUrl = AppRun.server().socketUrl();
    }

    /**
     * The loop body is empty because each getNextStartedActivity call removes the intent it
     * returns.
     */
    private static void drainStarted(Application app) {
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    /**
     * Intents it passes over are consumed, and intents with no component are skipped. Because it
     * returns null once the queue is empty, callers wrap it in pumpUntil and retry after each
     * pump.
     */
    private static Intent started(Application app, String classSuffix) {
        Intent i;
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().endsWith(classSuffix)) return i;
        }
        return null;
    }

    /** The step the flow shows once it is that step and has its view. */
    private static Fragment step(android.support.v4.app.FragmentActivity flow, Class<? extends Fragment> type) throws Exception {
        // The one-slot array lets the lambda hand back the fragment it found. Both the type and a
        // created view are required, because the taps that follow need the fragment's views.
        Fragment[] shown = new Fragment[1];
        assertTrue(AppRun.pumpUntil(() -> type.isInstance(shown[0] = flow.getSupportFragmentManager().findFragmentById(R.id.container))
                && shown[0].getView() != null));
        return shown[0];
    }

    private TabbedDashboardActivity dashboard(String mobile) throws Exception {
        // Signing in first stores a session whose profile steps are done, so the splash started
        // next routes to the dashboard.
        AppRun.signIn(mobile);
        AppRun.launch();
        Activity next = AppRun.next();
        assertTrue(next instanceof TabbedDashboardActivity);
        return (TabbedDashboardActivity) next;
    }

    /** The dashboard sends this device's push token, and the backend keeps it for the user. */
    @Test
    public void theDashboardSavesThePushToken() throws Exception {
        dashboard("9000000110");
        String token = com.google.firebase.iid.FirebaseInstanceId.getInstance().getToken();
        JSONObject user = AppRun.server().userByMobile("9000000110");
        // FB_TOKEN is read again on each pump, because the token is sent by a background call
        // after the dashboard opens.
        assertTrue(AppRun.pumpUntil(() -> token.equals(user.optString("FB_TOKEN"))));
    }

    /**
     * The user's quick match is due; the socket tells of it and its toss flow
     * opens; the toss between its own teams, bat, overs and the openers lead to the scoring screen.
     */
    @Test
    public void socketMatchStepOpensTheTossFlow() throws Exception {
        // These three users become the teammate and the two rivals. The last signIn leaves its own
        // session stored, because each call overwrites the session keys in the app's preferences.
        int mate = AppRun.signIn("9000000111").getInt("USER_ID");
        int rival = AppRun.signIn("9000000112").getInt("USER_ID");
        int rival2 = AppRun.signIn("9000000113").getInt("USER_ID");
        JSONObject user = AppRun.signIn("9000000101");
        int me = user.getInt("USER_ID");
        Date now = new Date();
        // The match is dated with the current date and time, formatted in English so the AM/PM
        // marker is stable, so that it is already due when the dashboard asks about upcoming
        // matches.
        JSONObject reply = AppRun.post("Match", "quick-match", new JSONObject().put("DEVICE_KEY", user.getString("DEVICE_KEY"))
                .put("TEAM_A", new JSONObject().put("TEAM_NAME", "Socket Sharks").put("PLAYERS", new org.json.JSONArray()
                        .put(new JSONObject().put("PLAYER_ID", me)).put(new JSONObject().put("PLAYER_ID", mate))))
                .put("TEAM_B", new JSONObject().put("TEAM_NAME", "Socket Rays").put("PLAYERS", new org.json.JSONArray()
                        .put(new JSONObject().put("PLAYER_ID", rival)).put(new JSONObject().put("PLAYER_ID", rival2))))
                .put("MATCH_DATE", new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(now))
                .put("MATCH_TIME", new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(now))
                .put("ADDRESS", "Oval").put("LATITUDE", 0).put("LONGITUDE", 0).put("GROUND_ID", 0).put("TOTAL_PLAYERS", 3));
        // XSCData carries the new match's id.
        int matchId = reply.getInt("XSCData");
        backend.StandInServer server = AppRun.server();
        AppRun.launch();
        assertTrue(AppRun.next() instanceof TabbedDashboardActivity);
        Intent[] flow = new Intent[1];
        assertTrue(AppRun.pumpUntil(() -> (flow[0] = started(app, "ActivityTournMatchFlow")) != null));
        assertEquals(matchId, flow[0].getIntExtra("matchId", 0));
        assertEquals("QuickMatch", flow[0].getStringExtra("flag"));
        assertTrue(server.events.contains("get_my_upcoming_match " + me));
        assertTrue(server.events.stream().anyMatch(e -> e.startsWith("get_match_status") && e.contains("" + matchId)));

        // its time has come: the timer is at 00 and the toss is next, between the match's own teams
        ActivityTournMatchFlow tossFlow = Robolectric.buildActivity(ActivityTournMatchFlow.class, flow[0]).setup().get();
        // The brackets make this an exact match on the visible texts: the timer's two parts and
        // the toss button are the only ones shown, in that order.
        assertTrue(AppRun.describe(tossFlow).contains("[00,  : 00, Go for toss]"));
        tossFlow.findViewById(R.id.txtToss).performClick();
        // The toss step appears only after the click is handled, so the test waits for the team
        // name view to exist and to show team A's name.
        assertTrue(AppRun.pumpUntil(() -> tossFlow.findViewById(R.id.teamAName) != null
                && "Socket Sharks".equals(((TextView) tossFlow.findViewById(R.id.teamAName)).getText().toString())));
        assertEquals("Socket Rays", ((TextView) tossFlow.findViewById(R.id.teamBName)).getText().toString());
        Fragment toss = Screens.manager(tossFlow).findFragmentById(R.id.container);
        // Tapping team A's image makes it the toss winner, which is checked against
        // MATCH_TEAM_A_ID below.
        Screens.tap(toss, R.id.imgATeam);
        Screens.tap(toss, R.id.btnNext);
        Fragment decide = step(tossFlow, ChooseBatOrBowlFragment.class);
        Screens.tap(decide, R.id.batImg);
        Screens.tap(decide, R.id.btnNext);
        Fragment overs = step(tossFlow, MatchOverCountFrag.class);
        Screens.type(overs, R.id.overCount, "3");
        Screens.tap(overs, R.id.btnMatchNext);

        // the toss is kept: Sharks won it and bat over three overs; the innings page picks the openers and the bowler
        Intent[] innings = new Intent[1];
        assertTrue(AppRun.pumpUntil(() -> (innings[0] = started(app, "SecondaryActivity")) != null));
        assertEquals(169, innings[0].getIntExtra("page_type", 0));
        JSONObject score = server.table("match_scores").stream().filter(m -> m.optInt("MATCH_ID") == matchId).findFirst().get();
        assertEquals(server.table("matches").stream().filter(m -> m.optInt("MATCH_ID") == matchId).findFirst().get().getInt("MATCH_TEAM_A_ID"),
                score.getInt("TOSS_WON"));
        assertEquals("BAT", score.getString("TOSS_DECISION"));
        assertEquals(3, score.getInt("OVERS"));
        Activity page = Robolectric.buildActivity(SecondaryActivity.class, innings[0]).setup().get();
        Fragment opening = Screens.manager(page).findFragmentByTag("innings fragment");
        // The selectors become enabled only once the page has loaded the players it offers.
        assertTrue(AppRun.pumpUntil(() -> page.findViewById(R.id.selectStriker).isEnabled()));
        int[] picks = {R.id.selectStriker, R.id.selectNonStriker, R.id.selectBowler};
        for (int i = 0; i < picks.length; i++) {
            Screens.tap(opening, picks[i]);
            DialogFragment sheet = Screens.shown(opening.getChildFragmentManager(), "BOTTOM_SHEET_TOSS", DialogFragment.class);
            // The non-striker takes row 1 and the other picks take row 0, so the two openers are
            // different rows of the sheet's list.
            Screens.tapRow(sheet.getDialog().findViewById(R.id.batsmanRecyclerView), i == 1 ? 1 : 0);
        }
        // Intents left by the picking steps are dropped, so the search below only looks at what
        // the continue tap starts.
        drainStarted(app);
        Screens.tap(opening, R.id.btnContinue);
        Intent[] scoring = new Intent[1];
        assertTrue(AppRun.pumpUntil(() -> (scoring[0] = started(app, "ScoreActivity")) != null));
        assertEquals(matchId, scoring[0].getIntExtra("MATCH_ID", 0));
    }

    /** Pushes are shown, and each tap opens its own sheet: a new follower's, though a team push came after it. */
    @Test
    public void pushTapsOpenTheirOwnSheets() throws Exception {
        // The follower's id goes into the first push. The later sign-in makes the other user the
        // session the pushes are shown to.
        int follower = AppRun.signIn("9000000105").getInt("USER_ID");
        AppRun.signIn("9000000102");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(push("8", "PLAYER", "user_id", "" + follower)));
        service.onMessageReceived(new RemoteMessage(push("7", "TEAM", "team_id", "5")));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two notifications remain because the pushes carry different notification_list_id values,
        // 8 and 7, and the test reads each notification back by that value.
        assertEquals(2, shadowOf(nm).getAllNotifications().size());
        Intent tap = shadowOf(shadowOf(nm).getNotification(8).contentIntent).getSavedIntent();
        assertEquals(123, tap.getIntExtra("page_type", 0));
        TabbedDashboardActivity dash = Robolectric.buildActivity(TabbedDashboardActivity.class, tap).setup().get();
        assertTrue(AppRun.pumpUntil(() -> {
            for (Fragment f : dash.getSupportFragmentManager().getFragments()) if (f instanceof PlayerDetailsFragment) return true;
            return false;
        }));
        // The team push was posted after the follower push, yet its own intent leads to the team
        // fragment, so each notification keeps its own extras.
        Intent teamTap = shadowOf(shadowOf(nm).getNotification(7).contentIntent).getSavedIntent();
        assertEquals(124, teamTap.getIntExtra("page_type", 0));
        TabbedDashboardActivity teamDash = Robolectric.buildActivity(TabbedDashboardActivity.class, teamTap).setup().get();
        assertTrue(AppRun.pumpUntil(() -> {
            for (Fragment f : teamDash.getSupportFragmentManager().getFragments()) if (f instanceof TeamDetailsFragment) return true;
            return false;
        }));
    }

    /** A push's data as the server sends it: its id, its item type and the item's id. */
    private static Bundle push(String id, String itemType, String key, String value) {
        // The key argument lets each test store the item id under the name its item type uses,
        // such as user_id, team_id, picture_url or TOURNAMENT_CANCELED.
        Bundle data = new Bundle();
        data.putString("notification_list_id", id);
        data.putString("title", itemType);
        data.putString("message", itemType.equals("TEAM") ? "You joined Lions" : "Someone follows you");
        data.putString("type", itemType.equals("TEAM") ? "TEAM_JOINED" : "NEW_FOLLOWER");
        data.putString("notification_type", itemType);
        data.putString(key, value);
        return data;
    }

    /** A push with a picture, handed to the service on its messaging thread, is shown. */
    @Test
    public void aPushWithAPictureIsShown() throws Exception {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        // The picture address is apiUrl joined with the path returned by keep.
        String picture = AppRun.server().apiUrl() + AppRun.server().keep("push/cup.png", png.toByteArray());
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(push("9", "TEAM", "picture_url", picture));
        // startCommand hands over the MESSAGING_EVENT intent the way the platform delivers a
        // message, instead of calling onMessageReceived directly.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is polled for instead of checked right after startCommand, so work the
        // service does off the calling thread can finish.
        assertTrue(AppRun.pumpUntil(() -> shadowOf(nm).getNotification(9) != null));
    }

    /** A cancelled tournament's push, handed to the service on its messaging thread, is shown and says the tournament is gone. */
    @Test
    public void aCancelledTournamentsPushIsShownWithItsToast() throws Exception {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(push("11", "TOURNAMENT", "TOURNAMENT_CANCELED", "true"));
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both conditions must hold in the same pump: the notification is posted and the latest
        // toast is the cancelled-tournament text.
        assertTrue(AppRun.pumpUntil(() -> shadowOf(nm).getNotification(11) != null && "Tournament not exists".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The user's notifications are listed; tapping one marks it read and opens its post. */
    @Test
    public void notificationsAreListedAndATapMarksOneRead() throws Exception {
        int me = AppRun.signIn("9000000103").getInt("USER_ID");
        // IS_READ starts false so that the tap's effect on it can be seen.
        JSONObject row = new JSONObject().put("NOTIFICATION_ID", 9001).put("USER_ID", me).put("MESSAGE", "Ravi liked your post")
                .put("TYPE", "POST").put("REFERENCE_ID", 3).put("CREATED_DATE", "2026-12-15 10:00:00").put("IS_READ", false);
        AppRun.server().table("notifications").add(row);
        Activity screen = Robolectric.buildActivity(AccountNotificationActivity.class).setup().get();
        assertTrue(AppRun.pumpUntil(() -> AppRun.describe(screen).contains("Ravi liked your post")));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        drainStarted(app);
        list.getChildAt(0).performClick();
        // The check reads IS_READ from the same object that was added to the table.
        assertTrue(AppRun.pumpUntil(() -> row.optBoolean("IS_READ")));
        Intent post = started(app, "SecondaryActivity");
        assertNotNull(post);
        assertEquals(122, post.getIntExtra("page_type", 0));
        // REFERENCE_ID was stored as the number 3, but the screen passes it on as the string "3".
        assertEquals("3", post.getStringExtra("postID"));
    }

    /** About in the drawer shows the app details; Settings' About opens the about page, its feedback is sent, an empty one is not. */
    @Test
    public void aboutShowsAppDetailsAndFeedbackIsSent() throws Exception {
        TabbedDashboardActivity dash = dashboard("9000000104");
        dash.findViewById(R.id.about_us).performClick();
        // The dialog fragment is found by its tag. The wait covers both its dialog being created
        // and its text being filled in.
        assertTrue(AppRun.pumpUntil(() -> {
            Fragment f = dash.getSupportFragmentManager().findFragmentByTag("fragment_career");
            return f instanceof AboutUsGsem && ((DialogFragment) f).getDialog() != null
                    && ((AboutUsGsem) f).aboutView.getText().toString().contains("local cricket");
        }));
        com.brinerio.gsem.user.Screens.drawerItem(dash, R.id.setting).performClick();
        com.brinerio.gsem.user.Screens.next(SettingsActivity.class).findViewById(R.id.aboutMenu).performClick();
        AboutUsActivity about = com.brinerio.gsem.user.Screens.next(AboutUsActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.appVersion)).getText().toString().startsWith("Version"));
        about.findViewById(R.id.appFeedback).performClick();
        Activity feedback = com.brinerio.gsem.user.Screens.next(FeedbackActivity.class);
        feedback.findViewById(R.id.sendFeedback).performClick();
        // The empty send is refused with a toast, so the feedback screen stays open for the second
        // try.
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast());
        AppRun.pumpUntil(() -> true); // the bound click handler takes one click per frame
        ((EditText) feedback.findViewById(R.id.feedback)).setText("Great scoring app");
        feedback.findViewById(R.id.sendFeedback).performClick();
        assertTrue(AppRun.pumpUntil(feedback::isFinishing));
        boolean stored = false;
        // The |= keeps stored true once any row matches, so other tests' feedback rows in the same
        // table do no harm.
        for (JSONObject f : AppRun.server().table("feedback")) stored |= f.optString("FEEDBACK").equals("Great scoring app");
        assertTrue(stored);
    }

    /** Local matches follow the date picked on the calendar. */
    @Test
    public void localMatchesFollowThePickedDate() throws Exception {
        AppRun.signIn("9000000105");
        int team = AppRun.server().nextId("teams") + 90000;
        AppRun.server().table("teams").add(new JSONObject().put("TEAM_ID", team).put("TEAM_NAME", "Harbour Lions"));
        AppRun.server().table("matches").add(new JSONObject().put("MATCH_ID", team).put("MATCH_TYPE", "MATCH").put("MATCH_DATE", "2026/12/20")
                .put("MATCH_TIME", "10:00 AM").put("ADDRESS", "Oval Park").put("STATUS", "Upcoming").put("TEAM_A_ID", team).put("TEAM_B_ID", 0));
        SecondaryActivity host = Robolectric.buildActivity(SecondaryActivity.class, new Intent().putExtra("page_type", 128)).setup().get();
        LocalMatchesFragment page = null;
        // The page is found among the host's fragments instead of by id. It is copied to a final
        // local below so the lambdas can read it.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (f instanceof LocalMatchesFragment) page = (LocalMatchesFragment) f;
        final LocalMatchesFragment shown = page;
        final String id = String.valueOf(team);
        // the page's own list: with many matches in the stand-in, this one may lie below what is laid out
        assertTrue(AppRun.pumpUntil(() -> shown.matchIds.contains(id)));
        // The month is passed zero-based, so 11 selects the same month as the stored match date.
        // Day 21 is one day after it, so the match must drop out of the list, and day 20 brings it
        // back.
        new DateChangeListener(page).onSelectedDayChange(null, 2026, 11, 21);
        assertTrue(AppRun.pumpUntil(() -> !shown.matchIds.contains(id)));
        new DateChangeListener(page).onSelectedDayChange(null, 2026, 11, 20);
        assertTrue(AppRun.pumpUntil(() -> shown.matchIds.contains(id)));
    }

    /** Clearing the search box after a team search shows every local match again. */
    @Test
    public void clearingTheLocalMatchesSearchShowsAllAgain() throws Exception {
        AppRun.signIn("9000000115");
        // Two matches share a date. Only the first names the new team, and the second has no
        // teams, so a team search can tell them apart.
        int team = AppRun.server().nextId("teams") + 91000;
        AppRun.server().table("teams").add(new JSONObject().put("TEAM_ID", team).put("TEAM_NAME", "Quayside Falcons"));
        AppRun.server().table("matches").add(new JSONObject().put("MATCH_ID", team).put("MATCH_TYPE", "MATCH").put("MATCH_DATE", "2026/12/22")
                .put("MATCH_TIME", "10:00 AM").put("ADDRESS", "Oval Park").put("STATUS", "Upcoming").put("TEAM_A_ID", team).put("TEAM_B_ID", 0));
        AppRun.server().table("matches").add(new JSONObject().put("MATCH_ID", team + 1).put("MATCH_TYPE", "MATCH").put("MATCH_DATE", "2026/12/22")
                .put("MATCH_TIME", "11:00 AM").put("ADDRESS", "Oval Park").put("STATUS", "Upcoming").put("TEAM_A_ID", 0).put("TEAM_B_ID", 0));
        SecondaryActivity host = Robolectric.buildActivity(SecondaryActivity.class, new Intent().putExtra("page_type", 128)).setup().get();
        LocalMatchesFragment page = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (f instanceof LocalMatchesFragment) page = (LocalMatchesFragment) f;
        final LocalMatchesFragment shown = page;
        final String other = String.valueOf(team + 1);
        assertTrue(AppRun.pumpUntil(() -> shown.matchIds.contains(other)));
        // The lowercase query still finds "Quayside Falcons". The list must then shrink to exactly
        // that team's match.
        shown.searchText.setText("quayside");
        assertTrue(AppRun.pumpUntil(() -> shown.matchIds.size() == 1 && shown.matchIds.contains(String.valueOf(team))));
        shown.searchText.setText("");
        assertTrue(AppRun.pumpUntil(() -> shown.matchIds.contains(other)));
    }

    /** A local match's row shows the innings its scored balls make. */
    @Test
    public void localMatchesShowTheRunsScored() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9000000108", "9000000109");
        // Scoring is set up before balls are posted, and both balls are bowled by team B's first
        // player to team A's first player.
        run.readyToScore(2);
        run.ball("0.1", 4, run.player(run.captainA, 0), run.player(run.captainB, 0));
        run.ball("0.2", 2, run.player(run.captainA, 0), run.player(run.captainB, 0));
        SecondaryActivity host = Robolectric.buildActivity(SecondaryActivity.class, new Intent().putExtra("page_type", 128)).setup().get();
        LocalMatchesFragment page = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (f instanceof LocalMatchesFragment) page = (LocalMatchesFragment) f;
        final LocalMatchesFragment shown = page;
        final String id = String.valueOf(run.matchId);
        // The page is moved to a calendar day before the list is checked.
        new DateChangeListener(page).onSelectedDayChange(null, 2026, 11, 15);
        assertTrue(AppRun.pumpUntil(() -> shown.matchIds.contains(id)));
        // The MatchInfo is taken from the index that matchIds gives, so the two lists are read as
        // parallel.
        MatchInfo info = shown.matches.get(shown.matchIds.indexOf(id));
        // The two balls add up to 4 + 2 = 6 runs, and two balls into the first over reads "0.2".
        assertEquals(6, info.getTeamARuns());
        assertEquals("0.2", info.getTeamAOvers());
        assertTrue(info.isTeamABatting());
    }

    /** After a reboot the re-engagement alarm is armed, and its receiver posts the reminder. */
    @Test
    public void bootRearmsTheReminder() {
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The armed alarm's PendingIntent is read back through its shadow to get the intent it
        // will deliver.
        Intent fired = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(CreateNotificationReceiver.class.getName(), fired.getComponent().getClassName());
        // Robolectric's alarm manager records alarms without firing them, so the test delivers the
        // alarm's intent to the receiver itself.
        new CreateNotificationReceiver().onReceive(app, fired);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertFalse(shadowOf(nm).getAllNotifications().isEmpty());
    }

    /** A shared news link opened: the splash hands its news_url to the dashboard, which opens it in the web view. */
    @Test
    public void aNewsLinkOpensTheWebView() throws Exception {
        AppRun.signIn("9000000114");
        // Intents left by earlier steps are dropped, so only what the dashboard starts is
        // searched.
        drainStarted(app);
        // The dashboard is built with the news_url extra that the splash would pass on, skipping
        // the splash itself.
        Robolectric.buildActivity(TabbedDashboardActivity.class, new Intent(app, TabbedDashboardActivity.class)
                .putExtra("news_url", "http://127.0.0.1/news/final")).setup();
        Intent[] web = new Intent[1];
        assertTrue(AppRun.pumpUntil(() -> (web[0] = started(app, "WebViewActivity")) != null));
        assertEquals("http://127.0.0.1/news/final", web[0].getStringExtra("url"));
    }

    /** The image viewer shows the title it is opened with; the web view loads its url and closes. */
    @Test
    public void imageViewerAndWebViewOpen() throws Exception {
        TabbedDashboardActivity dash = dashboard("9000000107");
        drainStarted(app);
        AppHelper.openImageViewer(dash, "http://127.0.0.1/x.png", dash.findViewById(R.id.container_new), "Team logo", "", "team");
        // There is no pump before this check, so the viewer's start must already be queued when
        // openImageViewer returns.
        Intent viewer = started(app, "ViewImageActivity");
        assertNotNull(viewer);
        Activity image = Robolectric.buildActivity(ViewImageActivity.class, viewer).setup().get();
        assertTrue(AppRun.describe(image).contains("Team logo"));
        Activity web = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", "http://127.0.0.1/dls")).setup().get();
        // The shadow WebView records the last URL it was asked to load without fetching it.
        assertEquals("http://127.0.0.1/dls", shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        web.findViewById(R.id.closeWebView).performClick();
        assertTrue(web.isFinishing());
    }
}
