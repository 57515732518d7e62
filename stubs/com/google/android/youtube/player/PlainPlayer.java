// Stand-in for the YouTube Android Player API (a jar Google shipped outside any registry; not served here): a plain player that holds its state and calls its listeners.
package com.google.android.youtube.player;

import android.widget.TextView;

/** The player behind the stand-in views: holds the video, position and flags, and reports each change. */
class PlainPlayer implements YouTubePlayer {
    private final TextView screen;
    private String videoId;
    private boolean playing;
    private boolean released;
    private int positionMillis;
    private int fullscreenFlags;
    private PlayerStateChangeListener stateListener;
    private PlaybackEventListener playbackListener;

    PlainPlayer(TextView screen) {
        this.screen = screen;
    }

    private void check() {
        if (released) throw new IllegalStateException("This YouTubePlayer has been released");
    }

    private void show() {
        if (screen != null)
            screen.setText(videoId == null ? "" : (playing ? "Playing " : "Cued ") + videoId + " @ " + positionMillis / 1000 + "s");
    }

    @Override
    public void release() {
        released = true;
        playing = false;
    }

    @Override
    public void cueVideo(String id) {
        cueVideo(id, 0);
    }

    @Override
    public void cueVideo(String id, int timeMillis) {
        check();
        videoId = id;
        positionMillis = timeMillis;
        playing = false;
        if (stateListener != null) {
            stateListener.onLoading();
            stateListener.onLoaded(id);
        }
        show();
    }

    @Override
    public void loadVideo(String id) {
        loadVideo(id, 0);
    }

    @Override
    public void loadVideo(String id, int timeMillis) {
        cueVideo(id, timeMillis);
        play();
    }

    @Override
    public void play() {
        check();
        if (videoId == null || playing) return;
        playing = true;
        if (stateListener != null) stateListener.onVideoStarted();
        if (playbackListener != null) playbackListener.onPlaying();
        show();
    }

    @Override
    public void pause() {
        check();
        if (!playing) return;
        playing = false;
        if (playbackListener != null) playbackListener.onPaused();
        show();
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getCurrentTimeMillis() {
        // The position here moves only through cue, load and seek calls. Playback never advances
        // it, unlike the real player.
        return positionMillis;
    }

    @Override
    public int getDurationMillis() {
        // This stub always returns 0. The real player reports the loaded video's length.
        return 0;
    }

    @Override
    public void seekToMillis(int millis) {
        check();
        positionMillis = Math.max(0, millis);
        if (playbackListener != null) playbackListener.onSeekTo(positionMillis);
        show();
    }

    @Override
    public void seekRelativeMillis(int millis) {
        seekToMillis(positionMillis + millis);
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        // This stub ignores the flag. The real player enters or leaves fullscreen.
        check();
    }

    @Override
    public void setFullscreenControlFlags(int flags) {
        fullscreenFlags = flags;
    }

    @Override
    public int getFullscreenControlFlags() {
        return fullscreenFlags;
    }

    @Override
    public void addFullscreenControlFlag(int flag) {
        fullscreenFlags |= flag;
    }

    /**
     * This stub leaves this empty. The real player shows or hides its fullscreen button.
     */
    @Override
    public void setShowFullscreenButton(boolean show) {
    }

    @Override
    public void setManageAudioFocus(boolean manage) {
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        stateListener = listener;
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener listener) {
        playbackListener = listener;
    }
}
