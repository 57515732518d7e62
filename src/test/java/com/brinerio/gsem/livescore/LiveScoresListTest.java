package com.brinerio.gsem.livescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.model.MatchScorecard;
import com.brinerio.gsem.onboarding.Screens;
import com.brinerio.gsem.scoring.ScoringRun;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The drawer's live score item opens LiveMatchActivity, whose list follows the score
 * feed's Firebase node live_scores, written by the backend as matches are scored: a match being
 * played and a completed one land in their carousels.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveScoresListTest {

    /** The match of that id in one of the page's lists, or null. */
    static MatchScorecard listed(List<MatchScorecard> matches, int matchId) {
        for (MatchScorecard match : matches) if (match.getOverLimit() == matchId) return match;
        return null;
    }

    @Test
    public void liveAndCompletedMatchesScoredAreListed() throws Exception {
        ScoringRun done = ScoringRun.quickMatch("9800000001", "9800000002");
        done.playOut();
        ScoringRun playing = ScoringRun.quickMatch("9800000003", "9800000004");
        playing.readyToScore(2);
        playing.ball("0.1", 4, playing.player(playing.captainA, 0), playing.player(playing.captainB, 0));
        AppRun.launch();
        Activity dashboard = AppRun.next();
        dashboard.findViewById(R.id.livescore).performClick();
        Activity live = AppRun.next();
        assertTrue(live instanceof LiveMatchActivity);

        // the page's own lists: with the feed holding every match scored in this run, a card may lie off screen
        TabLiveScoresFragment[] tab = new TabLiveScoresFragment[1];
        assertTrue(AppRun.pumpUntil(() -> {
            for (Fragment f : Screens.manager(live).getFragments()) if (f instanceof TabLiveScoresFragment) tab[0] = (TabLiveScoresFragment) f;
            return tab[0] != null && listed(tab[0].liveMatches, playing.matchId) != null && listed(tab[0].completedMatches, done.matchId) != null;
        }));
        MatchScorecard now = listed(tab[0].liveMatches, playing.matchId);
        assertEquals(playing.teamA + " vs Tigers 9800000004", now.getMatchDate());
        assertEquals("4/0", now.getTeamA().getInnings1().getTeamName());
        MatchScorecard result = listed(tab[0].completedMatches, done.matchId);
        assertEquals("Tigers 9800000002 won by 2 wickets", result.getMatchTime());
        assertEquals("6/0", result.getTeamB().getInnings1().getTeamName());
    }

    @Test
    public void aMatchFinishedWhileThePageIsOpenLeavesTheLiveCarousel() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9800000005", "9800000006");
        run.readyToScore(1);
        run.ball("0.1", 4, run.player(run.captainA, 0), run.player(run.captainB, 0));
        AppRun.launch();
        Activity dashboard = AppRun.next();
        dashboard.findViewById(R.id.livescore).performClick();
        Activity live = AppRun.next();
        TabLiveScoresFragment[] tab = new TabLiveScoresFragment[1];
        assertTrue(AppRun.pumpUntil(() -> {
            for (Fragment f : Screens.manager(live).getFragments()) if (f instanceof TabLiveScoresFragment) tab[0] = (TabLiveScoresFragment) f;
            return tab[0] != null && listed(tab[0].liveMatches, run.matchId) != null;
        }));

        // the rest of the match is scored while the page stays open: A's over ends, B chases 4 with a six
        for (int i = 2; i <= 6; i++) run.ball("0." + i, 0, run.player(run.captainA, 0), run.player(run.captainB, 0));
        AppRun.post("MatchScore", "update-match-status", run.body().put("STATUS", "PLAY-ONGOING").put("ADDITIONAL_INFO", ""));
        AppRun.post("MatchScore", "create-batsman", run.body().put("STRIKER", 1).put("BATSMAN", run.player(run.captainB, 0)));
        AppRun.post("MatchScore", "create-batsman", run.body().put("STRIKER", 0).put("BATSMAN", run.player(run.captainB, 1)));
        AppRun.post("MatchScore", "create-bowler", run.body().put("BOWLER", run.player(run.captainA, 0)));
        run.ball("0.1", 6, run.player(run.captainB, 0), run.player(run.captainA, 0));

        assertTrue(AppRun.pumpUntil(() -> listed(tab[0].completedMatches, run.matchId) != null));
        assertNull(listed(tab[0].liveMatches, run.matchId));
    }
}
