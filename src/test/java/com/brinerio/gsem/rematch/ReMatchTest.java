package com.brinerio.gsem.rematch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 67: a re-match of the same teams and players, opened as the scoring screen's menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class ReMatchTest {

    static void tap(ActivityReMatch activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReMatchWithTheSamePlayers() throws Exception {
        JSONObject me = AppRun.signIn("9500000167");
        StandInServer server = AppRun.server();
        JSONObject played = new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")).put("MATCH_DATE", "2026/1/10").put("MATCH_TIME", "9:00 AM")
                .put("ADDRESS", "Oval Ground").put("GROUND_ID", "4").put("LATITUDE", 13.0).put("LONGITUDE", 80.2).put("TOTAL_PLAYERS", 2)
                .put("TEAM_A", new JSONObject().put("TEAM_NAME", "Reds 67").put("PLAYERS", new JSONArray().put(new JSONObject().put("PLAYER_ID", me.getInt("USER_ID")))))
                .put("TEAM_B", new JSONObject().put("TEAM_NAME", "Blues 67").put("PLAYERS", new JSONArray()));
        int matchId = AppRun.post("Match", "quick-match", played).getInt("XSCData");

        AppRun.launch();
        AppRun.next();
        // the extras ScoreActivity.openReMatch puts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityReMatch.class).putExtra("matchId", matchId)
                .putExtra("matchGroundId", "4").putExtra("matchLocation", "Oval Ground").putExtra("matchLat", 13.0).putExtra("matchLong", 80.2);
        ActivityReMatch rematch = Robolectric.buildActivity(ActivityReMatch.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        tap(rematch, R.id.btn_re_match_confirm);
        tap(rematch, R.id.txtCurrentDate);
        Calendar nextWeek = Calendar.getInstance();
        nextWeek.add(Calendar.DAY_OF_MONTH, 7);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(nextWeek.get(Calendar.YEAR), nextWeek.get(Calendar.MONTH), nextWeek.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(rematch, R.id.txtConfimBtn);
        tap(rematch, R.id.btnNext);
        tap(rematch, R.id.btn_re_match_same_player);
        assertTrue(AppRun.pumpUntil(() -> rematch.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ReMatchSuccessFragment));

        JSONObject made = server.table("matches").get(server.table("matches").size() - 1);
        assertEquals(matchId, made.getInt("REMATCH_OF"));
        assertEquals(nextWeek.get(Calendar.YEAR) + "/" + (nextWeek.get(Calendar.MONTH) + 1) + "/" + nextWeek.get(Calendar.DAY_OF_MONTH), made.getString("MATCH_DATE"));
        assertEquals("Oval Ground", made.getString("ADDRESS"));
        assertEquals("Upcoming", made.getString("STATUS"));
        int teams = 0;
        for (JSONObject side : server.table("match_teams")) {
            if (side.getInt("MATCH_ID") == made.getInt("MATCH_ID")) teams++;
            if (side.getInt("MATCH_TEAM_ID") == made.getInt("MATCH_TEAM_A_ID")) assertEquals("[" + me.getInt("USER_ID") + "]", side.getJSONArray("PLAYERS").toString());
        }
        assertEquals(2, teams);
    }
}
