package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Fills the two LiveStreamViewHolder fields, which its constructor does not look up, by id from
 * the livestream row.
 */
public class MainAdapter$LiveStreamViewHolder_ViewBinding implements Unbinder {
  private MainAdapter.LiveStreamViewHolder target;

  public MainAdapter$LiveStreamViewHolder_ViewBinding(MainAdapter.LiveStreamViewHolder target,
      View source) {
    this.target = target;

    target.liveStreamRecycler = d_2.b(source, R.id.live_stream_recycler, "field 'liveStreamRecycler'", RecyclerView.class);
    target.liveStreamListScreen = d_2.b(source, R.id.live_stream, "field 'liveStreamListScreen'", LinearLayout.class);
  }
}
