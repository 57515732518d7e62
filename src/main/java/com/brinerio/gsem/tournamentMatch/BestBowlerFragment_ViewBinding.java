/*
 * Binds the four views BestBowlerFragment takes from its layout by id and clears them again on
 * unbind. Utils makes the constructor throw when a required view is missing or of another type.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class BestBowlerFragment_ViewBinding implements Unbinder {
  private BestBowlerFragment target;

  public BestBowlerFragment_ViewBinding(BestBowlerFragment target, View source) {
    this.target = target;

    target.linearRecyclerItems = Utils.findRequiredViewAsType(source, R.id.linear_player_recyclerlist, "field 'linearRecyclerItems'", LinearLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.awardImage = Utils.findRequiredViewAsType(source, R.id.award_image, "field 'awardImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BestBowlerFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so they stop holding the released view hierarchy.
    target.linearRecyclerItems = null;
    target.textTitle = null;
    target.awardImage = null;
    target.progressBar = null;
  }
}
