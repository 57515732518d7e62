/*
 * Plays a single YouTube video. onCreate reads the "url" extra, extracts its video id and adds a
 * YouTubePlayerSupportFragment, whose initialization is reported to YoutubePlayerInitListener.
 * Without a url extra, no player fragment is added.
 */
package com.brinerio.gsem.cricspace;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubePlayer extends android.support.v7.app.AppCompatActivity {

    private static final String playerKey = AppHelper.pendingMessage;
    YouTubePlayer youTubePlayer;
    String url;
    FrameLayout loadingLayout;
    /**
     * YouTube id of the url passed in; the player cues and loads it once initialized.
     */
    String videoId = "";
    String cueVideoId = "";
    /**
     * Start offset in seconds; 0 plays from the beginning.
     */
    int startTime = 0;
    YouTubePlayer.PlaybackEventListener playerStateListener = new PlayerEventListener(this);
    final YouTubePlayer.PlayerStateChangeListener initListener = new YoutubePlayerListener(this);

    public static String extractVideoId(String ytUrl) {
        String vId = "" + ytUrl;
        String pattern = "^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch\\?v=)([^#&?]*).*$";
        Pattern compiledPattern = Pattern.compile(pattern,Pattern.CASE_INSENSITIVE);
        Matcher matcher =  compiledPattern.matcher(ytUrl);
        if(matcher.matches()){
            vId=matcher.group(1);
        }
        return vId;
    }

    /**
     * Converts a start offset in seconds to the milliseconds the player seeks to.
     */
    static int toSeekPosition(int seconds) {
        // For example, 90 seconds gives 90000; past 2147483 seconds the int product overflows.
        return seconds * 1000;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_youtube_player);

        loadingLayout = findViewById(R.id.loadingLayout);
        loadingLayout.setClickable(false);


        Intent myintent = getIntent();
        myintent.getExtras();

        YouTubePlayerSupportFragment youTubePlayerFragment =
                YouTubePlayerSupportFragment.newInstance();

        // Without this extra the activity shows only its layout.
        if(myintent.hasExtra("url"))
        {
            url = myintent.getStringExtra("url");
            // Both ids start as the same extracted value.
            videoId = cueVideoId = extractVideoId(url);

            android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.videoframe, youTubePlayerFragment);
            transaction.commit();

            youTubePlayerFragment.initialize(playerKey, new YoutubePlayerInitListener(this));
        }
    }
}
