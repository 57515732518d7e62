/*
 * Debounced click handler that forwards each click reaching doClick to onClickNext() on the team
 * screen passed to the constructor.
 */
package com.brinerio.gsem.utils;

import android.view.View;

class NextClickListener extends butterknife.internal.DebouncingOnClickListener {
    final MyProfileTeam_ViewBinding binding;
    final MyProfileTeam team;
    NextClickListener(MyProfileTeam_ViewBinding binding, MyProfileTeam team) { this.binding = binding;
        this.team = team;
    }

    @Override
    public void doClick(View view) {
        team.onClickNext();
    }
}
