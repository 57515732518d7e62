/*
 * Assigns CricspaceMoreBottomSheet's menu list and progress bar from source by id, throwing if
 * either id is missing. unbind nulls both fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.brinerio.gsem.cricspace;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class CricspaceMoreBottomSheet_ViewBinding implements Unbinder {
  private CricspaceMoreBottomSheet target;

  public CricspaceMoreBottomSheet_ViewBinding(CricspaceMoreBottomSheet target, View source) {
    this.target = target;

    target.menuRecycler = Utils.findRequiredViewAsType(source, R.id.menuRecycler, "field 'menuRecycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first is what makes a repeated unbind fail at once.
    CricspaceMoreBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuRecycler = null;
    target.progressBar = null;
  }
}
