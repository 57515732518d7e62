package com.brinerio.gsem.dashboard;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a bound view click to fragment.getPlayerTeams(), keeping the binding alongside the
 * fragment.
 */
class MyDetailsPlayerTeamsClick extends b_2 {
    final MyDetailsFragment_ViewBinding binding;
    final MyDetailsFragment fragment;

    MyDetailsPlayerTeamsClick(MyDetailsFragment_ViewBinding binding, MyDetailsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View v) {
        fragment.getPlayerTeams();
    }
}
