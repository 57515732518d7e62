/*
 * Drives the pickers that hand out roles in a live quick match: the scorer and cameraman through
 * LiveCameraManFragment, the broadcaster through LiveBroadCasterFragment, the man of the match
 * through ManOfMatchFragment, and the re-match menu item. Each test builds a match with ScoringRun
 * and opens the picker, either from the dashboard through DialogScoringFragment or from a
 * ScoreActivity menu. It waits with AppRun.pumpUntil until the list has loaded, taps a row and the
 * next button, then checks server state, toasts or events heard on extra sockets. Every picker is
 * found under the tag "scoring dialog".
 */
package com.brinerio.gsem.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.rematch.ActivityReMatch;
import com.brinerio.gsem.tournamentMatch.ManOfMatchFragment;

import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Choosing a match's scorer (DialogScoringFragment "Live_score_cameraman", as
 * the live score menu opens it), its cameraman and broadcaster (the score screen's menu), the man of
 * the match once it's played out (ScoreActivity's "CHOOSE AWARDS") and then a re-match.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchPlayersTest {

    /**
     * Shows the "Live_score_cameraman" dialog on host and returns the fragment under "scoring
     * dialog" once it is a LiveCameraManFragment listing six players. The test below passes
     * AppHelper.requestCodeLive and gets the "Choose Scorer" page. The pumpUntil result is not
     * asserted, so on a timeout the caller's own cast or assertion fails.
     */
    static Fragment cameraman(FragmentActivity host, ScoringRun run, int actionType) throws InterruptedException {
        Bundle args = new Bundle();
        args.putInt("actionType", actionType);
        args.putInt("matchId", run.matchId);
        DialogScoringFragment.newInstance("Live_score_cameraman", "", args).show(host.getSupportFragmentManager(), "scoring dialog");
        AppRun.pumpUntil(() -> ScoringRun.step(host, "scoring dialog") instanceof LiveCameraManFragment
                && ((LiveCameraManFragment) ScoringRun.step(host, "scoring dialog")).players.size() == 6);
        return ScoringRun.step(host, "scoring dialog");
    }

    @Test
    public void theScorerHandsScoringToAnotherPlayer() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9600000001", "9600000002");
        run.readyToScore(2);
        FragmentActivity dashboard = (FragmentActivity) ScoringRun.dashboard();
        LiveCameraManFragment pick = (LiveCameraManFragment) cameraman(dashboard, run, AppHelper.requestCodeLive);
        assertEquals("Choose Scorer", pick.pageTitle.getText().toString());

        // nobody picked: refused on the screen
        ScoringRun.tap(pick.btnNextCameraMan);
        // Next with no row selected is refused with the "Choose scorer" toast.
        assertTrue(ShadowToast.showedToast("Choose scorer"));

        // the other captain (the first player of B's side) takes over
        int row = -1;
        // The list order is not assumed, so captain B's row is found by USER_ID.
        for (int i = 0; i < pick.players.size(); i++) if (pick.players.get(i).getUserId() == run.captainB.getInt("USER_ID")) row = i;
        ScoringRun.clickIn(pick.choosePlayerRecycler, row, R.id.trnmt_player);
        ScoringRun.tap(pick.btnNextCameraMan);
        assertTrue(AppRun.pumpUntil(() -> ShadowToast.showedToast("Scorer choosed successfully")));
        // The server's match details now name captain B in scorer_id.
        assertEquals(run.captainB.getInt("USER_ID"), run.details().getInt("scorer_id"));
        // so A's balls no longer count
        JSONObject refused = run.ball("0.1", 1, run.player(run.captainA, 0), run.player(run.captainB, 0));
        // After the hand-over, this ball is answered with an XSCMessage instead of being counted.
        assertEquals("Only the scorer can update the score", refused.getString("XSCMessage"));
    }

    @Test
    public void theScorerChoosesACameramanAndABroadcasterFromTheScoreMenu() throws Exception {
        // The broadcaster signs in before the match exists, so it belongs to neither team. Only
        // its USER_ID is kept.
        int broadcaster = AppRun.signIn("9600000013").getInt("USER_ID");
        ScoringRun run = ScoringRun.quickMatch("9600000011", "9600000012");
        run.readyToScore(2);
        // Captain B becomes the cameraman, so the cameraman's expected event string repeats one id
        // for the listener, USER_ID and STREAM_ID.
        int cameraman = run.captainB.getInt("USER_ID");
        // the chosen players' apps, signed in elsewhere, hear what they are now
        List<String> heard = new CopyOnWriteArrayList<>();
        List<Socket> others = new ArrayList<>();
        for (int user : new int[]{cameraman, broadcaster}) {
            Socket other = ScoringRun.socket(user);
            others.add(other);
            for (String event : new String[]{"new_cameraman_selected", "new_controller_selected"}) {
                // Each event is flattened to "listener CASTER_TYPE USER_ID STREAM_ID MATCH_ID".
                // For example, user 12 chosen as cameraman in match 345 gives "12 Cameraman 12 12
                // 345", so assertions compare whole strings.
                other.on(event, args -> heard.add(user + " " + ((JSONObject) args[0]).optString("CASTER_TYPE") + " " + ((JSONObject) args[0]).optInt("USER_ID")
                        + " " + ((JSONObject) args[0]).optInt("STREAM_ID") + " " + ((JSONObject) args[0]).optInt("MATCH_ID")));
            }
        }
        ScoringRun.dashboard();
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class).putExtra("MATCH_ID", run.matchId)).setup().get();
        // Waits for LIVE before using the menu. While the match is live, no Re-match item can be
        // chosen.
        assertTrue(AppRun.pumpUntil(() -> score.matchStatus.equals("LIVE")));
        assertFalse(ScoringRun.menu(score, "Re-match"));

        assertTrue(ScoringRun.menu(score, "Choose Cameraman"));
        assertTrue(AppRun.pumpUntil(() -> ScoringRun.step(score, "scoring dialog") instanceof LiveCameraManFragment
                && ((LiveCameraManFragment) ScoringRun.step(score, "scoring dialog")).players.size() == 6));
        LiveCameraManFragment pick = (LiveCameraManFragment) ScoringRun.step(score, "scoring dialog");
        int row = -1;
        for (int i = 0; i < pick.players.size(); i++) if (pick.players.get(i).getUserId() == cameraman) row = i;
        ScoringRun.clickIn(pick.choosePlayerRecycler, row, R.id.trnmt_player);
        ScoringRun.tap(pick.btnNextCameraMan);
        // Only the cameraman's own socket should hear this, and with its own id as the stream.
        assertTrue(AppRun.pumpUntil(() -> heard.contains(cameraman + " Cameraman " + cameraman + " " + cameraman + " " + run.matchId)));

        // a player outside the match controls the streams
        assertTrue(ScoringRun.menu(score, "Broadcaster"));
        assertTrue(AppRun.pumpUntil(() -> ScoringRun.step(score, "scoring dialog") instanceof LiveBroadCasterFragment
                && ((LiveBroadCasterFragment) ScoringRun.step(score, "scoring dialog")).players.stream().anyMatch(p -> p.getUserId() == broadcaster)));
        LiveBroadCasterFragment admin = (LiveBroadCasterFragment) ScoringRun.step(score, "scoring dialog");
        for (int i = 0; i < admin.players.size(); i++) if (admin.players.get(i).getUserId() == broadcaster) row = i;
        ScoringRun.clickIn(admin.choosePlayerRecycler, row, R.id.trnmt_player);
        ScoringRun.tap(admin.btnNextCameraMan);
        // The controller event carries the broadcaster as USER_ID but the cameraman's id as
        // STREAM_ID, tying the broadcaster to the stream chosen above.
        assertTrue(AppRun.pumpUntil(() -> heard.contains(broadcaster + " Controller " + broadcaster + " " + cameraman + " " + run.matchId)));
        // each was told once, and the cameraman stays the match's stream
        assertEquals(2, heard.size());
        // The extra sockets are closed once their events have been checked.
        others.forEach(Socket::disconnect);
        assertEquals(cameraman, AppRun.server().table("match_scores").stream().filter(s -> s.optInt("MATCH_ID") == run.matchId)
                .findFirst().get().getJSONArray("STREAMERS").getInt(0));
    }

    @Test
    public void theManOfTheMatchIsChosenWhenTheMatchIsOver() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9600000021", "9600000022");
        // playOut scores the whole match. The expected result has team B chasing with two wickets
        // left.
        run.playOut();
        assertEquals("COMPLETED", run.details().getString("status_str"));
        assertEquals(run.teamB + " won by 2 wickets", run.details().getString("result"));

        ScoringRun.dashboard();
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class).putExtra("MATCH_ID", run.matchId)).setup().get();
        // Once the match is completed, the action button reads CHOOSE AWARDS. The wait also
        // requires the award list to hold six players.
        assertTrue(AppRun.pumpUntil(() -> score.scoreActionButton.getText().toString().equals("CHOOSE AWARDS")));
        ScoringRun.tap(score.scoreActionButton);
        assertTrue(AppRun.pumpUntil(() -> ScoringRun.step(score, "scoring dialog") instanceof ManOfMatchFragment
                && ((RecyclerView) ScoringRun.step(score, "scoring dialog").getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 6));
        View award = ScoringRun.step(score, "scoring dialog").getView();
        // Picks the first listed player; the test checks that an award was issued, not who
        // received it.
        ScoringRun.clickIn(award.findViewById(R.id.recyclerView), 0, R.id.trnmt_player);
        ScoringRun.tap(award.findViewById(R.id.btnNext));
        assertTrue(AppRun.pumpUntil(() -> run.details().optBoolean("AWARD_ISSUED")));
        // The award is also checked in the summary the get-match-summary endpoint returns.
        JSONObject summary = AppRun.post("MatchScore", "get-match-summary", run.body()).getJSONObject("XSCData");
        assertEquals("Man of the match", summary.getJSONArray("AWARDS").getJSONObject(0).getString("AWARD_NAME"));

        // the played match's menu offers a re-match
        assertTrue(ScoringRun.menu(score, "Re-match"));
        // Re-match starts ActivityReMatch rather than a dialog and passes the match id as
        // "matchId". Robolectric's shadow records the started intent.
        Intent rematch = shadowOf(score).getNextStartedActivity();
        assertEquals(ActivityReMatch.class.getName(), rematch.getComponent().getClassName());
        assertEquals(run.matchId, rematch.getIntExtra("matchId", 0));
    }

    @Test
    public void theBroadcasterIsSentOnlyOncePicked() throws Exception {
        int broadcaster = AppRun.signIn("9600000033").getInt("USER_ID");
        ScoreActivity score = broadcasterPicker("9600000031", "9600000032", p -> p.getUserId() == broadcaster);
        LiveBroadCasterFragment admin = (LiveBroadCasterFragment) ScoringRun.step(score, "scoring dialog");

        // Next with nobody picked: the screen stays, waiting for a pick
        ScoringRun.tap(admin.btnNextCameraMan);
        // With nothing selected, Next leaves the same fragment instance under the tag, and its
        // counter still reads 0 Selected.
        assertEquals("0 Selected", admin.txt_selected.getText().toString());
        assertTrue(ScoringRun.step(score, "scoring dialog") == admin);

        int row = -1;
        for (int i = 0; i < admin.players.size(); i++) if (admin.players.get(i).getUserId() == broadcaster) row = i;
        ScoringRun.clickIn(admin.choosePlayerRecycler, row, R.id.trnmt_player);
        ScoringRun.tap(admin.btnNextCameraMan);
        // sent: the dialog closes
        assertTrue(AppRun.pumpUntil(() -> ScoringRun.step(score, "scoring dialog") == null));
    }

    @Test
    public void clearingTheBroadcasterSearchDropsTheSearchStillPending() throws Exception {
        // Two outside players whose names share a prefix. A search for one name and the unfiltered
        // list then show different players.
        AppRun.signIn("9600000043").put("FULL_NAME", "Caster Vinu");
        AppRun.signIn("9600000044").put("FULL_NAME", "Caster Wren");
        // Waits until Caster Wren is listed, which needs the unfiltered list to have loaded.
        ScoreActivity score = broadcasterPicker("9600000041", "9600000042", p -> "Caster Wren".equals(p.getFullName()));
        LiveBroadCasterFragment admin = (LiveBroadCasterFragment) ScoringRun.step(score, "scoring dialog");

        // The helper gets the endpoint, the PLAYER_NAME search field, the edit text and the name
        // to type. The last argument is the expected end state: Caster Wren listed, which a list
        // filtered to "Caster Vinu" would not show.
        AppRun.clearWhileTheEmptySearchWaits("MatchLiveStream/get-other-players", "PLAYER_NAME", admin.cPlayerEdTxt, "Caster Vinu", () -> admin.players.stream().anyMatch(p -> "Caster Wren".equals(p.getFullName())));
    }

    /** A live quick match's score screen with the Broadcaster menu's picker open, once it lists the player. */
    private static ScoreActivity broadcasterPicker(String captainA, String captainB, java.util.function.Predicate<com.brinerio.gsem.model.Player> listed) throws Exception {
        ScoringRun run = ScoringRun.quickMatch(captainA, captainB);
        run.readyToScore(2);
        ScoringRun.dashboard();
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class).putExtra("MATCH_ID", run.matchId)).setup().get();
        assertTrue(AppRun.pumpUntil(() -> score.matchStatus.equals("LIVE")));
        assertTrue(ScoringRun.menu(score, "Broadcaster"));
        // The predicate lets each caller wait for the player it will pick, not just for any list.
        assertTrue(AppRun.pumpUntil(() -> ScoringRun.step(score, "scoring dialog") instanceof LiveBroadCasterFragment
                && ((LiveBroadCasterFragment) ScoringRun.step(score, "scoring dialog")).players.stream().anyMatch(listed)));
        return score;
    }
}
