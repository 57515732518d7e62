/*
 * Attaches the views of a bowling row to a BowlingScoreAdapter.MyViewHolder: the constructor looks
 * up eight ids and stores each cast view in the holder field of the same name, and unbind clears
 * them.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class BowlingScoreAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; it marks whether the holder is still bound.
   */
  private BowlingScoreAdapter.MyViewHolder target;

  public BowlingScoreAdapter$MyViewHolder_ViewBinding(BowlingScoreAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field text given, if an id
    // is absent from source or the view is not the requested class.
    target.headingPart = Utils.findRequiredViewAsType(source, R.id.headingPart, "field 'headingPart'", LinearLayout.class);
    target.scorePart = Utils.findRequiredViewAsType(source, R.id.scorePart, "field 'scorePart'", LinearLayout.class);
    target.bowlerName = Utils.findRequiredViewAsType(source, R.id.bowlerName, "field 'bowlerName'", TextView.class);
    target.totalRuns = Utils.findRequiredViewAsType(source, R.id.totalRuns, "field 'totalRuns'", TextView.class);
    target.totalOvers = Utils.findRequiredViewAsType(source, R.id.totalOvers, "field 'totalOvers'", TextView.class);
    target.totalWickets = Utils.findRequiredViewAsType(source, R.id.totalWickets, "field 'totalWickets'", TextView.class);
    target.maiden = Utils.findRequiredViewAsType(source, R.id.maiden, "field 'maiden'", TextView.class);
    target.economy = Utils.findRequiredViewAsType(source, R.id.economy, "field 'economy'", TextView.class);
  }

  @Override
  public void unbind() {
    BowlingScoreAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, since target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headingPart = null;
    target.scorePart = null;
    target.bowlerName = null;
    target.totalRuns = null;
    target.totalOvers = null;
    target.totalWickets = null;
    target.maiden = null;
    target.economy = null;
  }
}
