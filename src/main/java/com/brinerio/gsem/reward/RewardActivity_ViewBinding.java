package com.brinerio.gsem.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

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
        target.rewardPoints = d_2.b(source, R.id.rewardPoints, "field 'rewardPoints'", TextView.class);
        view = d_2.a(source, R.id.referralCode, "field 'referralCode' and method 'copyReferralCode'");
        target.referralCode = d_2.a(view, R.id.referralCode, "field 'referralCode'", TextView.class);
        referralCodeView = view;
        view.setOnClickListener(new CopyCodeClickListener(this, target));
        view = d_2.a(source, R.id.claimRewards, "field 'claimRewards' and method 'onClickClaimRewards'");
        target.claimRewards = d_2.a(view, R.id.claimRewards, "field 'claimRewards'", TextView.class);
        claimRewardsView = view;
        view.setOnClickListener(new ClaimRewardsClickListener(this, target));
        target.addReferralCode = d_2.b(source, R.id.addReferralCode, "field 'addReferralCode'", TextView.class);
        view = d_2.a(source, R.id.referralCodeCopy, "field 'referralCodeCopy' and method 'copyReferralCode'");
        target.referralCodeCopy = d_2.a(view, R.id.referralCodeCopy, "field 'referralCodeCopy'", ImageView.class);
        referralCodeCopyView = view;
        view.setOnClickListener(new CopyReferralIconClickListener(this, target));
        target.remainingRewardPoints = d_2.b(source, R.id.remainingRewardPoints, "field 'remainingRewardPoints'", TextView.class);
        target.rewardsClaimedRecycler = d_2.b(source, R.id.rewardsClaimedRecycler, "field 'rewardsClaimedRecycler'", DiscreteScrollView.class);
        view = d_2.a(source, R.id.inviteFriends, "method 'onClickInviteFriends'");
        inviteFriendsView = view;
        view.setOnClickListener(new InviteFriendsClickListener(this, target));
    }
}
