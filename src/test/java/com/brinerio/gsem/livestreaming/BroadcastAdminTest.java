package com.brinerio.gsem.livestreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.scoring.ScoringRun;
import com.brinerio.gsem.MyApp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 71: the scorer names two cameramen and the user as controller; the controller's dashboard
 * shows the prompt, its Start opens the stream admin (BroadcastControlListener), which lists the
 * match's streams and makes the tapped one live.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastAdminTest {

    @Test
    public void theControllerSeesTheStreamsAndSwitchesTheLiveOne() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9730000021", "9730000022");
        int first = run.captainA.getInt("USER_ID");
        int second = run.captainB.getInt("USER_ID");
        AppRun.post("MatchLiveStream", "add-streaming-players", run.body().put("USER_ID", new JSONArray().put(first).put(second)));
        StandInServer server = AppRun.server();

        JSONObject controller = AppRun.signIn("9730000023");
        android.app.Activity dashboard = ScoringRun.dashboard();
        // as the scorer's broadcaster step (MatchSubmitCallback) announces the controller
        ((MyApp) dashboard.getApplication()).sendControllerSelected(new JSONObject().put("USER_ID", controller.getInt("USER_ID"))
                .put("STREAM_ID", first).put("CASTER_TYPE", "Controller").put("MATCH_ID", String.valueOf(run.matchId)));
        TextView role = dashboard.findViewById(R.id.casterType_id);
        assertTrue(AppRun.pumpUntil(() -> "You are a Controller now".equals(role.getText().toString())));
        dashboard.findViewById(R.id.txt_cameraman_start).performClick();
        BroadcastAdminActivity admin = (BroadcastAdminActivity) AppRun.next();

        assertTrue(AppRun.pumpUntil(() -> admin.videoViewFrame.getChildCount() == 2));
        assertEquals(first, admin.selectedFrame.getId());
        admin.videoViewFrame.getChildAt(1).performClick();
        assertEquals(second, admin.selectedFrame.getId());
        // the stand-in now holds that stream as the match's live one
        JSONObject score = server.table("match_scores").stream().filter(s -> s.optInt("MATCH_ID") == run.matchId).findFirst().get();
        assertTrue(AppRun.pumpUntil(() -> score.optInt("CURRENT_STREAM") == second));
    }
}
