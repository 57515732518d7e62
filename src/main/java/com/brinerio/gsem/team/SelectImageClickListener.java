package com.brinerio.gsem.team;

import android.view.View;

import butterknife.a.b_2;

/**
 * Bound click handler that opens image selection on the activity.
 */
class SelectImageClickListener extends b_2 {
    final EditTeamActivity activity;
    final EditTeamActivity_ViewBinding binding;

    SelectImageClickListener(EditTeamActivity_ViewBinding _binding, EditTeamActivity _activity) {
        this.binding = _binding;
        this.activity = _activity;
    }

    @Override
    public void a(View v) {
        this.activity.selectImage();
    }
}
