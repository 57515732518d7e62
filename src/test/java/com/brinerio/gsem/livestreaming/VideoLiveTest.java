package com.brinerio.gsem.livestreaming;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.scoring.ScoringRun;

import io.socket.client.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The scorer makes the user the cameraman; the dashboard's card opens the camera
 * screen (BroadcastControlListener) with the extras it reads (streamingId, matchId). The streaming
 * SDK's licence check refuses, so the screen says so and closes, and nothing is streamed.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoLiveTest {

    @Test
    public void theCameramansCardOpensTheCameraAndTheLicenceRefuses() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9730000011", "9730000012");
        StandInServer server = AppRun.server();
        AppRun.signIn("9730000012");
        Activity dashboard = ScoringRun.dashboard();

        // the scorer's app, signed in elsewhere, picks this user as LiveCameraManFragment does
        AppRun.post("MatchLiveStream", "add-streaming-players", run.body().put("USER_ID", String.valueOf(run.captainB.getInt("USER_ID"))));
        Socket scorer = ScoringRun.socket(run.captainA.getInt("USER_ID"));
        scorer.emit("cameraman_changed", run.matchId);
        TextView role = dashboard.findViewById(R.id.casterType_id);
        assertTrue(AppRun.pumpUntil(() -> "You are a CameraMan now".equals(role.getText().toString())));
        dashboard.findViewById(R.id.txt_cameraman_start).performClick();
        VideoLiveActivity camera = (VideoLiveActivity) AppRun.next();
        scorer.disconnect();

        assertTrue(AppRun.pumpUntil(() -> ShadowToast.showedToast("Error opening the Camera try after sometime.")));
        assertTrue(camera.isFinishing());
        assertFalse(server.events.stream().anyMatch(e -> e.startsWith("recording_started")));
        assertFalse(server.calls.contains("MatchLiveStream/update-live-streaming"));
    }
}
