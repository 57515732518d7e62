/*
 * Fills PlayerListDialogFragment's playeRecyclerView and progress_bar from the given view tree,
 * failing if either id is missing. unbind nulls both fields and throws IllegalStateException if
 * called a second time.
 */
package com.brinerio.gsem.tournament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class PlayerListDialogFragment_ViewBinding implements Unbinder {
  private PlayerListDialogFragment target;

  public PlayerListDialogFragment_ViewBinding(PlayerListDialogFragment target, View source) {
    this.target = target;

    target.playeRecyclerView = Utils.findRequiredViewAsType(source, R.id.playeRecyclerView, "field 'playeRecyclerView'", RecyclerView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PlayerListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playeRecyclerView = null;
    target.progress_bar = null;
  }
}
