/*
 * Links the Team B toss view to TossFragment. The binding supplies the fragment, and each tap that
 * passes the debounce calls teamBTossClick on it.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for Team B toss selection
 */
class TeamBTossClickListener extends DebouncingOnClickListener {

    private final TossFragment_ViewBinding binding;
    private final TossFragment fragment;

    TeamBTossClickListener(TossFragment_ViewBinding binding, TossFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.teamBTossClick();
    }
}
