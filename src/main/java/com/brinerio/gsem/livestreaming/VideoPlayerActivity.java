/*
 * Plays a video from the VIDEO_URL intent extra. onCreate hands the URL to the bound VideoView
 * with a MediaController and starts playback from a posted task. A second path through MediaPlayer
 * begins when the SurfaceHolder callback reports the surface created, and starts only once both
 * the prepared and the video-size callbacks have arrived, in either order. onPause and onDestroy
 * release that player and clear its readiness state.
 */
package com.brinerio.gsem.livestreaming;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.BaseActivity;
import com.brinerio.gsem.helpers.AppHelper;

public class VideoPlayerActivity extends BaseActivity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback {
    VideoView videoView;
    private String videoUrl;
    private String logTag = "VideoPlayerActivity";
    private int videoWidth;
    private int videoHeight;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private boolean sizeKnown = false;
    private boolean prepared = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        try {
            videoUrl = getIntent().getStringExtra("VIDEO_URL");
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            mediaController.setMediaPlayer(videoView);
            Uri video = Uri.parse(videoUrl);
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(video);
            videoView.post(new VideoStartRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Some problem occurred. try after sometime.", Toast.LENGTH_LONG).show();
            finish();
        }
        AppHelper.trackScreen(getApplication(), "Video Player Activity");

    }

    private void resetPlaybackState() {
        videoWidth = 0;
        videoHeight = 0;
        prepared = false;
        sizeKnown = false;
    }

    /**
     * Clears the readiness flags before building a new player so a leftover size or prepared flag
     * cannot start it early. An empty URL closes the screen; other setup failures show the
     * exception message in a toast and leave the screen open.
     */
    private void startPlayer() {
        resetPlaybackState();
        try {
            if (videoUrl.isEmpty()) {
                Toast.makeText(this, "Video cqannot be played or the live is over", Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Sizes the surface to the reported video dimensions, then starts; it is called only after
     * both flags are set, so the dimensions are nonzero.
     */
    private void startPlaybackWhenReady() {
        surfaceHolder.setFixedSize(videoWidth, videoHeight);
        mediaPlayer.start();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // Playback waits for both flags: if the size was reported first, this call starts it;
        // otherwise onVideoSizeChanged will.
        if (prepared && sizeKnown) {
            startPlaybackWhenReady();
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Ignore reports with a zero dimension
        if (width != 0 && height != 0) {
            sizeKnown = true;
            videoWidth = width;
            videoHeight = height;
            if (prepared && sizeKnown) {
                startPlaybackWhenReady();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPlayer();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    protected void onDestroy() {
        // Releasing runs from both onPause and onDestroy; releasePlayer skips a null player, so
        // the second call does nothing.
        super.onDestroy();
        releasePlayer();
        resetPlaybackState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        releasePlayer();
        resetPlaybackState();
    }

}
