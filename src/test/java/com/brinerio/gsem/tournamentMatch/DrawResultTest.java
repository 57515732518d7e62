package com.brinerio.gsem.tournamentMatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.tournament.TournamentManageFrag;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 52: the organiser settles a drawn knock-out match from its fixture; the winner moves on to the final. */
@RunWith(RobolectricTestRunner.class)
public class DrawResultTest {

    @Test
    public void drawnMatchIsSettledForTheTeamPicked() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000102");
        JSONObject cup = Tm2Run.knockOut(me, "Tm2 Hill Cup", "Tm2 Eagles", "Tm2 Hawks", "Tm2 Kites", "Tm2 Owls");
        int eagles = cup.getJSONArray("TEAMS").getInt(0);
        int matchId = Tm2Run.schedule(me, cup, eagles, cup.getJSONArray("TEAMS").getInt(1));
        // the match ends level, as the scoring part leaves a tie in the matches table
        Tm2Run.match(matchId).put("STATUS", "Completed").put("WINNER_TEAM_ID", 0).put("TEAM_A_RUNS", 88).put("TEAM_A_WICKETS", 4)
                .put("TEAM_A_OVERS", "10").put("TEAM_B_RUNS", 88).put("TEAM_B_WICKETS", 9).put("TEAM_B_OVERS", "10");
        TournamentManageFrag hub = Tm2Run.hub(cup.getInt("ID"));
        Tm2Run.tab(hub, "FIXTURES");
        TournamentMatchFixturesFragment fixtures = Tm2Run.find(hub.getChildFragmentManager(), TournamentMatchFixturesFragment.class);
        RecyclerView list = fixtures.getView().findViewById(R.id.matchFixturesRecycler);
        AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("88/4 (10)", Tm2Run.text(Tm2Run.row(list, 2), R.id.teamAScore));

        Tm2Run.tapRow(list, 2);
        MatchDrawDialogFragment draw = Tm2Run.find(fixtures.getFragmentManager(), MatchDrawDialogFragment.class);
        // the sheet shows the dialog's own view (the one its listeners are on)
        assertTrue(AppRun.pumpUntil(() -> ("" + eagles).equals(draw.matchStatus)));
        // with the two teams' scores
        assertTrue(AppRun.pumpUntil(() -> "88/4 (10 Ovs)".equals(draw.teamAScore.getText().toString())));
        assertEquals("88/9 (10 Ovs)", draw.teamBScore.getText().toString());
        // no team picked: the dialog asks for one and sends nothing
        draw.getDialog().findViewById(R.id.complete_btn).performClick();
        assertEquals("Choose Team", ShadowToast.getTextOfLatestToast());
        draw.getDialog().findViewById(R.id.team_A).performClick();
        draw.getDialog().findViewById(R.id.complete_btn).performClick();
        assertTrue(AppRun.pumpUntil(() -> Tm2Run.match(matchId).optInt("WINNER_TEAM_ID") == eagles));
        // the fixtures reload: the final now has the winner
        assertTrue(AppRun.pumpUntil(() -> "Tm2 Eagles".equals(Tm2Run.text(Tm2Run.row(list, 0), R.id.team_A))));
    }
}
