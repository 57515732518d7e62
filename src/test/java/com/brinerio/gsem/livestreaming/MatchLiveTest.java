package com.brinerio.gsem.livestreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.StandInServer;

import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.scoring.ScoringRun;
import com.brinerio.gsem.helpers.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 72: a player opens a match's live stream the way the live score screen does
 * (AppHelper.openMatchLive) and sees the score line the socket side sends for the match.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchLiveTest {

    @Test
    public void theLiveStreamShowsTheMatchScore() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9730000001", "9730000002");
        // A takes the toss and bats; A's captain hits B's captain's first ball for four
        run.readyToScore(2);
        run.ball("0.1", 4, run.player(run.captainA, 0), run.player(run.captainB, 0));
        StandInServer server = AppRun.server();

        AppRun.signIn("9730000003");
        Activity dashboard = ScoringRun.dashboard();
        new AppHelper().openMatchLive(dashboard, run.matchId, run.captainA.getInt("USER_ID"));
        MatchLiveActivity live = (MatchLiveActivity) AppRun.next();

        assertTrue(AppRun.pumpUntil(() -> live.txtMatchInfo.getText().toString().startsWith(run.teamA)));
        assertEquals(run.teamA + " - 4/0 (0.1 Ovs) | Tigers 9730000002 - Yet to bat | " + run.teamA + " won the toss and chose to bat", live.txtMatchInfo.getText().toString());
        assertTrue(server.events.contains("join match_id_" + run.matchId));
        assertTrue(server.events.contains("get_score " + run.matchId));
        assertEquals(1, live.videoViewFrame.getChildCount());
    }
}
