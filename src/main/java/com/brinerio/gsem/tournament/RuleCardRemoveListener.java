/*
 * Deletes a custom rule card by its adapter position and redraws the list.
 */
package com.brinerio.gsem.tournament;

class RuleCardRemoveListener implements CustomRulesAdapter.OnRuleRemoveListener {
    final FragmentTournamentEditSetRules rules;

    RuleCardRemoveListener(FragmentTournamentEditSetRules rules) {
        this.rules = rules;
    }

    @Override
    public void onRemove(int pos) {
        // Removing by index shifts later cards down, so the adapter is refreshed at once to keep
        // positions in step.
        rules.customRules.remove(pos);
        rules.customRuleAdapter.notifyDataSetChanged();
    }
}
