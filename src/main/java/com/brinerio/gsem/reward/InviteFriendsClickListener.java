package com.brinerio.gsem.reward;

import android.view.View;

import butterknife.a.b_2;

class InviteFriendsClickListener extends b_2 {
    final RewardActivity_ViewBinding binding;
    final RewardActivity activity;

    InviteFriendsClickListener(RewardActivity_ViewBinding binding, RewardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClickInviteFriends();
    }
}
