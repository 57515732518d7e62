package com.brinerio.gsem.livescore;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;

import com.google.firebase.database.FirebaseDatabase;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 73: the drawer's live score item opens LiveMatchActivity, whose list follows the score
 * feed's Firebase node live_scores: a live match and a completed one land in their carousels.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveScoresListTest {

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /** One match as the score feed writes it. */
    static Map<String, Object> match(int id, int status, String teamA, String teamB, String result) {
        Map<String, Object> extras = map("total", 3, "wide", 2, "noball", 1, "legbye", 0, "bye", 0);
        Map<String, Object> batting = map("p1", map("name", teamA + " opener", "balls", 30, "4s", 4, "6s", 1, "sr", 150.0, "how_out", "not out", "runs", 45));
        Map<String, Object> bowling = map("p1", map("name", teamB + " quick", "maiden", 0, "overs", 4.0, "wickets", 1, "runs", 30, "econ", 7.5));
        Map<String, Object> played = map("status", 1, "runs", 160, "overs", 20.0, "wickets", 5, "rr", 8.0, "run_str", "160/5", "over_str", "20.0",
                "extras", extras, "batsmen", batting, "bowler", bowling);
        Map<String, Object> none = map("status", 0);
        return map("id", id, "status", status, "trophy", "Tri-series", "title", teamA + " vs " + teamB, "type_str", "T20",
                "venue", map("stadium", "Oval", "location", "London"), "date", map("str_date", "15 Dec", "end_date", "15 Dec", "day", "1"),
                "result", result, "overs", "20", "reduced_overs", "", "reduced_method", "", "target", "161", "scorecard", status == 3,
                "team", map("teamA", map("name", teamA, "sh_name", teamA.substring(0, 3).toUpperCase(), "logo", "", "innings1", played, "innings2", none),
                        "teamB", map("name", teamB, "sh_name", teamB.substring(0, 3).toUpperCase(), "logo", "", "innings1", status == 3 ? played : none, "innings2", none)));
    }

    @Test
    public void liveAndCompletedMatchesFromTheFeedAreListed() throws Exception {
        AppRun.signIn("9800000001");
        AppRun.launch();
        Activity dashboard = AppRun.next();
        dashboard.findViewById(R.id.livescore).performClick();
        Activity live = AppRun.next();
        assertTrue(live instanceof LiveMatchActivity);

        FirebaseDatabase.getInstance().getReference("live_scores").child("m1").setValue(match(1, 1, "Ireland", "Scotland", "Ireland batting"));
        FirebaseDatabase.getInstance().getReference("live_scores").child("m2").setValue(match(2, 3, "Kenya", "Nepal", "Kenya won by 10 runs"));
        String[] shown = new String[1];
        boolean listed = AppRun.pumpUntil(() -> {
            shown[0] = AppRun.describe(live);
            return shown[0].contains("IRE") && shown[0].contains("SCO") && shown[0].contains("Kenya won by 10 runs") && shown[0].contains("160/5");
        });
        assertTrue(shown[0], listed);
    }
}
