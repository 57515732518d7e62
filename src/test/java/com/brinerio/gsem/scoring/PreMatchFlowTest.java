package com.brinerio.gsem.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.onboarding.Screens;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The pre-match flow in DialogScoringFragment, as the dashboard opens it when a match step
 * comes in over the socket (MyApp's match_status_update / match_step become the local
 * "receive_match_updates" broadcast, and the dashboard routes the step).
 */
@RunWith(RobolectricTestRunner.class)
public class PreMatchFlowTest {
    private static final String TAG = "onboard scoring dialog";

    /** Hands a socket match step to the dashboard the way its MatchResultCallback does. */
    static void step(FragmentActivity dashboard, ScoringRun run, String stepName, int batUserId) throws Exception {
        int me = run.captainA.getInt("USER_ID");
        Intent intent = new Intent("receive_match_updates").putExtra("stepName", stepName).putExtra("matchId", run.matchId)
                .putExtra("startTime", "").putExtra("scorerId", me).putExtra("superAdmin", me).putExtra("admin", me)
                .putExtra("accessId", me).putExtra("bat_user_id", batUserId).putExtra("toss_won_team", 0)
                .putExtra("wonTeamName", "").putExtra("wonTeamObject", "").putExtra("matchType", "MATCH");
        Method route = TabbedDashboardActivity.class.getDeclaredMethod("handleScoreIntent", Intent.class);
        route.setAccessible(true);
        route.invoke(dashboard, intent);
    }

    @Test
    public void tossOversAndDecisionAreSentForTheTossWinner() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9200000001", "9200000002");
        StandInServer server = AppRun.server();
        FragmentActivity dashboard = (FragmentActivity) ScoringRun.dashboard();
        // captain B's app, signed in elsewhere, on the same socket server
        IO.Options opts = new IO.Options();
        opts.forceNew = true;
        opts.query = "user_id=" + run.captainB.getInt("USER_ID");
        Socket other = IO.socket(server.socketUrl(), opts);
        List<JSONObject> heard = new CopyOnWriteArrayList<>();
        other.on("match_status_update", args -> heard.add((JSONObject) args[0]));
        other.connect();
        assertTrue(AppRun.pumpUntil(other::connected));
        step(dashboard, run, "toss_won_team", 0);

        // Match/get-match-teams fills the toss step; the coin is tossed for the user who may toss
        AppRun.pumpUntil(() -> ScoringRun.step(dashboard, TAG) instanceof TossWonTeamFragment);
        TossWonTeamFragment toss = (TossWonTeamFragment) ScoringRun.step(dashboard, TAG);
        assertEquals(run.teamA, ((TextView) toss.getView().findViewById(R.id.teamAName)).getText().toString());
        assertEquals(run.teamB, ((TextView) toss.getView().findViewById(R.id.teamBName)).getText().toString());
        AppRun.pumpUntil(() -> server.events.stream().anyMatch(e -> e.startsWith("match_status_update") && e.contains("toss_match")));
        assertTrue(AppRun.pumpUntil(() -> server.events.stream().anyMatch(e -> e.startsWith("match_status_update") && e.contains("toss_match"))));
        // the server hands the toss back as the toss step, the winner marked
        assertTrue(AppRun.pumpUntil(() -> ScoringRun.step(dashboard, TAG) != toss && ScoringRun.step(dashboard, TAG) instanceof TossWonTeamFragment
                && ScoringRun.step(dashboard, TAG).getView() != null));
        View tossed = ScoringRun.step(dashboard, TAG).getView();
        boolean aWon = tossed.findViewById(R.id.imgAAccept).getVisibility() == View.VISIBLE;
        ScoringRun.tap(tossed.findViewById(R.id.btnNext));

        // overs: an empty count is refused, five go on
        AppRun.pumpUntil(() -> ScoringRun.step(dashboard, TAG) instanceof MatchOverCountFragment);
        View overs = ScoringRun.step(dashboard, TAG).getView();
        ScoringRun.tap(overs.findViewById(R.id.btnMatchNext));
        assertTrue(ShadowToast.showedToast("Enter over count"));
        ((EditText) overs.findViewById(R.id.overCount)).setText("5");
        AppRun.pumpUntil(() -> true);
        ScoringRun.tap(overs.findViewById(R.id.btnMatchNext));
        assertTrue(AppRun.pumpUntil(() -> server.matchSteps.containsKey(String.valueOf(run.matchId))
                && server.matchSteps.get(String.valueOf(run.matchId)).optString("step_name").equals("over_count")));

        // the server hands the bat/bowl choice to the toss winner's side, with the teams it kept
        AppRun.pumpUntil(() -> ScoringRun.step(dashboard, TAG) instanceof TossWonSelectionFragment);
        View choice = ScoringRun.step(dashboard, TAG).getView();
        assertEquals(aWon ? run.teamA : run.teamB, ((TextView) choice.findViewById(R.id.wonTeamName)).getText().toString());
        ScoringRun.tap(choice.findViewById(R.id.batImg));
        ScoringRun.tap(choice.findViewById(R.id.btnNext));

        // MatchScore/toss keeps the toss: the winner bats first over five overs
        assertTrue(AppRun.pumpUntil(() -> run.details().optJSONObject("team").optInt("TOSS_WON_BY") != 0));
        JSONObject details = run.details();
        assertEquals(aWon ? run.matchTeamA : run.matchTeamB, details.getJSONObject("team").getInt("TOSS_WON_BY"));
        assertEquals("BAT", details.getJSONObject("team").getString("TOSS_DECISION"));
        assertEquals(5, details.getInt("overs"));
        assertEquals(aWon ? run.teamA : run.teamB, details.getJSONObject("team").getJSONObject("teamA").getString("name"));
        assertEquals("STRIKER", details.getString("status_str"));

        // the toss, as the app sends it on, reaches captain B as the next step: the winner's captain picks the openers
        int winner = (aWon ? run.captainA : run.captainB).getInt("USER_ID");
        assertTrue(AppRun.pumpUntil(() -> heard.stream().anyMatch(step -> step.optString("STEP_NAME").equals("BAT_USER_ID"))));
        JSONObject next = heard.stream().filter(step -> step.optString("STEP_NAME").equals("BAT_USER_ID")).findFirst().get();
        assertEquals(run.matchId, next.getInt("MATCH_ID"));
        assertEquals(winner, next.getInt("BAT_USER_ID"));
        assertEquals(run.captainA.getInt("USER_ID"), next.getInt("SUPER_ADMIN"));
        assertEquals(run.captainB.getInt("USER_ID"), next.getInt("ADMIN"));
        other.disconnect();
        // and this app's flow goes on with it: captain A picks the striker or, fielding, the bowler
        assertTrue(AppRun.pumpUntil(() -> ScoringRun.step(dashboard, TAG) instanceof SelectScorePlayersFragment
                && ScoringRun.step(dashboard, TAG).getView() != null));
        assertEquals(aWon ? "Choose striker" : "Choose bowler",
                ((TextView) ScoringRun.step(dashboard, TAG).getView().findViewById(R.id.pageTitle)).getText().toString());
    }

    /**
     * A normal match: a team's challenge, accepted from the creator's notifications, makes it team B;
     * when the match is due, the socket step opens the toss dialog, and its toss goes on to both sides;
     * after the openers the creator chooses the scorer, and the scorer's score screen opens.
     */
    @Test
    public void anAcceptedChallengeLetsTheSocketStepOpenTheToss() throws Exception {
        JSONObject rival = AppRun.signIn("9200000022");
        int rivalTeam = AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", rival.getString("DEVICE_KEY")).put("TEAM_NAME", "Challenger Hawks"))
                .getJSONObject("XSCData").getInt("TEAM_ID");
        int mate = AppRun.signIn("9200000023").getInt("USER_ID");
        JSONObject host = AppRun.signIn("9200000021");
        java.util.Date now = new java.util.Date();
        int matchId = AppRun.post("Match", "create-match-new", new JSONObject().put("DEVICE_KEY", host.getString("DEVICE_KEY")).put("TEAM_ID", 0)
                .put("TEAM_NAME", "Home Herons").put("MATCH_DATE", new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.ENGLISH).format(now))
                .put("MATCH_TIME", new java.text.SimpleDateFormat("h:mm a", java.util.Locale.ENGLISH).format(now)).put("ADDRESS", "Lake Ground")
                .put("TOTAL_PLAYERS", "6").put("PLAYERS", new org.json.JSONArray().put(mate))).getInt("XSCData");
        AppRun.post("Match", "interest-match", new JSONObject().put("DEVICE_KEY", rival.getString("DEVICE_KEY")).put("MATCH_ID", "" + matchId)
                .put("TEAM_ID", "" + rivalTeam).put("PLAYERS", new org.json.JSONArray().put(rival.getInt("USER_ID"))));

        // the host's bell: the challenge, accepted
        AppRun.launch();
        Activity dashboard = AppRun.next();
        // the match is due already: its step reaches this dashboard before the bell is tapped
        assertTrue(AppRun.pumpUntil(() -> ScoringRun.step((FragmentActivity) dashboard, TAG) instanceof MatchStartTimerFragment));
        dashboard.findViewById(R.id.downMenuBtn).performClick();
        Activity notifications = AppRun.next();
        RecyclerView list = notifications.findViewById(R.id.recycler_view);
        Screens.tapRow(list, 0, R.id.acceptRequest);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JSONObject match = AppRun.server().table("matches").stream().filter(m -> m.optInt("MATCH_ID") == matchId).findFirst().get();
        assertTrue(AppRun.pumpUntil(() -> match.optInt("TEAM_B_ID") == rivalTeam));

        // back on the dashboard the match is due: the socket step opens the toss dialog, the toss shows both sides
        FragmentActivity again = (FragmentActivity) ScoringRun.dashboard();
        assertTrue(AppRun.pumpUntil(() -> ScoringRun.step(again, TAG) instanceof MatchStartTimerFragment && ScoringRun.step(again, TAG).getView() != null));
        ScoringRun.tap(ScoringRun.step(again, TAG).getView().findViewById(R.id.txtToss));
        assertTrue(AppRun.pumpUntil(() -> ScoringRun.step(again, TAG) instanceof TossWonTeamFragment && ScoringRun.step(again, TAG).getView() != null
                && "Challenger Hawks".equals(((TextView) ScoringRun.step(again, TAG).getView().findViewById(R.id.teamBName)).getText().toString())));
        View toss = ScoringRun.step(again, TAG).getView();
        assertEquals("Home Herons", ((TextView) toss.findViewById(R.id.teamAName)).getText().toString());

        // the coin falls; two overs; the Herons bat (chosen for the Hawks, when they won it, as their app would)
        assertTrue(AppRun.pumpUntil(() -> ScoringRun.step(again, TAG) instanceof TossWonTeamFragment && ScoringRun.step(again, TAG).getView() != toss
                && ScoringRun.step(again, TAG).getView() != null));
        ScoringRun.tap(ScoringRun.step(again, TAG).getView().findViewById(R.id.btnNext));
        assertTrue(AppRun.pumpUntil(() -> ScoringRun.step(again, TAG) instanceof MatchOverCountFragment && ScoringRun.step(again, TAG).getView() != null));
        ((EditText) ScoringRun.step(again, TAG).getView().findViewById(R.id.overCount)).setText("2");
        ScoringRun.tap(ScoringRun.step(again, TAG).getView().findViewById(R.id.btnMatchNext));
        assertTrue(AppRun.pumpUntil(() -> ScoringRun.step(again, TAG) instanceof TossWonSelectionFragment && ScoringRun.step(again, TAG).getView() != null));
        View choice = ScoringRun.step(again, TAG).getView();
        boolean heronsWon = "Home Herons".equals(((TextView) choice.findViewById(R.id.wonTeamName)).getText().toString());
        ScoringRun.tap(choice.findViewById(heronsWon ? R.id.batImg : R.id.balImg));
        ScoringRun.tap(choice.findViewById(R.id.btnNext));

        // the openers: the striker, then the non-striker
        for (String title : new String[]{"Choose striker", "Choose non striker"}) {
            assertTrue(AppRun.pumpUntil(() -> ScoringRun.step(again, TAG) instanceof SelectScorePlayersFragment && ScoringRun.step(again, TAG).getView() != null
                    && title.equals(((TextView) ScoringRun.step(again, TAG).getView().findViewById(R.id.pageTitle)).getText().toString())));
            View pick = ScoringRun.step(again, TAG).getView();
            ScoringRun.clickRow(pick.findViewById(R.id.batsmanRecyclerView), title.equals("Choose striker") ? 0 : 1);
            ScoringRun.tap(pick.findViewById(R.id.btnNext));
        }

        // "Choose Scorer": the creator scores, and the step the server sends on opens his score screen, asking for the bowler
        assertTrue(AppRun.pumpUntil(() -> ScoringRun.step(again, TAG) instanceof LiveCameraManFragment
                && ((LiveCameraManFragment) ScoringRun.step(again, TAG)).players.size() == 3));
        LiveCameraManFragment scorer = (LiveCameraManFragment) ScoringRun.step(again, TAG);
        assertEquals("Choose Scorer", scorer.pageTitle.getText().toString());
        int row = 0;
        while (scorer.players.get(row).getUserId() != host.getInt("USER_ID")) row++;
        ScoringRun.clickIn(scorer.choosePlayerRecycler, row, R.id.trnmt_player);
        ScoringRun.tap(scorer.btnNextCameraMan);
        Activity score = AppRun.next();
        assertTrue(score instanceof ScoreActivity);
        assertTrue(AppRun.pumpUntil(() -> ((ScoreActivity) score).scoreActionButton.getText().toString().equals("Choose Bowler")));
    }

    @Test
    public void openersArePickedByTheBattingCaptain() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9200000011", "9200000012");
        run.score("toss", new JSONObject().put("TOSS_WON", run.matchTeamA).put("TOSS_LOSS", run.matchTeamB).put("TOSS_WON_NAME", run.teamA)
                .put("TOSS_DECISION", "BAT").put("OVERS", 2));
        FragmentActivity dashboard = (FragmentActivity) ScoringRun.dashboard();
        step(dashboard, run, "BAT_USER_ID", run.captainA.getInt("USER_ID"));

        // the striker first: A's players, all yet to bat
        AppRun.pumpUntil(() -> ScoringRun.step(dashboard, TAG) instanceof SelectScorePlayersFragment);
        Fragment pick = ScoringRun.step(dashboard, TAG);
        assertEquals("Choose striker", ((TextView) pick.getView().findViewById(R.id.pageTitle)).getText().toString());
        RecyclerView list = pick.getView().findViewById(R.id.batsmanRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        ScoringRun.clickRow(list, 0);
        ScoringRun.tap(pick.getView().findViewById(R.id.btnNext));

        // then the non-striker, once create-batsman took the striker
        AppRun.pumpUntil(() -> ScoringRun.step(dashboard, TAG) != pick && ScoringRun.step(dashboard, TAG) instanceof SelectScorePlayersFragment);
        Fragment next = ScoringRun.step(dashboard, TAG);
        assertEquals("Choose non striker", ((TextView) next.getView().findViewById(R.id.pageTitle)).getText().toString());
        RecyclerView rest = next.getView().findViewById(R.id.batsmanRecyclerView);
        ScoringRun.clickRow(rest, 1);
        ScoringRun.tap(next.getView().findViewById(R.id.btnNext));

        // both openers are in; the bowler is next
        assertTrue(AppRun.pumpUntil(() -> run.details().optString("status_str").equals("BOWLER")));
        JSONObject details = run.details();
        assertEquals(2, details.getJSONArray("batsman").length());

        // an opener can't be sent in twice
        JSONObject again = run.score("create-batsman", new JSONObject().put("STRIKER", 1).put("BATSMAN", run.player(run.captainA, 0)));
        assertEquals(1, again.getInt("XSCStatus"));
    }
}
