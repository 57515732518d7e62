/*
 * Deletes the custom rule at the reported adapter position from the owner's customRules and
 * refreshes customRuleAdapter, so the cards match the list.
 */
package com.brinerio.gsem.tournament;

class CustomRuleRemoveListener implements CustomRulesAdapter.OnRuleRemoveListener {
  final TournamentSetRulesFragment owner;

  CustomRuleRemoveListener(TournamentSetRulesFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onRemove(int position) {
    owner.customRules.remove(position);
    owner.customRuleAdapter.notifyDataSetChanged();
  }
}
