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

import com.brinerio.dya.R;
import com.brinerio.gsem.dashboard.TeamDetailsFragment;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.BootReceiver;
import com.brinerio.gsem.helpers.CreateNotificationReceiver;
import com.brinerio.gsem.model.MatchInfo;
import com.brinerio.gsem.scoring.ScoringRun;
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

/** The core part's jobs (jobs.md 2, 4, 6-11, 13, 82) run against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Screens started directly (not through the splash) need the server the splash would have set. */
    @org.junit.Before
    public void pointAtTheStandIn() throws Exception {
        AppHelper.baseUrl = AppRun.server().apiUrl();
        AppHelper.alternateBaseUrl = AppRun.server().socketUrl();
    }

    private static void drainStarted(Application app) {
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    private static Intent started(Application app, String classSuffix) {
        Intent i;
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().endsWith(classSuffix)) return i;
        }
        return null;
    }

    private TabbedDashboardActivity dashboard(String mobile) throws Exception {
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
        assertTrue(AppRun.pumpUntil(() -> token.equals(user.optString("FB_TOKEN"))));
    }

    /** Jobs 2 and 4: the user's quick match is due; the socket tells of it and its toss flow opens. */
    @Test
    public void socketMatchStepOpensTheTossFlow() throws Exception {
        JSONObject user = AppRun.signIn("9000000101");
        int me = user.getInt("USER_ID");
        Date now = new Date();
        JSONObject reply = AppRun.post("Match", "quick-match", new JSONObject().put("DEVICE_KEY", user.getString("DEVICE_KEY"))
                .put("TEAM_A", new JSONObject().put("TEAM_NAME", "Socket Sharks").put("PLAYERS", new org.json.JSONArray()
                        .put(new JSONObject().put("PLAYER_ID", me))))
                .put("MATCH_DATE", new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(now))
                .put("MATCH_TIME", new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(now))
                .put("ADDRESS", "Oval").put("LATITUDE", 0).put("LONGITUDE", 0).put("GROUND_ID", 0).put("TOTAL_PLAYERS", 3));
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
    }

    /** Job 7: a push about a team is shown, and its tap opens the team sheet on the dashboard. */
    @Test
    public void pushTapOpensTheTeamSheet() throws Exception {
        AppRun.signIn("9000000102");
        Bundle data = new Bundle();
        data.putString("notification_list_id", "7");
        data.putString("title", "Team");
        data.putString("message", "You joined Lions");
        data.putString("type", "TEAM_JOINED");
        data.putString("notification_type", "TEAM");
        data.putString("team_id", "5");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Intent tap = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(124, tap.getIntExtra("page_type", 0));
        TabbedDashboardActivity dash = Robolectric.buildActivity(TabbedDashboardActivity.class, tap).setup().get();
        assertTrue(AppRun.pumpUntil(() -> {
            for (Fragment f : dash.getSupportFragmentManager().getFragments()) if (f instanceof TeamDetailsFragment) return true;
            return false;
        }));
    }

    /** Job 6: the user's notifications are listed; tapping one marks it read and opens its post. */
    @Test
    public void notificationsAreListedAndATapMarksOneRead() throws Exception {
        int me = AppRun.signIn("9000000103").getInt("USER_ID");
        JSONObject row = new JSONObject().put("NOTIFICATION_ID", 9001).put("USER_ID", me).put("MESSAGE", "Ravi liked your post")
                .put("TYPE", "POST").put("REFERENCE_ID", 3).put("CREATED_DATE", "2026-12-15 10:00:00").put("IS_READ", false);
        AppRun.server().table("notifications").add(row);
        Activity screen = Robolectric.buildActivity(AccountNotificationActivity.class).setup().get();
        assertTrue(AppRun.pumpUntil(() -> AppRun.describe(screen).contains("Ravi liked your post")));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        drainStarted(app);
        list.getChildAt(0).performClick();
        assertTrue(AppRun.pumpUntil(() -> row.optBoolean("IS_READ")));
        Intent post = started(app, "SecondaryActivity");
        assertNotNull(post);
        assertEquals(122, post.getIntExtra("page_type", 0));
        assertEquals("3", post.getStringExtra("postID"));
    }

    /** Job 13: About in the drawer shows the app details; feedback is sent, an empty one is not. */
    @Test
    public void aboutShowsAppDetailsAndFeedbackIsSent() throws Exception {
        TabbedDashboardActivity dash = dashboard("9000000104");
        dash.findViewById(R.id.about_us).performClick();
        assertTrue(AppRun.pumpUntil(() -> {
            Fragment f = dash.getSupportFragmentManager().findFragmentByTag("fragment_career");
            return f instanceof AboutUsGsem && ((DialogFragment) f).getDialog() != null
                    && ((AboutUsGsem) f).aboutView.getText().toString().contains("local cricket");
        }));
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.sendFeedback).performClick();
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast());
        AppRun.pumpUntil(() -> true); // the bound click handler takes one click per frame
        ((EditText) feedback.findViewById(R.id.feedback)).setText("Great scoring app");
        feedback.findViewById(R.id.sendFeedback).performClick();
        assertTrue(AppRun.pumpUntil(feedback::isFinishing));
        boolean stored = false;
        for (JSONObject f : AppRun.server().table("feedback")) stored |= f.optString("FEEDBACK").equals("Great scoring app");
        assertTrue(stored);
    }

    /** Job 11: local matches follow the date picked on the calendar. */
    @Test
    public void localMatchesFollowThePickedDate() throws Exception {
        AppRun.signIn("9000000105");
        int team = AppRun.server().nextId("teams") + 90000;
        AppRun.server().table("teams").add(new JSONObject().put("TEAM_ID", team).put("TEAM_NAME", "Harbour Lions"));
        AppRun.server().table("matches").add(new JSONObject().put("MATCH_ID", team).put("MATCH_TYPE", "MATCH").put("MATCH_DATE", "2026/12/20")
                .put("MATCH_TIME", "10:00 AM").put("ADDRESS", "Oval Park").put("STATUS", "Upcoming").put("TEAM_A_ID", team).put("TEAM_B_ID", 0));
        SecondaryActivity host = Robolectric.buildActivity(SecondaryActivity.class, new Intent().putExtra("page_type", 128)).setup().get();
        LocalMatchesFragment page = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (f instanceof LocalMatchesFragment) page = (LocalMatchesFragment) f;
        final LocalMatchesFragment shown = page;
        final String id = String.valueOf(team);
        // the page's own list: with many matches in the stand-in, this one may lie below what is laid out
        assertTrue(AppRun.pumpUntil(() -> shown.matchIds.contains(id)));
        new DateChangeListener(page).onSelectedDayChange(null, 2026, 11, 21);
        assertTrue(AppRun.pumpUntil(() -> !shown.matchIds.contains(id)));
        new DateChangeListener(page).onSelectedDayChange(null, 2026, 11, 20);
        assertTrue(AppRun.pumpUntil(() -> shown.matchIds.contains(id)));
    }

    /** Job 11: a local match's row shows the innings its scored balls make. */
    @Test
    public void localMatchesShowTheRunsScored() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9000000108", "9000000109");
        run.readyToScore(2);
        run.ball("0.1", 4, run.player(run.captainA, 0), run.player(run.captainB, 0));
        run.ball("0.2", 2, run.player(run.captainA, 0), run.player(run.captainB, 0));
        SecondaryActivity host = Robolectric.buildActivity(SecondaryActivity.class, new Intent().putExtra("page_type", 128)).setup().get();
        LocalMatchesFragment page = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (f instanceof LocalMatchesFragment) page = (LocalMatchesFragment) f;
        final LocalMatchesFragment shown = page;
        final String id = String.valueOf(run.matchId);
        new DateChangeListener(page).onSelectedDayChange(null, 2026, 11, 15);
        assertTrue(AppRun.pumpUntil(() -> shown.matchIds.contains(id)));
        MatchInfo info = shown.matches.get(shown.matchIds.indexOf(id));
        assertEquals(6, info.getTeamARuns());
        assertEquals("0.2", info.getTeamAOvers());
        assertTrue(info.isTeamABatting());
    }

    /** Job 82: after a reboot the re-engagement alarm is armed, and its receiver posts the reminder. */
    @Test
    public void bootRearmsTheReminder() {
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Intent fired = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(CreateNotificationReceiver.class.getName(), fired.getComponent().getClassName());
        new CreateNotificationReceiver().onReceive(app, fired);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertFalse(shadowOf(nm).getAllNotifications().isEmpty());
    }

    /** Jobs 9 and 10: the image viewer shows the title it is opened with; the web view loads its url and closes. */
    @Test
    public void imageViewerAndWebViewOpen() throws Exception {
        TabbedDashboardActivity dash = dashboard("9000000107");
        drainStarted(app);
        AppHelper.openImageViewer(dash, "http://127.0.0.1/x.png", dash.findViewById(R.id.container_new), "Team logo", "", "team");
        Intent viewer = started(app, "ViewImageActivity");
        assertNotNull(viewer);
        Activity image = Robolectric.buildActivity(ViewImageActivity.class, viewer).setup().get();
        assertTrue(AppRun.describe(image).contains("Team logo"));
        Activity web = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", "http://127.0.0.1/dls")).setup().get();
        assertEquals("http://127.0.0.1/dls", shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        web.findViewById(R.id.closeWebView).performClick();
        assertTrue(web.isFinishing());
    }
}
