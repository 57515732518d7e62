package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.a.b_2;

class OverCountClickListener extends b_2 {

    final FragmentTournamentOver_ViewBinding binding;
    final FragmentTournamentOver over;

    OverCountClickListener(FragmentTournamentOver_ViewBinding binding, FragmentTournamentOver over) {
        this.binding = binding;
        this.over = over;
    }

    /**
     * Hands the tap to overCountSelected; the view and the stored binding are not used.
     */
    @Override
    public void a(View view) {
        over.overCountSelected();
    }
}
