/*
 * Forwards a click on the best-batsman "all" filter to FragmentBestBatsman.filterAll.
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BestBatsmanFilterAllClickListener extends DebouncingOnClickListener {

    final FragmentBestBatsman_ViewBinding binding;

    final FragmentBestBatsman batsman;

    BestBatsmanFilterAllClickListener(FragmentBestBatsman_ViewBinding fragmentBestBatsman_viewBinding, FragmentBestBatsman fragmentBestBatsman) {

        this.binding = fragmentBestBatsman_viewBinding;
        this.batsman = fragmentBestBatsman;
    }

    @Override
    public void doClick(View view) {

        this.batsman.filterAll();
    }
}
