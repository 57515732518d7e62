package com.brinerio.gsem.tournamentMatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.scoring.ScoreActivity;
import com.brinerio.gsem.tournament.TournamentManageFrag;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The organiser settles a drawn knock-out match from its fixture; the winner moves on to the final. */
@RunWith(RobolectricTestRunner.class)
public class DrawResultTest {

    /** The match ends level, as the scoring part leaves a tie in the matches table; the organiser opens the cup's fixtures. */
    static TournamentMatchFixturesFragment tiedFixtures(JSONObject cup, int matchId) throws Exception {
        Tm2Run.match(matchId).put("STATUS", "Completed").put("WINNER_TEAM_ID", 0).put("TEAM_A_RUNS", 88).put("TEAM_A_WICKETS", 4)
                .put("TEAM_A_OVERS", "10").put("TEAM_B_RUNS", 88).put("TEAM_B_WICKETS", 9).put("TEAM_B_OVERS", "10");
        TournamentManageFrag hub = Tm2Run.hub(cup.getInt("ID"));
        Tm2Run.tab(hub, "FIXTURES");
        TournamentMatchFixturesFragment fixtures = Tm2Run.find(hub.getChildFragmentManager(), TournamentMatchFixturesFragment.class);
        RecyclerView list = fixtures.getView().findViewById(R.id.matchFixturesRecycler);
        AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 3);
        return fixtures;
    }

    @Test
    public void drawnMatchIsSettledForTheTeamPicked() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000102");
        JSONObject cup = Tm2Run.knockOut(me, "Tm2 Hill Cup", "Tm2 Eagles", "Tm2 Hawks", "Tm2 Kites", "Tm2 Owls");
        int eagles = cup.getJSONArray("TEAMS").getInt(0);
        int matchId = Tm2Run.schedule(me, cup, eagles, cup.getJSONArray("TEAMS").getInt(1));
        TournamentMatchFixturesFragment fixtures = tiedFixtures(cup, matchId);
        RecyclerView list = fixtures.getView().findViewById(R.id.matchFixturesRecycler);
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

    @Test
    public void aTiedMatchGoesToASuperOver() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000103");
        JSONObject cup = Tm2Run.knockOut(me, "Tm2 Dale Cup", "Tm2 Crows", "Tm2 Doves", "Tm2 Larks", "Tm2 Wrens");
        int matchId = Tm2Run.schedule(me, cup, cup.getJSONArray("TEAMS").getInt(0), cup.getJSONArray("TEAMS").getInt(1));
        TournamentMatchFixturesFragment fixtures = tiedFixtures(cup, matchId);
        Tm2Run.tapRow(fixtures.getView().findViewById(R.id.matchFixturesRecycler), 2);
        MatchDrawDialogFragment draw = Tm2Run.find(fixtures.getFragmentManager(), MatchDrawDialogFragment.class);
        AppRun.pumpUntil(() -> draw.getDialog() != null);

        // the organiser asks for a super over: the match starts again at one over, and its scoring opens
        draw.getDialog().findViewById(R.id.btnSuperOver).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        assertTrue(AppRun.pumpUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null && ScoreActivity.class.getName().equals(started[0].getComponent().getClassName())));
        assertEquals(matchId, started[0].getIntExtra("MATCH_ID", 0));
        assertEquals("Upcoming", Tm2Run.match(matchId).optString("STATUS"));
        assertEquals(1, Tm2Run.match(matchId).getInt("OVERS"));
    }
}
