package com.brinerio.gsem.livestreaming;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Binds the player screen's VideoView into the activity.
 */
public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.videoView = d_2.b(source, R.id.videoView, "field 'videoView'", VideoView.class);
  }
}
