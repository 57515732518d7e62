/*
 * Moves a removed rule from selectedRules back into the spinner's choices and refreshes both
 * adapters.
 */
package com.brinerio.gsem.tournament;

class RuleCardSelectListener implements TournamentRulesAdapter.RuleRemoveListener {
    final FragmentTournamentEditSetRules rules;

    RuleCardSelectListener(FragmentTournamentEditSetRules rules) {
        this.rules = rules;
    }

    @Override
    public void onRuleRemoved(int pos) {
        TournamentRule rule = rules.selectedRules.get(pos);
        // The rule is read and re-added to the end of spinnerItems before it is removed, so it
        // stays available for selection.
        rules.spinnerItems.add(rule);
        rules.selectedRules.remove(pos);
        rules.spinnerAdapter.notifyDataSetChanged();
        rules.ruleAdapter.notifyDataSetChanged();
    }
}
