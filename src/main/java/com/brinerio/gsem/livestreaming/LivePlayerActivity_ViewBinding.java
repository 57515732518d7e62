/*
 * Attaches LivePlayerActivity.videoView to the player_video_view view when bound and sets it to
 * null on unbind. Calling unbind after the bindings were already cleared throws.
 */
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

        target.videoView = Utils.findRequiredViewAsType(source, R.id.player_video_view, "field 'videoView'", VideoView.class);
    }

    @Override
    public void unbind() {
        LivePlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any later unbind call fail at once.
        this.target = null;

        target.videoView = null;
    }
}
