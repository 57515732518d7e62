/*
 * Moves a removed rule from the fragment's selected list back into the spinner's choices, then
 * refreshes both adapters. The rule is read before it is removed, so the same object is moved; pos
 * must be a valid index into selectedRules.
 */
package com.brinerio.gsem.tournament;

class RuleMoveListener implements TournamentRulesAdapter.RuleRemoveListener {

    final TournamentSetRulesFragment fragment;

    RuleMoveListener(TournamentSetRulesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRuleRemoved(int pos) {
        TournamentRule tournamentRule = fragment.selectedRules.get(pos);
        fragment.spinnerRules.add(tournamentRule);
        fragment.selectedRules.remove(pos);
        fragment.spinnerAdapter.notifyDataSetChanged();
        fragment.ruleAdapter.notifyDataSetChanged();
    }
}
