// Stand-in for the YouTube Android Player API (a jar Google shipped outside any registry; not served here): a plain player that holds its state and calls its listeners.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A support Fragment whose view is the player's screen; initialize() completes once that view exists. */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private String developerKey;
    private YouTubePlayer.OnInitializedListener pendingListener;
    private PlainPlayer player;
    private TextView screen;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    @Override
    public void initialize(String key, YouTubePlayer.OnInitializedListener listener) {
        developerKey = key;
        pendingListener = listener;
        if (screen != null) deliver();
    }

    private void deliver() {
        YouTubePlayer.OnInitializedListener listener = pendingListener;
        pendingListener = null;
        if (listener == null) return;
        if (developerKey == null || developerKey.trim().isEmpty()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            return;
        }
        boolean restored = player != null;
        if (player == null) player = new PlainPlayer(screen);
        listener.onInitializationSuccess(this, player, restored);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setGravity(Gravity.CENTER);
        screen.setBackgroundColor(0xFF000000);
        screen.setTextColor(0xFFFFFFFF);
        return screen;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (pendingListener != null) deliver();
    }

    @Override
    public void onDestroyView() {
        if (player != null) player.release();
        player = null;
        screen = null;
        super.onDestroyView();
    }
}
