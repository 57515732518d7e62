/*
 * Click handler that calls the score activity's match-complete action; DebouncingOnClickListener
 * filters out rapid repeat clicks before doClick runs.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchCompleteClickListener extends DebouncingOnClickListener {
    final ScoreActivity_ViewBinding binding;
    final ScoreActivity activity;

    MatchCompleteClickListener(ScoreActivity_ViewBinding binding, ScoreActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.actionMatchComplete();
    }
}
