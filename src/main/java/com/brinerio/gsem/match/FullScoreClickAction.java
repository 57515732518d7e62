/*
 * ButterKnife binding click action that forwards clicks to the fragment's fullScoreBtn;
 * DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.brinerio.gsem.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FullScoreClickAction extends DebouncingOnClickListener {
    final ViewFullScoreCardFrag_ViewBinding binding;
    final ViewFullScoreCardFrag frag;

    FullScoreClickAction(ViewFullScoreCardFrag_ViewBinding butterKnifeViewBinding, ViewFullScoreCardFrag frag) {
        super();
        binding = butterKnifeViewBinding;
        this.frag = frag;
    }

    @Override
    public void doClick(View view) {
        frag.fullScoreBtn();
    }
}
