/*
 * Finds the required RecyclerView and FrameLayout in the commentary layout and assigns them to the
 * fragment. unbind nulls both fields, and because target is cleared first, it throws
 * IllegalStateException if called a second time.
 */
package com.brinerio.gsem.scoring;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class CommentaryFragment_ViewBinding implements Unbinder {
  private CommentaryFragment target;

  public CommentaryFragment_ViewBinding(CommentaryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // loadCommentary must be a FrameLayout in the layout, or the lookup throws.
    target.loadCommentary = Utils.findRequiredViewAsType(source, R.id.loadCommentary, "field 'loadCommentary'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CommentaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadCommentary = null;
  }
}
