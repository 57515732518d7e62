/*
 * Fills each view field of a TournamentPlayerAdapter.MyViewHolder from its row view by ID, failing
 * with the field's name if any view is missing or has the wrong type. The fields cover the
 * circular avatar, five text labels and two tick images. unbind() nulls every field and the stored
 * target, and a second call throws IllegalStateException because target is already cleared.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TournamentPlayerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TournamentPlayerAdapter.MyViewHolder target;

  public TournamentPlayerAdapter$MyViewHolder_ViewBinding(TournamentPlayerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.playerImage = Utils.findRequiredViewAsType(source, R.id.playerImage, "field 'playerImage'", CircleImageView.class);
    target.playerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
    target.runInfo = Utils.findRequiredViewAsType(source, R.id.runInfo, "field 'runInfo'", TextView.class);
    target.howOutInfo = Utils.findRequiredViewAsType(source, R.id.howOutInfo, "field 'howOutInfo'", TextView.class);
    target.strikerText = Utils.findRequiredViewAsType(source, R.id.strikerText, "field 'strikerText'", TextView.class);
    target.nonStrikerText = Utils.findRequiredViewAsType(source, R.id.nonStrikerText, "field 'nonStrikerText'", TextView.class);
    target.imgAccept = Utils.findRequiredViewAsType(source, R.id.imgAccept, "field 'imgAccept'", ImageView.class);
    // The two tick images are bound separately because the adapter shows one or the other
    // depending on the selection mode.
    target.imgAccept1 = Utils.findRequiredViewAsType(source, R.id.imgAccept1, "field 'imgAccept1'", ImageView.class);
  }

  @Override
  public void unbind() {
    TournamentPlayerAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerImage = null;
    target.playerName = null;
    target.runInfo = null;
    target.howOutInfo = null;
    target.strikerText = null;
    target.nonStrikerText = null;
    target.imgAccept = null;
    target.imgAccept1 = null;
  }
}
