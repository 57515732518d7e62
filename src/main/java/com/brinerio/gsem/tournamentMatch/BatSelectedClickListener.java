/*
 * Butter Knife's DebouncingOnClickListener drops clicks that come in too close together and passes
 * the others to doClick, which calls batSelected on the ChooseBatOrBowlFragment.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BatSelectedClickListener extends DebouncingOnClickListener {
    final ChooseBatOrBowlFragment_ViewBinding binding;
    final ChooseBatOrBowlFragment fragment;
    BatSelectedClickListener(ChooseBatOrBowlFragment_ViewBinding binding, ChooseBatOrBowlFragment fragment){this.binding = binding; this.fragment = fragment;}

    @Override
    public void doClick (View view) {
        fragment.batSelected();
    }
}
