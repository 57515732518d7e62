package com.brinerio.gsem.team;

import android.view.View;

import butterknife.a.b_2;

/**
 * Bound click handler that opens the activity's rename dialog.
 */
class TeamNameClickListener extends b_2 {
    final EditTeamActivity activity;
    final EditTeamActivity_ViewBinding binding;

    TeamNameClickListener(EditTeamActivity_ViewBinding binding, EditTeamActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        this.activity.showEditNameDialog();
    }
}
