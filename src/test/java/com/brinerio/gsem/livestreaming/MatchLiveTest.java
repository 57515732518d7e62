package com.brinerio.gsem.livestreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.cricspace.YoutubePlayer;
import com.brinerio.gsem.scoring.DialogScoringFragment;
import com.brinerio.gsem.scoring.ScoringRun;

import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The scorer gives the match a stream; a player's live score (DialogScoringFragment
 * "Live_score", as a match list opens it) offers it, and its button opens the match's live stream,
 * which shows the cameraman's stream and the score line the socket side sends for the match, or,
 * for an external stream, the YouTube player.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchLiveTest {

    /** The scorer's app, signed in elsewhere, sends the stream (LiveCameraManFragment) and says so on its socket. */
    static void scorerStreams(ScoringRun run, String action, JSONObject body) throws Exception {
        assertEquals(0, AppRun.post("MatchLiveStream", action, body).getInt("XSCStatus"));
        Socket scorer = ScoringRun.socket(run.captainA.getInt("USER_ID"));
        scorer.emit("cameraman_changed", run.matchId);
        StandInServer server = AppRun.server();
        assertTrue(AppRun.pumpUntil(() -> server.liveScores.get(String.valueOf(run.matchId)).has("IS_STREAM")));
        scorer.disconnect();
    }

    /** Another player opens the match's live score and taps its stream button once it shows. */
    static void watch(ScoringRun run, String mobile) throws Exception {
        AppRun.signIn(mobile);
        FragmentActivity dashboard = (FragmentActivity) ScoringRun.dashboard();
        Bundle args = new Bundle();
        args.putString("match_id", String.valueOf(run.matchId));
        DialogScoringFragment.newInstance("Live_score", "", args).show(dashboard.getSupportFragmentManager(), "live");
        View[] button = new View[1];
        assertTrue(AppRun.pumpUntil(() -> {
            Fragment live = dashboard.getSupportFragmentManager().findFragmentByTag("live").getChildFragmentManager().findFragmentById(R.id.container);
            button[0] = live == null || live.getView() == null ? null : live.getView().findViewById(R.id.livestream1);
            // once the score came in: the button shows before that, and hides while there is no stream
            return button[0] != null && button[0].getVisibility() == View.VISIBLE
                    && run.teamA.equals(((TextView) live.getView().findViewById(R.id.txtTeamAName)).getText().toString());
        }));
        button[0].performClick();
    }

    @Test
    public void theLiveScoreOffersTheStreamWithTheMatchScore() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9730000001", "9730000002");
        // A takes the toss and bats; A's captain hits B's captain's first ball for four
        run.readyToScore(2);
        run.ball("0.1", 4, run.player(run.captainA, 0), run.player(run.captainB, 0));
        // then B's captain becomes the cameraman
        int cameraman = run.captainB.getInt("USER_ID");
        scorerStreams(run, "add-streaming-players", run.body().put("USER_ID", String.valueOf(cameraman)));

        watch(run, "9730000003");
        MatchLiveActivity live = (MatchLiveActivity) AppRun.next();
        assertTrue(AppRun.pumpUntil(() -> live.txtMatchInfo.getText().toString().startsWith(run.teamA)));
        assertEquals(run.teamA + " - 4/0 (0.1 Ovs) | Tigers 9730000002 - Yet to bat | " + run.teamA + " won the toss and chose to bat", live.txtMatchInfo.getText().toString());
        assertTrue(AppRun.server().events.contains("join match_id_" + run.matchId));
        VideoView video = (VideoView) live.videoViewFrame.getChildAt(0);
        String stream = shadowOf(video).getVideoURIString();
        assertEquals(String.valueOf(cameraman), stream.substring(stream.lastIndexOf('/') + 1));
    }

    @Test
    public void anExternalStreamOpensInTheYouTubePlayer() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9730000004", "9730000005");
        run.readyToScore(2);
        scorerStreams(run, "add-external-streaming", run.body().put("URL", "https://youtu.be/live-9730000004"));

        watch(run, "9730000006");
        Intent[] started = new Intent[1];
        assertTrue(AppRun.pumpUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(YoutubePlayer.class.getName(), started[0].getComponent().getClassName());
        assertEquals("https://youtu.be/live-9730000004", started[0].getStringExtra("url"));
    }
}
