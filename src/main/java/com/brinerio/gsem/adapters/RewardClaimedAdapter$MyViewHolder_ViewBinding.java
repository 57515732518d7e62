/*
 * Binds the seven view fields of a RewardClaimedAdapter row holder to views found by id in the row
 * layout, and clears them again on unbind. The constructor fills every field at once. Unbind nulls
 * the same fields and can succeed only once per binding.
 */
package com.brinerio.gsem.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class RewardClaimedAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which marks the bindings as cleared.
   */
  private RewardClaimedAdapter.MyViewHolder target;

  public RewardClaimedAdapter$MyViewHolder_ViewBinding(RewardClaimedAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.rewardClaimImage = Utils.findRequiredViewAsType(source, R.id.rewardClaimImage, "field 'rewardClaimImage'", ImageView.class);
    target.rewardClaimPrize = Utils.findRequiredViewAsType(source, R.id.rewardClaimPrize, "field 'rewardClaimPrize'", TextView.class);
    target.rewardInitiated = Utils.findRequiredViewAsType(source, R.id.rewardInitiated, "field 'rewardInitiated'", TextView.class);
    target.rewardProgress = Utils.findRequiredViewAsType(source, R.id.rewardProgress, "field 'rewardProgress'", TextView.class);
    target.rewardCompleted = Utils.findRequiredViewAsType(source, R.id.rewardCompleted, "field 'rewardCompleted'", TextView.class);
    target.shareReward = Utils.findRequiredViewAsType(source, R.id.shareReward, "field 'shareReward'", LinearLayout.class);
    target.rewardCard = Utils.findRequiredViewAsType(source, R.id.rewardCard, "field 'rewardCard'", CardView.class);
  }

  @Override
  public void unbind() {
    RewardClaimedAdapter.MyViewHolder target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardClaimImage = null;
    target.rewardClaimPrize = null;
    target.rewardInitiated = null;
    target.rewardProgress = null;
    target.rewardCompleted = null;
    target.shareReward = null;
    target.rewardCard = null;
  }
}
