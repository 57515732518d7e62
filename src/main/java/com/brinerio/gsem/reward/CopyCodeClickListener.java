/*
 * Routes a debounced tap on the referral code text, wired by RewardActivity_ViewBinding, to
 * copyReferralCode, which copies the displayed link to the clipboard.
 */
package com.brinerio.gsem.reward;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CopyCodeClickListener extends DebouncingOnClickListener {
    final RewardActivity_ViewBinding binding;
    final RewardActivity activity;

    CopyCodeClickListener(RewardActivity_ViewBinding binding, RewardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.copyReferralCode();
    }
}
