package com.brinerio.gsem.livescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.model.MatchScorecard;
import com.brinerio.gsem.onboarding.Screens;
import com.brinerio.gsem.scoring.LiveMatchFullScoreCardFragment;
import com.brinerio.gsem.scoring.ScoringRun;

import java.util.List;
import java.util.function.Predicate;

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
        // the page's own lists: with the feed holding every match scored in this run, a card may lie off screen
        TabLiveScoresFragment tab = page(t -> listed(t.liveMatches, playing.matchId) != null && listed(t.completedMatches, done.matchId) != null);
        MatchScorecard now = listed(tab.liveMatches, playing.matchId);
        assertEquals(playing.teamA + " vs Tigers 9800000004", now.getMatchDate());
        assertEquals("4/0", now.getTeamA().getInnings1().getTeamName());
        MatchScorecard result = listed(tab.completedMatches, done.matchId);
        assertEquals("Tigers 9800000002 won by 2 wickets", result.getMatchTime());
        assertEquals("6/0", result.getTeamB().getInnings1().getTeamName());
    }

    @Test
    public void aMatchFinishedWhileThePageIsOpenLeavesTheLiveCarousel() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9800000005", "9800000006");
        run.readyToScore(1);
        run.ball("0.1", 4, run.player(run.captainA, 0), run.player(run.captainB, 0));
        TabLiveScoresFragment tab = page(t -> listed(t.liveMatches, run.matchId) != null);

        // the rest of the match is scored while the page stays open: A's over ends, B chases 4 with a six
        chase(run);
        run.ball("0.1", 6, run.player(run.captainB, 0), run.player(run.captainA, 0));

        assertTrue(AppRun.pumpUntil(() -> listed(tab.completedMatches, run.matchId) != null));
        assertNull(listed(tab.liveMatches, run.matchId));
    }

    @Test
    public void aCompletedMatchsFullScorecardShowsItsTotalsAndBatsmen() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9800000007", "9800000008");
        run.readyToScore(1);
        run.ball("0.1", 4, run.player(run.captainA, 0), run.player(run.captainB, 0));
        chase(run);
        // B's chase: a wide, then the six that wins it
        AppRun.post("MatchScore", "ball-update", run.body().put("OVER", "0.1").put("RUNS", 0).put("EXTRAS", 1).put("EXTRAS_TYPE", "WIDE")
                .put("BATSMAN", run.player(run.captainB, 0)).put("BOWLER", run.player(run.captainA, 0)));
        run.ball("0.1", 6, run.player(run.captainB, 0), run.player(run.captainA, 0));
        TabLiveScoresFragment tab = page(t -> listed(t.completedMatches, run.matchId) != null);

        Screens.tapRow(tab.recyclerCompleted, tab.completedMatches.indexOf(listed(tab.completedMatches, run.matchId)), R.id.matchDetails);
        Fragment card = Screens.shown(Screens.manager(tab.getActivity()), "full-score-card", LiveMatchFullScoreCardFragment.class);
        View[] chase = new View[1];
        assertTrue(AppRun.pumpUntil(() -> {
            for (Fragment f : card.getChildFragmentManager().getFragments()) {
                if (f.getView() != null && ((TextView) f.getView().findViewById(R.id.teamRuns)).getText().toString().equals("7")) chase[0] = f.getView();
            }
            return chase[0] != null;
        }));
        assertEquals("1", ((TextView) chase[0].findViewById(R.id.extraRuns)).getText().toString());
        assertEquals("7/0", ((TextView) chase[0].findViewById(R.id.totalInfo)).getText().toString());
        // the heading row and the two batsmen
        assertEquals(3, ((RecyclerView) chase[0].findViewById(R.id.battingRecyclerView)).getAdapter().getItemCount());
        // A's captain, after the heading row, gave the wide and the six and took no wicket
        RecyclerView bowling = chase[0].findViewById(R.id.bowlingRecyclerView);
        bowling.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        bowling.layout(0, 0, 1080, bowling.getMeasuredHeight());
        View bowler = bowling.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("7", ((TextView) bowler.findViewById(R.id.totalRuns)).getText().toString());
        assertEquals("0", ((TextView) bowler.findViewById(R.id.totalWickets)).getText().toString());
    }

    /** Opens the drawer's live score page and waits until its lists are ready. */
    private static TabLiveScoresFragment page(Predicate<TabLiveScoresFragment> ready) throws Exception {
        AppRun.launch();
        Activity dashboard = AppRun.next();
        dashboard.findViewById(R.id.livescore).performClick();
        Activity live = AppRun.next();
        assertTrue(live instanceof LiveMatchActivity);
        TabLiveScoresFragment[] tab = new TabLiveScoresFragment[1];
        assertTrue(AppRun.pumpUntil(() -> {
            for (Fragment f : Screens.manager(live).getFragments()) if (f instanceof TabLiveScoresFragment) tab[0] = (TabLiveScoresFragment) f;
            return tab[0] != null && ready.test(tab[0]);
        }));
        return tab[0];
    }

    /** A's one over ends after its first ball; B's openers and A's captain as bowler come on. */
    private static void chase(ScoringRun run) throws Exception {
        for (int i = 2; i <= 6; i++) run.ball("0." + i, 0, run.player(run.captainA, 0), run.player(run.captainB, 0));
        AppRun.post("MatchScore", "update-match-status", run.body().put("STATUS", "PLAY-ONGOING").put("ADDITIONAL_INFO", ""));
        AppRun.post("MatchScore", "create-batsman", run.body().put("STRIKER", 1).put("BATSMAN", run.player(run.captainB, 0)));
        AppRun.post("MatchScore", "create-batsman", run.body().put("STRIKER", 0).put("BATSMAN", run.player(run.captainB, 1)));
        AppRun.post("MatchScore", "create-bowler", run.body().put("BOWLER", run.player(run.captainA, 0)));
    }
}
