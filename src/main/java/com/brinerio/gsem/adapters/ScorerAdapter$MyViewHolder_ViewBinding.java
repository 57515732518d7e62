/*
 * Binds the nine view fields of a scorer row holder to views found by id in the row layout, and
 * clears them on unbind. The constructor fills every field at once, checking each id and view
 * type. Unbind nulls the same fields and can succeed only once, since it clears its own reference
 * to the holder.
 */
package com.brinerio.gsem.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ScorerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which marks the bindings as cleared.
   */
  private ScorerAdapter$MyViewHolder target;

  public ScorerAdapter$MyViewHolder_ViewBinding(ScorerAdapter$MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.playerImage = Utils.findRequiredViewAsType(source, R.id.playerImage, "field 'playerImage'", CircleImageView.class);
    target.playerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
    target.runInfo = Utils.findRequiredViewAsType(source, R.id.runInfo, "field 'runInfo'", TextView.class);
    target.howOutInfo = Utils.findRequiredViewAsType(source, R.id.howOutInfo, "field 'howOutInfo'", TextView.class);
    target.strikerText = Utils.findRequiredViewAsType(source, R.id.strikerText, "field 'strikerText'", TextView.class);
    target.nonStrikerText = Utils.findRequiredViewAsType(source, R.id.nonStrikerText, "field 'nonStrikerText'", TextView.class);
    target.scorerText = Utils.findRequiredViewAsType(source, R.id.scorerText, "field 'scorerText'", TextView.class);
    target.imgAccept = Utils.findRequiredViewAsType(source, R.id.imgAccept, "field 'imgAccept'", ImageView.class);
    target.imgAccept1 = Utils.findRequiredViewAsType(source, R.id.imgAccept1, "field 'imgAccept1'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScorerAdapter$MyViewHolder target = this.target;
    // Calling unbind twice throws here instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerImage = null;
    target.playerName = null;
    target.runInfo = null;
    target.howOutInfo = null;
    target.strikerText = null;
    target.nonStrikerText = null;
    target.scorerText = null;
    target.imgAccept = null;
    target.imgAccept1 = null;
  }
}
