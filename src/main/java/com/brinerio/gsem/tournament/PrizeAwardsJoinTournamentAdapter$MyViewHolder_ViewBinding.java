/*
 * Connects the award row holder's text, prize and image fields to views in its layout, and
 * releases them on unbind. A missing view, or one of the wrong type, fails at bind time with the
 * field name in the message.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class PrizeAwardsJoinTournamentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PrizeAwardsJoinTournamentAdapter.MyViewHolder target;

  public PrizeAwardsJoinTournamentAdapter$MyViewHolder_ViewBinding(PrizeAwardsJoinTournamentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.award_txt = Utils.findRequiredViewAsType(source, R.id.award_txt, "field 'award_txt'", TextView.class);
    target.award_prize = Utils.findRequiredViewAsType(source, R.id.award_prize, "field 'award_prize'", TextView.class);
    target.award_img = Utils.findRequiredViewAsType(source, R.id.award_img, "field 'award_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrizeAwardsJoinTournamentAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.award_txt = null;
    target.award_prize = null;
    target.award_img = null;
  }
}
