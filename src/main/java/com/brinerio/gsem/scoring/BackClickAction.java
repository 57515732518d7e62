/*
 * Sends a click to ViewScoreFragment.backOption. DebouncingOnClickListener drops further clicks
 * until its reset is posted back on the main thread, so a quick double tap fires once.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickAction extends DebouncingOnClickListener {
    final ViewScoreFragment_ViewBinding binding;
    final ViewScoreFragment fragment;

    BackClickAction(ViewScoreFragment_ViewBinding binding, ViewScoreFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.backOption();
    }
}
