/*
 * Copies six views from a row layout into the fields of a ChoosePlayerAdapter.MyViewHolder, and
 * clears those fields again in unbind.
 */
package com.brinerio.gsem.tournamentToss;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChoosePlayerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private com.brinerio.gsem.tournamentToss.ChoosePlayerAdapter.MyViewHolder target;

  public ChoosePlayerAdapter$MyViewHolder_ViewBinding(
      com.brinerio.gsem.tournamentToss.ChoosePlayerAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row layout lacks the id or the view
    // found has a different type.
    target.playerImage = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.playerImage, "field 'playerImage'", CircleImageView.class);
    target.playerName = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.playerName, "field 'playerName'", TextView.class);
    target.strikerText = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.strikerText, "field 'strikerText'", TextView.class);
    target.nonStrikerText = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.nonStrikerText, "field 'nonStrikerText'", TextView.class);
    target.txtIndex = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.txtIndex, "field 'txtIndex'", TextView.class);
    target.strikerStatus = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.striker_status, "field 'strikerStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    com.brinerio.gsem.tournamentToss.ChoosePlayerAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null leaves the holder with no references to its row's views.
    target.playerImage = null;
    target.playerName = null;
    target.strikerText = null;
    target.nonStrikerText = null;
    target.txtIndex = null;
    target.strikerStatus = null;
  }
}
