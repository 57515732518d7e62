/*
 * Fills the rule choices of TournamentSetRulesFragment from the rule list reply. Each XSCData
 * entry adds its RULE name to ruleNames, and adds a TournamentRule built from RULE, RULE_ID and
 * RULE_OPTIONS to spinnerRules, after the two placeholder items. A new TeamSpinnerAdapter is then
 * installed. The rules titled Byes, No Ball and Wide are moved from spinnerRules into
 * selectedRules, so they start preselected. A missing key throws JSONException and stops the fill.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RuleListResponseListener implements ResponseListener {
  final TournamentSetRulesFragment owner;

  RuleListResponseListener(TournamentSetRulesFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onMessage(String msg) {

  }

  @Override
  public void onSuccess(JSONObject response) throws JSONException {
    JSONObject rObject;
    JSONArray array = response.getJSONArray("XSCData");
    for (int i = 0; i < array.length(); i++) {
      rObject = array.getJSONObject(i);
      owner.ruleNames.add(rObject.getString("RULE"));
      JSONArray options = rObject.getJSONArray("RULE_OPTIONS");
      owner.currentRule = new TournamentRule(rObject.getString("RULE"), rObject.getInt("RULE_ID"), options);
      owner.spinnerRules.add(owner.currentRule);
    }
    owner.spinnerAdapter = new TeamSpinnerAdapter(owner.getActivity(), R.layout.custom_spinner_tournament_create, owner.spinnerRules);
    owner.rulesSpinner.setAdapter(owner.spinnerAdapter);

    for (int i = 0; i < owner.spinnerRules.size(); i++) {
      TournamentRule rule = owner.spinnerRules.get(i);
      String ruleName = rule.getTitle();
      if (ruleName.equals("Byes") || ruleName.equals("No Ball") || ruleName.equals("Wide")) {
        owner.selectedRules.add(rule);
        owner.spinnerRules.remove(i);
        // Stepping i back after a removal rechecks the rule that shifted into slot i; for example,
        // after index 3 is removed, the old index 4 is checked next as index 3.
        i--;
      }
    }
    owner.spinnerAdapter.notifyDataSetChanged();
    owner.ruleAdapter.notifyDataSetChanged();
  }

  @Override
  public void onError(String error) {

  }
}
