/*
 * Scores a quick match through ScoringRun, then opens PlayerCareerDialog for team A's captain in a
 * dashboard activity and checks the batting and bowling totals the dialog loads from the server.
 * The expected figures follow from playOut's script: 4 runs not out, and one ball bowled that went
 * for six.
 */
package com.brinerio.gsem.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.PlayerCareerDialog;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.helpers.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A player's career dialog totals what the scorer recorded (stand-in PlayerCareer/player-career, CoreActions). */
@RunWith(RobolectricTestRunner.class)
public class CareerTest {
    @Test
    public void careerTotalsComeFromScoredMatches() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9000000301", "9000000302");
        run.playOut(); // A's captain makes 4 not out, then bowls the ball B hits for six
        // Points AppHelper.baseUrl at the in-process server, so the dialog's career request
        // reaches the data that was just scored.
        AppHelper.baseUrl = AppRun.server().apiUrl();
        FragmentActivity host = Robolectric.buildActivity(TabbedDashboardActivity.class).setup().get();
        // Only the captain's user id and the "A" argument carry values; the rest are empty strings
        // or "0".
        PlayerCareerDialog dialog = PlayerCareerDialog.newInstance(run.captainA.getInt("USER_ID"), "", "", "A", "", "", "0", "0");
        dialog.show(host.getSupportFragmentManager(), "fragment_career");
        // The dialog fills its totals after a request, so the test waits until the batting runs
        // text is non-empty.
        assertTrue(AppRun.pumpUntil(() -> dialog.getDialog() != null
                && ((TextView) dialog.getDialog().findViewById(R.id.battingRuns)).getText().length() > 0));
        View view = dialog.getDialog().getWindow().getDecorView();
        assertEquals("4", ((TextView) view.findViewById(R.id.battingRuns)).getText().toString());
        // The asterisk marks the high score of 4 as not out.
        assertEquals("4*", ((TextView) view.findViewById(R.id.battingHighScore)).getText().toString());
        // A single ball shows as "0.1" overs in overs.balls form, and its six runs are all
        // conceded.
        assertEquals("0.1", ((TextView) view.findViewById(R.id.bowlingOvers)).getText().toString());
        assertEquals("6", ((TextView) view.findViewById(R.id.bowlingRuns)).getText().toString());
    }
}
