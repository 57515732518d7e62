/*
 * Admin screen that shows a match's camera streams next to each other over the shared Socket.IO
 * connection and picks which one is live. It sends get_stream, builds one muted VideoView per
 * listed stream inside a frame whose view id is the stream id, and unmutes the active stream. A
 * stream is selected when its frame is tapped, which also emits switch_cameraman, or when the
 * server pushes current_stream. selectedFrame and selectedVideoView hold the current choice, and
 * preparedPlayers lets volume changes reach players that have already prepared.
 */
package com.brinerio.gsem.livestreaming;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.helpers.AppHelper;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastAdminActivity extends android.support.v7.app.AppCompatActivity {

    String serverUrl = "http://192.168.10.51:4567";
    public LinearLayout videoViewFrame;
    FrameLayout selectedFrame = null;
    VideoView selectedVideoView = null;
    private String streamingId;
    private String matchId;
    private Socket apiClient;
    private Emitter.Listener streamListListener;
    private Emitter.Listener currentStreamListener;
    /**
     * The prepared listener fills this map; a view that is missing here has not prepared yet, so
     * its volume can only be set through that listener.
     */
    private final Map<VideoView, MediaPlayer> preparedPlayers = new HashMap<>();

    private void setStreamVolume(final VideoView videoView, final float volume) {
        // Each call replaces the listener, so the volume asked for most recently is the one
        // applied when the video prepares.
        videoView.setOnPreparedListener(mediaPlayer -> {
            preparedPlayers.put(videoView, mediaPlayer);
            mediaPlayer.setVolume(volume, volume);
        });
        MediaPlayer preparedPlayer = preparedPlayers.get(videoView);
        if (preparedPlayer != null) {
            try {
                preparedPlayer.setVolume(volume, volume);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void observeCurrentStream() {
        // The listener is assigned inside the call so that onDestroy can unregister this exact
        // instance.
        apiClient.on("current_stream", currentStreamListener = args -> {
            try{
                // This switches to the UI thread because selectStream looks up and changes views.
                runOnUiThread(() -> {
                    int selectedStreamId = (Integer) args[0];
                    selectStream(selectedStreamId);
                });
            } catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    private void addStreamView(final int streamId, final int matchId, String streamingUrl) {
        FrameLayout frameLayout = new FrameLayout(this);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        frameLayout.setLayoutParams(layoutParams);
        // Using the stream id as the view id is what lets selectStream find this frame with
        // findViewById.
        frameLayout.setId(streamId);
        frameLayout.setOnClickListener(view -> {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("STREAM_ID", streamId);
                jsonObject.put("MATCH_ID", matchId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            apiClient.emit("switch_cameraman", jsonObject);
            // The stream is selected locally right away, without waiting for the server to reply.
            selectStream(streamId);
        });

        VideoView videoView = new VideoView(this);
        videoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // selectStream uses this tag to find the VideoView inside its frame.
        videoView.setTag("video-view");
        frameLayout.addView(videoView);
        videoViewFrame.addView(frameLayout);
        videoView.start();
        // Every stream starts muted; only the one chosen by selectStream is turned up.
        setStreamVolume(videoView, 0);

        videoView.setVideoURI(Uri.parse(streamingUrl));
    }

    private void selectStream(final int streamId) {
        // Volume is applied now to a prepared player and again by the prepared listener on each prepare.
        if (selectedVideoView != null && selectedFrame != null) {
            setStreamVolume(selectedVideoView, 0);
        }
        selectedFrame = findViewById(streamId);
        // no view exists for this id, e.g. when no stream is active
        if (selectedFrame == null) {
            return;
        }
        selectedVideoView = (VideoView) selectedFrame.findViewWithTag("video-view");
        setStreamVolume(selectedVideoView, 100);

    }

    public void loadStreams() {

        apiClient = MyApp.getInstance().getSocket();

        JSONObject jsonObject = new JSONObject();
        try {
            // matchId is null when the intent had no streamingId extra, and org.json then leaves
            // MATCH_ID out of the payload.
            jsonObject.put("MATCH_ID", matchId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiClient.emit("get_stream", jsonObject);

        apiClient.on("streamlist", streamListListener = args -> runOnUiThread(() -> {
            try {
                JSONArray streams = (JSONArray) args[0];
                int selectedStreamId = 0;

                if (streams != null) {
                    // Example: ids 3, 5 and 7 where only 5 has IS_ACTIVE 1 add three muted frames,
                    // then 5 is unmuted. If several streams are active, the last one wins; if none
                    // is, 0 is passed.
                    for (int i = 0; i < streams.length(); i++) {
                        JSONObject streamJson = streams.getJSONObject(i);
                        int streamId = streamJson.getInt("STREAM_ID");
                        int matchId = streamJson.getInt("MATCH_ID");
                        String streamingUrl = "rtsp://streaming.example:1935/live/" + streamId;
                        int isActive = streamJson.getInt("IS_ACTIVE");
                        if (isActive == 1)
                            selectedStreamId = streamId;

                        addStreamView(streamId, matchId, streamingUrl);
                    }
                    selectStream(selectedStreamId);

                }
            } catch (JSONException e) {
                // A missing key stops the loop: frames already added stay in place, and
                // selectStream is not called.
                e.printStackTrace();
            }

        }));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_admin);
        // Binding must happen before loadStreams, which adds frames to videoViewFrame.
        ButterKnife.bind(this);

        // get data from intent
        Intent intent = getIntent();
        // matchId is read only when streamingId is present; without that extra, both stay null.
        if (intent.hasExtra("streamingId")) {
            this.streamingId = intent.getStringExtra("streamingId");
            this.matchId = intent.getStringExtra("matchId");
        }

        MyApp myApp = MyApp.getInstance();
        myApp.joinMatch(this.matchId);
        loadStreams();
        observeCurrentStream();
        AppHelper.trackScreen(getApplication(), "Broadcast Admin Activity");
    }

    @Override
    protected void onDestroy() {
        // Removing these exact listener instances leaves any other listeners on the shared socket
        // in place.
        if (apiClient != null) {
            apiClient.off("streamlist", streamListListener);
            apiClient.off("current_stream", currentStreamListener);
        }
        super.onDestroy();
    }
}
