/*
 * Reacts to the discrete scroll view in team details: when a scroll starts at a non-negative
 * position, it hides the players layout, the matches layout and the extended loader. Scroll and
 * scroll-end events do nothing.
 */
package com.brinerio.gsem.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

class TeamDetailsScrollListener implements DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder> {
    final TeamDetailsFragment fragment;

    TeamDetailsScrollListener(TeamDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollEnd(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void onScroll(float scrollPosition, int currentPosition, int newPosition, RecyclerView.ViewHolder currentHolder, RecyclerView.ViewHolder newCurrent) {

    }

    @Override
    public void onScrollStart(RecyclerView.ViewHolder viewHolder, int position) {
        // GONE rather than INVISIBLE, so the sections free their space until a later response
        // shows them again, as the matches callback does.
        if (position >= 0) {
            fragment.playersLay.setVisibility(View.GONE);
            fragment.matchesLay.setVisibility(View.GONE);
            fragment.extendLoader.setVisibility(View.GONE);

        }
    }
}
