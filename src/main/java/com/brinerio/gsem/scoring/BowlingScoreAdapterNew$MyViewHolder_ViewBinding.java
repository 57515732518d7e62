/*
 * Binds a BowlingScoreAdapterNew.MyViewHolder to its row layout: the constructor finds nine views
 * by id, casts each to the field's type and stores it, and unbind nulls them all and forgets the
 * holder.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BowlingScoreAdapterNew$MyViewHolder_ViewBinding implements Unbinder {
  private BowlingScoreAdapterNew.MyViewHolder target;

  public BowlingScoreAdapterNew$MyViewHolder_ViewBinding(BowlingScoreAdapterNew.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the given field text when the id is missing or
    // the view has another class, so the layout must define all nine ids.
    target.headingPart = Utils.findRequiredViewAsType(source, R.id.headingPart, "field 'headingPart'", LinearLayout.class);
    target.scorePart = Utils.findRequiredViewAsType(source, R.id.scorePart, "field 'scorePart'", LinearLayout.class);
    target.bowlerName = Utils.findRequiredViewAsType(source, R.id.bowlerName, "field 'bowlerName'", TextView.class);
    target.totalRuns = Utils.findRequiredViewAsType(source, R.id.totalRuns, "field 'totalRuns'", TextView.class);
    target.totalOvers = Utils.findRequiredViewAsType(source, R.id.totalOvers, "field 'totalOvers'", TextView.class);
    target.totalWickets = Utils.findRequiredViewAsType(source, R.id.totalWickets, "field 'totalWickets'", TextView.class);
    target.maiden = Utils.findRequiredViewAsType(source, R.id.maiden, "field 'maiden'", TextView.class);
    target.economy = Utils.findRequiredViewAsType(source, R.id.economy, "field 'economy'", TextView.class);
    // imgPlayer has to be a CircleImageView; any other view type with this id fails the cast
    // check.
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    BowlingScoreAdapterNew.MyViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws.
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
    target.imgPlayer = null;
  }
}
