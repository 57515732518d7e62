/*
 * Match viewer that plays the match's RTSP stream and shows a one-line live score ticker fed over
 * Socket.IO. onCreate reads matchId and streamId from the intent, builds the stream URL from
 * AppHelper settings and starts one VideoView, then joins the match room and listens for
 * live_score. The listener parses each payload into the team names, runs, result text and
 * streaming flag, then posts a MatchLiveRefreshRunnable to the UI thread. openFullScoreCard starts
 * SecondaryActivity for this match.
 */
package com.brinerio.gsem.livestreaming;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.helpers.AppHelper;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchLiveActivity extends android.support.v7.app.AppCompatActivity {

    Socket apiClient;
    VideoView videoView = null;
    LinearLayout videoViewFrame;
    TextView txtTeamAName;
    TextView txtTeamAScore;
    TextView txtTeamBName;
    TextView txtTeamBScore;
    String teamAName = "";
    String teamBName = "";
    String teamARuns = "";
    String teamBRuns = "";
    String result = "";
    TextView txtMatchInfo;
    /**
     * Stays 0 when the intent has no matchId, and that 0 then goes into the room name and the
     * score request.
     */
    private int matchId;
    private int streamId;
    private boolean streaming = false;
    private Emitter.Listener liveScoreListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_live);
        ButterKnife.bind(this);


        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        Intent intent = getIntent();
        if (intent.hasExtra("matchId")) {
            this.matchId = intent.getIntExtra("matchId", 0);
        }
        if (intent.hasExtra("streamId")) {
            this.streamId = intent.getIntExtra("streamId", 0);
        }
        // Example: streamId 7 gives host:port/appName/7 under the rtsp scheme.
        String streamUrl = "rtsp://" + AppHelper.streamHost + ":" + AppHelper.streamPort + "/" + AppHelper.streamAppName + "/" + streamId;
        // This needs videoViewFrame, so it runs after ButterKnife.bind.
        addVideoView(String.valueOf(streamId), streamUrl);

        MyApp myApp = MyApp.getInstance();
        apiClient = myApp.getSocket();

        // Subscribes only if apiClient is non-null and connected() is true. Otherwise it calls
        // connectSocket, takes the socket again and subscribes if it exists; its emits are sent
        // once it connects.
        if (apiClient != null && apiClient.connected()) {
            subscribeLiveScore();
        } else {
            myApp.connectSocket();
            apiClient = myApp.getSocket();
            if (apiClient != null) {
                subscribeLiveScore();
            }
        }

        // enabling marquee option
        txtMatchInfo.setHorizontallyScrolling(true);
        // Marquee text only scrolls while the TextView is selected or focused.
        txtMatchInfo.setSelected(true);

        AppHelper.trackScreen(getApplication(), "Match Live");
    }

    void subscribeLiveScore() {

        // The room name is match_id_ followed by the number, e.g. match_id_42; get_score asks for
        // the current state right away.
        apiClient.emit("join", "match_id_" + matchId);
        apiClient.emit("get_score", matchId);

        // The listener only writes fields and posts the view update through runOnUiThread instead
        // of touching views itself.
        liveScoreListener = args -> {
            try {

                JSONObject matchDataObj = (JSONObject) args[0];
                // Any missing required key throws JSONException here or below. The catch logs it
                // and posts no refresh, but fields assigned before the failure keep their new
                // values, e.g. result and teamAName.
                String scoreUpdateMatchId = matchDataObj.getString("MATCH_ID");
                String scorer = matchDataObj.getString("SCORER");
                result = matchDataObj.getString("RESULT");
                // When REQUIRED_RUN is present, it replaces RESULT as the text shown after the
                // scores.
                if (matchDataObj.has("REQUIRED_RUN"))
                    result = matchDataObj.getString("REQUIRED_RUN");
                String statusStr = matchDataObj.getString("STATUS_STR");


                JSONObject teamAObj = matchDataObj.getJSONObject("TEAM_A");
                JSONObject teamBObj = matchDataObj.getJSONObject("TEAM_B");

                teamAName = teamAObj.getString("TEAM_A_NAME");
                teamARuns = teamAObj.getString("RUN_STR");
                String teamAAdminId = teamAObj.getString("TEAM_ADMIN_USER_ID");
                String teamAPlayers = teamAObj.getString("TEAM_PLAYERS");

                teamBName = teamBObj.getString("TEAM_B_NAME");
                teamBRuns = teamBObj.getString("RUN_STR");
                String teamBAdminId = teamBObj.getString("TEAM_ADMIN_USER_ID");
                String teamBPlayers = teamBObj.getString("TEAM_PLAYERS");

                // These arrays stay empty when the payload leaves them out.
                JSONArray teamAPlayersJson = new JSONArray();
                JSONArray teamBPlayersJson = new JSONArray();
                if (matchDataObj.has("BATTING")) teamAPlayersJson = matchDataObj.getJSONArray("BATTING");
                if (matchDataObj.has("BOWLING")) teamBPlayersJson = matchDataObj.getJSONArray("BOWLING");

                JSONArray currentOverJson = new JSONArray();
                if (matchDataObj.has("CURRENT_OVER")) currentOverJson = matchDataObj.getJSONArray("CURRENT_OVER");
                if (matchDataObj.has("IS_STREAM")) streaming = matchDataObj.getBoolean("IS_STREAM");
                // When both keys are present, STREAMER_STATUS decides streaming because it is read
                // last.
                if (matchDataObj.has("STREAMER_STATUS")) streaming = matchDataObj.getBoolean("STREAMER_STATUS");
                runOnUiThread(new MatchLiveRefreshRunnable(MatchLiveActivity.this));

            } catch (Exception e) {
                Log.e("error baseact2", e.getMessage());
            }

        };
        // Keeping the listener in a field lets onDestroy remove just this instance.
        apiClient.on("live_score", liveScoreListener);
    }

    @Override
    protected void onDestroy() {
        // liveScoreListener is null when no socket was available, since nothing was subscribed
        // then.
        if (apiClient != null && liveScoreListener != null) {
            apiClient.off("live_score", liveScoreListener);
        }
        super.onDestroy();
    }

    private void addVideoView(String id, String url) {

        VideoView video = new VideoView(this);
        video.setTag("video-view");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Weight 1 with WRAP_CONTENT width lets the view take the frame's free space.
        layoutParams.weight = 1;
        video.setLayoutParams(layoutParams);
        videoViewFrame.addView(video);
        video.setVideoURI(Uri.parse(url));
        video.start();

    }

    void updateMatchInfo() {
        // Example: "Alpha - 120/3 | Beta - 80/2 | Beta need 41"; a field that was never filled
        // leaves its slot empty.
        String matchInfoStr = teamAName + " - " + teamARuns + " | " + teamBName + " - " + teamBRuns + " | " + result;
        txtMatchInfo.setText(matchInfoStr);
    }

    void openFullScoreCard() {
        Intent intent = new Intent(getApplicationContext(), SecondaryActivity.class);
        intent.putExtra("page_type", 160);
        // MATCH_ID is passed as a string, and TOURN_ID is fixed at "0".
        intent.putExtra("MATCH_ID", "" + matchId);
        intent.putExtra("TOURN_ID", "0");
        startActivity(intent);
    }
}
