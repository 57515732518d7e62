/*
 * Binds a LiveStreamViewHolder's two fields to views inside its row: the constructor finds the
 * stream RecyclerView and the surrounding LinearLayout by id and fails if either is missing or of
 * the wrong type. unbind() nulls both fields and the held target, so a second call throws
 * IllegalStateException.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class MainAdapter$LiveStreamViewHolder_ViewBinding implements Unbinder {
  private MainAdapter.LiveStreamViewHolder target;

  public MainAdapter$LiveStreamViewHolder_ViewBinding(MainAdapter.LiveStreamViewHolder target,
      View source) {
    this.target = target;

    target.liveStreamRecycler = Utils.findRequiredViewAsType(source, R.id.live_stream_recycler, "field 'liveStreamRecycler'", RecyclerView.class);
    target.liveStreamListScreen = Utils.findRequiredViewAsType(source, R.id.live_stream, "field 'liveStreamListScreen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainAdapter.LiveStreamViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveStreamRecycler = null;
    target.liveStreamListScreen = null;
  }
}
