package com.brinerio.gsem.livestreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.scoring.ScoringRun;

import io.socket.client.Socket;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The scorer names two cameramen and the user as broadcaster; the controller's dashboard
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
        StandInServer server = AppRun.server();
        // the scorer's app, signed in elsewhere: the cameramen (LiveCameraManFragment), then the broadcaster (LiveBroadCasterFragment)
        Socket scorer = ScoringRun.socket(first);
        AppRun.post("MatchLiveStream", "add-streaming-players", run.body().put("USER_ID", new JSONArray().put(first).put(second)));
        scorer.emit("cameraman_changed", run.matchId);
        JSONObject score = server.table("match_scores").stream().filter(s -> s.optInt("MATCH_ID") == run.matchId).findFirst().get();
        assertTrue(AppRun.pumpUntil(() -> score.has("STREAMERS")));

        JSONObject controller = AppRun.signIn("9730000023");
        android.app.Activity dashboard = ScoringRun.dashboard();
        JSONObject reply = AppRun.post("MatchLiveStream", "add-streaming-players", run.body().put("USER_ID", controller.getString("USER_ID")));
        // as MatchSubmitCallback sends it on
        scorer.emit("controller_selected", reply.put("MATCH_ID", run.matchId));
        TextView role = dashboard.findViewById(R.id.casterType_id);
        assertTrue(AppRun.pumpUntil(() -> "You are a Controller now".equals(role.getText().toString())));
        dashboard.findViewById(R.id.txt_cameraman_start).performClick();
        BroadcastAdminActivity admin = (BroadcastAdminActivity) AppRun.next();
        scorer.disconnect();

        assertTrue(AppRun.pumpUntil(() -> admin.videoViewFrame.getChildCount() == 2));
        assertEquals(first, admin.selectedFrame.getId());
        admin.videoViewFrame.getChildAt(1).performClick();
        assertEquals(second, admin.selectedFrame.getId());
        // the stand-in now holds that stream as the match's live one
        assertTrue(AppRun.pumpUntil(() -> score.optInt("CURRENT_STREAM") == second));
    }
}
