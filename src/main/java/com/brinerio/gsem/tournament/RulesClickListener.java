package com.brinerio.gsem.tournament;

import android.view.View;

/**
 * Forwards the click to rules.dismiss() and holds no state of its own.
 */
class RulesClickListener implements View.OnClickListener {
    final FragmentTournamentEditSetRules rules;

    RulesClickListener(FragmentTournamentEditSetRules rules) {
        this.rules = rules;
    }

    @Override
    public void onClick(View v) {
        rules.dismiss();
    }
}
