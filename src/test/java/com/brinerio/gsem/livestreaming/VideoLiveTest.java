package com.brinerio.gsem.livestreaming;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.StandInServer;

import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.scoring.ScoringRun;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 70 and 86: a cameraman opens the camera screen with the extras it reads (streamingId,
 * matchId; it has no opener in the tree). The streaming SDK's licence check refuses, so the
 * screen says so and closes, and nothing is streamed.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoLiveTest {

    @Test
    public void theLicenceRefusalIsShownAndNothingStreams() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9730000011", "9730000012");
        AppRun.post("MatchLiveStream", "add-streaming-players", run.body()
                .put("USER_ID", new JSONArray().put(run.captainB.getInt("USER_ID"))));
        StandInServer server = AppRun.server();
        AppRun.signIn("9730000012");
        ScoringRun.dashboard();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoLiveActivity.class);
        intent.putExtra("streamingId", String.valueOf(run.captainB.getInt("USER_ID")));
        intent.putExtra("matchId", String.valueOf(run.matchId));
        VideoLiveActivity camera = Robolectric.buildActivity(VideoLiveActivity.class, intent).setup().get();
        AppRun.pumpUntil(() -> ShadowToast.showedToast("Error opening the Camera try after sometime."));

        assertTrue(ShadowToast.showedToast("Error opening the Camera try after sometime."));
        assertTrue(camera.isFinishing());
        assertFalse(server.events.stream().anyMatch(e -> e.startsWith("recording_started")));
        assertFalse(server.calls.contains("MatchLiveStream/update-live-streaming"));
    }
}
