/*
 * Connects a BattingScoreAdapter.MyViewHolder to the views of its row layout: the constructor
 * looks up each widget by id and stores it in the holder's matching field, and unbind clears those
 * fields again. The lookups run once per holder, so later binds reuse the stored references
 * instead of searching the view tree.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class BattingScoreAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BattingScoreAdapter.MyViewHolder target;

  /**
   * Each findRequiredViewAsType call throws IllegalStateException, quoting the field text it is
   * given, when the id is missing from source or the view is of another type. A layout lacking any
   * of the eleven ids therefore fails here rather than at bind time.
   */
  public BattingScoreAdapter$MyViewHolder_ViewBinding(BattingScoreAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.headingPart = Utils.findRequiredViewAsType(source, R.id.headingPart, "field 'headingPart'", LinearLayout.class);
    target.scorePart = Utils.findRequiredViewAsType(source, R.id.scorePart, "field 'scorePart'", LinearLayout.class);
    target.batsManName = Utils.findRequiredViewAsType(source, R.id.batsManName, "field 'batsManName'", TextView.class);
    target.striker = Utils.findRequiredViewAsType(source, R.id.striker, "field 'striker'", ImageView.class);
    target.totalRuns = Utils.findRequiredViewAsType(source, R.id.totalRuns, "field 'totalRuns'", TextView.class);
    target.totalBalls = Utils.findRequiredViewAsType(source, R.id.totalBalls, "field 'totalBalls'", TextView.class);
    target.totalFour = Utils.findRequiredViewAsType(source, R.id.totalFour, "field 'totalFour'", TextView.class);
    target.totalSix = Utils.findRequiredViewAsType(source, R.id.totalSix, "field 'totalSix'", TextView.class);
    target.strikeRate = Utils.findRequiredViewAsType(source, R.id.strikeRate, "field 'strikeRate'", TextView.class);
    target.batsManHowOut = Utils.findRequiredViewAsType(source, R.id.batsManHowOut, "field 'batsManHowOut'", TextView.class);
    target.nonStriker = Utils.findRequiredViewAsType(source, R.id.nonStriker, "field 'nonStriker'", ImageView.class);
  }

  @Override
  public void unbind() {
    BattingScoreAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headingPart = null;
    target.scorePart = null;
    target.batsManName = null;
    target.striker = null;
    target.totalRuns = null;
    target.totalBalls = null;
    target.totalFour = null;
    target.totalSix = null;
    target.strikeRate = null;
    target.batsManHowOut = null;
    target.nonStriker = null;
  }
}
