/*
 * Debounced click handler that opens the activity's edit-name dialog. DebouncingOnClickListener
 * drops repeat taps until it re-enables clicks, so doClick runs once per burst.
 */
package com.brinerio.gsem.team;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamNameClickListener extends DebouncingOnClickListener {
    final EditTeamActivity activity;
    final EditTeamActivity_ViewBinding binding;

    TeamNameClickListener(EditTeamActivity_ViewBinding binding, EditTeamActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.showEditNameDialog();
    }
}
