package com.brinerio.gsem.reward;

import android.view.View;

import butterknife.a.b_2;

class CopyCodeClickListener extends b_2 {
    final RewardActivity_ViewBinding binding;
    final RewardActivity activity;

    CopyCodeClickListener(RewardActivity_ViewBinding binding, RewardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.copyReferralCode();
    }
}
