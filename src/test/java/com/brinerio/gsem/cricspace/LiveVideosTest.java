package com.brinerio.gsem.cricspace;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The YouTube videos screen from the feed: the list plays in the (stand-in) player and views are logged. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideosTest {

    @After
    public void forgetKey() {
        // Runs after every test, passed or failed, so the property never leaks into the next one.
        System.clearProperty("gsem.remoteconfig.google_api_keys");
    }

    @Test
    public void videosButtonPlaysTheListAndLogsWhatWasWatched() throws Exception {
        // the player key comes from Remote Config, as the splash reads it
        System.setProperty("gsem.remoteconfig.google_api_keys", "{\"YOUTUBE\":{\"live\":\"yt-key\",\"staging\":\"yt-key\",\"testing\":\"yt-key\"}}");
        StandInServer server = AppRun.server();
        server.table("live_videos").add(new JSONObject().put("LIVE_VIDEO_ID", 501).put("VIDEO_URL", "finalday01").put("TITLE", "Final day highlights").put("SOURCE", "LIVE"));
        server.table("live_videos").add(new JSONObject().put("LIVE_VIDEO_ID", 502).put("VIDEO_URL", "netsnets02").put("TITLE", "Nets session").put("SOURCE", "LIVE"));

        Activity dashboard = FeedRun.openFeed("9000000361");
        dashboard.findViewById(R.id.container_new).findViewById(R.id.liveVideos).performClick();
        Activity videos = AppRun.next();
        assertTrue(videos instanceof YoutubeLiveActivity);
        // The first video plays without a tap as soon as the list loads.
        assertTrue(AppRun.pumpUntil(() -> FeedRun.shows(videos.getWindow().getDecorView(), "Playing finalday01")));
        assertTrue(FeedRun.shows(videos.getWindow().getDecorView(), "Nets session"));
        // Playing the first video must add a PLAYED history row for its LIVE_VIDEO_ID 501.
        assertTrue(AppRun.pumpUntil(() -> FeedRun.rows("live_video_history").stream().anyMatch(row -> row.optInt("LIVE_VIDEO_ID") == 501 && row.optString("STATUS").equals("PLAYED"))));

        RecyclerView list = videos.findViewById(R.id.live_Videos);
        // Adapter position 1 is the second video; its view holder is non-null only while that row
        // is laid out.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(AppRun.pumpUntil(() -> FeedRun.shows(videos.getWindow().getDecorView(), "Playing netsnets02")));
        assertTrue(AppRun.pumpUntil(() -> FeedRun.rows("live_video_history").stream().anyMatch(row -> row.optInt("LIVE_VIDEO_ID") == 502 && row.optString("STATUS").equals("PLAYED"))));
    }
}
