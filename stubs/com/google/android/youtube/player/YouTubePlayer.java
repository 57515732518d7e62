// Stand-in for the YouTube Android Player API (a jar Google shipped outside any registry; not served here): a plain player that holds its state and calls its listeners.
package com.google.android.youtube.player;

/**
 * This stub declares only single-video calls. The real interface also has playlist calls such as
 * cuePlaylist, next and previous, plus setOnFullscreenListener, so code using them does not
 * compile here.
 */
public interface YouTubePlayer {
    int FULLSCREEN_FLAG_CONTROL_ORIENTATION = 1;
    int FULLSCREEN_FLAG_CONTROL_SYSTEM_UI = 2;
    int FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE = 4;
    int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 8;

    void release();

    void cueVideo(String videoId);

    void cueVideo(String videoId, int timeMillis);

    void loadVideo(String videoId);

    void loadVideo(String videoId, int timeMillis);

    void play();

    void pause();

    boolean isPlaying();

    int getCurrentTimeMillis();

    int getDurationMillis();

    void seekToMillis(int milliSeconds);

    void seekRelativeMillis(int milliSeconds);

    void setFullscreen(boolean fullscreen);

    void setFullscreenControlFlags(int flags);

    int getFullscreenControlFlags();

    void addFullscreenControlFlag(int flag);

    void setShowFullscreenButton(boolean show);

    void setManageAudioFocus(boolean manage);

    void setPlayerStyle(PlayerStyle style);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    enum PlayerStyle {DEFAULT, MINIMAL, CHROMELESS}

    enum ErrorReason {EMBEDDING_DISABLED, BLOCKED_FOR_APP, NOT_PLAYABLE, NETWORK_ERROR, UNAUTHORIZED_OVERLAY, PLAYER_VIEW_TOO_SMALL, PLAYER_VIEW_NOT_VISIBLE, EMPTY_PLAYLIST, AUTOPLAY_DISABLED, USER_DECLINED_RESTRICTED_CONTENT, USER_DECLINED_HIGH_BANDWIDTH, UNEXPECTED_SERVICE_DISCONNECTION, INTERNAL_ERROR, UNKNOWN}

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }
}
