package com.brinerio.gsem.livestreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.VideoView;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.scoring.DialogScoringFragment;
import com.brinerio.gsem.scoring.ScoringRun;

import io.socket.client.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 72: the scorer has a cameraman; a player's live score (DialogScoringFragment "Live_score", as
 * a match list opens it) offers the stream, and its button opens the match's live stream, which
 * shows the cameraman's stream and the score line the socket side sends for the match.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchLiveTest {

    @Test
    public void theLiveScoreOffersTheStreamWithTheMatchScore() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9730000001", "9730000002");
        // A takes the toss and bats; A's captain hits B's captain's first ball for four
        run.readyToScore(2);
        run.ball("0.1", 4, run.player(run.captainA, 0), run.player(run.captainB, 0));
        // then the scorer's app, signed in elsewhere, makes B's captain the cameraman
        int cameraman = run.captainB.getInt("USER_ID");
        AppRun.post("MatchLiveStream", "add-streaming-players", run.body().put("USER_ID", String.valueOf(cameraman)));
        Socket scorer = ScoringRun.socket(run.captainA.getInt("USER_ID"));
        scorer.emit("cameraman_changed", run.matchId);
        StandInServer server = AppRun.server();
        assertTrue(AppRun.pumpUntil(() -> server.liveScores.get(String.valueOf(run.matchId)).has("IS_STREAM")));
        scorer.disconnect();

        AppRun.signIn("9730000003");
        FragmentActivity dashboard = (FragmentActivity) ScoringRun.dashboard();
        Bundle args = new Bundle();
        args.putString("match_id", String.valueOf(run.matchId));
        DialogScoringFragment.newInstance("Live_score", "", args).show(dashboard.getSupportFragmentManager(), "live");
        assertTrue(AppRun.pumpUntil(() -> {
            Fragment live = dashboard.getSupportFragmentManager().findFragmentByTag("live").getChildFragmentManager().findFragmentById(R.id.container);
            return live != null && live.getView() != null && live.getView().findViewById(R.id.livestream1).getVisibility() == View.VISIBLE;
        }));
        dashboard.getSupportFragmentManager().findFragmentByTag("live").getChildFragmentManager().findFragmentById(R.id.container)
                .getView().findViewById(R.id.livestream1).performClick();
        MatchLiveActivity watch = (MatchLiveActivity) AppRun.next();

        assertTrue(AppRun.pumpUntil(() -> watch.txtMatchInfo.getText().toString().startsWith(run.teamA)));
        assertEquals(run.teamA + " - 4/0 (0.1 Ovs) | Tigers 9730000002 - Yet to bat | " + run.teamA + " won the toss and chose to bat", watch.txtMatchInfo.getText().toString());
        assertTrue(server.events.contains("join match_id_" + run.matchId));
        VideoView video = (VideoView) watch.videoViewFrame.getChildAt(0);
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/" + cameraman));
    }
}
