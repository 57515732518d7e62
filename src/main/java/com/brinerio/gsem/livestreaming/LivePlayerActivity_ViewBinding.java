package com.brinerio.gsem.livestreaming;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class LivePlayerActivity_ViewBinding implements Unbinder {
    private LivePlayerActivity target;

    public LivePlayerActivity_ViewBinding(LivePlayerActivity target, View source) {
        this.target = target;

        // Fills videoView from player_video_view, which onCreate uses right after binding.
        target.videoView = Utils.b(source, R.id.player_video_view, "field 'videoView'", VideoView.class);
    }
}
