/*
 * Connects RewardActivity's layout to its fields. The constructor looks up each required view,
 * casts it into the matching activity field, and attaches debounced click listeners for the
 * referral code text, copy icon, claim button and invite button. The views with listeners are also
 * kept here so unbind can detach them. unbind works once: it nulls the activity's view fields and
 * listener references, and a second call throws IllegalStateException.
 */
package com.brinerio.gsem.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class RewardActivity_ViewBinding implements Unbinder {
    private RewardActivity target;

    private View referralCodeView;

    private View claimRewardsView;

    private View referralCodeCopyView;

    private View inviteFriendsView;

    public RewardActivity_ViewBinding(final RewardActivity target, View source) {
        this.target = target;

        View view;
        target.rewardPoints = Utils.findRequiredViewAsType(source, R.id.rewardPoints, "field 'rewardPoints'", TextView.class);
        // Lookup and cast are separate steps because this view also gets a click listener. The
        // description strings appear in the error thrown if the view is missing or of the wrong
        // type.
        view = Utils.findRequiredView(source, R.id.referralCode, "field 'referralCode' and method 'copyReferralCode'");
        target.referralCode = Utils.castView(view, R.id.referralCode, "field 'referralCode'", TextView.class);
        referralCodeView = view;
        view.setOnClickListener(new CopyCodeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.claimRewards, "field 'claimRewards' and method 'onClickClaimRewards'");
        target.claimRewards = Utils.castView(view, R.id.claimRewards, "field 'claimRewards'", TextView.class);
        claimRewardsView = view;
        view.setOnClickListener(new ClaimRewardsClickListener(this, target));
        target.addReferralCode = Utils.findRequiredViewAsType(source, R.id.addReferralCode, "field 'addReferralCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.referralCodeCopy, "field 'referralCodeCopy' and method 'copyReferralCode'");
        target.referralCodeCopy = Utils.castView(view, R.id.referralCodeCopy, "field 'referralCodeCopy'", ImageView.class);
        referralCodeCopyView = view;
        view.setOnClickListener(new CopyReferralIconClickListener(this, target));
        target.remainingRewardPoints = Utils.findRequiredViewAsType(source, R.id.remainingRewardPoints, "field 'remainingRewardPoints'", TextView.class);
        target.rewardsClaimedRecycler = Utils.findRequiredViewAsType(source, R.id.rewardsClaimedRecycler, "field 'rewardsClaimedRecycler'", DiscreteScrollView.class);
        // The invite button gets only a click listener and no activity field.
        view = Utils.findRequiredView(source, R.id.inviteFriends, "method 'onClickInviteFriends'");
        inviteFriendsView = view;
        view.setOnClickListener(new InviteFriendsClickListener(this, target));
    }

  @Override
  public void unbind() {
    RewardActivity target = this.target;
    // The target is cleared first, so any later call fails here instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardPoints = null;
    target.referralCode = null;
    target.claimRewards = null;
    target.addReferralCode = null;
    target.referralCodeCopy = null;
    target.remainingRewardPoints = null;
    target.rewardsClaimedRecycler = null;

    // Removing the listeners drops their references to the activity held by the views.
    referralCodeView.setOnClickListener(null);
    referralCodeView = null;
    claimRewardsView.setOnClickListener(null);
    claimRewardsView = null;
    referralCodeCopyView.setOnClickListener(null);
    referralCodeCopyView = null;
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
  }
}
